/*
 * One row of the disk table: a generated label such as HardDisk0, the file system name from df,
 * and its total, used and available sizes as df printed them. It is a plain bean with getters and
 * setters, and nothing checks that the three sizes agree.
 */
package com.caltarex.supervision.mibs;

public class diskEntry {

	  private String   diskIndex;  
	  private String   diskDesc;
	  private long	   diskTotal;
	  private long	   diskUse;
	  private long 	   diskAvail;

	  public diskEntry() { }

	  /**
	   * Arguments after the label follow df's column order: description, total, used, available.
	   */
	  public diskEntry(String  diskIndex,String  diskDesc,long	diskTotal,long	diskUse,long	diskAvail
		) {

		this.diskIndex       = diskIndex;
		this.diskDesc		 = diskDesc; 
	    this.diskTotal     	 = diskTotal;
		this.diskUse	   	 = diskUse;
		this.diskAvail		 = diskAvail;
	  }

	  public String   getDiskIndex() {
		return this.diskIndex;
	  }

	  public String   getDiskDesc() {
		return this.diskDesc;
	  }

	  public long   getDiskTotal() {
		return this.diskTotal;
	  }

	  public long   getDiskUse() {
		return this.diskUse;
	  }

	  public long   getDiskAvail() {
		return this.diskAvail;
	  }

	  public void setDiskIndex(String f) {
		this.diskIndex = f;
	  }

	  public void setDiskDesc(String f) {
		this.diskDesc = f;
	  }

	  public void setDiskTotal(long f) {
		this.diskTotal= f;
	  }

	  public void setDiskUse(long f) {
		this.diskUse = f;
	  }
	  public void setDiskAvail(long f) {
		this.diskAvail = f;
	  }
	}
