/*
 * Parses /proc/net/dev into interfaceEntry rows. refresh skips the two header lines and splits
 * each device line on colons and spaces to take the name, the received bytes and the transmitted
 * bytes. It labels the rows networkcard0, networkcard1 and so on, then replaces tableIndex and
 * interfaceEntryTable. A read or parse error is logged and leaves the previous table in place. The
 * NxHttpAgent-named accessors read and write the same interfaceEntryTable.
 */
package com.caltarex.supervision.mibs;

import alcatel.tess.hometop.gateways.tracer.Tracer;
import alcatel.tess.hometop.gateways.tracer.TracerManager;

import com.caltarex.supervision.agent.mib.NxManageableObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class reads the network interface counters from /proc/net/dev.
 */
public class interfaceTable extends NxManageableObject {
  private static String INDEX1 = "ifIndex";

  private String[] tableIndex;

  private Tracer tracer = TracerManager.getTracer();

  private interfaceEntry[] interfaceEntryTable;

  public interfaceTable() {
    super();
  }

  public interfaceTable(String[] tableIndex, interfaceEntry[] interfaceEntryTable) {
    this.tableIndex = tableIndex;
    this.interfaceEntryTable = interfaceEntryTable;
  }

  public String[] getTableIndex() {
    return tableIndex;
  }

  public void setTableIndex(String[] strings) {
    tableIndex = strings;
  }

  public interfaceEntry getNxHttpAgentEntry(int i) {
    return interfaceEntryTable[i];
  }

  public void setNxHttpAgentEntry(int i, interfaceEntry interfaceEntry) {
    interfaceEntryTable[i] = interfaceEntry;
  }

  public interfaceEntry[] getNxHttpAgentEntryTable() {
    return interfaceEntryTable;
  }

  public void setNxHttpAgentEntryTable(interfaceEntry[] interfaceEntryTable) {
    this.interfaceEntryTable = interfaceEntryTable;
  }

  public void refresh() {
    BufferedReader br = null;
    try {
      String networkDeviceFile = File.separator + "proc" + File.separator + "net" + File.separator + "dev";

      br = new BufferedReader(new FileReader(networkDeviceFile));

      // Reads and discards the first header line before the loop starts.
      String dataLine = br.readLine();
      int count = 0;
      int nc = 0;
      ArrayList list = new ArrayList();

      while ((dataLine = br.readLine()) != null) {
        // count is 0 only on the first pass, so this skips exactly one more line, the second
        // header.
        if (count++ < 1)
          continue;

        dataLine = dataLine.trim();

        // With both ':' and ' ' as delimiters, "eth0:1234" and "eth0: 1234" both split into the
        // name and the first counter.
        StringTokenizer st = new StringTokenizer(dataLine, ": ");
        // nc grows once per device line, so the labels follow the file order starting at
        // networkcard0.
        String ifIndex = "networkcard" + nc++;
        String ifDescription = st.nextToken();

        long inOctets = Long.parseLong(st.nextToken());

        // skip the remaining receive columns up to the transmitted bytes
        for (int i = 0; i < 7; i++)
          st.nextToken();

        // For "eth0: 1234 10 0 0 0 0 0 0 5678", inOctets is 1234, the seven tokens 10 through the
        // last 0 are skipped, and outOctets is 5678.
        long outOctets = Long.parseLong(st.nextToken());

        interfaceEntry ie = new interfaceEntry(ifIndex, ifDescription, inOctets, outOctets, 100000000);
        list.add(ie);
      }

      tableIndex = new String[1];
      tableIndex[0] = INDEX1;

      interfaceEntryTable = new interfaceEntry[list.size()];

      for (int i = 0; i < list.size(); i++)
        interfaceEntryTable[i] = (interfaceEntry) list.get(i);

    } catch (Exception e) {
      tracer.log(3, "Exception when get interfaceTable info:" + e);
    } finally {
      // An error while closing is ignored, so it never replaces an exception already logged above.
      try {
        if (br != null)
          br.close();
      } catch (Exception e) {}
    }
  }

}
