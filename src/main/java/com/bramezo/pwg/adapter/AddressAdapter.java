/*
 * Shows addresses as list rows and tracks which row is checked in a map keyed by position. The
 * constructor fills that map through initSelection. getView then reads the map to set each row's
 * checkbox and to put "[默认]" in front of the checked row's address line. Tapping a row's content
 * area goes through AddressItemClickListener, which reports the position with action 0 to the
 * listener set by setListener; tapping the checkbox goes to AddressCheckClickListener. Row views
 * are reused through an AddressViewHolder kept as the view tag.
 */
package com.bramezo.pwg.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramezo.pwg.entity.Address;

import java.util.HashMap;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
	private List<Address> addresses;
	private Context context;
	private AddressViewHolder holder;
	OnAddressActionListener listener;
	private boolean multiSelect = false;
	/**
	 * Keys are list positions as strings ("0", "1", ...), not address ids. getView unboxes the
	 * value for each position it draws, so every drawn position needs an entry.
	 */
	HashMap<String, Boolean> checkedMap = new HashMap<String, Boolean>();
	private String selectedId = null;

	public AddressAdapter(Context context, List<Address> addresses,
			boolean multiSelect) {
		this.context = context;
		this.addresses = addresses;
		this.multiSelect = multiSelect;
		initSelection();
	}

	// checks the default address, or the first one when none is marked default
	public void initSelection() {
		// The first pass only decides whether any address has isdefault "1"; the second pass
		// writes true or false for every index. Example: flags ["0","1","1"] give {0:false,
		// 1:true, 2:true}, and ["0","0"] give {0:true, 1:false}.
		boolean hasDefault = false;
		for (int i = 0; i < addresses.size(); i++) {
			if (addresses.get(i).getIsdefault().equals("1")) {
				hasDefault = true;
				break;
			}
		}
		if (hasDefault) {
			for (int i = 0; i < addresses.size(); i++) {
				if (addresses.get(i).getIsdefault().equals("1")) {
					checkedMap.put(String.valueOf(i), true);
				} else {
					checkedMap.put(String.valueOf(i), false);
				}

			}
		} else {
			for (int i = 0; i < addresses.size(); i++) {
				if (i == 0) {
					checkedMap.put(String.valueOf(i), true);
				} else {
					checkedMap.put(String.valueOf(i), false);
				}
			}
		}
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;

		// Inflating the layout and looking up its views happens only for a fresh view; a recycled
		// view already carries its holder in the tag.
		if (convertView == null) {
			view = ((Activity) context).getLayoutInflater().inflate(
					2130903118, null);
			holder = new AddressViewHolder(this);
			holder.nameText = (TextView) view
					.findViewById(2131427880);
			holder.phoneText = (TextView) view
					.findViewById(2131427881);
			holder.addressText = (TextView) view
					.findViewById(2131427882);
			holder.defaultLayout = (LinearLayout) view
					.findViewById(2131427877);
			holder.checkBox = (CheckBox) view
					.findViewById(2131427878);
			holder.contentLayout = (RelativeLayout) view
					.findViewById(2131427879);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (AddressViewHolder) convertView.getTag();
			// Blanks the recycled row's name, phone and address text before this position's values
			// are set.
			clearHolder(holder);
		}

		Address address = addresses.get(position);
		holder.nameText.setText(address.getConsignee());
		holder.phoneText.setText(address.getMobile());
		// A new listener is made on every bind so that the captured position matches the row now
		// shown, not the row the view showed before.
		holder.contentLayout.setOnClickListener(new AddressItemClickListener(this,
				position));
		// One flag drives both the checkbox and the address prefix. Example: a checked row with
		// region "A" and address "B" shows "[默认]A B", and an unchecked row shows "A B".
		boolean checked = checkedMap.get(String.valueOf(position));
		holder.checkBox.setChecked(checked);
		holder.checkBox
				.setOnClickListener(new AddressCheckClickListener(this, position));
		holder.addressText.setText((checked ? "[默认]" : "") + address.getRegion()+" "
				+ address.getAddress());

		return view;
	}

	protected void clearHolder(AddressViewHolder viewHolder) {
		viewHolder.nameText.setText("");
		viewHolder.phoneText.setText("");
		viewHolder.addressText.setText("");
	}

	public void setListener(OnAddressActionListener listener) {
		this.listener = listener;
	}
}
