package com.bramezo.pwg.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Dot indicator of the home ad banner: one dot per ad of the HomeGallery's AdBannerAdapter, the
 * dot of the selected ad filled.
 */
public class CircleFlowIndicatorForGallery extends View implements IndicatorListener {

	private HomeGallery gallery;
	private int selected = 0;
	private final float radius;
	private final float spacing;

	private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleFlowIndicatorForGallery(Context context) {
		this(context, null);
	}

	public CircleFlowIndicatorForGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
				getResources().getDisplayMetrics());
		spacing = radius * 3;
		normalPaint.setStyle(Paint.Style.FILL);
		normalPaint.setColor(0x88FFFFFF);
		selectedPaint.setStyle(Paint.Style.FILL);
		selectedPaint.setColor(Color.WHITE);
	}

	public void setViewFlow(HomeGallery gallery) {
		this.gallery = gallery;
		selected = 0;
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
		selected = position;
		invalidate();
	}

	private int getCount() {
		if (gallery == null || gallery.getBaseAdapter() == null) {
			return 0;
		}
		return gallery.getBaseAdapter().getAdCount();
	}

	/** The row of dots is centred horizontally. */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		float rowWidth = count * 2 * radius + (count - 1) * (spacing - 2 * radius);
		float left = (getWidth() - rowWidth) / 2 + radius;
		float y = getPaddingTop() + radius;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * spacing, y, radius, i == selected ? selectedPaint : normalPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		int width = (int) (count * spacing + getPaddingLeft() + getPaddingRight() + 1);
		int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
