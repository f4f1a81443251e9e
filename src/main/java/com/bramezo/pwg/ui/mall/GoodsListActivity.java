/*
 * Screen that switches one container between two list fragments, a vertical one (TAB1) and a
 * horizontal one (TAB2). Two header buttons choose the tab, and the back button finishes the
 * activity. showTab reuses a fragment already registered under its tag, or instantiates it from
 * the class in fragments. detachFragment hides whichever fragment fragmentStack says was shown
 * last. The progress bar is exposed through a getter and setter.
 */
package com.bramezo.pwg.ui.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.bramezo.pwg.R;
import com.bramezo.pwg.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Stack;

public class GoodsListActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAB1 = "TAB1";
	private static final String TAB2 = "TAB2";
	
	private ProgressBar pbBusy;
	/**
	 * Maps a tab tag to its fragment class. showTab only works for the two tags put here, since
	 * any other tag makes get return null.
	 */
	private HashMap<String, Class<?>> fragments = new HashMap<String, Class<?>>();
	/**
	 * Each fragment shown is pushed here, and only the top entry is read, by detachFragment.
	 */
	private Stack<Fragment> fragmentStack = new Stack<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903061);
		// Turns off the analytics library's automatic per-activity duration tracking.
		MobclickAgent.openActivityDurationTrack(false);
		
		pbBusy = (ProgressBar) findViewById(R.id.pbbusy);
		fragments.put(TAB1, GoodsListVertFragment.class);
		fragments.put(TAB2, GoodsListHorFragment.class);

		findViewById(R.id.btn_right1_image).setOnClickListener(this);
		findViewById(R.id.btn_midd1_splitlist).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);

		// The stack is still empty here, so nothing is detached before TAB1 appears.
		showTab(TAB1, null);
	}

	private void showTab(String tag, View v) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// A fragment already known by this tag is re-attached. Otherwise a new one is created from
		// its class name and added to R.id.frLogin.
		Fragment f = fm.findFragmentByTag(tag);
		if (f == null) {
			f = Fragment.instantiate(this, fragments.get(tag).getName());
			ft.add(R.id.frLogin, f, tag);
		} else {
			ft.attach(f);
		}

		// The detach is committed in its own transaction before ft. If the same tab is tapped
		// again, the top entry is f itself, so it is detached and then re-attached by ft.
		detachFragment();
		fragmentStack.add(f);

		ft.commit();
	}

	/* 将正在显示的fragment Detach */
	private void detachFragment() {
		// Empty only before the first tab has been shown.
		if (!fragmentStack.isEmpty()) {
			Fragment f = fragmentStack.lastElement();
			FragmentManager fm = f.getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.detach(f);
			ft.commit();
		}
	}

	/**
	 * Left empty because all view lookup and setup happen in onCreate.
	 */
	@Override
	protected void findViewById() {
	}

	@Override
	protected void initView() {
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.btn_back:
			this.finish();
			break;
		case R.id.btn_midd1_splitlist:
			showTab(TAB1, view);
			break;
		case R.id.btn_right1_image:
			showTab(TAB2, view);
			break;
		}
	}
	
	public ProgressBar getPbBusy() {
		return pbBusy;
	}

	public void setPbBusy(ProgressBar pbBusy) {
		this.pbBusy = pbBusy;

	}

}
