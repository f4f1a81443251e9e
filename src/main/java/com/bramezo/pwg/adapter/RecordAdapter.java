/*
 * Binds ARecord entries to rows showing title, status, money, a formatted date and a cover image
 * loaded through ImageLoader. Rows are reused through a RecordViewHolder. A row shows its date
 * label only when its formatted date differs from the record just before it, so the list reads as
 * groups under date headings.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.entity.ARecord;
import com.bramezo.pwg.util.AppInfo;

import java.util.ArrayList;

public class RecordAdapter extends BaseAdapter {

	private ArrayList<ARecord> records;

	public Object getItem(int position) {
		return getRecord(position);
	}

	private LayoutInflater inflater;
	private Handler handler;

	public RecordAdapter(Context context, ArrayList<ARecord> data, Handler h) {
		this.handler = h;
		// The inflater is built once from the context; the context itself is not kept.
		this.inflater = LayoutInflater.from(context);
		this.records = data;
	}

	public int getCount() {
		return records.size();
	}

	public ARecord getRecord(int position) {
		return records.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		RecordViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(2130903083, null);
			holder = new RecordViewHolder(this);
			holder.cover = (ImageView) view.findViewById(2131427714);
			holder.icon = (ImageView) view.findViewById(2131427715);
			holder.dateLabel = (TextView) view.findViewById(2131427713);
			holder.titleView = (TextView) view.findViewById(2131427508);
			holder.moneyView = (TextView) view.findViewById(2131427510);
			holder.statusView = (TextView) view.findViewById(2131427708);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (RecordViewHolder) convertView.getTag();
		}

		ARecord record = getRecord(position);
		holder.titleView.setText(record.getTitle());
		holder.statusView.setText(record.getStatusName());
		holder.moneyView.setText(record.getMoney());
		holder.dateLabel.setText(AppInfo.formatTimestamp(record.getAdd_time()));

		ImageLoader.getInstance().displayImage(record.getImg(), holder.cover);

		// show the date label only where the date changes from the previous record
		if (position == 0) {
			holder.dateLabel.setVisibility(View.VISIBLE);
		} else {
			// Only the previous record is compared. Example: formatted dates ["D1","D1","D2","D1"]
			// show the label at rows 0, 2 and 3 and hide it at row 1, so records need to be
			// grouped by date to get one label per date.
			String date = AppInfo
					.formatTimestamp(getRecord(position - 1).getAdd_time());
			if (date.equals(AppInfo
					.formatTimestamp(record.getAdd_time()))) {
				// Visibility is set in both branches because a recycled row may arrive with its
				// label hidden or shown from another position.
				holder.dateLabel.setVisibility(View.GONE);
			} else {
				holder.dateLabel.setVisibility(View.VISIBLE);
			}
		}

		return view;
	}

}
