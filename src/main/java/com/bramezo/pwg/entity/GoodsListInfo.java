package com.bramezo.pwg.entity;

/** A goods of a search list (search/index); gmcode is the URL of its QR-code image. */
public class GoodsListInfo {
	private String id;
	private String image;
	private String name;
	private String price;
	private String gmcode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getGmcode() {
		return gmcode;
	}

	public void setGmcode(String gmcode) {
		this.gmcode = gmcode;
	}
}
