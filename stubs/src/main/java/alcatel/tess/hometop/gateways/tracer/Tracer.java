/*
 * Stand-in for the maker's tracer (alcatel.tess.hometop.gateways.tracer), written for this project:
 * each trace goes to standard error.
 */
package alcatel.tess.hometop.gateways.tracer;

public class Tracer {

	public void log(int level, String message) {
		System.err.println("[trace " + level + "] " + message);
	}
}
