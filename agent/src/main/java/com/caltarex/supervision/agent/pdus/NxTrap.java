/*
 * Writes the trap itself as a bean in one flushed KBML document to the given serializer.
 */
package com.caltarex.supervision.agent.pdus;

import fr.dyade.koala.xml.kbml.KBMLSerializer;

import java.io.IOException;

public abstract class NxTrap {

	public void send(KBMLSerializer sl) throws IOException {
		sl.writeXMLDeclaration();
		sl.writeKBMLStartTag();
		sl.writeBean(this);
		sl.writeKBMLEndTag();	
		sl.flush();
	}
}
