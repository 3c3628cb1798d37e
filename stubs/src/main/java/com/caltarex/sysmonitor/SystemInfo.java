/*
 * Stand-in for the maker's system monitor (com.caltarex.sysmonitor), written for this project: each CPU's idle
 * percentage over a short interval, from /proc/stat read twice.
 */
package com.caltarex.sysmonitor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class SystemInfo {

	private static SystemInfo instance = new SystemInfo(null);
	private float[] cpuIdle;

	private SystemInfo(float[] cpuIdle) {
		this.cpuIdle = cpuIdle;
	}

	public static SystemInfo getInstance() {
		return instance;
	}

	public SystemInfo topInfo() {
		try {
			long[][] first = readCpuTimes();
			Thread.sleep(200);
			long[][] second = readCpuTimes();
			float[] idle = new float[second.length];
			for (int i = 0; i < idle.length; i++) {
				long total = 0;
				for (int j = 0; j < second[i].length; j++)
					total += second[i][j] - first[i][j];
				// the fourth time of a cpu line is its idle time
				idle[i] = total == 0 ? 100f : 100f * (second[i][3] - first[i][3]) / total;
			}
			return new SystemInfo(idle);
		} catch (Exception e) {
			throw new IllegalStateException("Can not read /proc/stat: " + e);
		}
	}

	public float[] getCpuIdle() {
		return cpuIdle;
	}

	// the times of each line "cpuN user nice system idle ..." of /proc/stat
	private static long[][] readCpuTimes() throws Exception {
		BufferedReader r = new BufferedReader(new FileReader("/proc/stat"));
		Vector v = new Vector();
		String line;
		while ((line = r.readLine()) != null) {
			if (!line.startsWith("cpu") || line.startsWith("cpu "))
				continue;
			StringTokenizer st = new StringTokenizer(line);
			st.nextToken();
			long[] times = new long[st.countTokens()];
			for (int i = 0; i < times.length; i++)
				times[i] = Long.parseLong(st.nextToken());
			v.addElement(times);
		}
		r.close();
		return (long[][]) v.toArray(new long[v.size()][]);
	}
}
