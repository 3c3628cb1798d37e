/*
 * Holds one shared, static connection to a trap receiver and writes NxTrap beans to it as KBML.
 * setTrapAgentInfo stores the address, init opens the socket and the serializer, and sendTrap
 * sends under the class lock, reconnecting lazily whenever the socket is null.
 */
package com.caltarex.supervision.agent;

import alcatel.tess.hometop.gateways.logger.Logger;

import com.caltarex.supervision.agent.pdus.NxTrap;

import fr.dyade.koala.xml.kbml.KBMLSerializer;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;

public class NxTrapConnectionHandler {

	private final static String SERVER_CONFIG_FILE = "client.SnmpTrapAgent";

	private static Socket 			mysocket = null;
	private static BufferedOutputStream 	out;
	protected static KBMLSerializer 		ks;
	protected static String ipAddress;
	protected static int port;

	public static void setTrapAgentInfo(String ip,int portt) {
		ipAddress = ip;
		port = portt;
	}

	/**
	 * Returns false instead of throwing when the connect or the stream setup fails; after a failed
	 * connect mysocket is null, so the second block fails as well and connected stays false.
	 */
	public static boolean init() throws IOException {
		boolean connected = true;
		try {
			mysocket = new Socket(ipAddress, port);
		} catch (Exception e) {
			if (Logger.isEnabled(3))
				Logger.log(3, 
						"Impossible to reach Snmp Trap Agent on " + ipAddress + ":" + port + ", caltarexTrap is probably not started, you must start it manually as root user.");
			connected = false;
			try {
				mysocket.close();
				mysocket = null;
			} catch (Exception ex) {
				mysocket = null;
			}
		}
		try {
			out = new BufferedOutputStream(mysocket.getOutputStream());
			ks = new KBMLSerializer(out);
		} catch (Exception e) {
			connected = false;
			try {
				mysocket.close();
				mysocket = null;
				ks.close();
			} catch (Exception ex) {
				mysocket = null;
			}
		}
		return connected;
	}

	public static synchronized void sendTrap(NxTrap t) {
		if (mysocket == null) {
			// socket has not been created, probably because loading was in
			// progress.
			// must be retried
			try {
				// When init returns false the trap is dropped without an exception, and the next
				// call tries to connect again.
				if (init()) {
					t.send(ks);
				}
			} catch (Exception e) {
				// A null address or a zero port means no receiver was configured, which picks the
				// second message.
				if (ipAddress != null && port != 0) {
					if (Logger.isEnabled(3))
						Logger.log(3, 
								"Impossible to send trap to Agent on " + ipAddress + ":" + port);
				} else {
					if (Logger.isEnabled(3))
						Logger.log(3, 
								"SnmpTrapAgent is not deployed");
				}
				try {
					mysocket.close();
				} catch (Exception ex) {}
				mysocket = null;
			}
		} else {
			try {
				t.send(ks);
			} catch (Exception e) {
				if (ipAddress != null && port != 0) {
					if (Logger.isEnabled(3))
						Logger.log(3, 
								"Impossible to send trap to Agent on " + ipAddress + ":" + port);
				} else {
					if (Logger.isEnabled(3))
						Logger.log(3, 
								"SnmpTrapAgent is not deployed");
				}
				try {
					mysocket.close();
				} catch (Exception ex) {}
				// Clearing the socket makes the next sendTrap reconnect through init instead of
				// reusing the stream that failed.
				mysocket = null;
			}
		}
	}
}
