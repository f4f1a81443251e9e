/*
 * Shows a result screen with the points earned, taken from the integral extra, plus a back button,
 * a link to the points page and an optional link. That link posts the gmcode extra to the server
 * and hands the response to ResultActivity.
 */
package com.bramezo.pwg.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.bramezo.pwg.R;
import com.bramezo.pwg.net.HttpResponseHandler;
import com.bramezo.pwg.net.HttpPoster;
import com.bramezo.pwg.net.RequestParams;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.ui.ResultActivity;

public class ActivityResultActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_result);
		findViewById(R.id.bt_left_home).setOnClickListener(this);
		findViewById(R.id.tv_see_result).setOnClickListener(this);
		findViewById(R.id.bt_pointfriend).setOnClickListener(this);
		TextView tv = (TextView) findViewById(R.id.tv_getpoint);
		tv.setText(String.valueOf(getIntent().getIntExtra("integral", 0)));
		// The see-result link only appears when the gototrance extra is non-zero; a missing extra
		// reads as 0 and hides it.
		findViewById(R.id.tv_see_result).setVisibility(getIntent().getIntExtra("gototrance", 0)==0 ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_left_home:
			finish();
			break;
		case R.id.bt_pointfriend:
			startActivity(new Intent(this, MyPointsActivity.class));
			break;
		case R.id.tv_see_result:
			// Posts app=trace, act=index and the gmcode extra to the server; only a successful
			// response leads anywhere, and failures go to the base handler with no further action.
			RequestParams param = new RequestParams();
			param.put("app", "trace");
			param.put("act", "index");
			param.put("str", getIntent().getStringExtra("gmcode"));
			HttpPoster poster = new HttpPoster();
			poster.post(com.bramezo.pwg.config.AppConstants.SERVER_URL, param, new HttpResponseHandler<String>() {

				@Override
				public void onSuccess(String value) {
					super.onSuccess(value);
					Intent result = new Intent(ActivityResultActivity.this, ResultActivity.class);
					// The raw response string is forwarded unparsed, id 2 is passed along for
					// ResultActivity to read, and this screen then closes.
					result.putExtra("value", value);
					result.putExtra("id",2);
					startActivityForResult(result, 200);
					finish();
				}

				@Override
				public void onFailure(Throwable error, int errorNo, String strMsg) {
					
					super.onFailure(error, errorNo, strMsg);
				}
			});
			break;
		default:
			break;
		}
	}
}
