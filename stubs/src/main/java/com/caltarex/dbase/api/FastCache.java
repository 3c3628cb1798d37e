/*
 * Stand-in for the client of the proxy's cache server (com.caltarex.dbase.api), written for this project: its
 * lists come from the proxy stand-ins' data file (see com.caltarex.proxysup.agent.ProxyData): list 0x10 the
 * instances ("instance" lines), keyed "application id/application instance/instance name", list 27 the online
 * users ("user" lines), keyed by login. An entry's value is the rest of its line.
 */
package com.caltarex.dbase.api;

import com.caltarex.proxysup.agent.ProxyData;

import java.util.Vector;

public class FastCache {

	private Vector entries = new Vector();

	// selects the list that listEntries reads; the values and the flag select nothing here
	public void listSetup(int type, String[] values, boolean flag) {
		Vector v = ProxyData.get(type == 0x10 ? "instance" : type == 27 ? "user" : "");
		entries = new Vector();
		for (int i = 0; i < v.size(); i++) {
			String[] words = (String[]) v.elementAt(i);
			StringBuffer value = new StringBuffer();
			for (int j = 2; j < words.length; j++)
				value.append(j > 2 ? " " : "").append(words[j]);
			entries.addElement(new Entry(words[1].getBytes(), value.toString().getBytes()));
		}
	}

	public Vector listEntries(int from) {
		return new Vector(entries.subList(from, entries.size()));
	}

	public void disconnect() {
		entries = new Vector();
	}

	public static class Entry {
		private byte[] key;
		private byte[] value;

		public Entry(byte[] key, byte[] value) {
			this.key = key;
			this.value = value;
		}

		public byte[] getKey() {
			return key;
		}

		public byte[] getValue() {
			return value;
		}
	}
}
