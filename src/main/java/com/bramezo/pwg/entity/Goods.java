/*
 * A serializable bean reused for catalogue goods, cart lines and order lines, so any field a given
 * use does not fill stays at its Java default: null for objects, 0 for is_collect and false for
 * the booleans. Numeric values such as price and amount are strings. thumbnailUrl and orderId have
 * setters only.
 */
package com.bramezo.pwg.entity;

import java.io.Serializable;
import java.util.List;

/** A goods, or a line of the cart or of an order: amount is the quantity. */
public class Goods implements Serializable {
	private static final long serialVersionUID = 1L;

	private String goodsId;
	private String goodsName;
	/**
	 * Kept as text, for example "12.50". A line total needs both values parsed: 12.50 × amount "3"
	 * = 37.50.
	 */
	private String price;
	private String amount;
	private String smallImageUrl;
	/**
	 * The array is held by reference, so getImageUrl returns the same array setImageUrl stored,
	 * and changing its elements changes this Goods.
	 */
	private String[] imageUrl;
	private String[] thumbnailUrl;
	private String storeId;
	private String storeName;
	private String storeLogo;
	private String specId;
	private String specDesc;
	private String recId;
	private String orderId;
	private String region_id;
	private String region_name;
	/**
	 * spec_name_1 and spec_name_2 sit beside specs, specId and specDesc, and nothing here keeps
	 * them consistent with each other.
	 */
	private String spec_name_1;
	private String spec_name_2;
	/**
	 * Stored and returned as given, without a copy, and null until set.
	 */
	private List<Specs> specs;
	/**
	 * The only int field, unlike the string flags beside it; it is 0 until set.
	 */
	private int is_collect;
	/**
	 * is_ae_goods, has_returngoods and returngoods_status are strings, so compare them as text,
	 * not as booleans.
	 */
	private String is_ae_goods;
	private String ae_goods_description;
	private String ae_deduction_integral;
	private String ae_deduction_price;
	private String has_returngoods;
	private String returngoods_status;
	/**
	 * false until set; only setChecked changes it, and it travels with the object when it is
	 * serialized.
	 */
	private boolean checked;
	/**
	 * Also false until set and changed only by its setter.
	 */
	private boolean integal_buy_it;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}

	public String[] getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String[] imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setThumbnailUrl(String[] thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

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

	public String getStoreLogo() {
		return storeLogo;
	}

	public void setStoreLogo(String storeLogo) {
		this.storeLogo = storeLogo;
	}

	public String getSpecId() {
		return specId;
	}

	public void setSpecId(String specId) {
		this.specId = specId;
	}

	public String getSpecDesc() {
		return specDesc;
	}

	public void setSpecDesc(String specDesc) {
		this.specDesc = specDesc;
	}

	public String getRecId() {
		return recId;
	}

	public void setRecId(String recId) {
		this.recId = recId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getRegion_id() {
		return region_id;
	}

	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public String getSpec_name_1() {
		return spec_name_1;
	}

	public void setSpec_name_1(String spec_name_1) {
		this.spec_name_1 = spec_name_1;
	}

	public String getSpec_name_2() {
		return spec_name_2;
	}

	public void setSpec_name_2(String spec_name_2) {
		this.spec_name_2 = spec_name_2;
	}

	public List<Specs> getSpecs() {
		return specs;
	}

	public void setSpecs(List<Specs> specs) {
		this.specs = specs;
	}

	public int getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(int is_collect) {
		this.is_collect = is_collect;
	}

	public String getIs_ae_goods() {
		return is_ae_goods;
	}

	public void setIs_ae_goods(String is_ae_goods) {
		this.is_ae_goods = is_ae_goods;
	}

	public String getAe_goods_description() {
		return ae_goods_description;
	}

	public void setAe_goods_description(String ae_goods_description) {
		this.ae_goods_description = ae_goods_description;
	}

	public String getAe_deduction_integral() {
		return ae_deduction_integral;
	}

	public void setAe_deduction_integral(String ae_deduction_integral) {
		this.ae_deduction_integral = ae_deduction_integral;
	}

	public String getAe_deduction_price() {
		return ae_deduction_price;
	}

	public void setAe_deduction_price(String ae_deduction_price) {
		this.ae_deduction_price = ae_deduction_price;
	}

	public String getHas_returngoods() {
		return has_returngoods;
	}

	public void setHas_returngoods(String has_returngoods) {
		this.has_returngoods = has_returngoods;
	}

	public String getReturngoods_status() {
		return returngoods_status;
	}

	public void setReturngoods_status(String returngoods_status) {
		this.returngoods_status = returngoods_status;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isIntegal_buy_it() {
		return integal_buy_it;
	}

	public void setIntegal_buy_it(boolean integal_buy_it) {
		this.integal_buy_it = integal_buy_it;
	}
}
