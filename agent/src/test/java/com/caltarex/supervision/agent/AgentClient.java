/*
 * Starts an agent on a port found free and talks to it the way a management console does. `ask`
 * opens a loopback socket, writes the request as one KBML message ending in a newline, reads one
 * line back and deserializes it. Since the agent binds later, `connect` retries refused
 * connections before giving up.
 */
package com.caltarex.supervision.agent;

import com.caltarex.supervision.agent.pdus.NxRequest;

import fr.dyade.koala.xml.kbml.KBMLDeserializer;
import fr.dyade.koala.xml.kbml.KBMLSerializer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Test helper: starts an agent on a free port, and talks to it as a management console does, one KBML line a request.
 */
public class AgentClient {

	public static int startAgent(String mibPackage) throws Exception {
		int port = freePort();
		// The agent object is not kept; callers reach it only through the returned port.
		new NxSupervisionAgent(port, mibPackage);
		return port;
	}

	public static int freePort() throws Exception {
		// Port 0 lets the system choose an unused port, and the socket is closed so that the agent
		// can bind that number.
		ServerSocket s = new ServerSocket(0);
		s.close();
		return s.getLocalPort();
	}

	public static Object ask(int port, NxRequest request) throws Exception {
		Socket socket = connect(port);
		try {
			KBMLSerializer ks = new KBMLSerializer(socket.getOutputStream());
			ks.writeXMLDeclaration();
			ks.writeKBMLStartTag();
			ks.writeBean(request);
			ks.writeKBMLEndTag();
			ks.flush();
			// The reply is read before the finally block closes the socket.
			return readBean(socket);
		} finally {
			socket.close();
		}
	}

	public static Object readBean(Socket socket) throws Exception {
		// Reads exactly one line, which holds because the serializer escapes line breaks inside
		// strings as character references and ends each message with a newline.
		String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
		// Reading into Object accepts a bean of any class.
		return new KBMLDeserializer(new ByteArrayInputStream(line.getBytes("UTF-8"))).readBean();
	}

	// the agent binds its port in its own thread
	private static Socket connect(int port) throws Exception {
		for (int i = 0;; i++) {
			try {
				return new Socket(InetAddress.getLoopbackAddress(), port);
			} catch (ConnectException e) {
				// Attempts at i = 0 to 50 make 51 tries with 50 pauses of 100 ms, about 5 s, after
				// which the last ConnectException is rethrown.
				if (i == 50)
					throw e;
				Thread.sleep(100);
			}
		}
	}
}
