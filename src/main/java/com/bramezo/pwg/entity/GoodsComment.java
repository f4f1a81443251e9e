/*
 * A bean filled through setters. anonymous, buyer_id and rec_id have setters only, so callers can
 * read just buyer_name, comment, evaluation and evaluation_time.
 */
package com.bramezo.pwg.entity;

/** A buyer's comment on a goods; evaluation_time is in epoch seconds. */
public class GoodsComment {
	private String anonymous;
	private String buyer_id;
	private String buyer_name;
	private String comment;
	/**
	 * A string like every field here, so parse it before any numeric use.
	 */
	private String evaluation;
	/**
	 * Epoch seconds as text; "1400000000" × 1000 gives the millisecond value that java.util.Date
	 * expects.
	 */
	private String evaluation_time;
	private String rec_id;

	public void setAnonymous(String anonymous) {
		this.anonymous = anonymous;
	}

	public void setBuyer_id(String buyer_id) {
		this.buyer_id = buyer_id;
	}

	public String getBuyer_name() {
		return buyer_name;
	}

	public void setBuyer_name(String buyer_name) {
		this.buyer_name = buyer_name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(String evaluation) {
		this.evaluation = evaluation;
	}

	public String getEvaluation_time() {
		return evaluation_time;
	}

	public void setEvaluation_time(String evaluation_time) {
		this.evaluation_time = evaluation_time;
	}

	public void setRec_id(String rec_id) {
		this.rec_id = rec_id;
	}
}
