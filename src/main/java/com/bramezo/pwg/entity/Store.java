/*
 * Holds a store's details as strings, and when an order is being built it collects that store's
 * cart lines. addGood appends goods to a list that is created empty with the store. appendRecId
 * grows rec_id into comma-separated text. getGoods returns the list itself, not a copy, so adding
 * through it changes this store.
 */
package com.bramezo.pwg.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A store; on the order form it also groups the cart lines of one store (goods, rec_ids). */
public class Store implements Serializable {
	private static final long serialVersionUID = 1L;

	private String storeId;
	private String storeName;
	private String goodsCount;
	private String goodsCate;
	private String image;
	private String creditImage;
	private String credit;
	private String store_banner;
	private String couponSn;
	private String shippingId;
	private String note;
	private String rec_id;
	/**
	 * Starts empty and never null, so addGood and getGoods work on a new store with no setter
	 * call.
	 */
	private List<Goods> goods = new ArrayList<Goods>();

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getGoodsCount() {
		return goodsCount;
	}

	public void setGoodsCount(String goodsCount) {
		this.goodsCount = goodsCount;
	}

	public String getGoodsCate() {
		return goodsCate;
	}

	public void setGoodsCate(String goodsCate) {
		this.goodsCate = goodsCate;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getCreditImage() {
		return creditImage;
	}

	public void setCreditImage(String creditImage) {
		this.creditImage = creditImage;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setStore_banner(String store_banner) {
		this.store_banner = store_banner;
	}

	public String getCouponSn() {
		return couponSn;
	}

	public void setCouponSn(String couponSn) {
		this.couponSn = couponSn;
	}

	public String getShippingId() {
		return shippingId;
	}

	public void setShippingId(String shippingId) {
		this.shippingId = shippingId;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Null until appendRecId is first called; with no setter, appendRecId is the only way to fill
	 * it.
	 */
	public String getRec_id() {
		return rec_id;
	}

	public List<Goods> getGoods() {
		return goods;
	}

	/** Adds a cart line's rec id to the comma-separated rec_ids. */
	public void appendRecId(String recId) {
		// The first call stores the id alone and each later call adds a comma and the id: ids 5, 8
		// and 9 give "5,8,9". Duplicates are appended again, not merged.
		rec_id = rec_id == null ? recId : rec_id + "," + recId;
	}

	/**
	 * Appends in call order with no duplicate check.
	 */
	public void addGood(Goods good) {
		goods.add(good);
	}
}
