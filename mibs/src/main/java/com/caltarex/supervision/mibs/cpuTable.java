/*
 * Serves per-processor idle values as a table keyed by cpuIndex, rebuilt on each refresh from
 * SystemInfo.
 */
package com.caltarex.supervision.mibs;

import alcatel.tess.hometop.gateways.tracer.Tracer;
import alcatel.tess.hometop.gateways.tracer.TracerManager;

import com.caltarex.supervision.agent.mib.NxManageableObject;
import com.caltarex.sysmonitor.SystemInfo;

/**
 * MIB table object for CPU idle values
 * 
 */
public class cpuTable extends NxManageableObject {
	private static String INDEX1 = "cpuIndex";
	private Tracer         tracer = TracerManager.getTracer();
	private String[]         tableIndex;
	
	public cpuTable()
	{
	}
	
	public cpuTable (String[] tableIndex, cpuEntry[] cpuEntryTable)
	{
		this.tableIndex = tableIndex;
		this.cpuEntryTable = cpuEntryTable;
	}
	
	public String[] getTableIndex()
	{
		return tableIndex;
	}
	
	public void setTableIndex(String[] tableIndex)
	{
		this.tableIndex = tableIndex;
	}
	
	public cpuEntry getCpuEntry(int index)
	{
		return this.cpuEntryTable[index];
	}
	public void setCpuEntry(int index,cpuEntry value)
	{
		cpuEntryTable[index]=value;
	}
	
	public cpuEntry[] getCpuEntryTable()
	{
		return this.cpuEntryTable;
	}
	
	public void setCpuEntryTable(cpuEntry[] arg)
	{
		this.cpuEntryTable = arg;
	}
	private cpuEntry[] cpuEntryTable;
	
	
	
	public void refresh()
	{
		// Each refresh replaces the whole table, so the row count follows the number of values
		// SystemInfo reports.
		float[] cpuIdle=SystemInfo.getInstance().topInfo().getCpuIdle();
		this.cpuEntryTable=new cpuEntry[cpuIdle.length];
		for(int i=0;i<cpuIdle.length;i++)
		{
			// Rows are labelled Cpu0, Cpu1 and so on by position, and the cast drops the fraction,
			// so 97.8 becomes 97.
			cpuEntry cpu=new cpuEntry("Cpu"+Integer.toString(i),(int)cpuIdle[i]);
			cpuEntryTable[i]=cpu;
		}
		// The index names are set here too, so a table built with the no-argument constructor has
		// no index until the first refresh.
		tableIndex=new String[1];
		tableIndex[0]=INDEX1;		
	}
	
	
	public void setValue()
	{ 
		
	}
	
}
