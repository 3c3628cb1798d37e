/*
 * Builds the disk usage table by running df and parsing each output line into a diskEntry,
 * labelled HardDisk0, HardDisk1 and so on in output order. refresh rebuilds the table, and the
 * getters and setters just expose the arrays it leaves.
 */
package com.caltarex.supervision.mibs;

import alcatel.tess.hometop.gateways.tracer.Tracer;
import alcatel.tess.hometop.gateways.tracer.TracerManager;

import com.caltarex.supervision.agent.mib.NxManageableObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
* MIB table object for disk usage
*
*/

public class diskTable extends NxManageableObject {

	private String[] tableIndex;
	private static String INDEX1 = "diskIndex";
	private diskEntry[] diskEntryTable;
	private Tracer   tracer = TracerManager.getTracer(); 

	public diskTable() {}
	
	public diskTable(String[] tableIndex,diskEntry[] diskEntryTable) {
		this.tableIndex = tableIndex;
		this.diskEntryTable = diskEntryTable;
	}

	public String[] getTableIndex() {
			return this.tableIndex;
	}

	public void setTableIndex(String[] tableIndex) {
			this.tableIndex = tableIndex;
	}

	public diskEntry getDiskEntry(int index) {
			return this.diskEntryTable[index];
	}

	public void setDiskEntry(int index,diskEntry value) {
			diskEntryTable[index]=value;
	}

	public diskEntry[] getDiskEntryTable() {
			return this.diskEntryTable;
	}
	
	public void setDiskEntryTable(diskEntry[] arg) {
			this.diskEntryTable = arg;
	}
	
	public void refresh() {
	Process disk=null;
	BufferedReader stdInput=null;
	try{
		
		//reads the output of the UNIX df utility
		disk=Runtime.getRuntime().exec("df");
		stdInput=new BufferedReader
			(new InputStreamReader(disk.getInputStream()));
	//	read the first line in the table and do nothing
		stdInput.readLine();
		int index=0;
		ArrayList a=new ArrayList();
		String	prevLine	= "";	
		// fullLine records whether the previous line was complete. A line without exactly six
		// tokens is kept with a trailing space and joined to the next one, so a long file system
		// name printed alone, followed by its five columns, is read as one entry.
		boolean fullLine	= true;
		String	strLine;
		while((strLine = stdInput.readLine()) != null ){
		strLine = strLine.trim();
	//	an entry split over two lines is joined with the previous part
		if (!fullLine)
			strLine = prevLine + strLine;
		StringTokenizer stToken		= new StringTokenizer(strLine);
		if (stToken.countTokens() != 6) {
			prevLine = strLine + " ";
			fullLine = false;
			continue;
			}
		fullLine = true;
		
		String index1 = "HardDisk" + index++;
		String desc = stToken.nextToken(); //the first token of each line is the file system
		// Only the first three numeric columns are read; the remaining two tokens are ignored.
		long total = Long.parseLong(stToken.nextToken());
		long use = Long.parseLong(stToken.nextToken());
		long avail = Long.parseLong(stToken.nextToken());
		diskEntry DiskInfo = new diskEntry(index1,desc,total,use,avail);
		a.add(DiskInfo);
		}
		// The index and rows are replaced only after the whole output parses. A non-numeric column
		// throws and is logged, and the earlier table stays.
		tableIndex= new String[1];
		tableIndex[0]=INDEX1;
		diskEntryTable=new diskEntry[a.size()];
		for(int i=0;i<a.size();i++)
			{
					diskEntryTable[i]=(diskEntry)a.get(i);
			}
		}	
		catch (Exception e ) {
				tracer.log(3,("Exception when get Disk info:"+e));
				e.printStackTrace();
			}
		finally {
			// The reader is closed and the process destroyed even after a failure.
			try {
				if (stdInput != null)
					stdInput.close();
			} catch (Exception e) {}
			if (disk != null)
				disk.destroy();
		}
  }
}
