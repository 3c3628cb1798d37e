/*
 * Builds a one-column table of proxy instances from a FastCache listing and lets a manager start
 * or stop them through setValue. refresh opens a cache connection and lists the entries chosen by
 * listSetup(16, null, true). For each entry it takes the instance name from the key and asks the
 * manager from ManagerBinding whether that instance is active. It then replaces both tableIndex
 * and instanceEntryTable and disconnects in finally. setValue accepts only the single index
 * "instanceName" with the field "instanceAction", and reports the outcome as an NxErrorStatus
 * code.
 */
package com.caltarex.supervision.mibs;

import alcatel.tess.hometop.gateways.tracer.Tracer;
import alcatel.tess.hometop.gateways.tracer.TracerManager;

import com.caltarex.dbase.api.FastCache;
import com.caltarex.proxysup.agent.ManagerBinding;
import com.caltarex.supervision.agent.mib.NxManageableObject;
import com.caltarex.supervision.agent.pdus.NxErrorStatus;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class lists the proxy instances and lets them be started or stopped.
 */
public class instanceTable extends NxManageableObject {
  /**
   * Name of the sole index column: refresh stores it in tableIndex, and setValue rejects any other
   * index name.
   */
  private static String INDEX1 = "instanceName";

  private String[] tableIndex;

  private Tracer tracer = TracerManager.getTracer();

  /**
   * Stays null until refresh or the two-argument constructor sets it, so getInstanceEntry before
   * then throws NullPointerException.
   */
  private instanceEntry[] instanceEntryTable;

  public instanceTable() {
    super();
  }

  public instanceTable(String[] tableIndex, instanceEntry[] instanceEntryTable) {
    this.tableIndex = tableIndex;
    this.instanceEntryTable = instanceEntryTable;
  }

  public String[] getTableIndex() {
    return tableIndex;
  }

  public void setTableIndex(String[] strings) {
    tableIndex = strings;
  }

  public instanceEntry getInstanceEntry(int i) {
    return instanceEntryTable[i];
  }

  public void setInstanceEntry(int i, instanceEntry instanceEntry) {
    instanceEntryTable[i] = instanceEntry;
  }

  public instanceEntry[] getInstanceEntryTable() {
    return instanceEntryTable;
  }

  public void setInstanceEntryTable(instanceEntry[] instanceEntryTable) {
    this.instanceEntryTable = instanceEntryTable;
  }

  /**
   * Both fields are reassigned only after every key has been parsed, so an exception while listing
   * or parsing leaves the previous table as it was.
   */
  public void refresh() {
    String instanceAction;
    FastCache cache = null;

    try {
      cache = new FastCache();

      cache.listSetup(16, null, true);

      Vector summary = cache.listEntries(0);

      ArrayList l = new ArrayList();

      instanceEntry entry;

      for (int i = 0; i < summary.size(); i++) {
        FastCache.Entry ep = (FastCache.Entry) summary.elementAt(i);

        // the third "/"-separated segment of the key is the instance name
        StringTokenizer st = new StringTokenizer(new String(ep.getKey()), "/");

        // The first two segments are discarded, so a key "a/b/proxy1" yields "proxy1". A key with
        // fewer than three segments makes nextToken throw, and that ends the whole refresh.
        st.nextToken();

        st.nextToken();

        String name = st.nextToken();

        // The manager is queried once per row, so each status is read at the moment of the
        // refresh.
        if (ManagerBinding.getInstance().getManager().isInstanceActive(name))
          instanceAction = "active";
        else
          instanceAction = "inactive";

        entry = new instanceEntry(name, instanceAction);

        System.out.println(entry.getInstanceName() + "--" + entry.getInstanceAction());

        l.add(entry);
      }

      tableIndex = new String[1];
      tableIndex[0] = INDEX1;

      // Sized from summary, which matches l because every listed entry is added to l.
      instanceEntryTable = new instanceEntry[summary.size()];

      for (int i = 0; i < l.size(); i++) {
        instanceEntryTable[i] = (instanceEntry) l.get(i);
      }

    } catch (Exception e) {
      tracer.log(3, "Exception when get InstanceTable info:" + e);
    } finally {
      // Runs on both success and failure, so the connection opened above is always released once
      // it exists.
      if (cache != null)
        cache.disconnect();
    }
  }

  /**
   * A value of "0" stops the instance if it is active, and any other value starts it if it is
   * inactive. A request matching the current state changes nothing and still returns NOERROR.
   * Another field under the right index returns READONLY, and a wrong index name or more than one
   * index returns NOSUCHNAME.
   */
  public String setValue(String[] indexName, String[] indexValues, String field,
      String value) {

    if (indexName.length == 1 && indexValues.length == 1) {

      if (indexName[0].equals(INDEX1)) {
        if (field.equals("instanceAction")) {
          try {

            if (value.equals("0")) {

              if (ManagerBinding.getInstance().getManager().isInstanceActive(indexValues[0]))
                ManagerBinding.getInstance().getManager().stopInstance(indexValues[0], false);

            } else {
              if (!ManagerBinding.getInstance().getManager().isInstanceActive(indexValues[0]))
                ManagerBinding.getInstance().getManager().startInstance(indexValues[0], true);
            }
          } catch (Exception e) {
            tracer.log(3, "Exception when get instanceTable info:" + e);
            e.printStackTrace();

            // Any exception from the manager calls is logged and reported as GENERROR.
            return NxErrorStatus.GENERROR;
          }

          return NxErrorStatus.NOERROR;
        } else {
          return NxErrorStatus.READONLY;
        }
      } else
        return NxErrorStatus.NOSUCHNAME;
    } else {
      return NxErrorStatus.NOSUCHNAME;
    }

  }

}
