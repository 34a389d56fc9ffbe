/*
 * Serializable pair of a name string and an int shareResId, each read and written through its own
 * getter and setter.
 */
package com.renrinor.beveragewholesale.entity;

import java.io.Serializable;

public class Share implements Serializable {
	
	private String name;
	private int shareResId;
	
	public String getName() {
		return name;
	}

	public void setShareResId(int shareResId) {
		this.shareResId = shareResId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getShareResId() {
		return shareResId;
	}
}
