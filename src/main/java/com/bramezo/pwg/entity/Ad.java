/*
 * A serializable bean filled through setters; serialVersionUID must stay 1 for earlier serialized
 * copies to read back. id, title, sort and position have setters only, so type, data, regionId and
 * image are the values callers can read.
 */
package com.bramezo.pwg.entity;

import java.io.Serializable;

/** A home banner or ad (ad/index); data holds mix_data: a URL, a category id or a goods id, after type. */
public class Ad implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String type;
	private String title;
	private String data;
	private String sort;
	private String position;
	/**
	 * Kept as the received string; comparing it with a region id is left to the caller.
	 */
	private String regionId;
	private String image;

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
