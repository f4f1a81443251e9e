/*
 * A serializable bean filled through setters. Only article_id, title, add_time, thumb, large_img,
 * short_description and content can be read back. code, cate_id, store_id, link, sort_order and
 * bind_product have setters only, so they are stored but not exposed.
 */
package com.bramezo.pwg.entity;

import java.io.Serializable;

/** A news article (article/search); add_time is in epoch seconds. */
public class Article implements Serializable {
	private static final long serialVersionUID = 1L;

	private String article_id;
	private String code;
	private String title;
	private String cate_id;
	private String store_id;
	private String link;
	private String sort_order;
	private String bind_product;
	/**
	 * Kept as text. To build a java.util.Date, parse it and multiply by 1000: "1400000000" becomes
	 * 1400000000000 ms.
	 */
	private String add_time;
	private String thumb;
	private String large_img;
	private String short_description;
	/**
	 * Stored as given, apart from short_description; neither value is cut down or derived from the
	 * other.
	 */
	private String content;

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCate_id(String cate_id) {
		this.cate_id = cate_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setSort_order(String sort_order) {
		this.sort_order = sort_order;
	}

	public void setBind_product(String bind_product) {
		this.bind_product = bind_product;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getLarge_img() {
		return large_img;
	}

	public void setLarge_img(String large_img) {
		this.large_img = large_img;
	}

	public String getShort_description() {
		return short_description;
	}

	public void setShort_description(String short_description) {
		this.short_description = short_description;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
