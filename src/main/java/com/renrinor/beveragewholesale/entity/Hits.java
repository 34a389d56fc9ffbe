/*
 * Serializable holder for a single hits_name string with one getter and setter.
 */
package com.renrinor.beveragewholesale.entity;

import java.io.Serializable;

public class Hits implements Serializable {
	
	private String hits_name;

	public String getHits_name() {
		return hits_name;
	}

	public void setHits_name(String hits_name) {
		this.hits_name = hits_name;
	}
}
