package com.bramezo.pwg.entity;

import java.io.Serializable;

/** A city of the city picker; catelog is its index letter. */
public class City implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String catelog;

	public City(String id, String name, String catelog) {
		this.id = id;
		this.name = name;
		this.catelog = catelog;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCatelog() {
		return catelog;
	}
}
