/*
 * Exposes one application instance's counters as a JMX dynamic MBean, with read-only Host, AppName
 * and Instance string attributes plus one Long attribute per counter. The constructor builds the
 * MBeanInfo once from the application's counter list held by ManagerBinding, and it encodes each
 * counter's position into its attribute name. getAttribute later decodes that position and sums
 * the live value from the matching ManagedDbInstance records.
 */
package cn.com.norverio.proxy.snmp.mbean.application;

import com.caltarex.proxysup.agent.ManagedDbInstance;
import com.caltarex.proxysup.agent.ManagerBinding;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

public class SystemMonitorMBean implements DynamicMBean {

	/**
	 * Built once in the constructor, so counters added to the application later do not appear as
	 * attributes until a new MBean is created.
	 */
	MBeanInfo mbeanInfo;

	private String instance;
	private String appName;
	private String host;
	// appended to counter attribute names, followed by the counter index
	private static String specialFlag = "_IDX__";

	public SystemMonitorMBean(String host, String ins, String appName) {
		this.host = host;
		this.instance = ins;
		this.appName = appName;
		makeMBeanInfo();
	}

	// Generates the MBeanInfo that contains all the necessary metadata
	// for JMX Mbeans. It includes all the attributes, operations,
	// constructors and notifications supported by Java MBean
	private void makeMBeanInfo() {

		// Name of the managed resource - set to this class name
		String cname = this.getClass().getName();
		String desc = "Counter Information at " + this.appName + "("
				+ this.instance + ")" + host;

		mbeanInfo = new MBeanInfo(cname, desc, getAttributes(),
				getConstructors(), getOperations(), getNotifications());
	}

	// Individual methods for returning the other metadata used by
	// makeMBeanInfo().

	private MBeanAttributeInfo[] getAttributes() {
		MBeanAttributeInfo attribs[] = null;
		try {
			Vector v = this.getCounters(this.appName);
			// The three fixed attributes come first, so counter i goes in slot i + 3; for five
			// counters the array has eight entries.
			attribs = new MBeanAttributeInfo[v.size() + 3];
			attribs[0] = new MBeanAttributeInfo("Host", "java.lang.String",
					"Host", true, false, false);
			attribs[1] = new MBeanAttributeInfo("AppName", "java.lang.String",
					"AppName", true, false, false);
			attribs[2] = new MBeanAttributeInfo("Instance", "java.lang.String",
					"Instance", true, false, false);
			String name;
			for (int i = 0; i < v.size(); i++) {
				name = (String) v.elementAt(i);
				// The name carries the counter's position after specialFlag, so counter 4 named
				// "queue len" becomes queue_len_IDX__4. getAttribute relies on this suffix to find
				// the index, and the description keeps the original name.
				attribs[i + 3] = new MBeanAttributeInfo(
						str2JavaIdentifier(name) + specialFlag + i,
						"java.lang.Long", name, true, false, false);
			}
		}
		catch (Exception e) {
			// A failure is only printed, and the method then returns whatever array was assigned
			// before it.
			e.printStackTrace();
		}
		return attribs;
	}

	public MBeanConstructorInfo[] getConstructors() {
		MBeanConstructorInfo constrs[] = new MBeanConstructorInfo[1];
		constrs[0] = new MBeanConstructorInfo(this.getClass().getName(),
				"This is a default constructor", new MBeanParameterInfo[] {});
		return constrs;
	}

	public MBeanOperationInfo[] getOperations() {
		return null;
	}

	public MBeanNotificationInfo[] getNotifications() {
		MBeanNotificationInfo[] info = new MBeanNotificationInfo[0];

		return info;
	}

	public MBeanInfo getMBeanInfo() {

		return mbeanInfo;
	}

	public Object invoke(String actionName, Object params[], String signature[]) {
		return null;
	}

	public Object getAttribute(String attribute) {

		Object value = null;
		// Host, appName and instance match regardless of case. Any other name is treated as a
		// counter attribute: the digits after the last specialFlag are parsed as the index, so
		// queue_len_IDX__4 reads counter 4, boxed as a Long.
		if (attribute.equalsIgnoreCase("Host"))
			value = this.host;
		else if (attribute.equalsIgnoreCase("appName"))
			value = this.appName;
		else if (attribute.equalsIgnoreCase("instance"))
			value = this.instance;
		else
			value = new Long(this.getCounter(Integer.valueOf(attribute.substring(attribute.lastIndexOf(specialFlag) + specialFlag.length())).intValue(), this.appName, this.instance));

		return value;
	}

	public AttributeList getAttributes(String[] attributes) {
		AttributeList values = new AttributeList();
		if (attributes.length == 0)
			return values;

		for (int i = 0; i < attributes.length; i++) {
			try {
				// An attribute whose read throws is printed and left out, so the returned list can
				// be shorter than the request.
				Object value = getAttribute(attributes[i]);
				values.add(new Attribute(attributes[i], value));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return values;
	}

	public void setAttribute(Attribute inAttr) throws AttributeNotFoundException,
			InvalidAttributeValueException, MBeanException, ReflectionException {

	}

	public AttributeList setAttributes(AttributeList inAttributes) {

		return null;
	}

	/**
	 * Returns the application's counter names in attribute order, or null when no ManagerBinding
	 * exists.
	 */
	private Vector getCounters(String appName) throws Exception {
		if (ManagerBinding.getInstance() != null) {
			return ManagerBinding.getManager().getApplication(appName).getCounters();
		}
		return null;
	}

	/**
	 * Adds up the counter at position idx across every non-null instance of the application whose
	 * name equals instanceName. An index past the end of an instance's counters contributes
	 * nothing, and with no binding or no instances the result is 0.
	 */
	private long getCounter(int idx, String appName, String instanceName) {
		long value = 0;
		ManagerBinding mbinding = ManagerBinding.getInstance();
		if (mbinding != null) {

			Hashtable instances = mbinding.getInstances(appName);
			if (instances != null) {
				ManagedDbInstance mi;
				for (Enumeration allInstance = instances.elements(); allInstance.hasMoreElements(); ) {
					mi = (ManagedDbInstance) allInstance.nextElement();
					if (mi == null)
						continue;
					if (mi.getInstanceName().equals(instanceName)) {
						for (int i = 0; i < mi.getCounters().length; i++) {
							if (idx == i)
								value += mi.getCounters()[i];
						}
					}
				}
			}

		}
		return value;
	}

	// replaces characters not valid in a Java identifier with _
	private String str2JavaIdentifier(String orgStr) {

		// The first character is replaced rather than prefixed when it cannot start an identifier,
		// so "3rd hit" becomes "_rd_hit"; an empty name yields "_".
		StringBuffer tempStr = new StringBuffer("");
		if (orgStr.length() != 0
				&& Character.isJavaIdentifierStart(orgStr.charAt(0)))
			tempStr.append(orgStr.charAt(0));
		else
			tempStr.append('_');

		for (int i = 1; i < orgStr.length(); i++) {
			if (Character.isJavaIdentifierPart(orgStr.charAt(i)))
				tempStr.append(orgStr.charAt(i));
			else
				tempStr.append('_');
		}
		return tempStr.toString();
	}

}
