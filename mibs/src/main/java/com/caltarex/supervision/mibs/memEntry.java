/*
 * Holds the single memory row that memTable.refresh builds: an index label plus the total and free
 * memory figures read from MemInfo.
 */
package com.caltarex.supervision.mibs;

public class memEntry {
  /** The memory index */
  private String memIndex;

  /** Memory total space */
  private int memTotal;

  /** Memory free space */
  private int memFree;

  public memEntry() {
    super();
  }

  /**
   * memTable always passes "mem" as memIndex.
   */
  public memEntry(String memIndex, int memTotal, int memFree) {
    this.memIndex = memIndex;
    this.memTotal = memTotal;
    this.memFree = memFree;
  }

  public String getMemIndex() {
    return memIndex;
  }

  public int getMemTotal() {
    return memTotal;
  }

  public int getMemFree() {
    return memFree;
  }

  public void setMemIndex(String string) {
    memIndex = string;
  }

  public void setMemTotal(int i) {
    memTotal = i;
  }

  public void setMemFree(int i) {
    memFree = i;
  }

}
