/*
 * One row of the CPU table: a label such as Cpu0 and that processor's idle value as a whole
 * number.
 */
package com.caltarex.supervision.mibs;

public class cpuEntry {
	private String cpuIndex;
	private int cpuIdle;

	public cpuEntry() {
	}

	public cpuEntry(String cpuIndex, int cpuIdle) {
		this.cpuIndex = cpuIndex;
		this.cpuIdle = cpuIdle;
	}

	public String getCpuIndex() {
		return cpuIndex;
	}

	public int getCpuIdle() {
		return cpuIdle;
	}

	public void setCpuIndex(String cpuIndex) {
		this.cpuIndex = cpuIndex;
	}

	public void setCpuIdle(int cpuIdle) {
		this.cpuIdle = cpuIdle;
	}
}
