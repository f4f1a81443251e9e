package com.bramezo.pwg.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's own adapter: each row view it gives is put in a SwipeController beside the
 * menu that the list's current SwipeMenuCreator fills. Items, ids, counts and view types are the
 * wrapped adapter's, so getItemAtPosition still returns the adapter's objects.
 */
class SwipeMenuAdapter implements WrapperListAdapter, OnSwipeItemClickListener {

	private final ListAdapter adapter;
	private final Context context;
	private final SwipeMenuListView listView;

	SwipeMenuAdapter(Context context, ListAdapter adapter, SwipeMenuListView listView) {
		this.context = context;
		this.adapter = adapter;
		this.listView = listView;
	}

	/**
	 * The creator is read here, when the row is built, since the screens set it after setAdapter.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeController layout;
		if (convertView == null) {
			View contentView = adapter.getView(position, null, parent);
			SwipeMenu menu = new SwipeMenu(context);
			if (listView.getMenuCreator() != null) {
				listView.getMenuCreator().create(menu);
			}
			SwipeMenuView menuView = new SwipeMenuView(menu, listView);
			layout = new SwipeController(contentView, menuView);
			menuView.setLayout(layout);
			menuView.setOnSwipeItemClickListener(this);
		} else {
			layout = (SwipeController) convertView;
			layout.closeMenu();
			layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
		}
		layout.setPosition(position);
		return layout;
	}

	@Override
	public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
		OnMenuItemClickListener listener = listView.getOnMenuItemClickListener();
		if (listener != null && !listener.onMenuItemClick(view.getPosition(), menu, index)) {
			((SwipeController) view.getParent()).smoothCloseMenu();
		}
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}
}
