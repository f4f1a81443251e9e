/*
 * Loads images from bytes, streams or files, sampled down so the decoded bitmap stays near a pixel
 * budget, and saves bitmaps as JPEG. Each decode reads the bounds first, sizes a sample factor
 * from a budget of maxWidth times maxHeight, and then decodes for real. The budget is shared
 * static state, changed by setMaxSize and restored to 128 by resetMaxSize.
 */
package com.bramezo.pwg.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
	private static int maxWidth = 128;
	private static int maxHeight = 128;

	/**
	 * Uses the larger side for both limits, so (300, 200) gives a 300 by 300 budget of 90000
	 * pixels.
	 */
	public static void setMaxSize(int width, int height) {
		width = width > height ? width : height;
		maxWidth = maxHeight = width;
	}

	public static void resetMaxSize() {
		maxWidth = maxHeight = 128;
	}

	public static Bitmap decodeBytes(byte[] bytes) {
		Bitmap b = null;
		if (bytes != null) {
			try {
				BitmapFactory.Options ops = new BitmapFactory.Options();
				ops.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(bytes, 0, bytes.length, ops);
				// Passing -1 as the side length makes the factor depend only on the pixel budget.
				ops.inSampleSize = calculateSampleSize(ops, -1, maxWidth * maxHeight);
				ops.inJustDecodeBounds = false;
				b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, ops);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return b;
	}

	public static Bitmap decodeStream(InputStream is) {
		Bitmap b = null;
		if (is != null) {
			try {
				// Reads only as many bytes as available() reports, in a single read call.
				byte[] bytes = new byte[is.available()];
				is.read(bytes, 0, bytes.length);
				b = decodeBytes(bytes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return b;
	}

	public static Bitmap decodeFile(String pathName) {
		Bitmap b = null;
		if (!TextUtil.isEmpty(pathName)) {
			b = decodeBytes(readFileBytes(pathName));
		}
		return b;
	}

	public static int calculateSampleSize(BitmapFactory.Options options, int minSideLength,
			int maxNumOfPixels) {
		int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
		int roundedSize;
		// Small factors round up to a power of two and larger ones up to a multiple of 8: 7
		// becomes 8, and 10 becomes 16.
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	private static int computeSampleSize(BitmapFactory.Options options, int minSideLength,
			int maxNumOfPixels) {
		int initialSize;
		double w = options.outWidth;
		double h = options.outHeight;
		if (maxNumOfPixels == -1) {
			initialSize = 1;
		} else {
			// For a 1024x768 image and the default 16384-pixel budget, sqrt(48) is about 6.93, so
			// this gives 7.
			initialSize = (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		}
		int lowerBound;
		if (minSideLength == -1) {
			lowerBound = 128;
		} else {
			lowerBound = (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		}
		// With no side limit the lower bound is 128. An initial size above 128 returns here and
		// smaller ones return below, and both give the initial size.
		if (lowerBound < initialSize) {
			return initialSize;
		}
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		}
		if (minSideLength == -1) {
			return initialSize;
		}
		return lowerBound;
	}

	public static boolean saveBitmap(Bitmap bitmap, String path) {
		boolean success = false;
		if ((bitmap != null) && (path != null)) {
			File file = new File(path);
			// An existing file is removed first. The bitmap is written as JPEG at quality 80, and
			// true is returned only after flush and close succeed.
			if (file.exists()) {
				file.delete();
			}
			try {
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				bos.flush();
				bos.close();
				success = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return success;
	}

	public static byte[] readFileBytes(String path) {
		byte[] buffer = null;
		FileInputStream fis = null;
		try {
			File file = new File(path);
			// The buffer is sized from the file length and filled by one read; if opening fails,
			// the result stays null.
			int length = (int) file.length();
			fis = new FileInputStream(file);
			buffer = new byte[length];
			fis.read(buffer, 0, length);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ImageUtils.closeQuietly(fis);
		}
		return buffer;
	}
	public static void closeQuietly(Closeable closeable) {
        try {
        	if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
        	String error = "ReadFileUtils Error";
            String info = "Method:readFile, Action:closeReader\t"
					+ ioe.getMessage();
            Log.e(error, info);
        }
    }
}
