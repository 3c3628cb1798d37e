/*
 * One row of the instance table: the instance name used as its index and a status string, which
 * insTable's refresh sets to active or inactive.
 */
package com.caltarex.supervision.mibs;

public class insEntry {
	private String instanceIndex;
	private String instanceAction;
	public insEntry(){
	}
	public insEntry (String instanceIndex,String Action){
		this.instanceIndex=instanceIndex;
		this.instanceAction=Action;
	}
	public String getInstanceAction() {
	    return instanceAction;
	  }
    public void setInstanceAction(String instanceAction) {
		this.instanceAction= instanceAction; 
	  }
	  public String getInstanceIndex() {
		  return instanceIndex;
	  }
	  public void setInstanceIndex(String instanceIndex) {
		  this.instanceIndex= instanceIndex;
	  }
}
