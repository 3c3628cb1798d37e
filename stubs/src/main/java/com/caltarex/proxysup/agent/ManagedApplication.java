/*
 * Stand-in for an application of the proxy platform's manager (com.caltarex.proxysup.agent), written for this
 * project: the names of its counters.
 */
package com.caltarex.proxysup.agent;

import java.util.Vector;

public class ManagedApplication {

	private Vector counters;

	public ManagedApplication(Vector counters) {
		this.counters = counters;
	}

	public Vector getCounters() {
		return counters;
	}
}
