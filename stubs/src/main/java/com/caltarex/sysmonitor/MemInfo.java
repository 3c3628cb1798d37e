/*
 * Stand-in for the maker's memory monitor (com.caltarex.sysmonitor), written for this project: total and free
 * memory in kB, from /proc/meminfo.
 */
package com.caltarex.sysmonitor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.StringTokenizer;

public class MemInfo {

	private static MemInfo instance = new MemInfo(0, 0);
	private int memTotal;
	private int memFree;

	private MemInfo(int memTotal, int memFree) {
		this.memTotal = memTotal;
		this.memFree = memFree;
	}

	public static MemInfo getInstance() {
		return instance;
	}

	public MemInfo freeInfo() {
		int total = 0;
		int free = 0;
		try {
			BufferedReader r = new BufferedReader(new FileReader("/proc/meminfo"));
			String line;
			while ((line = r.readLine()) != null) {
				StringTokenizer st = new StringTokenizer(line, ": ");
				String name = st.nextToken();
				if (name.equals("MemTotal"))
					total = Integer.parseInt(st.nextToken());
				else if (name.equals("MemFree"))
					free = Integer.parseInt(st.nextToken());
			}
			r.close();
		} catch (Exception e) {
			throw new IllegalStateException("Can not read /proc/meminfo: " + e);
		}
		return new MemInfo(total, free);
	}

	public int getMemTotal() {
		return memTotal;
	}

	public int getMemFree() {
		return memFree;
	}
}
