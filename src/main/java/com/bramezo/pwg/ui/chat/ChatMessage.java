/*
 * Plain data holder for one chat row: sender name, display time and text, plus a flag that
 * ChatAdapter reads to pick the row layout. The flag defaults to true, so a message counts as the
 * user's own unless setMine(false) is called.
 */
package com.bramezo.pwg.ui.chat;

public class ChatMessage {

	private static final String TAG = ChatMessage.class.getSimpleName();

	// 用户名
	private String userName;
	// 时间
	private String time;
	// 内容
	private String content;

	/**
	 * 是否是自己发送的消息
	 */
	private boolean mine = true;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isMine() {
		return mine;
	}

	public void setMine(boolean mine) {
		this.mine = mine;
	}

}
