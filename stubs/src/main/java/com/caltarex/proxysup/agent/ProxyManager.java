/*
 * Stand-in for the proxy platform's manager, a host program (com.caltarex.proxysup.agent), written for this
 * project: the applications' counter names and which instances run, from the data file (see ProxyData), kept
 * in memory; starting or stopping an instance changes that state, and a private property that is set is logged.
 */
package com.caltarex.proxysup.agent;

import alcatel.tess.hometop.gateways.logger.Logger;

import java.util.Hashtable;
import java.util.Vector;

public class ProxyManager {

	private Hashtable active = new Hashtable();
	private Hashtable applications = new Hashtable();

	ProxyManager() {
		Vector v = ProxyData.get("instance");
		for (int i = 0; i < v.size(); i++) {
			String[] words = (String[]) v.elementAt(i);
			active.put(words[1].substring(words[1].lastIndexOf('/') + 1), Boolean.valueOf(words[2].equals("active")));
		}
		v = ProxyData.get("counters");
		for (int i = 0; i < v.size(); i++) {
			String[] words = (String[]) v.elementAt(i);
			Vector names = new Vector();
			for (int j = 2; j < words.length; j++)
				names.addElement(words[j]);
			applications.put(words[1], new ManagedApplication(names));
		}
	}

	public ManagedApplication getApplication(String appName) {
		return (ManagedApplication) applications.get(appName);
	}

	public synchronized boolean isInstanceActive(String name) {
		return Boolean.TRUE.equals(active.get(name));
	}

	public synchronized void startInstance(String name, boolean flag) {
		setActive(name, true);
	}

	public synchronized void stopInstance(String name, boolean flag) {
		setActive(name, false);
	}

	private void setActive(String name, boolean on) {
		if (!active.containsKey(name))
			throw new IllegalArgumentException("No instance named " + name);
		active.put(name, Boolean.valueOf(on));
		Logger.log(3, "Instance " + name + (on ? " started" : " stopped"));
	}

	public void updatePrivatePropertyValue(String module, String instance, String attr, String value) {
		Logger.log(3, "Private property " + attr + " of " + module + "/" + instance + " set to " + value);
	}
}
