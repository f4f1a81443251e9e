/*
 * Binds Article items to list rows, using one of two layouts chosen by position. getItemViewType
 * picks type 0 or 1, and getView inflates the matching layout for a fresh view or takes the
 * ArticleViewHolder from a reused one. Type 0 rows show the header section, an image set to a
 * quarter of the screen height, the formatted add time and the large image. Type 1 rows show the
 * thumbnail. Taps on a row's click area reach the OnItemClickListener through
 * ArticleClickListener.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.entity.Article;
import com.bramezo.pwg.util.AppInfo;

import java.util.List;

public class ArticleAdapter extends BaseAdapter {
	private List<Article> articles;
	private Context context;
	private ArticleViewHolder holder;
	OnItemClickListener listener;
	/**
	 * When true, getItemViewType returns 1 for every position, so no row uses the type 0 layout.
	 */
	private boolean showHeader;

	public ArticleAdapter(Context context, List<Article> articles,
			OnItemClickListener listener) {
		this.context = context;
		this.articles = articles;
		this.listener = listener;
		this.showHeader = false;
	}

	public ArticleAdapter(Context context, List<Article> articles,
			OnItemClickListener listener, boolean showHeader) {
		this.context = context;
		this.articles = articles;
		this.listener = listener;
		this.showHeader = showHeader;
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Example: with showHeader false, positions 0, 4 and 8 are type 0 and positions 1–3 and 5–7
	 * are type 1. With showHeader true, every position is type 1.
	 */
	@Override
	public int getItemViewType(int position) {
		// every fourth item uses the large-image layout unless the header mode is on
		return (position % 4 == 0 && !isHeaderEnabled()) ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		// This count must match the two values getItemViewType returns. The list then recycles a
		// view only between rows of the same type, which is why getView can reuse convertView
		// without checking its layout.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		Article article = articles.get(position);
		String thumb = article.getThumb();
		String large_img = article.getLarge_img();

		if (convertView == null) {
			holder = new ArticleViewHolder(this);
			if (getItemViewType(position) == 0) {
				view = LayoutInflater.from(context).inflate(
						2130903123, null);
			} else {
				view = LayoutInflater.from(context).inflate(
						2130903122, null);
			}

			// Both layouts are searched with the same ids. image, title, description and clickArea
			// are used on every row, while headerContainer and time are used only on type 0 rows.
			holder.image = (ImageView) view
					.findViewById(2131427891);
			holder.title = (TextView) view.findViewById(2131427892);
			holder.time = (TextView) view.findViewById(2131427889);
			holder.description = (TextView) view.findViewById(2131427893);
			holder.headerContainer = (RelativeLayout) view
					.findViewById(2131427888);
			holder.clickArea = (RelativeLayout)view
			.findViewById(2131427890);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ArticleViewHolder) convertView.getTag();
		}

		if (getItemViewType(position) == 0) {
			holder.headerContainer.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) holder.image
					.getLayoutParams();
			// Integer division of the screen height. Example: a height of 1920 gives an image
			// height of 480, and 1001 gives 250.
			para.height = BaseApplication.screenHeight / 4;
			holder.image.setLayoutParams(para);
			holder.time.setText(AppInfo.formatTimestamp(article.getAdd_time()));
			ImageLoader.getInstance().displayImage(large_img, holder.image);
		} else {
			ImageLoader.getInstance().displayImage(thumb, holder.image);
		}

		// A new listener is made on every bind so that a recycled view reports its current
		// position.
		holder.clickArea.setOnClickListener(new ArticleClickListener(this,
				position));
		holder.title.setText(article.getTitle());
		holder.description.setText(article.getShort_description());
		return view;
	}
	
	public boolean isHeaderEnabled(){
		return this.showHeader;
	}

}
