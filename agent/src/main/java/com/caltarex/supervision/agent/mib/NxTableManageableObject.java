/*
 * Adds to the MIB group base a table index array that callers set and read unchanged.
 */
package com.caltarex.supervision.agent.mib;

public abstract class NxTableManageableObject extends NxManageableObject {
	
	protected String[] tableIndex;
	
	public String[] getTableIndex(){
		return tableIndex;
	}
	
	public void setTableIndex(String[] tb){
		tableIndex = tb;
	}

}
