/*
 * Starts one agent for the whole class and drives each MIB group with get and set requests. CPU,
 * memory, disk and interface figures come from the host itself; instances, users and configuration
 * come from the stubs' data file. All tests share that agent and the stubs' in-memory instance
 * states, so a set in one test is seen by gets in later ones.
 */
package com.caltarex.supervision.mibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltarex.supervision.agent.AgentClient;
import com.caltarex.supervision.agent.pdus.NxErrorStatus;
import com.caltarex.supervision.agent.pdus.NxGet;
import com.caltarex.supervision.agent.pdus.NxSet;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

// each MIB group through the agent, over its socket
public class MibGroupsTest {

	/**
	 * Set once by startAgent before any test runs.
	 */
	private static int port;

	@BeforeClass
	public static void startAgent() throws Exception {
		port = AgentClient.startAgent("com.caltarex.supervision.mibs");
	}

	private static Object get(String group) throws Exception {
		return AgentClient.ask(port, new NxGet(group));
	}

	private static String set(String group, String index, String indexValue, String attr, String value) throws Exception {
		return set(group, new String[] { index }, new String[] { indexValue }, attr, value);
	}

	/**
	 * Returns the status string of the NxErrorStatus reply; the overload above wraps a single
	 * index column into arrays.
	 */
	private static String set(String group, String[] index, String[] indexValues, String attr, String value) throws Exception {
		return ((NxErrorStatus) AgentClient.ask(port, new NxSet(group, index, indexValues, attr, value))).getStatus();
	}

	@Test
	public void cpuTableHasTheIdlePercentageOfEachCpu() throws Exception {
		cpuEntry[] cpus = ((cpuTable) get("cpuTable")).getCpuEntryTable();
		assertTrue(cpus.length > 0);
		for (int i = 0; i < cpus.length; i++) {
			// Entries are expected in CPU order, named Cpu0, Cpu1 and so on.
			assertEquals("Cpu" + i, cpus[i].getCpuIndex());
			assertTrue(cpus[i].getCpuIdle() >= 0 && cpus[i].getCpuIdle() <= 100);
		}
	}

	@Test
	public void memTableHasTotalAndFreeMemoryAndIsReadOnly() throws Exception {
		memEntry mem = ((memTable) get("memTable")).getMemEntryTable()[0];
		assertTrue(mem.getMemFree() > 0 && mem.getMemFree() <= mem.getMemTotal());
		// memTable refuses every write, whatever the index or attribute.
		assertEquals(NxErrorStatus.READONLY, set("memTable", "memIndex", "mem", "memFree", "1"));
	}

	// the pom has df count in bytes, so that ordinary file systems give counts past the int range
	@Test
	public void diskTableListsTheFileSystemsOfDf() throws Exception {
		diskEntry[] disks = ((diskTable) get("diskTable")).getDiskEntryTable();
		assertTrue(disks.length > 0);
		for (int i = 0; i < disks.length; i++)
			assertTrue(disks[i].getDiskDesc().length() > 0 && disks[i].getDiskUse() <= disks[i].getDiskTotal());
	}

	@Test
	public void interfaceTableListsEveryInterfaceOfProcNetDev() throws Exception {
		// 2 GiB through the loopback interface take its byte counters past the int range
		InetAddress loopback = InetAddress.getLoopbackAddress();
		ServerSocket sink = new ServerSocket(0, 1, loopback);
		Socket out = new Socket(loopback, sink.getLocalPort());
		final Socket in = sink.accept();
		// This reader drains the connection so that the writes below do not block once socket
		// buffers fill.
		new Thread() {
			public void run() {
				try {
					byte[] b = new byte[1 << 20];
					while (in.getInputStream().read(b) > 0);
				} catch (IOException e) {
				}
			}
		}.start();
		byte[] block = new byte[1 << 20];
		// 2048 blocks of 1 MiB make 2^31 = 2147483648 bytes, one more than Integer.MAX_VALUE.
		for (int i = 0; i < 2048; i++)
			out.getOutputStream().write(block);
		out.close();
		sink.close();
		interfaceEntry[] ifs = ((interfaceTable) get("interfaceTable")).getNxHttpAgentEntryTable();
		boolean lo = false;
		for (int i = 0; i < ifs.length; i++)
			lo |= ifs[i].getIfDescription().equals("lo") && ifs[i].getIfInOctets() > Integer.MAX_VALUE;
		assertTrue(lo);
	}

