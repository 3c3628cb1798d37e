/*
 * Exercises NxSupervisionAgent end to end over its socket: starting from system properties,
 * answers to get and set, traps sent to a listening trap agent, and time conversion. The nested
 * classes are the MIB groups and the trap, which are addressed by binary names such as
 * NxSupervisionAgentTest$Writable. The system properties set here stay for the rest of the JVM.
 */
package com.caltarex.supervision.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.caltarex.supervision.agent.mib.NxManageableObject;
import com.caltarex.supervision.agent.pdus.NxErrorStatus;
import com.caltarex.supervision.agent.pdus.NxGet;
import com.caltarex.supervision.agent.pdus.NxSet;
import com.caltarex.supervision.agent.pdus.NxTrap;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class NxSupervisionAgentTest {

	/**
	 * The nested groups live in this package, so the agent finds them under names like
	 * "NxSupervisionAgentTest$Writable".
	 */
	private static final String MIBS = "com.caltarex.supervision.agent";

	// MIB groups of this test, in the MIB package MIBS
	public static class Writable extends NxManageableObject {
		/**
		 * The get tests expect "refreshed", so the agent must call refresh before it answers.
		 */
		private String state;

		public void refresh() {
			state = "refreshed";
		}

		/**
		 * Whatever this returns becomes the status of the set reply. For example, index {"idx"},
		 * values {"line\n2"}, attribute "state" and value "on" give "idx=line\n2 state=on".
		 */
		public String setValue(String[] tableIndex, String[] tableIndexValues, String attrName, String newValue) {
			return tableIndex[0] + "=" + tableIndexValues[0] + " " + attrName + "=" + newValue;
		}

		public String getState() {
			return state;
		}

		/**
		 * Without this setter the serializer would skip state, because it writes only properties
		 * that have both a getter and a setter.
		 */
		public void setState(String state) {
			this.state = state;
		}
	}

	/**
	 * This class does not override setValue, so the set test expects READONLY for it.
	 */
	public static class ReadOnly extends NxManageableObject {
		public void refresh() {
		}
	}

	public static class DiskFull extends NxTrap {
		/**
		 * disk has a getter and a setter, so it is serialized into the trap.
		 */
		private String disk;

		public String getDisk() {
			return disk;
		}

		public void setDisk(String disk) {
			this.disk = disk;
		}
	}

	// a bean that is not a request
	public static class NotARequest {
		/**
		 * The constructor sets this; it stays false as long as nothing instantiates the class.
		 */
		static boolean made;

		public NotARequest() {
			made = true;
		}
	}

	@Test
	public void startsFromPropertiesAndRefusesWithoutMibPackage() throws Exception {
		// With the property cleared, the no-argument constructor must fail with an IOException.
		System.clearProperty("MibPackage");
		try {
			new NxSupervisionAgent();
			fail("started without MibPackage");
		} catch (IOException e) {
		}
		int port = AgentClient.freePort();
		System.setProperty("SupervisionAgentPortNumber", String.valueOf(port));
		System.setProperty("MibPackage", MIBS);
		new NxSupervisionAgent();
		Writable w = (Writable) AgentClient.ask(port, new NxGet("NxSupervisionAgentTest$Writable"));
		assertEquals("refreshed", w.getState());
	}

	@Test
	public void getAnswersTheRefreshedGroupOrGenError() throws Exception {
		int port = AgentClient.startAgent(MIBS);
		Writable w = (Writable) AgentClient.ask(port, new NxGet("NxSupervisionAgentTest$Writable"));
		assertEquals("refreshed", w.getState());
		// A group name with no class behind it is answered with GENERROR.
		NxErrorStatus status = (NxErrorStatus) AgentClient.ask(port, new NxGet("noSuchTable"));
		assertEquals(NxErrorStatus.GENERROR, status.getStatus());
		// a line that holds another bean than a request closes the connection, and makes no instance of that bean
		Socket s = new Socket(InetAddress.getLoopbackAddress(), port);
		// This raw KBML line names a bean class that is not a request.
		s.getOutputStream().write(("<?xml version=\"1.0\"?><kbml><bean class=\"" + NotARequest.class.getName() + "\"></bean></kbml>\n").getBytes());
		// A read of -1 means the agent closed the connection without answering.
		assertEquals(-1, s.getInputStream().read());
		s.close();
		// The deserializer loads the class without initializing it and refuses it before
		// construction, so the flag stays false.
		assertFalse(NotARequest.made);
	}

	@Test
	public void setAnswersWhatTheGroupReturnsOrReadOnly() throws Exception {
		int port = AgentClient.startAgent(MIBS);
		NxErrorStatus status = (NxErrorStatus) AgentClient.ask(port, new NxSet("NxSupervisionAgentTest$Writable",
				new String[] { "idx" }, new String[] { "line\n2" }, "state", "on"));
		// The newline inside the index value survives the round trip as a character reference, so
		// the request stays on one line.
		assertEquals("idx=line\n2 state=on", status.getStatus());
		status = (NxErrorStatus) AgentClient.ask(port, new NxSet("NxSupervisionAgentTest$ReadOnly",
				new String[] { "idx" }, new String[] { "1" }, "state", "on"));
		assertEquals(NxErrorStatus.READONLY, status.getStatus());
	}

	@Test
	public void trapReachesTheTrapAgentOnceItListens() throws Exception {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		int port = AgentClient.freePort();
		// Nothing listens on this port yet, so the first sendTrap has no peer.
		NxTrapConnectionHandler.setTrapAgentInfo(loopback.getHostAddress(), port);
		DiskFull trap = new DiskFull();
		trap.setDisk("/var");
		// nothing listens: logs and returns
		NxTrapConnectionHandler.sendTrap(trap);
		// Bound to loopback with a backlog of 1, matching the address given to setTrapAgentInfo.
		ServerSocket trapAgent = new ServerSocket(port, 1, loopback);
		try {
			NxTrapConnectionHandler.sendTrap(trap);
			Socket s = trapAgent.accept();
			// The trap arrives as one KBML line, read the same way as a reply.
			assertEquals("/var", ((DiskFull) AgentClient.readBean(s)).getDisk());
			s.close();
		} finally {
			trapAgent.close();
		}
	}

	@Test
	public void convertTimeCountsTenthsOfSecondsSinceTheStart() throws Exception {
		long before = System.currentTimeMillis();
		AgentClient.startAgent(MIBS);
		long after = System.currentTimeMillis();
		long t = NxSupervisionAgent.convertTime(after + 5000);
		// The agent's start time lies between before and after, so t is at least 5000/100 = 50 and
		// at most (after - before + 5000)/100. For example, with a start 40 ms after before and
		// after - before = 100, t = 5060/100 = 50.
		assertTrue(t >= 50 && t <= (after - before + 5000) / 100);
		assertEquals(String.valueOf(t), NxSupervisionAgent.convertTime(String.valueOf(after + 5000)));
		assertNull(NxSupervisionAgent.convertTime("soon"));
		// Non-numeric text and times before the start both give null.
		assertNull(NxSupervisionAgent.convertTime(String.valueOf(before - 1000)));
	}
}
