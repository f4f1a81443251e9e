/*
 * A plain bean filled through setters, with every field a string as received, so money and
 * add_time must be parsed before any arithmetic. goods_id, address_id, goods_info and state have
 * setters only, so this class stores them but never hands them back.
 */
package com.bramezo.pwg.entity;

/** A points-mall exchange record (integral/orderlist). */
public class ARecord {
	private String order_id;
	private String goods_id;
	private String address_id;
	private String money;
	private String goods_info;
	private String state;
	private String add_time;
	private String title;
	private String img;
	/**
	 * Set apart from state; it is the only status value this class returns.
	 */
	private String statusName;

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setGoods_info(String goods_info) {
		this.goods_info = goods_info;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
}
