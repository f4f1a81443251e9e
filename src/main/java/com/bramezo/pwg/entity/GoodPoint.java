/*
 * A serializable bean. description and status have setters only. Every field, money and stock
 * included, is a string that must be parsed before any numeric comparison.
 */
package com.bramezo.pwg.entity;

import java.io.Serializable;

/** A points-mall goods (integral/goodslist); money is its price in points. */
public class GoodPoint implements Serializable {
	private static final long serialVersionUID = 1L;

	private String img;
	private String money;
	private String description;
	private String goods_id;
	private String title;
	private String status;
	/**
	 * As strings, "10" sorts before "9", so parse stock before testing whether any is left.
	 */
	private String stock;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}
}
