/*
 * Represents the configuration table as an array of configEntry rows plus the names of its index
 * columns. Because refresh does nothing, reads return the stored rows as given. Writes through
 * setValue go straight to the manager from ManagerBinding as a private property update and return
 * an NxErrorStatus code.
 */
package com.caltarex.supervision.mibs;

import alcatel.tess.hometop.gateways.tracer.Tracer;
import alcatel.tess.hometop.gateways.tracer.TracerManager;

import com.caltarex.proxysup.agent.ManagerBinding;
import com.caltarex.supervision.agent.mib.NxManageableObject;
import com.caltarex.supervision.agent.pdus.NxErrorStatus;

/**
 * MIB table object for configuration attributes
 * 
 */

public class configTable extends NxManageableObject {
	private static String INDEX0 = "moduleName";
	private static String INDEX1 = "instanceName";
	private static String INDEX2 = "attrName";
	private Tracer   tracer = TracerManager.getTracer();

	private String[] tableIndex;

	public configTable() {

	}

	public configTable(String[] tableIndex, configEntry[] configEntryTable) {
		this.tableIndex = tableIndex;
		this.configEntryTable = configEntryTable;
	}

  public String[] getTableIndex() {
    return this.tableIndex;
  }

  public void setTableIndex(String[] tableIndex) {
    this.tableIndex = tableIndex;
		}

	public configEntry getConfigEntry(int index) {
    return this.configEntryTable[index];
	}

	public void setConfigEntry(int index, configEntry value) {
    this.configEntryTable[index]=value;

  }

	public configEntry[] getConfigEntryTable() {
		return this.configEntryTable;
	}

	public void setConfigEntryTable(configEntry[] arg) {
		this.configEntryTable = arg;
	}
	private configEntry[] configEntryTable;

	public void refresh() {
	}


	public String setValue(String[] indexName, String[] indexValues, String field,
												 String value) {
		// The request must carry exactly three index names in the order moduleName, instanceName,
		// attrName. Any other count or order yields NOSUCHNAME, and any field other than attrValue
		// yields READONLY.
		if (indexName.length != 3 || indexValues.length != 3)
			return NxErrorStatus.NOSUCHNAME;
		else if (indexName[0].equals(INDEX0) && indexName[1].equals(INDEX1) && indexName[2].equals(INDEX2)) {
			if (field.equals("attrValue")) { // only attrValue is writable
				try {
					// Index values are passed as module, instance and attribute name. A failure is
					// logged at level 3 and reported as GENERROR.
					ManagerBinding.getManager().
					updatePrivatePropertyValue(indexValues[0],
																		 indexValues[1],
																		 indexValues[2],
																		 value);
				}
				catch (Exception e) {
					tracer.log(3,("Exception when get configTable info:"+e));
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