	@Test
	public void instancesAreListedActiveOrInactive() throws Exception {
		insEntry[] ins = ((insTable) get("insTable")).getInstanceEntryTable();
		// insTable is keyed by instanceIndex and instanceTable by instanceName; the states come
		// from the data file.
		assertEquals("proxyA active", ins[0].getInstanceIndex() + " " + ins[0].getInstanceAction());
		assertEquals("proxyB inactive", ins[1].getInstanceIndex() + " " + ins[1].getInstanceAction());
		instanceEntry[] instances = ((instanceTable) get("instanceTable")).getInstanceEntryTable();
		assertEquals("proxyA active", instances[0].getInstanceName() + " " + instances[0].getInstanceAction());
		assertEquals("proxyB inactive", instances[1].getInstanceName() + " " + instances[1].getInstanceAction());
	}

	@Test
	public void instanceActionStopsAndStartsAnInstance() throws Exception {
		// "0" stops an instance and "1" starts it. The test ends with proxyA active again, so the
		// listing test passes in any run order.
		assertEquals(NxErrorStatus.NOERROR, set("insTable", "instanceIndex", "proxyA", "instanceAction", "0"));
		assertEquals("inactive", ((insTable) get("insTable")).getInstanceEntryTable()[0].getInstanceAction());
		assertEquals(NxErrorStatus.NOERROR, set("instanceTable", "instanceName", "proxyA", "instanceAction", "1"));
		assertEquals("active", ((instanceTable) get("instanceTable")).getInstanceEntryTable()[0].getInstanceAction());

		// Writing an index column gives READONLY, and naming the other table's index column gives
		// NOSUCHNAME.
		assertEquals(NxErrorStatus.READONLY, set("insTable", "instanceIndex", "proxyA", "instanceIndex", "1"));
		assertEquals(NxErrorStatus.NOSUCHNAME, set("insTable", "instanceName", "proxyA", "instanceAction", "1"));
		assertEquals(NxErrorStatus.READONLY, set("instanceTable", "instanceName", "proxyA", "instanceName", "1"));
		assertEquals(NxErrorStatus.NOSUCHNAME, set("instanceTable", "instanceIndex", "proxyA", "instanceAction", "1"));
	}

	@Test
	public void onlineUsersHaveAddressInterfaceTypeAndLocation() throws Exception {
		onlineUsersEntry[] users = ((onlineUsersTable) get("onlineUsersTable")).getOnlineUsersEntryTable();
		// The two users follow the order of the "user" lines in the data file.
		assertEquals(2, users.length);
		onlineUsersEntry u = users[1];
		// The login is the index; the address, type and location are parsed from the rest of the
		// user's line.
		assertEquals("User1 192.0.2.11 WAP Lyon", u.getUserIndex() + " " + u.getUserDesc() + " " + u.getUserType() + " " + u.getUserLocation());
	}

	@Test
	public void configAttrValueIsTheOnlyWritableAttribute() throws Exception {
		String[] index = { "moduleName", "instanceName", "attrName" };
		String[] values = { "cache", "proxyA", "maxSize" };
		// configTable is indexed by module, instance and attribute name, and only attrValue is
		// writable.
		assertEquals(NxErrorStatus.NOERROR, set("configTable", index, values, "attrValue", "512"));
		assertEquals(NxErrorStatus.READONLY, set("configTable", index, values, "attrName", "x"));
		// A third index column named "attr" instead of "attrName" is answered with NOSUCHNAME.
		assertEquals(NxErrorStatus.NOSUCHNAME, set("configTable", new String[] { "moduleName", "instanceName", "attr" }, values, "attrValue", "512"));
	}
}
