/*
 * Registers a SystemMonitorMBean for instance proxyB of application proxy on the platform MBean
 * server, then checks its attribute names, their order and two of their values. Counter names and
 * values come from the proxy data file that the stubs read.
 */
package cn.com.norverio.proxy.snmp.mbean.application;

import static org.junit.Assert.assertEquals;

import java.lang.management.ManagementFactory;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

public class SystemMonitorMBeanTest {

	@Test
	public void listsTheApplicationCountersAndReadsTheInstanceValues() throws Exception {
		MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		ObjectName name = new ObjectName("proxy:type=SystemMonitor,instance=proxyB");
		// A second registration under the same name in one JVM would throw, so this name is used
		// only once.
		server.registerMBean(new SystemMonitorMBean("localhost", "proxyB", "proxy"), name);
		MBeanAttributeInfo[] attributes = server.getMBeanInfo(name).getAttributes();
		String names = "";
		for (int i = 0; i < attributes.length; i++)
			names += attributes[i].getName() + " ";
		// Host, AppName and Instance come first, then one attribute per counter named
		// "<counter>_IDX__<position>". The loop leaves a trailing space.
		assertEquals("Host AppName Instance requests_IDX__0 errors_IDX__1 sessions_IDX__2 ", names);
		// This is the first counter value of proxyB's instance line in the data file.
		assertEquals(Long.valueOf(80), server.getAttribute(name, "requests_IDX__0"));
		assertEquals("proxyB", server.getAttribute(name, "Instance"));
	}
}
