package com.bramezo.pwg.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

public class BitmapLoader
{
  /**
   * paramInt1 and paramInt2 are the requested width and height. Returns null if the file can't be
   * decoded or memory runs out twice.
   */
  public static Bitmap decodeSampledFile(String paramString, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    final BitmapFactory.Options localOptions = new BitmapFactory.Options();
    // The first decode only fills outWidth and outHeight.
    localOptions.inJustDecodeBounds = true;
    android.graphics.BitmapFactory.decodeFile(paramString, localOptions);

    localOptions.inSampleSize = calculateInSampleSize(localOptions, paramInt1, paramInt2);
    if (isHoneycombOrLater())
    {
    	
    }
    localOptions.inJustDecodeBounds = false;

    Bitmap localBitmap = null;
    
    // On OutOfMemoryError a garbage collection is requested and the decode retried once.
    try
    {
      localBitmap = BitmapFactory.decodeFile(paramString, localOptions);
    } catch (OutOfMemoryError e) {
    	e.printStackTrace();
    	System.gc();
    	try
        {
          localBitmap = BitmapFactory.decodeFile(paramString, localOptions);
        } catch (OutOfMemoryError error) {
          System.gc();
          error.printStackTrace();
        }
    }
    return localBitmap;
  }

  public static boolean isHoneycombOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }

  /**
   * Starts from the rounded ratio of actual to requested size, the smaller of the two axes, then
   * raises it until the pixel count is at most twice the requested area. Example: 4000 x 1000
   * requested as 1000 x 1000 gives 1, then 4,000,000 > 2,000,000 raises it to 2. A non-positive
   * requested area stops the loop at once.
   */
  public static int calculateInSampleSize(BitmapFactory.Options paramOptions, int paramInt1, int paramInt2)
  {
    int i = paramOptions.outHeight;
    int j = paramOptions.outWidth;
    int k = 1;
    if (((i > paramInt2) && (paramInt2 > 0)) || ((j > paramInt1) && (paramInt1 > 0))) {
      if ((paramInt2 > 0) && (paramInt1 > 0)) {
        k = Math.round((float) i / paramInt2);
        int m = Math.round((float) j / paramInt1);
        k = k < m ? k : m;
      }
      else if (paramInt2 > 0) {
        k = Math.round((float) i / paramInt2);
      }
      else if (paramInt1 > 0) {
        k = Math.round((float) j / paramInt1);
      }
      float f1 = i * j;
      float f2 = paramInt1 * paramInt2 * 2;
      while (f1 / (k * k) > f2)
      {
        if (f2 <= 0.0F) break;
        k++;
      }
    }

    return k;
  }
}
