package com.caltarex.supervision.agent.pdus;

/**
 * Status sent back to the management console, valued as SNMP's error-status codes, with a message.
 */
public class NxErrorStatus {

	/**
	 * setValue implementations return these values. A group may also return any other string, and
	 * that text is sent back as the status.
	 */
	public static final String NOERROR = "0";
	public static final String NOSUCHNAME = "2";
	public static final String READONLY = "4";
	public static final String GENERROR = "5";

	private String status;
	private String message;

	public NxErrorStatus() {
	}

	public NxErrorStatus(String status, String message) {
		this.status = status;
		this.message = message;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
