/*
 * Stand-in for the maker's tracer manager (alcatel.tess.hometop.gateways.tracer), written for this project:
 * hands out one Tracer that writes to standard error.
 */
package alcatel.tess.hometop.gateways.tracer;

public class TracerManager {

	private static Tracer tracer = new Tracer();

	public static Tracer getTracer() {
		return tracer;
	}
}
