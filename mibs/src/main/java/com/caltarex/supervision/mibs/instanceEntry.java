/*
 * Pairs an instance name with an action string as a plain bean, with a no-argument constructor, a
 * full constructor, and a getter and setter for each field.
 */
package com.caltarex.supervision.mibs;

public class instanceEntry {
	
	private String   instanceName;
  private String   instanceAction;

	public instanceEntry() {}

	public instanceEntry(String instanceName, 
                       String instanceAction) 
	{
	  this.instanceName   = instanceName;  
	  this.instanceAction = instanceAction;    
	}
	
		
  public String   getInstanceName() {
    return this.instanceName;
  }
  
  public String   getInstanceAction() {
    return this.instanceAction;
  }

	public void setInstanceName(String f) {
    this.instanceName = f;
  }

  public void setInstanceAction(String f) {
    this.instanceAction = f;
  }
}
