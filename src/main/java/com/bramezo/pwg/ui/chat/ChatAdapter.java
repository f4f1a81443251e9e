/*
 * Binds a list of ChatMessage objects to a ListView as chat rows, inflating one of two row layouts
 * depending on whether a message is the user's own. getItemViewType and getViewTypeCount tell the
 * ListView there are two row kinds, so a recycled convertView comes from a row of the same kind
 * and getView can reuse it without inflating again. A ChatViewHolder stored as the view's tag
 * caches the three text views.
 */
package com.bramezo.pwg.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramezo.pwg.R;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
	private static final String TAG = ChatAdapter.class.getSimpleName();
	// 上下文
	private Context context;
	// 消息列表
	private List<ChatMessage> messages;
	// 布局装载器
	private LayoutInflater inflater;

	public ChatAdapter(Context context, List<ChatMessage> messages) {
		this.context = context;
		this.messages = messages;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 加载不同的布局，对于左方右方布局交错
	 */
	@Override
	public int getItemViewType(int position) {
		// Own messages are type 0 and all others type 1; these values must stay within
		// 0..getViewTypeCount()-1 for ListView recycling to work.
		return messages.get(position).isMine() ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean isMine = true;
		View view = null;

		ChatMessage entity = messages.get(position);
		isMine = entity.isMine();

		if (convertView == null) {
			if (isMine) {
				view = inflater.inflate(
						R.layout.chat_msg_list_item_user_, null);
			} else {
				view = inflater.inflate(
						R.layout.chat_msg_list_item_user, null);
			}

			ChatViewHolder viewHolder = new ChatViewHolder();
			viewHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
			viewHolder.nameView = (TextView) view.findViewById(R.id.tv_username);
			viewHolder.contentView = (TextView) view.findViewById(R.id.tv_msg);
			viewHolder.mine = isMine;
			view.setTag(viewHolder);
		} else {
			view = convertView;
		}
		// Both branches leave a holder in the tag: new rows set it just above, and recycled rows
		// had it set when they were first inflated.
		ChatViewHolder holder = (ChatViewHolder) view.getTag();

		holder.timeView.setText(entity.getTime());
		holder.nameView.setText(entity.getUserName());
		holder.contentView.setText(entity.getContent());
		return view;
	}
}
