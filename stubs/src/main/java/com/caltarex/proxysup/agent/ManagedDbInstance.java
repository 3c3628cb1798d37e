/*
 * Stand-in for an instance of the proxy platform's manager (com.caltarex.proxysup.agent), written for this
 * project: its name and its counter values, in the order of its application's counter names.
 */
package com.caltarex.proxysup.agent;

public class ManagedDbInstance {

	private String instanceName;
	private long[] counters;

	public ManagedDbInstance(String instanceName, long[] counters) {
		this.instanceName = instanceName;
		this.counters = counters;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public long[] getCounters() {
		return counters;
	}
}
