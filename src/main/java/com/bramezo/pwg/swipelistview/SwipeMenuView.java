/*
 * Builds a horizontal row of clickable cells, one per swipe menu item, and forwards a cell click
 * to a listener only while the stored swipe controller reports itself open. The constructor
 * creates the cells in menu order and gives each cell its index as view id, so onClick can hand
 * that id back as the item index. Once a listener is set, setLayout must have been called before
 * any click arrives, because onClick reads swipeState right after the listener check.
 */
package com.bramezo.pwg.swipelistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private SwipeMenuListView listView;
    private SwipeMenu menu;
    private OnSwipeItemClickListener onSwipeItemClickListener;
    private SwipeController swipeState;
    private int position;

    public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.listView = listView;
        this.menu = menu;
        int id = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            addMenuItem(item, id++);
        }
    }

    /**
     * Wraps the item in a vertical, centered LinearLayout whose width comes from the item and
     * whose height fills this row. The icon is added above the title when both exist, and each is
     * skipped when absent, so an item with neither gives an empty cell showing only its
     * background.
     */
    private void addMenuItem(SwipeMenuItem item, int id) {
        LayoutParams params = new LayoutParams(item.getWidth(),
                LayoutParams.FILL_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        // The id is the item's position in the menu (0, 1, 2 …); onClick passes it on as the
        // index.
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(VERTICAL);
        parent.setLayoutParams(params);
        parent.setBackgroundDrawable(item.getBackground());
        parent.setOnClickListener(this);
        addView(parent);

        if (item.getIcon() != null) {
            parent.addView(createIcon(item));
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            parent.addView(createTitle(item));
        }

    }

    private ImageView createIcon(SwipeMenuItem item) {
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(item.getIcon());
        return iv;
    }

    private TextView createTitle(SwipeMenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(item.getTitleSize());
        tv.setTextColor(item.getTitleColor());
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless swipeState reports open, so touching a cell of a closed menu
        // fires nothing.
        if (onSwipeItemClickListener != null && swipeState.isOpen()) {
            onSwipeItemClickListener.onItemClick(this, menu, v.getId());
        }
    }

    public OnSwipeItemClickListener getOnSwipeItemClickListener() {
        return onSwipeItemClickListener;
    }

    public void setOnSwipeItemClickListener(
            OnSwipeItemClickListener onSwipeItemClickListener) {
        this.onSwipeItemClickListener = onSwipeItemClickListener;
    }

	public void setLayout(SwipeController swipeState) {
		this.swipeState = swipeState;
	}


}
