/*
 * Decodes an image file scaled down toward a requested size. A first pass reads only the bounds,
 * and calculateInSampleSize picks a sample factor from them. A second pass decodes the image,
 * retrying once after a garbage collection if memory runs out.
 */
package com.bramezo.pwg.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

public class BitmapLoader
{
  /**
   * reqWidth and reqHeight are the requested width and height. Returns null if the file can't be
   * decoded or memory runs out twice.
   */
  public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight, int paramInt3, int paramInt4)
  {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    android.graphics.BitmapFactory.decodeFile(path, options);

    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    if (isHoneycombOrLater())
    {
    	
    }
    options.inJustDecodeBounds = false;

    Bitmap bitmap = null;
    
    try
    {
      bitmap = BitmapFactory.decodeFile(path, options);
    } catch (OutOfMemoryError e) {
    	e.printStackTrace();
    	System.gc();
    	try
        {
          bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError error) {
          System.gc();
          error.printStackTrace();
        }
    }
    return bitmap;
  }

  public static boolean isHoneycombOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }

  /**
   * Starts from the smaller of the rounded height and width ratios, or from the ratio of the one
   * positive side. It then raises the factor while the sampled area exceeds twice the requested
   * area. For 4000x3000 asked at 800x600, both ratios give 5, and 12000000/25 is under 960000, so
   * 5 stays. With one side at 0 the area limit is 0 and the loop exits at once.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
  {
    int i = options.outHeight;
    int j = options.outWidth;
    int k = 1;
    if (((i > reqHeight) && (reqHeight > 0)) || ((j > reqWidth) && (reqWidth > 0))) {
      if ((reqHeight > 0) && (reqWidth > 0)) {
        k = Math.round((float) i / reqHeight);
        int m = Math.round((float) j / reqWidth);
        k = k < m ? k : m;
      }
      else if (reqHeight > 0) {
        k = Math.round((float) i / reqHeight);
      }
      else if (reqWidth > 0) {
        k = Math.round((float) j / reqWidth);
      }
      float f1 = i * j;
      float f2 = reqWidth * reqHeight * 2;
      while (f1 / (k * k) > f2)
      {
        if (f2 <= 0.0F) break;
        k++;
      }
    }

    return k;
  }
}
