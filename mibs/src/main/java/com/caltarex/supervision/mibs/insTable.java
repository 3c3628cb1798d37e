/*
 * Lists application instances as a table keyed by instanceIndex and lets a write start or stop
 * one. refresh reads the instance keys from a FastCache list, asks the manager from ManagerBinding
 * whether each one is active, and replaces the rows. setValue turns a written instanceAction into
 * a start or stop call on the same manager.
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
 * MIB table object for application instances
 * 
 */

public class insTable extends NxManageableObject {
	private static String INDEX1 = "instanceIndex";
	private String[]  tableIndex;
	private Tracer   tracer = TracerManager.getTracer();
	
	public insTable() {
		
	}
	public insTable(String[] tableIndex, insEntry[] instanceEntryTable) {
		this.tableIndex = tableIndex;
		this.instanceEntryTable = instanceEntryTable;
	}

  public String[] getTableIndex() {
    return this.tableIndex;
  }

  public void setTableIndex(String[] tableIndex) {
    this.tableIndex = tableIndex;
		}

	public insEntry getInstanceEntry(int index) {
    return this.instanceEntryTable[index];
	}
	
	public void setInstanceEntry(int index, insEntry value) {
    this.instanceEntryTable[index]=value;

  }

	public insEntry[] getInstanceEntryTable() {
		return this.instanceEntryTable;
	}

	public void setInstanceEntryTable(insEntry[] arg) {
		this.instanceEntryTable = arg;
	}
	private insEntry[] instanceEntryTable;

	public void refresh() {
		FastCache cache=null;
		try{	
		// The cache connection opened here is closed in the finally block whether or not the
		// listing succeeds.
		cache=new FastCache();
		cache.listSetup(0x10,null,true);
		//the value of the key are : application id/ application instance/ instance name
		Vector vec=cache.listEntries(0);
		insEntry insTableInfo=null;
		ArrayList instanceList=new ArrayList();
		for (int i=0;i<vec.size();i++){
			FastCache.Entry e=(FastCache.Entry)vec.elementAt(i);
			StringTokenizer stToken		= new StringTokenizer(new String(e.getKey()),"/");
			stToken.nextToken();
			stToken.nextToken();
			// Only the third slash-separated part of each key is kept. A key with fewer than three
			// parts throws and aborts the whole refresh.
			String instanceName=stToken.nextToken();
			String inStatus;
			// Status is read live for each instance.
			if (ManagerBinding.getInstance().getManager().isInstanceActive(instanceName)){
				inStatus="active";
			}else 
				inStatus="inactive";
				insTableInfo=new insEntry(instanceName,inStatus);
				System.out.println(insTableInfo.getInstanceIndex()+"----"+insTableInfo.getInstanceAction());
				instanceList.add(insTableInfo);
			}
			tableIndex=new String[1];
			tableIndex[0]=INDEX1;
			// The array is sized from the cache list, which matches the rows built, since each
			// entry yields exactly one row.
			this.instanceEntryTable=new insEntry[vec.size()];
			for(int i=0;i<instanceList.size();i++){
					this.instanceEntryTable[i]=(insEntry)instanceList.get(i);
			}
		}
		catch (Exception e) {
			// On failure the old rows and index names stay, because they are replaced only after
			// the loop finishes.
			tracer.log(3,("Exception when get InstanceTable info:"+e));
		}
		finally {
			if (cache!=null)
				cache.disconnect();
		}
	}

   public String setValue(String[] indexName, String[] indexValues, String field,String value) {
   	// Exactly one index, named instanceIndex, is accepted, and only instanceAction may be written.
   	if (indexName.length != 1 || indexValues.length != 1)
			return NxErrorStatus.NOSUCHNAME;
		else if (indexName[0].equals(INDEX1)){
		if (field.equals("instanceAction")) { //only instanceAction is writable
			try{
			// Writing 0 stops the instance if it is active, and any other value starts it if it is
			// inactive, so repeating a write makes no further call. A manager exception is logged
			// and returns GENERROR.
			if(value.equals("0")){
				if (ManagerBinding.getInstance().getManager().isInstanceActive(indexValues[0]))
					ManagerBinding.getManager().stopInstance(indexValues[0],false);
				}
				else{
					if(!ManagerBinding.getInstance().getManager().isInstanceActive(indexValues[0]))
					{	ManagerBinding.getManager().startInstance(indexValues[0],true);
					}	
				}
			}
			catch (Exception e){
				tracer.log(3,("Exception when get instanceTable info:"+e));
				e.printStackTrace();
				return NxErrorStatus.GENERROR;
			}
				return NxErrorStatus.NOERROR;
		}
		else
				return NxErrorStatus.READONLY;
		}
			
		else
				return NxErrorStatus.NOSUCHNAME;
		
  }

	
}
