package com.bramezo.pwg.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Gets a square avatar for the activity: a picture from the gallery (request 2106) or a new photo
 * written to outputPath (2107) goes to the system crop screen (2108), which returns the cropped
 * bitmap in the "data" extra. The activity passes each result back to the matching handle method.
 */
public class PhotoPicker {

	public static final int REQUEST_GALLERY = 2106;
	public static final int REQUEST_CAMERA = 2107;
	public static final int REQUEST_CROP = 2108;

	/** Side of the cropped picture in pixels. */
	private static final int CROP_SIZE = 200;

	private final Activity activity;
	private final String outputPath;

	public PhotoPicker(Activity activity, String outputPath) {
		this.activity = activity;
		this.outputPath = outputPath;
	}

	void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, REQUEST_GALLERY);
	}

	/**
	 * An earlier photo at outputPath is deleted first, so handleCameraResult finds a file only
	 * when the camera wrote one.
	 */
	void takePhoto() {
		File file = new File(outputPath);
		file.delete();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	/** A cancelled pick brings no data and nothing happens. */
	public void handleGalleryResult(Intent data) {
		if (data != null && data.getData() != null) {
			startCrop(data.getData());
		}
	}

	/** The camera wrote the photo to outputPath and may return no data at all. */
	public void handleCameraResult(Intent data) {
		File file = new File(outputPath);
		if (file.exists()) {
			startCrop(Uri.fromFile(file));
		}
	}

	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP_SIZE);
		intent.putExtra("outputY", CROP_SIZE);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	/** Writes the cropped bitmap of the crop result to path as PNG. */
	public void saveCroppedImage(Intent data, String path) {
		Bitmap bitmap = data.getParcelableExtra("data");
		File file = new File(path);
		file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
