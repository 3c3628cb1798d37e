/*
 * Holds one row of the configuration table: a module name, instance name and attribute name, which
 * match the table's three index names, plus the attribute's value as text. It is a plain bean with
 * a no-argument constructor, a full constructor, and a getter and setter for each field.
 */
package com.caltarex.supervision.mibs;

public class configEntry {
	
	private String   configModuleName;
	private String   configInstanceName;
	private String   configAttrName;
	private String   configAttrValue;

	public configEntry() {}

	/**
	 * Arguments are stored in the order module, instance, attribute name, value, without any
	 * checks.
	 */
	public configEntry(String    mName, 
			               String instanceName, 
                     String attrName,	
		                 String attrValue
	){
		this.configModuleName   = mName;  
		this.configInstanceName = instanceName;
		this.configAttrName     = attrName;
		this.configAttrValue    = attrValue;    
	}
	
	public String   getConfigModuleName() {
    return this.configModuleName;
  }

  public String   getConfigInstanceName() {
    return this.configInstanceName;
  }
  
  public String   getConfigAttrName() {
    return this.configAttrName;
  }

  public String   getConfigAttrValue() {
    return this.configAttrValue;
  }

	public void setConfigModuleName(String f) {
    this.configModuleName = f;
  }

  public void setConfigInstanceName(String f) {
    this.configInstanceName = f;
  }

  public void setConfigAttrName(String f) {
    this.configAttrName = f;
  }

  public void setConfigAttrValue(String f) {
    this.configAttrValue = f;
  }
}
