/*
 * Shows and posts questions about one goods item as a chat list. onCreate reads the goodsId extra
 * and the shared cookie store and binds the views, and initView then triggers doQa. doQa loads
 * existing questions from the API in the background and turns them into ChatMessage rows via
 * parseChat. Pressing send calls doSendQa, which posts the typed text and, only after the server
 * answers with code "200", appends it locally through send. mDataArrays is the list the
 * ChatAdapter displays, so both paths add to it.
 */
package com.bramezo.pwg.ui.mall;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Chat;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.chat.ChatAdapter;
import com.bramezo.pwg.ui.chat.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartActivity extends BaseActivity implements OnClickListener {
	static final String TAG=ChartActivity.class.getSimpleName();
	AppCookieStore myCookieStore;
	String mGoodsId;
	private BaseApplication mBaseApp;
	private ListView mListView;
	private Button mBtnSend;
	private ImageButton mBtnBack;
	private EditText mEditTextContent;
	private ChatAdapter mAdapter;
	/**
	 * Backing list shared with ChatAdapter; rows added here appear after notifyDataSetChanged or a
	 * new setAdapter.
	 */
	private List<ChatMessage> mDataArrays = new ArrayList<ChatMessage>();
	private List<Chat> mChatMsgList = new ArrayList<Chat>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		mGoodsId = getIntent().getStringExtra("goodsId");
		mBaseApp = (BaseApplication) getApplicationContext();
		myCookieStore = mBaseApp.getCookieStore();
        // findViewById must run before initView, which attaches listeners to these fields and
        // starts the first load.
        findViewById();
        initView();

	}

	@Override
	protected void findViewById() {
		mListView = (ListView) findViewById(R.id.listview);
		mBtnBack = (ImageButton) findViewById(R.id.btn_back);
		mBtnSend = (Button) findViewById(R.id.btn_send);
		mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
	}

	@Override
	protected void initView() {
		mBtnBack.setOnClickListener(this);
		mBtnSend.setOnClickListener(this);
		doQa();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_send:
			String contString = mEditTextContent.getText().toString();
			// Empty input is ignored, but whitespace-only text still counts as content and is
			// sent.
			if (contString.length() > 0) {
				doSendQa(contString);
			}
			break;
		}
	}

	/**
	 * Appends the user's own message with today's date and creates the adapter on first use. It
	 * then clears the input and scrolls to the last row so the new message is visible.
	 */
	final void send(String content) {
		ChatMessage entity = new ChatMessage();
		entity.setTime(getDate());
		entity.setMine(true);
		entity.setContent(content);
		mDataArrays.add(entity);
		if (mAdapter == null) {
			mAdapter= new ChatAdapter(this, mDataArrays);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();
		mEditTextContent.setText("");
		mListView.setSelection(mListView.getCount() - 1);
	}
	
	/**
	 * Formats only the calendar date, with Chinese year, month and day markers and no time of day,
	 * unlike the full timestamps that parseChat produces.
	 */
	private String getDate() {
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		String date = sdf.format(d);
		return date;
	}
	
	
	
	private void doQa() {
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				try {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// The request carries the method name, a fixed uuid, the current time in
					// milliseconds as rtime, and the goods id wrapped in a JSON rdata string.
					params.add(new BasicNameValuePair("method", "goods/qa"));
					params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
					long time = System.currentTimeMillis();
					params.add(new BasicNameValuePair("rtime", String.valueOf(time)));
					JSONObject reqdata = new JSONObject();
					reqdata.put("id", mGoodsId);
					params.add(new BasicNameValuePair("rdata", reqdata.toString()));
					return ApiClient.execute(params,myCookieStore);
				} catch (Exception e) {
					throw e;
				}

			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String result) {
				if (result != null) {
					try {
						Log.i(TAG, result);
						JSONObject json = new JSONObject(result);
						String code = json.getString("code");
						// Any code other than "200" shows the server message and passes the code
						// to jumpToLogin; a missing code or message key throws JSONException,
						// which is only logged.
						if (null != code && code.equals("200")) {
							parseChat(json);
						} else {
							String message = json.getString("message");
							DisPlay(message);
                       	    jumpToLogin(code);	
							
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception ex) {
			}
		}, false, null);
		
	}
	
	/**
	 * Reads data.qa_info, then walks the collected entries in reverse, so entries [A, B, C] are
	 * added as rows C, B, A. Each row shows the question text and poster name and is marked as the
	 * user's own, so every question uses the same layout.
	 */
	protected void parseChat(JSONObject json) throws JSONException {
		mListView.removeAllViewsInLayout();
		JSONObject dataobj = json.getJSONObject("data");
		JSONArray qainfo = dataobj.getJSONArray("qa_info");
		for(int i=0;i<qainfo.length();i++){
			JSONObject value = qainfo.getJSONObject(i);
			Chat chat = new Chat();
			chat.setQues_id(value.getString("ques_id"));
			chat.setQuestion_content(value.getString("question_content"));
			chat.setReply_content(value.getString("reply_content"));
			chat.setTime_post(value.getString("time_post"));
			chat.setTime_reply(value.getString("time_reply"));
			chat.setUser_name(value.getString("user_name"));
			mChatMsgList.add(chat);
		}
		for(int j=mChatMsgList.size()-1;j>=0;j--){
			Chat chat = mChatMsgList.get(j);
			ChatMessage msgentity = new ChatMessage();
			// appending "000" turns the seconds into milliseconds
			Date d = new Date(Long.parseLong(chat.getTime_post() + "000"));
			// For a time_post of "1700000000", appending "000" gives 1700000000000 ms, which is
			// then printed as a full date and time.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String date = sdf.format(d);
			
			msgentity.setTime(date);
			msgentity.setUserName(chat.getUser_name());
			msgentity.setMine(true);
			msgentity.setContent(chat.getQuestion_content());
			
			mDataArrays.add(msgentity);
			
			// A new adapter is set on every iteration, so after the loop the list shows an adapter
			// over the whole of mDataArrays.
			mAdapter = new ChatAdapter(ChartActivity.this, mDataArrays);
			mListView.setAdapter(mAdapter);
			
		}
	}
	
	private void doSendQa(final String msg) {
		doAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				try {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("method", "goods/qapost"));
					params.add(new BasicNameValuePair("uuid", "AECDESD-AN-PHONE"));
					long time = System.currentTimeMillis();
					params.add(new BasicNameValuePair("rtime", String.valueOf(time)));
					JSONObject reqdata = new JSONObject();
					reqdata.put("id", mGoodsId);
					// Same envelope as doQa, but with method goods/qapost and the typed text added
					// to rdata as content.
					reqdata.put("content", msg);
					params.add(new BasicNameValuePair("rdata", reqdata.toString()));
					return ApiClient.execute(params,myCookieStore);
				} catch (Exception e) {
					throw e;
				}

			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String result) {
				if (result != null) {
					try {
						Log.i(TAG, result);
						JSONObject json = new JSONObject(result);
						String code = json.getString("code");
						if (null != code && code.equals("200")) {
							// The message is shown only after the server accepts it; on failure
							// the text stays in the input box, because send, which clears it, is
							// not called.
							send(msg);
						} else {
							String message = json.getString("message");
							DisPlay(message);
	                       	jumpToLogin(code);
							
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception ex) {
			}
		}, false, null);
	}
}
