/*
 * Publishes one memory row built from MemInfo. refresh takes the object returned by freeInfo and
 * stores its total and free values in a new one-element memEntryTable, with a matching one-element
 * tableIndex. Unlike the other tables here, refresh has no try block, so an exception from MemInfo
 * reaches the caller.
 */
package com.caltarex.supervision.mibs;

import alcatel.tess.hometop.gateways.tracer.Tracer;
import alcatel.tess.hometop.gateways.tracer.TracerManager;

import com.caltarex.supervision.agent.mib.NxManageableObject;
import com.caltarex.sysmonitor.MemInfo;

public class memTable extends NxManageableObject {
  private static String INDEX1 = "memIndex";

  private String[] tableIndex;

  private memEntry[] memEntryTable;

  private Tracer tracer = TracerManager.getTracer();

  public memTable() {
    super();
  }

  public memTable(String[] tableIndex, memEntry[] memEntryTable) {
    this.tableIndex = tableIndex;
    this.memEntryTable = memEntryTable;
  }

  public String[] getTableIndex() {
    return tableIndex;
  }

  public void setTableIndex(String[] strings) {
    tableIndex = strings;
  }

  public memEntry getMemEntry(int i) {
    return memEntryTable[i];
  }

  public void setMemEntry(int i, memEntry memEntry) {
    memEntryTable[i] = memEntry;
  }

  public memEntry[] getMemEntryTable() {
    return memEntryTable;
  }

  public void setMemEntryTable(memEntry[] memEntryTable) {
    this.memEntryTable = memEntryTable;
  }

  public void refresh() {
    // Total and free are both read from this same returned object.
    MemInfo mi = MemInfo.getInstance().freeInfo();
    int total = mi.getMemTotal();
    int free = mi.getMemFree();
    // The row index is always the fixed label "mem", because the table has only one row.
    memEntry me = new memEntry("mem", total, free);
    memEntryTable = new memEntry[1];
    tableIndex = new String[1];
    tableIndex[0] = INDEX1;
    memEntryTable[0] = me;
  }

}
