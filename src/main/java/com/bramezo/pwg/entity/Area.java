package com.bramezo.pwg.entity;

/** A district of the region list: its id and name. */
public class Area {
	private String id;
	private String name;

	public Area(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
