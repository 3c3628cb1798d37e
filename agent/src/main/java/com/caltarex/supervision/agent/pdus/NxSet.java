/*
 * Answers a manager's SET by building a fresh instance of the named MIB group and passing it the
 * table index names, their values, the attribute name and the new value; the string setValue
 * returns is sent back as the status code of an NxErrorStatus with an empty message.
 */
package com.caltarex.supervision.agent.pdus;

import alcatel.tess.hometop.gateways.logger.Logger;

import com.caltarex.supervision.agent.NxSupervisionAgent;
import com.caltarex.supervision.agent.mib.NxManageableObject;

import fr.dyade.koala.xml.kbml.KBMLSerializer;

public class NxSet extends NxRequest {

	private String nxGroupName;
	private String[] tableIndex;
	private String[] tableIndexValue;
	private String nxAttrName;
	private String nxAttrValue;
	
	public NxSet() {
	}

	public NxSet(String nxGroupName, 
				String[] tableIndex , 
				String[] tableIndexValue , 
				String nxAttrName , 
				String nxAttrValue) {
		
		this.nxGroupName = nxGroupName;
		this.tableIndex = tableIndex;
		this.tableIndexValue = tableIndexValue;
		this.nxAttrName = nxAttrName;
		this.nxAttrValue = nxAttrValue;
	}
	
	public String getNxGroupName() {
		return nxGroupName;
	}

	public void setNxGroupName(String nxGroupName) {
		this.nxGroupName = nxGroupName;
	}

	public String[] getTableIndex() {
		return tableIndex;
	}

	public void setTableIndex(String[] tableIndex) {
		this.tableIndex = tableIndex;
	}
	
	public String[] getTableIndexValue() {
		return tableIndexValue;
	}

	public void setTableIndexValue(String[] tableIndexValue) {
		this.tableIndexValue = tableIndexValue;
	}

	public String getNxAttrName() {
		return nxAttrName;
	}

	public void setNxAttrName(String nxAttrName) {
		this.nxAttrName = nxAttrName;
	}

	public String getNxAttrValue() {
		return nxAttrValue;
	}

	public void setNxAttrValue(String nxAttrValue) {
		this.nxAttrValue = nxAttrValue;
	}

	public void answer(KBMLSerializer ks) {
		try {
			// A new object is created for each request, so a change only lasts if setValue stores
			// it beyond this instance.
			Object obj = Class.forName(NxSupervisionAgent.getMIBPackage()+"."+nxGroupName).newInstance();
			// Groups that do not override setValue get the base behaviour, which returns READONLY,
			// so the manager receives that status.
			String retval = ((NxManageableObject)obj).setValue(tableIndex, tableIndexValue, nxAttrName, nxAttrValue);
			NxErrorStatus error = new NxErrorStatus(retval,"");
			// send the status
			ks.writeXMLDeclaration();
			ks.writeKBMLStartTag();
			ks.writeBean(error);
			ks.writeKBMLEndTag();	
			ks.flush();			
		} catch (Exception e) {
			// An unknown class, a group that does not extend NxManageableObject, or an exception
			// from setValue or from the writes all end here as GENERROR.
			NxErrorStatus error = new NxErrorStatus(NxErrorStatus.GENERROR, "General error, Set not done");
			try {
				ks.writeXMLDeclaration();
				ks.writeKBMLStartTag();
				ks.writeBean(error);
				ks.writeKBMLEndTag();	
				ks.flush();
			} catch (Exception ee) {
				if (Logger.isEnabled(1)) Logger.log(1, "NxXmlAgent can not send response to Set command");
			} 
		}
		
	}

}
