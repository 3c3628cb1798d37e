/*
 * Stand-in for the proxy's online user (com.caltarex.mgmt.bos), written for this project: parsed from an entry
 * of the cache server's list 27, whose value is "<ip address> <interface type> <location>".
 */
package com.caltarex.mgmt.bos;

import java.util.StringTokenizer;

public class SysUser {

	private String ipAddress;
	private UserInterface userInterface;

	public SysUser(byte[] key, byte[] value) {
		StringTokenizer st = new StringTokenizer(new String(value));
		ipAddress = st.nextToken();
		userInterface = new UserInterface(st.nextToken(), st.nextToken());
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public UserInterface getUserInterface() {
		return userInterface;
	}

	public static class UserInterface {
		private String type;
		private String location;

		public UserInterface(String type, String location) {
			this.type = type;
			this.location = location;
		}

		public String getType() {
			return type;
		}

		public String getLocation() {
			return location;
		}
	}
}
