/*
 * Lists goods comments: each row shows the comment text, the buyer name followed by the evaluation
 * date as yyyy-MM-dd, and an icon picked from the evaluation level. Rows are recycled through a
 * CommentViewHolder kept in the view's tag. The holder field is reassigned on every getView call,
 * so it only refers to the row being bound.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.GoodsComment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 商品评论适配器
 *
 */
public class CommentAdapter extends BaseAdapter {

    private CommentViewHolder holder;
    private Context context;
    private List<GoodsComment> comments;

    /**
     * 构造
     * @param context
     * @param comments
     */
    public CommentAdapter(Context context,List<GoodsComment> comments){
        this.context=context;
        this.comments=comments;
    }

    /**
     * 获取评论长度
     * @return
     */
    @Override
    public int getCount() {
        return comments.size();
    }

    /**
     * 获取评论对象
     * @param position
     * @return
     */
    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    /**
     * 获取评论id
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     *
     * @param position
     * @param view
     * @param viewGroup
     * @return
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GoodsComment comment=comments.get(position);
        //处理视图
        if	(view==null){
            holder=new CommentViewHolder(this);
            view= LayoutInflater.from(context).inflate(R.layout.item_goods_comment, null);
            holder.commentView=(TextView)view.findViewById(R.id.comment_text);
            holder.buyerView=(TextView)view.findViewById(R.id.buyer_name);
            holder.levelIcon=(ImageView)view.findViewById(R.id.comment_level_icon);
            view.setTag(holder);
        }else{
            holder = (CommentViewHolder) view.getTag();
        }
        //显示数据
        holder.commentView.setText(comment.getComment());
        String buyer=comment.getBuyer_name();
        //时间戳转时间
        String timestamp = comment.getEvaluation_time();
        // The evaluation time is in seconds; appending three zeros turns it into milliseconds,
        // e.g. "1500" becomes 1500000. A non-numeric or null value makes parseLong throw
        // NumberFormatException.
        long millis=Long.parseLong(timestamp+"000");
        Date date = new Date(millis);
        // A new formatter is built for each row, using the default time zone and locale.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String createDate = sf.format(date);
        //获取评论时间
        holder.buyerView.setText(buyer+" "+createDate);
        // setBackgroundResource rather than an image source, so the icon fills the view's
        // background.
        holder.levelIcon.setBackgroundResource(getEvaluationIcon(comment.getEvaluation()));
        return view;
    }

    /**
     * 根据评论等级显示图标
     * @param evaluation
     * @return
     */
    public int  getEvaluationIcon(String evaluation){
        //默认图标，等级为"3"时也使用
        int iconNumber=R.drawable.icon_evaluation_feang;
        // Values are trimmed first, so " 2 " counts as "2"; "1" and "2" pick their own icons, and
        // every other value, including "3", keeps the default.
        if	(!evaluation.trim().equals("3"))
        {
            if	(evaluation.trim().equals("2"))
            {
                iconNumber=R.drawable.icon_evaluation_good;
            }else
            if	(evaluation.trim().equals("1"))
            {
                iconNumber=R.drawable.icon_evaluation_right;
            }
        }
        return iconNumber;
    }
}
