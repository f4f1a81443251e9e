/*
 * Draws a row of page-indicator dots plus one highlighted dot whose position follows a ViewFlow's
 * scroll offset smoothly instead of jumping between pages. Colors, styles, radius, spacing and
 * auto-play delay come from XML attributes or defaults, and become two Paints. The ViewFlow
 * reports scrolling through onScrolled, which stores the wrapped pixel offset and redraws. onDraw
 * then maps that offset to a spot along the dots. Scrolling also shows the view and starts or
 * restarts the auto-flip task, and the end of an attached animation hides it again.
 */
package com.bramezo.pwg.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.bramezo.pwg.R;

public class CircleFlowIndicator extends View implements Animation.AnimationListener,FlowIndicator {

    private ViewFlow viewFlow;

    private float radius = 4;
    /**
     * Default gap between dot centers is three radii, so with radius 4 the centers sit 12 px apart
     * and the edges 4 px apart.
     */
    private float spacing = radius * 2 + radius;
    private float selectedScale = 0.5f;


    /**
     * Zero or less keeps startAutoFlip from creating any task.
     */
    int autoPlayDelay = 0;
    private FlowTask flowTask;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Holds a scroll offset in pixels, not a page number; onDraw divides it by viewWidth.
     */
    private int selectedIndex = 0;
    private int viewWidth = 0;
    Animation animation;

    /**
     * Exposes this view as the listener, so the end of an animation hides the indicator.
     */
    public Animation.AnimationListener animationListener = this;

    private boolean autoHide = false;

    public CircleFlowIndicator(Context context) {
        super(context);
        // selected circle filled, normal circles stroked
        setupPaints(Color.WHITE, Color.WHITE, 1, 0);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index into the styleable array, and each call supplies its own
        // default for an absent attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);

        int selectedStyle = typedArray.getInt(6, 1);
        int selectedColor = typedArray.getColor(0, Color.WHITE);

        int normalStyle = typedArray.getInt(5, 0);
        int normalColor = typedArray.getColor(1, 0x44FFFFFF);

        radius = typedArray.getDimension(2, 4);
        // The default spacing is derived from the radius just read, so a custom radius keeps the
        // three-radius spacing.
        spacing = typedArray.getDimension(7, radius * 2 + radius);
        selectedScale = typedArray.getDimension(8, 0.5f);

        autoPlayDelay = typedArray.getInt(4, 0);
        autoHide = typedArray.getBoolean(3,false);
        // Recycled only after every value has been read out.
        typedArray.recycle();

        setupPaints(selectedColor, normalColor, selectedStyle, normalStyle);
    }

    private void setupPaints(int selectedColor, int normalColor, int selectedStyle, int normalStyle) {
        // Only style 1 fills the normal dots; any other value, including the default 0, gives
        // outlines.
        switch (normalStyle) {
            case 1:
                normalPaint.setStyle(Paint.Style.FILL);
                break;
            default:
                normalPaint.setStyle(Paint.Style.STROKE);
        }
        normalPaint.setColor(normalColor);

        // The selected dot follows the reverse rule: only 0 gives an outline, and any other value
        // fills it.
        switch (selectedStyle) {
            case 0:
                selectedPaint.setStyle(Paint.Style.STROKE);
                break;
            default:
                selectedPaint.setStyle(Paint.Style.FILL);
                break;
        }
        selectedPaint.setColor(selectedColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a ViewFlow, six dots are drawn as a preview.
        final int count = viewFlow != null ? viewFlow.getViewsCount() : 6;
        final int paddingLeft = getPaddingLeft();
        float dX;
        float dY;

        for (int iLoop = 0; iLoop < count; iLoop++) {
            dX = paddingLeft + radius + (iLoop * spacing);
            dY = getPaddingTop() + radius;

            canvas.drawCircle(dX + 0, dY, radius, normalPaint);
        }

        // Converts the pixel offset to a dot position. With viewWidth 720 and spacing 12, an
        // offset of 1440 (two pages) gives 24, the third dot's center, and 360 gives 6, halfway
        // between the first two. A zero width keeps the marker on the first dot.
        final float cx = (viewWidth != 0 ? ((selectedIndex * spacing) / viewWidth) : 0);
        dX = (paddingLeft + radius + cx);
        dY = getPaddingTop() + radius;
        // The selected dot is drawn last, so it sits on top, and it is larger by selectedScale.
        canvas.drawCircle(dX + 0, dY, radius + selectedScale, selectedPaint);
    }

    @Override
    public void onSwitched(View view, int position) {

    }

    @Override
    public void setViewFlow(ViewFlow view) {
        // Auto-flip is started before the ViewFlow is stored.
        startAutoFlip();
        viewFlow = view;
        // The width may still be 0 if the ViewFlow has not been laid out yet; onScrolled reads it
        // again on each scroll.
        viewWidth = viewFlow.getWidth();
        invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        setVisibility(View.VISIBLE);
        startAutoFlip();
        viewWidth = viewFlow.getWidth();
        // Wrapping by the total width keeps the marker within the dots: with 3 views of width 720,
        // h = 2520 becomes 360. When the product is 0, the raw offset is kept and no modulo by
        // zero happens.
        if(viewFlow.getViewsCount() * viewWidth != 0)
            selectedIndex = h % (viewFlow.getViewsCount() * viewWidth);
        else
            selectedIndex = h;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec){
        int result ;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if(specMode == MeasureSpec.EXACTLY){
            result = specSize;
        }else{
            // Without a ViewFlow the width is sized for three dots, while onDraw shows six.
            int count = viewFlow != null ? viewFlow.getViewsCount() : 3;
            float gap = spacing-2*radius;
            float extraPadding = this.getPaddingLeft()+this.getPaddingRight();
            // Example with radius 4, spacing 12 and three dots: the gap is 4, so the width is 24 +
            // 8 + 1 = 33 px plus horizontal padding.
            result = (int) ((count*2*radius)+(count-1)*gap+extraPadding+1);
            if(specMode == MeasureSpec.AT_MOST){
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec){
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if(specMode == MeasureSpec.EXACTLY){
            result = specSize;
        }else{
            // Tall enough for one dot's diameter plus vertical padding and one pixel; the
            // enlargement of the selected dot is not counted.
            result = (int)(2*radius+this.getPaddingTop()+this.getPaddingBottom()+1);
            if(specMode == MeasureSpec.AT_MOST){
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    /**
     * Set the color of the fill circle
     *
     * @param color fill circle color
     */
    public void setFillColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    /**
     * Set the color of the stroke circle
     *
     * @param color stroke circle color
     */
    public void setStrokeColor(int color) {
        normalPaint.setColor(color);
        invalidate();
    }

    private void startAutoFlip() {
        // The else belongs to the inner if. With a positive delay, a running task is restarted
        // through start(); otherwise a new FlowTask is created and executed.
        if (autoPlayDelay > 0)
            if (flowTask!=null && flowTask.running)
                flowTask.start();
            else {
                flowTask = new FlowTask(this);
                flowTask.execute();
            }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also gives up the layout space, and the next onScrolled makes the view visible
        // again.
        this.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
