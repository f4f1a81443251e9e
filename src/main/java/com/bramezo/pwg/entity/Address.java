/*
 * A serializable bean in which every field is a string as received. regionId and region are
 * separate fields that are set independently, and nothing here keeps them in step. userId has a
 * setter only.
 */
package com.bramezo.pwg.entity;

import java.io.Serializable;

/** A delivery address (my_address/index); isdefault is "1" for the default one. */
public class Address implements Serializable {
	private static final long serialVersionUID = 1L;

	private String addrId;
	private String userId;
	private String consignee;
	private String regionId;
	private String region;
	private String address;
	private String mobile;
	/**
	 * The flag is a string, so test it with "1".equals(...), which is also false when the field is
	 * null.
	 */
	private String isdefault;

	public String getAddrId() {
		return addrId;
	}

	public void setAddrId(String addrId) {
		this.addrId = addrId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIsdefault() {
		return isdefault;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}
}
