/*
 * Draws the view's bitmap as a circle. onDraw scales the bitmap so its shorter side equals the
 * circle's diameter, centres it in the padded area, and paints a circle through a shader that
 * samples the bitmap. A drawable that is not a BitmapDrawable, or one with no bitmap, falls back
 * to ImageView's own drawing.
 */
package com.bramezo.pwg.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that draws its bitmap cropped to a circle (the avatar). */
public class CircleImageView extends ImageView {
	/**
	 * Reused on every draw; only its shader changes, and anti-aliasing smooths the circle's edge.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix matrix = new Matrix();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
			super.onDraw(canvas);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Draws nothing while padding leaves no room, for example before layout has given the view
		// a size.
		if (width <= 0 || height <= 0) {
			return;
		}
		float diameter = Math.min(width, height);
		// Scale the bitmap to cover the circle and centre it.
		float scale = diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
		float left = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f;
		float top = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f;
		matrix.setScale(scale, scale);
		matrix.postTranslate(left, top);
		// CLAMP would repeat edge pixels beyond the bitmap, but the scaled and centred bitmap
		// covers the whole circle, so those pixels never show.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, diameter / 2f, paint);
	}
}
