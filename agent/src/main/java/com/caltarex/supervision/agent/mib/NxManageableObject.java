package com.caltarex.supervision.agent.mib;

import com.caltarex.supervision.agent.pdus.NxErrorStatus;

/**
 * This is the mother class of every object that is modeled in the MIB. Every MIB group has to extend this class.
 */
public abstract class NxManageableObject {

	// called by the agent only when a get request is made by a manager to refresh data
	public abstract void refresh();
	
	// called by the agent only when a set request is made by a manager. Note: set request is not supported by default. 
	// The developer must override this method to enable the set request on Attributes belonging to this group.
	public String setValue(String[] tableIndex, String[] tableIndexValues, String attrName, String newValue) {
		// A group is read-only unless a subclass overrides this. The returned status string is
		// sent back to the manager as the Set result.
		return NxErrorStatus.READONLY;
	}

}
