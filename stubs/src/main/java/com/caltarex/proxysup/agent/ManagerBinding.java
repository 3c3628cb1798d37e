/*
 * Stand-in for the proxy platform's binding to its manager (com.caltarex.proxysup.agent), written for this
 * project: one manager, and the instances of the data file (see ProxyData) with their counter values.
 */
package com.caltarex.proxysup.agent;

import java.util.Hashtable;
import java.util.Vector;

public class ManagerBinding {

	private static ManagerBinding instance = new ManagerBinding();
	private static ProxyManager manager;

	public static ManagerBinding getInstance() {
		return instance;
	}

	public static synchronized ProxyManager getManager() {
		if (manager == null)
			manager = new ProxyManager();
		return manager;
	}

	// the instances of an application by instance name, from the lines
	// "instance <application id>/<application instance>/<instance name> <state> <counter values>"
	public Hashtable getInstances(String appName) {
		Hashtable instances = new Hashtable();
		Vector v = ProxyData.get("instance");
		for (int i = 0; i < v.size(); i++) {
			String[] words = (String[]) v.elementAt(i);
			if (!words[1].startsWith(appName + "/"))
				continue;
			String name = words[1].substring(words[1].lastIndexOf('/') + 1);
			long[] counters = new long[words.length - 3];
			for (int j = 0; j < counters.length; j++)
				counters[j] = Long.parseLong(words[j + 3]);
			instances.put(name, new ManagedDbInstance(name, counters));
		}
		return instances;
	}
}
