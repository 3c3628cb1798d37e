package com.caltarex.supervision.agent;

import alcatel.tess.hometop.gateways.logger.Logger;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Calendar;

/**
 * Daemon thread that listens on thePort and gives each accepted socket to its own connection
 * handler thread. Because it is a daemon, main joins it so the JVM keeps running.
 */
public class NxSupervisionAgent extends Thread {
	private static int defaultPort = 15656;
	private int thePort = defaultPort;
	private ServerSocket soc;
	private static long MS_BETWEEN_1970_AND_NOW = 0;
	/**
	 * Static, so each constructed agent replaces the package name that getMIBPackage returns to
	 * every caller.
	 */
	private static String MIB_PACKAGE  = null;
	
	// PROVIDED MIB_PACKAGE IMPLEMENTATION  NAME
	public NxSupervisionAgent(int thePort, String mib_package) throws IOException {
		this.thePort = thePort; 
		this.MIB_PACKAGE= mib_package;
		init();
	}
	//SUPERVIONAGENT LOOKS MIB_PACKAGE IMPLEMENTATION NAME FROM PROPERTIES
	public NxSupervisionAgent() throws IOException {
		// verifies if a server port number is specified in properties
		try{
			// A missing or non-numeric property throws here and leaves thePort at defaultPort.
			this.thePort = (new Integer(System.getProperty("SupervisionAgentPortNumber")).intValue());
		}catch(Exception e){
			if(Logger.isEnabled(1))Logger.log(1, "Can not get jvm property named SupervisionAgentPortNumber, default port is "+ defaultPort);
		}
		MIB_PACKAGE = System.getProperty("MibPackage");
		init();
	}
	private void init()throws IOException{
		// Checked before start(), so no thread is started and no port is bound without a MIB
		// package.
		if(MIB_PACKAGE==null){
			if(Logger.isEnabled(0))Logger.log(0, "Can not get jvm property named MibPackage, this is critical for SupervisionAgent, it can not start.");
			throw new IOException("Can not get jvm property named MibPackage, this is critical for SupervisionAgent, it can not start.");
		}
		if(Logger.isEnabled(3))Logger.log(3, "Agent MIB implementation is :" + MIB_PACKAGE); 
		// records the agent start time in ms since 1970. convertTime() subtracts it from a
		// System.currentTimeMillis value and divides the result by 100
		Calendar now = Calendar.getInstance();
		MS_BETWEEN_1970_AND_NOW = now.getTime().getTime();
		if (Logger.isEnabled(3)) Logger.log(3, "Agent start time is :" + MS_BETWEEN_1970_AND_NOW  +" date is " + now.getTime().toString()); 
		// makes the serializer write default values too
		System.setProperty("fr.dyade.koala.xml.kbml.KBMLSerializer.writeDefaultValues","true");
		setDaemon(true);
		start();		
	}

	public void run() {
		try {
			// The port is bound here in the agent thread, so the constructor returns before
			// clients can connect. Clients may need to retry.
			soc = new ServerSocket(thePort);
			if (Logger.isEnabled(2)) Logger.log (2, "Supervision Agent bound on port " 
					+ thePort); 
			while (true) {
				Socket socket = soc.accept();
				try {
					// The handler starts its own thread. If setting it up fails, only that socket
					// is closed and the loop keeps accepting.
					new NxSupervisionAgentConnectionHandler(socket);
				} catch (Exception e) {
					socket.close();
				}
			}

		} catch (Exception e) {
			// Any exception, including a failed accept, ends the loop and this thread, so the
			// agent stops serving.
			if (Logger.isEnabled(2)) Logger.log (2, "Supervision Agent Server socket I/O error, probably because port " 
					+ thePort + " already in use");					
			try {
				soc.close();
			} catch (Exception ee) {
				if (Logger.isEnabled(2)) Logger.log (2, "Can not close Supervision Agent Server socket");
			}
		}
	}
	
	public static long convertTime(long jdktime) {
		// 0 passes through as 0. Otherwise, with a start of 1000000 ms, 1005000 gives 50. Earlier
		// values come out negative here, while the String form returns null for them.
		if (jdktime == 0L) return 0L;
		// return time since agent start in units of 100 ms
		return (jdktime - MS_BETWEEN_1970_AND_NOW) / 100L;	}

	public static String convertTime(String jdktime) {
		if (jdktime == null) return null;
		try {
			long val = new Long(jdktime).longValue();
			// Text that does not parse also returns null, through the catch.
			if (val < MS_BETWEEN_1970_AND_NOW) return null; // wrong input
			return String.valueOf((val - MS_BETWEEN_1970_AND_NOW) / 100L);
		} catch (Exception e) {
			return null;
		}
	}
	public static String getMIBPackage(){
		return MIB_PACKAGE;
	}

	// starts the agent from the jvm properties and serves until its thread ends
	public static void main(String[] args) throws Exception {
		new NxSupervisionAgent().join();
	}
}
