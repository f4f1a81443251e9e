package com.bramezo.pwg.entity;

/** A city of the region list, the parent of its districts: its id and name. */
public class Municipal {
	private String id;
	private String name;

	public Municipal(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
