/*
 * Answers a manager's GET by instantiating the named MIB group, refreshing it and writing it back
 * as one KBML document; any failure is answered instead with a GENERROR status.
 */
package com.caltarex.supervision.agent.pdus;

import alcatel.tess.hometop.gateways.logger.Logger;

import com.caltarex.supervision.agent.NxSupervisionAgent;
import com.caltarex.supervision.agent.mib.NxManageableObject;

import fr.dyade.koala.xml.kbml.KBMLSerializer;

public class NxGet extends NxRequest {

	private String nxGroupName;

	public NxGet()	{
	}

	public NxGet(String nxGroupName) {
		this.nxGroupName = nxGroupName;
	}
	
	public String getNxGroupName() {
		return nxGroupName;
	}

	public void setNxGroupName(String nxGroupName) {
		this.nxGroupName = nxGroupName;
	}

	public void answer(KBMLSerializer ks) {
		// The class name is the MIB package plus the group name, e.g. package "x.mib" and group
		// "Cpu" give "x.mib.Cpu"; the class needs a public no-argument constructor and must extend
		// NxManageableObject.
		try {
			// creates an instance of appropriate subclass of NxManageableObject upon the name specified in the object
			Object obj = Class.forName(NxSupervisionAgent.getMIBPackage()+"."+nxGroupName).newInstance();
			// calls the refresh method on this class
			((NxManageableObject)obj).refresh();
			// send the object
			ks.writeXMLDeclaration();
			ks.writeKBMLStartTag();
			ks.writeBean(obj);
			ks.writeKBMLEndTag();	
			ks.flush();
		} catch (Exception e) {
			NxErrorStatus status = new NxErrorStatus(NxErrorStatus.GENERROR, "Can not respond to get command: GET " + nxGroupName);
			try {
			ks.writeXMLDeclaration();
			ks.writeKBMLStartTag();
			ks.writeBean(status);
			ks.writeKBMLEndTag();	
			ks.flush();
			} catch (Exception ee) {
				// Nothing more can be sent on this stream, so the failure is only logged.
				if (Logger.isEnabled(1)) Logger.log(1, "Nx Supervision Agent can not send response to get command: GET " + nxGroupName);
			} 
		}
	}

}
