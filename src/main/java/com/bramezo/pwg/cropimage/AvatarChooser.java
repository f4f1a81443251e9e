package com.bramezo.pwg.cropimage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks where the new avatar comes from: a photo taken now or a picture from the album. The
 * PhotoPicker does the rest.
 */
public class AvatarChooser {

	private final Activity activity;
	private final PhotoPicker photoPicker;

	public AvatarChooser(Activity activity, PhotoPicker photoPicker) {
		this.activity = activity;
		this.photoPicker = photoPicker;
	}

	public void show() {
		new AlertDialog.Builder(activity)
				.setTitle("设置头像")
				.setItems(new String[] { "拍照", "从相册选择" },
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == 0) {
									photoPicker.takePhoto();
								} else {
									photoPicker.pickFromGallery();
								}
							}
						})
				.setNegativeButton("取消", null)
				.show();
	}
}
