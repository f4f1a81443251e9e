/*
 * Keeps one comment row's text, buyer and level-icon views, so CommentAdapter looks them up only
 * once per inflated view.
 */
package com.bramezo.pwg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 评论视图
 *
 */
class CommentViewHolder {

    TextView commentView;
    //买主名
    TextView buyerView;
    //等级图标
    ImageView levelIcon;
    final CommentAdapter owner;

    CommentViewHolder(CommentAdapter adapter)
    {
        owner = adapter;
    }
}
