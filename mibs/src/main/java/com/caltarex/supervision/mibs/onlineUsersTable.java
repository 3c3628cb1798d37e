/*
 * Builds the online users table from FastCache. refresh connects and lists the entries chosen by
 * listSetup(27, null, true), then builds a SysUser from each entry's key and value. It maps each
 * user to an onlineUsersEntry labelled by its position. Any exception is logged, and the cache is
 * disconnected in finally.
 */
package com.caltarex.supervision.mibs;

import alcatel.tess.hometop.gateways.tracer.Tracer;
import alcatel.tess.hometop.gateways.tracer.TracerManager;

import com.caltarex.dbase.api.FastCache;
import com.caltarex.mgmt.bos.SysUser;
import com.caltarex.supervision.agent.mib.NxManageableObject;

import java.util.ArrayList;
import java.util.Vector;

public class onlineUsersTable extends NxManageableObject {

  private String[] tableIndex;

  private static String INDEX1 = "userIndex";

  private onlineUsersEntry[] onlineUsersEntryTable;

  private Tracer tracer = TracerManager.getTracer();

  public onlineUsersTable() {
    super();
  }

  public onlineUsersTable(String[] tableIndex, onlineUsersEntry[] onlineUsersEntryTable) {
    this.tableIndex = tableIndex;
    this.onlineUsersEntryTable = onlineUsersEntryTable;
  }

  public String[] getTableIndex() {
    return tableIndex;
  }

  public void setTableIndex(String[] strings) {
    tableIndex = strings;
  }

  public onlineUsersEntry getOnlineUsersEntry(int i) {
    return onlineUsersEntryTable[i];
  }

  public void setOnlineUsersEntry(int i, onlineUsersEntry onlineUsersEntry) {
    onlineUsersEntryTable[i] = onlineUsersEntry;
  }

  public onlineUsersEntry[] getOnlineUsersEntryTable() {
    return onlineUsersEntryTable;
  }

  public void setOnlineUsersEntryTable(onlineUsersEntry[] onlineUsersEntryTable) {
    this.onlineUsersEntryTable = onlineUsersEntryTable;
  }

  public void refresh() {
    FastCache cache = null;
    try {
      cache = new FastCache();

      cache.listSetup(27, null, true);

      Vector summary = cache.listEntries(0);
      ArrayList l = new ArrayList();


      for (int i = 0; i < summary.size(); i++) {
        FastCache.Entry ep = (FastCache.Entry) summary.elementAt(i);

        // The user is built from the raw key and value bytes, so an entry that fails here stops
        // the refresh before either field is replaced.
        SysUser u = new SysUser(ep.getKey(), ep.getValue());

        l.add(u);
      }

      // Both fields are replaced before the rows are filled, so an exception in the loop below
      // leaves the remaining slots null.
      onlineUsersEntryTable = new onlineUsersEntry[l.size()];
      tableIndex = new String[1];
      tableIndex[0] = INDEX1;

      SysUser user;
      onlineUsersEntry uEntry;
      
      for (int i = 0; i < onlineUsersEntryTable.length; i++) {
    	  user = (SysUser)l.get(i);
    	  // Labels come from the position in the listing, so the third user becomes "User2".
    	  // userDesc holds the IP address rather than a description.
    	  uEntry = new onlineUsersEntry("User" + i, user.getIpAddress(), user.getUserInterface().getType(), user.getUserInterface().getLocation());
    	  
    	  onlineUsersEntryTable[i] = uEntry;
      }
    } catch (Exception e) {
      tracer.log(3, "Exception when get onlineUsersTable info:" + e);

    } finally {
      if (cache != null)
        cache.disconnect();
    }
  }

}
