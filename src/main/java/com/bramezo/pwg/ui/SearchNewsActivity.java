/*
 * Article search screen. The query box is wired to focus and editor-action listeners built with
 * this activity. requestArticles runs NewsSearchTask through doAsync. parseArticles then builds a
 * fresh article list and a new ArticleAdapter from the data.article array of the response. Tapping
 * an article opens InnerWebViewActivity with its title, thumbnail, id, description and a view URL
 * built on SERVER_URL.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.ArticleAdapter;
import com.bramezo.pwg.adapter.OnItemClickListener;
import com.bramezo.pwg.entity.Article;
import com.bramezo.pwg.swipelistview.SwipeMenuListView;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.mall.InnerWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchNewsActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener{
	protected static final String TAG = SearchNewsActivity.class.getSimpleName();
	EditText searchInput;
	private TextView backButton;
	/**
	 * This list stays null until the first parseArticles call. onItemClick indexes into it, so it
	 * relies on an adapter set up by that call.
	 */
	private List<Article> articles;
	String keyword;
	private SwipeMenuListView articleListView;
	private ArticleAdapter articleAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_serach_news);
		
		findViewById();
		initView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.news_search_back:
			finish();
			break;
			
		default:
			break;
		}
	}

	@Override
	protected void findViewById() {
		searchInput = (EditText)findViewById(R.id.news_search_et_query);
		backButton = (TextView)findViewById(R.id.news_search_back);
		articleListView = (SwipeMenuListView)findViewById(R.id.news_lv_h_article);
	}

	@Override
	protected void initView() {
		backButton.setOnClickListener(this);
		searchInput.setOnFocusChangeListener(new NewsHintFocusListener(this));
		searchInput.setOnEditorActionListener(new NewsEditorActionListener(this));
	}
	
	final void requestArticles() {
		// Failures go to NewsIgnoreErrorCallback, and no progress dialog is shown.
		doAsync(new NewsSearchTask(this), new NewsSearchCallback(this), 
				new NewsIgnoreErrorCallback(this), false, null);
	}

	protected void parseArticles(JSONObject json) throws JSONException {
		// Each call replaces the previous results with a new list rather than appending.
		articles = new ArrayList<Article>();
		JSONArray articleArray = json.getJSONObject("data").getJSONArray("article");
		for (int i = 0, count = articleArray.length(); i < count; i++) {
			JSONObject jsonObj = articleArray.getJSONObject(i);
			Article article = new Article();
			// Every key is read with getString, which throws JSONException when the key is absent.
			// One incomplete article ends the parse before the adapter is replaced.
			article.setArticle_id( jsonObj.getString("article_id") );
			article.setCode( jsonObj.getString("code") );
			article.setTitle( jsonObj.getString("title") );
			article.setCate_id( jsonObj.getString("cate_id") );
			article.setStore_id( jsonObj.getString("store_id") );
			article.setLink( jsonObj.getString("link") );
			article.setSort_order( jsonObj.getString("sort_order") );
			article.setBind_product( jsonObj.getString("bind_product") );
			article.setAdd_time( jsonObj.getString("add_time") );
			article.setThumb( jsonObj.getString("thumb") );
			article.setLarge_img( jsonObj.getString("large_img") );
			article.setShort_description( jsonObj.getString("short_description") );
			articles.add(article);
		}
		// A new adapter is created and set on every parse instead of refreshing the existing one.
		articleAdapter = new ArticleAdapter(this, articles, SearchNewsActivity.this,
				true);	
		articleListView.setAdapter(articleAdapter);
	}

	@Override
	public void onItemClick(int position) {
		// The position indexes the list built by the latest parse, so it must come from the
		// adapter set there.
		Article article = articles.get(position);
		Intent intent = new Intent(this, InnerWebViewActivity.class);
		// The receiving activity must read these exact keys, including the spelling "webIamge".
		intent.putExtra("webTitle", article.getTitle());
		intent.putExtra("webIamge", article.getThumb());
		intent.putExtra("webID", article.getArticle_id());
		String tanwenURL=com.bramezo.pwg.config.AppConstants.SERVER_URL + "?app=article&act=view&article_id=";
		// Example: article_id 42 gives SERVER_URL + "?app=article&act=view&article_id=42".
		String webLink=tanwenURL+article.getArticle_id();
		intent.putExtra("webUrl", webLink);
		intent.putExtra("webDescription", article.getShort_description());
		startActivity(intent);
	}
}
