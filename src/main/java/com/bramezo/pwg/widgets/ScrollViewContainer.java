/*
 * Stacks two child views vertically, 110 dp apart, and lets the user drag between them.
 * dispatchTouchEvent moves a shared offsetY, clamped between 0 and minus the container height.
 * requestLayout then makes onLayout shift both children by that offset. On release between rest
 * positions, a target state is picked from position or velocity and handed to a PullScroller built
 * with this view's Handler. The children and the container size are captured on the first
 * measurement.
 */
package com.bramezo.pwg.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

public class ScrollViewContainer extends RelativeLayout {


    private float lastY;
    private View topView;
    private View bottomView;
    private float posY;
    private int viewWidth;
    /**
     * Captured once, in the first onMeasure, and used as the drag range.
     */
    int viewHeight;
    OnPullUpAndDownListener pullCallback;
    PullScroller scroller;

    private boolean initialized = false;
    private int moveCount;
    /**
     * These flags gate dragging: a pull from the top position needs canPullDown, and a pull from
     * the bottom position needs canPullUp.
     */
    boolean canPullDown, canPullUp;
    /**
     * The vertical shift applied to both children; 0 is the top rest position and minus viewHeight
     * is the other one.
     */
    float offsetY;
    // 0: top view shown, 1: bottom view shown
    int targetState = 2, currentState = 0;
    /**
     * Field initializers run before the constructor bodies, so the Handler exists when
     * initScroller passes it to PullScroller.
     */
    private Handler handler = new ScrollHandler(this);


    public ScrollViewContainer(Context context) {
        super(context);
        initScroller();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller();
    }

    private void initScroller() {
        scroller = new PullScroller(this, handler);
    }

    private VelocityTracker velocityTracker;

    private View.OnTouchListener topTouchListener = new TopTouchListener(this);


    private View.OnTouchListener bottomTouchListener = new BottomTouchListener(this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // One tracker is reused across gestures and cleared on each new press.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                lastY = ev.getY();
                velocityTracker.addMovement(ev);
                // A zero count lets this gesture drag. Any move made while no pull is allowed
                // raises it, so a gesture that starts as normal scrolling never turns into a pull.
                moveCount = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(ev);
                if (canPullDown && currentState == 0 && moveCount == 0) {
                    // The raw finger delta is added, so offsetY follows the finger one to one.
                    offsetY += ev.getY() - lastY;
                    if (offsetY > 0) {
                        offsetY = 0;
                        currentState = 0;
                    } else if (offsetY < dpToPx(0) - viewHeight) {
                        offsetY = dpToPx(0) - viewHeight;
                        currentState = 1;
                    }
                    if (offsetY < -8) {
                        // Past 8 px of drag, the children get a cancel instead of the move, which
                        // stops their own scrolling or clicks.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else if (canPullUp && currentState == 1 && moveCount == 0) {
                    offsetY += ev.getY() - lastY;
                    if (offsetY < dpToPx(0) - viewHeight) {
                        offsetY = dpToPx(0) - viewHeight;
                        currentState = 1;
                    } else if (offsetY > 0) {
                        offsetY = 0;
                        currentState = 0;
                    }
                    // Uses the same 8 px threshold, measured from the bottom rest position: with
                    // viewHeight 1000, the cancel starts once offsetY rises above -992.
                    if (offsetY > dpToPx(0) + 8 - viewHeight) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else {
                    moveCount++;
                }
                lastY = ev.getY();
                // The relayout moves both children to the new offset through onLayout.
                requestLayout();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A second finger disables dragging for the rest of the gesture, because -1 never
                // passes the zero check.
                moveCount = -1;
                break;
            case MotionEvent.ACTION_UP:
                lastY = ev.getY();
                velocityTracker.addMovement(ev);
                // Gives velocity in pixels per 700 ms, which is compared against 500 below.
                velocityTracker.computeCurrentVelocity(700);
                float yV = velocityTracker.getYVelocity();
                // Nothing is scheduled when the drag ends at a rest position; the tracker is then
                // kept and cleared on the next press.
                if (offsetY != 0 && offsetY != dpToPx(0) - viewHeight) {
                    if (Math.abs(yV) < 500) {
                        // A slow release chooses by position: with viewHeight 1000, offsetY -600
                        // is at or beyond -500 and gives targetState 0, while -300 gives 1.
                        if (offsetY <= (dpToPx(0) - viewHeight) / 2) {

                            targetState = 0;
                        } else if (offsetY > (dpToPx(0) - viewHeight) / 2) {

                            targetState = 1;
                        }
                    } else {
                        // A fast upward flick (negative velocity) gives 0 and a downward one gives
                        // 1, whatever the position.
                        if (yV < 0)
                            targetState = 0;
                        else
                            targetState = 1;
                    }
                    // Hands the remaining motion to the PullScroller, which was built with this
                    // view's Handler.
                    scroller.schedule(2L);
                    try {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;

        }
        // Children always get the event, possibly turned into a cancel, and returning true keeps
        // the whole gesture coming to this container.
        super.dispatchTouchEvent(ev);
        return true;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        topView.layout(0, (int) offsetY, viewWidth, topView.getMeasuredHeight() + (int) offsetY);
        // The bottom view starts 110 dp below the top view's bottom edge, so both children move
        // together by offsetY.
        bottomView.layout(0, topView.getMeasuredHeight() + (int) offsetY + dpToPx(110),
                viewWidth, topView.getMeasuredHeight() + (int) offsetY + dpToPx(110) + bottomView.getMeasuredHeight());


    }

    @SuppressLint("NewApi")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The flag limits setup to the first measure, so later size changes do not update
        // viewHeight or viewWidth. Children 0 and 1 must exist by this point.
        if (!initialized) {
            initialized = true;
            posY = getY();
            Log.i("Rain", "mPosY: " + posY);
            viewHeight = getMeasuredHeight();
            viewWidth = getMeasuredWidth();
            Log.i("Rain", "mViewHeight: " + viewHeight);
            topView = getChildAt(0);
            bottomView = getChildAt(1);
            // The children's touch listeners are installed here, once the children are known.
            bottomView.setOnTouchListener(bottomTouchListener);
            topView.setOnTouchListener(topTouchListener);

        }

    }

    public void setPullUpAndDownCallback(OnPullUpAndDownListener callback) {
        this.pullCallback = callback;
    }


    final int dpToPx(int dp) {
        Resources r = getResources();
        // The int cast truncates toward zero, so fractional pixels are dropped.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

}
