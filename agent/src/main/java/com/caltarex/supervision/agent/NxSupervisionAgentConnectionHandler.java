/*
 * Serves one manager connection on its own daemon thread: each input line is parsed as a KBML
 * document holding one NxRequest, and that request writes its answer through a single serializer
 * built once over the socket output. The constructor starts the thread, so creating the handler is
 * enough to serve the socket; if the constructor throws, the caller closes the socket itself.
 */
package com.caltarex.supervision.agent;

import alcatel.tess.hometop.gateways.logger.Logger;

import com.caltarex.supervision.agent.pdus.NxRequest;

import fr.dyade.koala.xml.kbml.KBMLDeserializer;
import fr.dyade.koala.xml.kbml.KBMLSerializer;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public class NxSupervisionAgentConnectionHandler extends Thread{
	
	private Socket 						mysocket;
	private BufferedReader 				in;
	private BufferedOutputStream 		out;
	private ByteArrayInputStream 		istream;
	private KBMLDeserializer 			kd;
	private KBMLSerializer 				ks;
	private File						fConfig;
	
	public NxSupervisionAgentConnectionHandler(Socket mysocket) throws Exception {
		this.mysocket = mysocket;
		if (Logger.isEnabled(2))
			Logger.log(this, 2, "Initializing Supervision Agent client connection...");
		in = new BufferedReader(new InputStreamReader(this.mysocket.getInputStream()));
		out = new BufferedOutputStream(this.mysocket.getOutputStream());
		ks = new KBMLSerializer (out);
		setDaemon(true);
		start();
	}	
	
	public void run() {
		NxRequest req;

		try {
			byte[] line;
			while(true) {
				// expects a line in KBML file format
				line = (in.readLine()).getBytes();
				istream = new ByteArrayInputStream(line);
				kd = new KBMLDeserializer (istream);
				// expects the line to be a NxRequest, reads no bean of another class
				req = (NxRequest)kd.readBean(NxRequest.class);
				// closes the reader
				kd.close();
				// answers the request
				req.answer(ks);
			}
		} catch (Exception e) {
			try {
				if (Logger.isEnabled(2))
					Logger.log(this, 2, "closing socket connection with Supervision Agent client...");
				if (kd != null)
					kd.close();
				ks.close();
				mysocket.close();				
			} catch (IOException ee) {}
			return;
		}
		
	}

}
