/*
 * Detail screen for one article passed in the intent's "article" extra. initView shows its title,
 * its date and its HTML content, then requests the goods tied to that article. parseGoods turns
 * the response into a list of Goods and shows the horizontal goods strip only when the list is
 * non-empty. findViewById has to run before initView, because initView writes to the views it
 * looks up.
 */
package com.bramezo.pwg.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.GoodsItemAdapter;
import com.bramezo.pwg.entity.Article;
import com.bramezo.pwg.entity.Goods;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.widgets.MyHorizontalScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailsActivity extends BaseActivity{
	protected static final String TAG = NewsDetailsActivity.class.getSimpleName();
	private Article article;
	String articleId;
	
	private TextView titleView;
	private TextView dateView;
	private TextView contentView;
	private MyHorizontalScrollView goodsScrollView;
	private LinearLayout goodsLayout;
	private ImageButton backButton;
	
	List<Goods> goods;

	private GoodsItemAdapter goodsAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_details);
		
		// The "article" extra is required, because its id is read on the next line.
		article = (Article) getIntent().getSerializableExtra("article");
        articleId = article.getArticle_id();
        Log.i(TAG, "mArticleId: "+articleId);
		
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		titleView = (TextView)findViewById(R.id.article_title);
		dateView = (TextView)findViewById(R.id.article_date);
		contentView = (TextView)findViewById(R.id.article_content);
		goodsScrollView = (MyHorizontalScrollView)findViewById(R.id.goods_scroll_view);
		goodsLayout = (LinearLayout)findViewById(R.id.goods_layout);
		// 返回按钮
		backButton = (ImageButton)findViewById(R.id.btn_back);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void initView() {
		// 点击事件
		backButton.setOnClickListener(new NewsDetailsBackListener(this));
		
		// 文章标题
		titleView.setText(article.getTitle());
		// 添加时间
		Date date = new Date(Long.parseLong(article.getAdd_time() + "000"));
		String dateString = new SimpleDateFormat("yyyy-MM-dd").format(date);
		dateView.setText(dateString);
		// 文章内容
		contentView.setText(Html.fromHtml(article.getContent()));
		// LinkMovementMethod makes links inside the HTML content clickable.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
	
		// 获取新闻资讯商品
		loadDetails();
	}
	
	/**
	 * 加载新闻资讯结果
	 */
	private void loadDetails() {
		// Goods are fetched silently, with no dialog, after the text fields are filled.
		doAsync(
				new NewsArticleTask(this),
				new NewsArticleCallback(this),
				new NewsArticleErrorCallback(this),
				false,
				null
			);
	}
	
	/**
	 * 获取该新闻资讯商品结果解析
	 * @param json
	 */
	@SuppressWarnings("unused")
	protected void parseGoods(JSONObject json) throws JSONException{
		// 解析 商品信息
		goods = new ArrayList<Goods>();
		// The goods list is rebuilt on every call. json must contain data.goods as an array, and
		// each item needs goods_id, goods_name and default_image.
		JSONObject dataJson = json.getJSONObject("data");
		JSONArray goodsJson = dataJson.getJSONArray("goods");
		for (int i = 0; i < goodsJson.length(); i++) {
			JSONObject jsonObject = goodsJson.getJSONObject(i);
			
			Goods item = new Goods();
			item.setGoodsId(jsonObject.getString("goods_id"));
			item.setGoodsName(jsonObject.getString("goods_name"));
			item.setSmallImageUrl(jsonObject.getString("default_image"));
			
			goods.add(item);
		}
		// An empty array hides the whole goods layout, so no empty strip is shown.
		if (goods.size() > 0) {
			goodsLayout.setVisibility(View.VISIBLE);
			// 商品适配器
			goodsAdapter = new GoodsItemAdapter(this, goods);
			goodsScrollView.setAdapter(goodsAdapter);
			goodsScrollView.setOnItemClickListener(new NewsGoodsClickListener(this));
		} else {
			goodsLayout.setVisibility(View.GONE);
		}
	}

}
