package com.caltarex.supervision.mibs;

public class interfaceEntry {
  /** The interface index */
  private String ifIndex;

  /** Description of the interface */
  private String ifDescription;

  /** Number of octets incoming */
  private int ifInOctets;

  /** Number of octets outgoing */
  private int ifOutOctets;

  /** Bandwith */
  private int ifSpeed;

  public interfaceEntry() {
    super();
  }

  public interfaceEntry(String ifIndex, String ifDescription, int inOctets, int outOctets, int ifSpeed) {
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

  public int getIfInOctets() {
    return ifInOctets;
  }

  public int getIfOutOctets() {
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

  public void setIfInOctets(int i) {
    ifInOctets = i;
  }

  public void setIfOutOctets(int i) {
    ifOutOctets = i;
  }

  public void setIfSpeed(int i) {
    ifSpeed = i;
  }

}
