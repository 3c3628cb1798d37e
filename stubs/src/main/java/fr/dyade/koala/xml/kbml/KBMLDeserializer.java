/*
 * Stand-in for the KBML library's deserializer (fr.dyade.koala.xml.kbml), written for this project from its
 * callers: reads back, with the JDK's XML parser, a bean that KBMLSerializer wrote, into a new instance of
 * its class, each value converted to the type of the property's setter. A bean whose class is not of the type
 * that it is read into (the type given to readBean, a property's type) is refused, its class not initialized.
 */
package fr.dyade.koala.xml.kbml;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class KBMLDeserializer {

	private InputStream in;

	public KBMLDeserializer(InputStream in) {
		this.in = in;
	}

	public Object readBean() throws IOException {
		return readBean(Object.class);
	}

	public Object readBean(Class type) throws IOException {
		try {
			Element kbml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			return readValue((Element) children(kbml).firstElement(), type);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Can not read a KBML bean: " + e);
		}
	}

	public void close() throws IOException {
		in.close();
	}

	private Object readValue(Element e, Class type) throws Exception {
		String tag = e.getTagName();
		if (tag.equals("null"))
			return null;
		if (tag.equals("value"))
			return convert(e.getTextContent(), type);
		if (tag.equals("array")) {
			Vector items = children(e);
			Object array = Array.newInstance(type.getComponentType(), items.size());
			for (int i = 0; i < items.size(); i++)
				Array.set(array, i, readValue((Element) items.elementAt(i), type.getComponentType()));
			return array;
		}
		Class c = Class.forName(e.getAttribute("class"), false, KBMLDeserializer.class.getClassLoader());
		if (!type.isAssignableFrom(c))
			throw new IOException(c.getName() + " is not a " + type.getName());
		Object bean = c.getDeclaredConstructor().newInstance();
		PropertyDescriptor[] pds = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
		Vector properties = children(e);
		for (int i = 0; i < properties.size(); i++) {
			Element p = (Element) properties.elementAt(i);
			for (int j = 0; j < pds.length; j++) {
				if (pds[j].getWriteMethod() != null && pds[j].getName().equals(p.getAttribute("name")))
					pds[j].getWriteMethod().invoke(bean,
							readValue((Element) children(p).firstElement(), pds[j].getPropertyType()));
			}
		}
		return bean;
	}

	private static Object convert(String text, Class type) {
		if (type == int.class || type == Integer.class)
			return Integer.valueOf(text);
		if (type == long.class || type == Long.class)
			return Long.valueOf(text);
		if (type == float.class || type == Float.class)
			return Float.valueOf(text);
		if (type == double.class || type == Double.class)
			return Double.valueOf(text);
		if (type == boolean.class || type == Boolean.class)
			return Boolean.valueOf(text);
		if (type == short.class || type == Short.class)
			return Short.valueOf(text);
		if (type == byte.class || type == Byte.class)
			return Byte.valueOf(text);
		if (type == char.class || type == Character.class)
			return Character.valueOf(text.charAt(0));
		return text;
	}

	private static Vector children(Element e) {
		Vector v = new Vector();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE)
				v.addElement(n);
		}
		return v;
	}
}
