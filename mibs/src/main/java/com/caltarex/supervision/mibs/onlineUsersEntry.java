/*
 * Holds one row of the online users table. onlineUsersTable.refresh fills it with a label
 * "User<n>", the user's IP address as userDesc, and the type and location of the user's interface.
 */
package com.caltarex.supervision.mibs;

public class onlineUsersEntry {
  /** The user index */
  private String userIndex;

  /** Description of the user*/
  private String userDesc;

  /** Type of the user interface*/
  private String userType;

  /** Location of the user interface */
  private String userLocation;

 
  public onlineUsersEntry() {
    super();
  }

  /**
   * Stores the four strings as given, with no checks, so null values are kept.
   */
  public onlineUsersEntry(String userIndex, String userDesc, String userType, String userLocation) {
	    this.userIndex = userIndex;
	    this.userDesc = userDesc;
	    this.userType = userType;
	    this.userLocation = userLocation;
	  }

  public String getUserIndex() {
    return userIndex;
  }

  public String getUserDesc() {
    return userDesc;
  }
  
  public String getUserType() {
    return userType;
  }
  
  public String getUserLocation() {
    return userLocation;
  }
  
  public void setUserIndex(String string) {
    userIndex = string;
  }

  public void setUserDesc(String string) {
    userDesc = string;
  }

  public void setUserType(String string) {
    userType = string;
  }
  
  public void setUserLocation(String string) {
    userLocation = string;
  }


}
