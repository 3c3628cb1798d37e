package com.caltarex.supervision.mibs;

public class diskEntry {

	  private String   diskIndex;  
	  private String   diskDesc;
	  private int	   diskTotal;
	  private int	   diskUse;
	  private int 	   diskAvail;

	  public diskEntry() { }

	  public diskEntry(String  diskIndex,String  diskDesc,int	diskTotal,int	diskUse,int	diskAvail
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

	  public int   getDiskTotal() {
		return this.diskTotal;
	  }

	  public int   getDiskUse() {
		return this.diskUse;
	  }

	  public int   getDiskAvail() {
		return this.diskAvail;
	  }

	  public void setDiskIndex(String f) {
		this.diskIndex = f;
	  }

	  public void setDiskDesc(String f) {
		this.diskDesc = f;
	  }

	  public void setDiskTotal(int f) {
		this.diskTotal= f;
	  }

	  public void setDiskUse(int f) {
		this.diskUse = f;
	  }
	  public void setDiskAvail(int f) {
		this.diskAvail = f;
	  }
	}
