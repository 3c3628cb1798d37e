/*
 * Stand-in for the maker's logger (alcatel.tess.hometop.gateways.logger), written for this project:
 * every level is enabled and each message goes to standard error.
 */
package alcatel.tess.hometop.gateways.logger;

public class Logger {

	public static boolean isEnabled(int level) {
		return true;
	}

	public static void log(int level, String message) {
		System.err.println("[" + level + "] " + message);
	}

	public static void log(Object source, int level, String message) {
		log(level, source.getClass().getName() + ": " + message);
	}
}
