/*
 * Holds one specification of a goods as strings: its id, title, stock and price text, plus the
 * colour, goods id and sku it was given. Nothing is parsed, so stock and price stay text and are
 * null until set.
 */
package com.bramezo.pwg.entity;

import java.io.Serializable;

/** One specification (size) of a goods colour: its id, stock and price. */
public class Spec implements Serializable {
	private static final long serialVersionUID = 1L;

	private String specId;
	private String color;
	private String goodsId;
	private String priceString;
	/**
	 * Text. Any comparison as a number needs a parse first, which fails on null.
	 */
	private String stock;
	private String sku;
	private String title;

	public String getSpecId() {
		return specId;
	}

	public void setSpecId(String specId) {
		this.specId = specId;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getPriceString() {
		return priceString;
	}

	public void setPriceString(String priceString) {
		this.priceString = priceString;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The price text; the same as getPriceString. */
	public String getPrice() {
		return priceString;
	}
}
