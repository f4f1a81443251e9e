/*
 * A bean filled through setters. Only question_content, time_post and user_name have getters, so
 * ques_id, reply_content and time_reply are stored but cannot be read back.
 */
package com.bramezo.pwg.entity;

/** A question and its reply about a goods (goods/qa); times are in epoch seconds. */
public class Chat {
	private String ques_id;
	private String question_content;
	private String reply_content;
	/**
	 * Epoch seconds as a string; parse it and multiply by 1000 for a millisecond timestamp.
	 */
	private String time_post;
	private String time_reply;
	private String user_name;

	public void setQues_id(String ques_id) {
		this.ques_id = ques_id;
	}

	public String getQuestion_content() {
		return question_content;
	}

	public void setQuestion_content(String question_content) {
		this.question_content = question_content;
	}

	public void setReply_content(String reply_content) {
		this.reply_content = reply_content;
	}

	public String getTime_post() {
		return time_post;
	}

	public void setTime_post(String time_post) {
		this.time_post = time_post;
	}

	public void setTime_reply(String time_reply) {
		this.time_reply = time_reply;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
