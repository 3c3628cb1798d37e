package com.caltarex.supervision.agent.pdus;

import fr.dyade.koala.xml.kbml.KBMLSerializer;

/**
 * Each answer writes exactly one KBML document to the serializer. On failure it writes an error
 * status instead.
 */
public abstract class NxRequest {
	
	/**
	 * When receiving commands from a management console, the java Agent must take care of building a response to that
	 * command. This is the scope of the answer(KBMLSerializer s) method. This method is implemented by subclasses that
	 * correspond to the type of command. NxGet, NxSet are the handled commands.
	 * 
	 * @param s  the serializer that is the stream used for sending responses back to the management console program
	 */

	public abstract void answer(KBMLSerializer s);
		
}
