/*
 * Holds one row of the interface table: an index label, the interface name, the received and
 * transmitted byte counts and a speed, set through the constructor or the setters.
 */
package com.caltarex.supervision.mibs;

public class interfaceEntry {
  /** The interface index */
  private String ifIndex;

  /** Description of the interface */
  private String ifDescription;

  /** Number of octets incoming */
  private long ifInOctets;

  /** Number of octets outgoing */
  private long ifOutOctets;

  /** Bandwith */
  private int ifSpeed;

  public interfaceEntry() {
    super();
  }

  /**
   * interfaceTable.refresh passes the device name read from /proc/net/dev as ifDescription and
   * always passes 100000000 as ifSpeed. The octet counts are long, so byte totals above
   * Integer.MAX_VALUE fit.
   */
  public interfaceEntry(String ifIndex, String ifDescription, long inOctets, long outOctets, int ifSpeed) {
    this.ifIndex = ifIndex;
    this.ifDescription = ifDescription;
    this.ifInOctets = inOctets;
    this.ifOutOctets = outOctets;
    this.ifSpeed = ifSpeed;
  }

  public String getIfIndex() {
    return ifIndex;
  }

  public String getIfDescription() {
    return ifDescription;
  }

  public long getIfInOctets() {
    return ifInOctets;
  }

  public long getIfOutOctets() {
    return ifOutOctets;
  }

  public int getIfSpeed() {
    return ifSpeed;
  }

  public void setIfIndex(String string) {
    ifIndex = string;
  }

  public void setIfDescription(String string) {
    ifDescription = string;
  }

  public void setIfInOctets(long i) {
    ifInOctets = i;
  }

  public void setIfOutOctets(long i) {
    ifOutOctets = i;
  }

  public void setIfSpeed(int i) {
    ifSpeed = i;
  }

}
