/*
 * Shows profile data passed in the launching extras (avatar URL, nickname, gender) and opens
 * screens to change the nickname, password or avatar. For the avatar, AvatarChooser is shown,
 * PhotoPicker handles the gallery and camera results and the crop, and the cropped bitmap is saved
 * and uploaded with UploadPortraitTask. A nickname change comes back as result code 2 carrying a
 * "nickname" extra. The click listeners, picker and chooser are set up only when the activity was
 * started with extras.
 */
package com.bramezo.pwg.ui.person;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.cropimage.PhotoPicker;
import com.bramezo.pwg.image.CircleImageView;
import com.bramezo.pwg.net.AppCookieStore;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.util.AppInfo;

/**
 * 个人信息
 *
 */
public class PersonalInfoActivity extends BaseActivity implements OnClickListener {
	protected static final String TAG = PersonalInfoActivity.class.getSimpleName();
	
	private ImageButton backButton;
	private RelativeLayout changePasswordItem;
	private RelativeLayout nicknameItem;
	private RelativeLayout avatarItem;
	CircleImageView avatarImage;
	TextView nicknameText;
	private TextView genderText;

	AppCookieStore manager;
	private Intent intent;
	/**
	 * Null when the activity was started without extras; initView then skips all setup.
	 */
	private Bundle extras = null;
	
	private PhotoPicker photoPicker;
	private com.bramezo.pwg.cropimage.AvatarChooser avatarChooser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
		
		extras = this.getIntent().getExtras();

		final BaseApplication app = (BaseApplication) getApplicationContext();
		manager = app.getCookieStore();

		findViewById();
		initView();
	}
	
	@Override
	protected void findViewById() {
		avatarImage = (CircleImageView) findViewById(R.id.personal_info_avatar_image);
		nicknameText = (TextView) findViewById(R.id.personal_item_nickname_text);
		genderText = (TextView) findViewById(R.id.personal_item_gender_text);
		backButton = (ImageButton) findViewById(R.id.personal_info_back_button);
		changePasswordItem = (RelativeLayout) findViewById(R.id.personal_info_password_item);
		nicknameItem = (RelativeLayout) findViewById(R.id.personal_info_nickname_item);
		avatarItem = (RelativeLayout) findViewById(R.id.personal_info_avatar_item);
	}

	@Override
	protected void initView() {
		if (extras != null) {
			String head = extras.getString("head");
			// ImageLoader fetches the image in the background and sets it on the view when it
			// arrives.
			ImageLoader.getInstance().displayImage(head, avatarImage);
			
			nicknameText.setText(extras.getString("nickname"));
			String gender = extras.getString("");
			if (gender.equals("0")) {
				genderText.setText("");
			} else if (gender.equals("1")) {
				genderText.setText("");
			} else {
				genderText.setText("");
			}
			
			// These listeners are registered only inside the extras branch, so without extras none
			// of the rows respond.
			backButton.setOnClickListener(this);
			changePasswordItem.setOnClickListener(this);
			nicknameItem.setOnClickListener(this);
			avatarItem.setOnClickListener(this);
					
			//图片路径
			String path = AppInfo.getSdcardPath()
					+ "/head.png";
			photoPicker = new PhotoPicker(this, path);
		    avatarChooser = new com.bramezo.pwg.cropimage.AvatarChooser(this, photoPicker);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_info_back_button:
			finish();
			break;
		case R.id.personal_info_avatar_item:
			avatarChooser.show();
			break;
		case R.id.personal_info_nickname_item:
			intent = new Intent(this, ChangeNicknameActivity.class);
			// Request code 1, but the returned nickname is handled by checking for result code 2
			// rather than this request code.
			startActivityForResult(intent, 1);
			break;
		case R.id.personal_info_password_item:
			intent = new Intent(this, ChangePasswordActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This branch switches on the result code, so any returned result with code 2 updates the
		// nickname from its "nickname" extra and needs non-null data.
		switch (resultCode) {
		case 2:
			String nickname = data.getStringExtra("nickname");
			nicknameText.setText(nickname);
			break;

		default:
			break;
		}
		
		// Request code 0 is skipped; other codes go to the photo-picker cases, and any code that
		// matches none of them does nothing.
		if (requestCode != 0) {
			
			switch (requestCode) {
			case PhotoPicker.REQUEST_GALLERY:
				photoPicker.handleGalleryResult(data);
				Log.i("onActivityResult", "接收到图库图片");
			    break;
			case PhotoPicker.REQUEST_CAMERA:
				photoPicker.handleCameraResult(data);
				Log.i("onActivityResult", "接收到拍照图片");
			    break;
			case PhotoPicker.REQUEST_CROP:
				// Both the result intent and its "data" bitmap extra are needed. The crop is saved
				// as myHead.png, a different file from the head.png given to PhotoPicker, and then
				// uploaded.
				if (data != null) {
					if (data.getParcelableExtra("data") != null) {
						photoPicker.saveCroppedImage(data, AppInfo.getSdcardPath()
								+ "/myHead.png");
						Log.i(TAG, "path: " + AppInfo.getSdcardPath());
						uploadAvatar((Bitmap) data.getParcelableExtra("data"));
					}
				}
			    break;
			}
		}
	}

	/**
	 * 上传头像
	 */
	private void uploadAvatar(Bitmap avatar) {
		// The same bitmap goes to both the upload task and its callback.
		UploadPortraitTask task = new UploadPortraitTask(this, avatar);
		PortraitUploadCallback callback = new PortraitUploadCallback(this, avatar);
		PersonalInfoErrorCallback errorCallback = new PersonalInfoErrorCallback(this);
		doAsync(task, callback, errorCallback, true, getResources().getString(
				R.string.process_upload_avatar));
	}
	
	/**
	 * Adding 256 maps negative bytes into 0..255, and a leading "0" pads values under 16, so each
	 * byte gives exactly two lowercase digits: {0x0A, -1} gives "0a" and "ff", so "0aff". An empty
	 * array gives "".
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuffer hex = new StringBuffer();
		// 把数组每一字节换成16进制连成字符串
		int value;
		for (int i = 0; i < bytes.length; i++) {
			value = bytes[i];
			if (value < 0) {
				value += 256;
			}
			if (value < 16) {
				hex.append("0");
			}
			hex.append(Integer.toHexString(value));
		}
		return hex.toString();
	}
	
}
