/*
 * Caches the three text views of one inflated chat row, and is stored as the row's tag.
 */
package com.bramezo.pwg.ui.chat;

import android.widget.TextView;

class ChatViewHolder {

	public TextView timeView;
	public TextView nameView;
	public TextView contentView;
	public boolean mine = true;
}
