/*
 * Holds a detail array, with index 0 the name and index 1 the meaning; equals is not overridden,
 * so comparison is by identity.
 */
package com.ixberix.apps.muslim.names;

public class MuslimName {
	private String []detail = null;
	
	public MuslimName(String []detail){
		this.detail = detail;
	}
	
	public String[] getDetail(){
		return this.detail;
	}
	
	public String toString(){
		return detail[0];
	}
}
