/*
 * Stand-in for the KBML library's serializer (fr.dyade.koala.xml.kbml), written for this project from its
 * callers. A bean is written as XML through the properties that have both a getter and a setter:
 *   <bean class="..."><property name="..."> value </property>...</bean>
 * where a value is <null/>, <value>text</value> (a String, a primitive or its wrapper), <array> values </array>
 * or a nested <bean>. One message (declaration, start tag, bean, end tag) is one line: the end tag ends it
 * with a newline, and line breaks inside strings are written as character references.
 */
package fr.dyade.koala.xml.kbml;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;

public class KBMLSerializer {

	private OutputStream out;

	public KBMLSerializer(OutputStream out) {
		this.out = out;
	}

	public void writeXMLDeclaration() throws IOException {
		write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	}

	public void writeKBMLStartTag() throws IOException {
		write("<kbml>");
	}

	public void writeKBMLEndTag() throws IOException {
		write("</kbml>\n");
	}

	public void writeBean(Object bean) throws IOException {
		// the whole bean is built first, so that a failing getter writes nothing
		StringBuffer xml = new StringBuffer();
		try {
			appendValue(xml, bean);
		} catch (Exception e) {
			throw new IOException("Can not write bean " + bean + ": " + e);
		}
		write(xml.toString());
	}

	public void flush() throws IOException {
		out.flush();
	}

	public void close() throws IOException {
		out.close();
	}

	private void write(String s) throws IOException {
		out.write(s.getBytes("UTF-8"));
	}

	private void appendValue(StringBuffer xml, Object value) throws Exception {
		if (value == null) {
			xml.append("<null/>");
		} else if (value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof Character) {
			xml.append("<value>").append(escape(value.toString())).append("</value>");
		} else if (value.getClass().isArray()) {
			xml.append("<array>");
			for (int i = 0; i < Array.getLength(value); i++)
				appendValue(xml, Array.get(value, i));
			xml.append("</array>");
		} else {
			xml.append("<bean class=\"").append(value.getClass().getName()).append("\">");
			PropertyDescriptor[] pds = Introspector.getBeanInfo(value.getClass()).getPropertyDescriptors();
			for (int i = 0; i < pds.length; i++) {
				if (pds[i].getReadMethod() == null || pds[i].getWriteMethod() == null)
					continue;
				xml.append("<property name=\"").append(pds[i].getName()).append("\">");
				appendValue(xml, pds[i].getReadMethod().invoke(value));
				xml.append("</property>");
			}
			xml.append("</bean>");
		}
	}

	private static String escape(String s) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '<')
				b.append("&lt;");
			else if (c == '>')
				b.append("&gt;");
			else if (c == '&')
				b.append("&amp;");
			else if (c == '\n' || c == '\r')
				b.append("&#").append((int) c).append(';');
			else
				b.append(c);
		}
		return b.toString();
	}
}
