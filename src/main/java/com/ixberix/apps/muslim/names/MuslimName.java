package com.ixberix.apps.muslim.names;

/**
 * One record: index 0 is the name and index 1 the meaning. equals is not overridden, so list
 * lookups match by identity.
 */
public class MuslimName {
	private String []topicDetail = null;
	
	public MuslimName(String []topicDetail){
		this.topicDetail = topicDetail;
	}
	
	public String[] getDetail(){
		return this.topicDetail;
	}
	
	public String toString(){
		return topicDetail[0];
	}
}
