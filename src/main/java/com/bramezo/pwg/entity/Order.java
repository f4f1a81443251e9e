/*
 * Holds one order as plain strings, money amounts and the add time included, with its ordered
 * goods as a list. Nothing is parsed, checked or computed here, so callers convert the text
 * themselves. Each getter returns the field exactly as its setter stored it, and a field that was
 * never set stays null.
 */
package com.bramezo.pwg.entity;

import java.io.Serializable;
import java.util.List;

/** An order with its goods (buyer_order/index, buyer_order/view); status is the status name. */
public class Order implements Serializable {
	/**
	 * Fixed so that serialized orders keep matching this class; changing it makes copies written
	 * before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String order_id;
	private String order_sn;
	private String seller_id;
	private String seller_name;
	private String status;
	/**
	 * Kept as text, like discount and shipping_fee. Any sum over them needs a parse first, and
	 * that parse fails on null or non-numeric text.
	 */
	private String order_amount;
	private String discount;
	private String postscript;
	private String invoice_no;
	private String evaluation_status;
	private String payment_channel;
	/**
	 * Plain text; no date format is enforced here.
	 */
	private String add_time;
	/**
	 * Serializing an order also writes each element of this list. It fails with
	 * NotSerializableException if any element cannot be serialized, and it is null until set.
	 */
	private List<Goods> order_goods;
	private String shipping_fee;
	private String shipping_name;
	private String region_name;
	private String address;
	private String consignee;
	private String phone_mob;

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	public String getSeller_name() {
		return seller_name;
	}

	public void setSeller_name(String seller_name) {
		this.seller_name = seller_name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getPostscript() {
		return postscript;
	}

	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}

	public String getInvoice_no() {
		return invoice_no;
	}

	public void setInvoice_no(String invoice_no) {
		this.invoice_no = invoice_no;
	}

	public String getEvaluation_status() {
		return evaluation_status;
	}

	public void setEvaluation_status(String evaluation_status) {
		this.evaluation_status = evaluation_status;
	}

	public String getPayment_channel() {
		return payment_channel;
	}

	public void setPayment_channel(String payment_channel) {
		this.payment_channel = payment_channel;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public List<Goods> getOrder_goods() {
		return order_goods;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getOrder_goods.
	 */
	public void setOrder_goods(List<Goods> order_goods) {
		this.order_goods = order_goods;
	}

	public String getShipping_fee() {
		return shipping_fee;
	}

	public void setShipping_fee(String shipping_fee) {
		this.shipping_fee = shipping_fee;
	}

	public String getShipping_name() {
		return shipping_name;
	}

	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getPhone_mob() {
		return phone_mob;
	}

	public void setPhone_mob(String phone_mob) {
		this.phone_mob = phone_mob;
	}
}
