/*
 * Paged list of news articles, shown with pull-to-refresh from both ends. initView creates an
 * empty list and its adapter, then starts the first load. parseArticles is given the response JSON
 * and fills the shared articles list, which the adapter displays. pageNo and pageSize are the
 * paging state that the task and listener objects built with this activity can use. Tapping an
 * item opens the article's view page in an in-app web view.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.ArticleAdapter;
import com.bramezo.pwg.adapter.OnItemClickListener;
import com.bramezo.pwg.entity.Article;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.mall.InnerWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends BaseActivity implements OnItemClickListener{
	protected static final String TAG = NewsActivity.class.getSimpleName();
	
	private PullToRefreshListView listView;
	private ArticleAdapter adapter;
	private List<Article> articles;
	// 分页标志符
	int pageNo = 1;
	int pageSize = 12;
	private ImageView backButton;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		
		//初始化
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		listView = (PullToRefreshListView)findViewById(R.id.news_list_view);
		// BOTH lets the user pull down from the top and up from the bottom, and each pull goes to
		// NewsRefreshListener.
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		backButton = (ImageView) findViewById(R.id.iv_back);
	}

	@Override
	protected void initView() {
		//初始化adapter
		articles = new ArrayList<Article>();
		// The adapter shares the articles list object, so parseArticles changes what it displays
		// directly.
		adapter = new ArticleAdapter(this, articles, this);
		listView.setAdapter(adapter);
		
		// 加载新闻资讯列表数据
        loadArticles(true);
        
		// 按钮点击事件
		backButton.setOnClickListener(new NewsSearchClickListener(this));
		
		// 下拉刷新监听
		listView.setOnRefreshListener(new NewsRefreshListener(this));
	}
	
	/**
	 * 加载新闻资讯列表数据
	 */
	void loadArticles(boolean showProgress) {
		// showProgress decides whether the R.string.doing dialog is shown during the load.
		doAsync(
				new NewsSearchRequestTask(this),
				new NewsSearchResponseCallback(this),
				new NewsSearchErrorCallback(this),
				showProgress,
				getResources().getString(R.string.doing)
			);
	}
	
	/**
	 * 获取资讯结果解析
	 * @param json
	 * @throws JSONException
	 */
	@SuppressWarnings("unused")
	protected void parseArticles(JSONObject json) throws JSONException {
		// The refresh indicator is stopped before parsing, so it ends even if a missing key throws
		// below.
		listView.onRefreshComplete();

		// 解析 文章信息
		JSONObject dataJson = json.getJSONObject("data");
		// json must contain data.article as an array, or a JSONException is thrown.
		JSONArray articlesJson = dataJson.getJSONArray("article");
		
		// Page 1 replaces the list, while later pages are appended to it.
		if(pageNo == 1)
			articles.clear();
		// 检查有无文章
		if (articlesJson.length() == 0) {
			// An empty page undoes its page number, for example 3 back to 2, so the next load asks
			// for the same page again.
			pageNo --;
		}
		// Each listed key is read with getString, so an article missing any of them stops the
		// parse with a JSONException.
		for (int i = 0; i < articlesJson.length(); i++) {
			JSONObject articleJson = articlesJson.getJSONObject(i);
			
			Article article = new Article();
			// 文章ID
			article.setArticle_id(articleJson.getString("article_id"));
			// 编号
			article.setCode(articleJson.getString("code"));
			// 文章标题
			article.setTitle(articleJson.getString("title"));
			// 文章分类ID
			article.setCate_id(articleJson.getString("cate_id"));
			// 所属店铺
			article.setStore_id(articleJson.getString("store_id"));
			// 链接
			article.setLink(articleJson.getString("link"));
			// 排序
			article.setSort_order(articleJson.getString("sort_order"));
			// 绑定商品
			article.setBind_product(articleJson.getString("bind_product"));
			// 添加时间
			article.setAdd_time(articleJson.getString("add_time"));
			// 活动列表图
			article.setThumb(articleJson.getString("thumb"));
			// 活动详情图
			article.setLarge_img(articleJson.getString("large_img"));
			// 描述
			article.setShort_description(articleJson.getString("short_description"));
			
			articles.add(article);
		}
		
		// The adapter is notified only once, after the whole page has been added.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(int position) {
		// position indexes articles directly, so it must be within the list's current size.
		Article item = articles.get(position);
		Intent intent = new Intent(this, InnerWebViewActivity.class);
		intent.putExtra("webTitle", item.getTitle());
		intent.putExtra("webIamge", item.getThumb());
		intent.putExtra("webID", item.getArticle_id());
		// The page url is SERVER_URL plus a query string. For example, article_id "42" ends the
		// url with "?app=article&act=view&article_id=42".
		intent.putExtra("webUrl", com.bramezo.pwg.config.AppConstants.SERVER_URL + "?app=article&act=view&article_id="+ item.getArticle_id());
		intent.putExtra("webDescription", item.getShort_description());
		startActivity(intent);
	}

}
