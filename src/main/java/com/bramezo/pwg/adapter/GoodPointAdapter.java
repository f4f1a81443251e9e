/*
 * Shows goods points two per row: list row n binds the point at index 2n on the left and 2n+1 on
 * the right, and hides the right half when the list runs out. A GoodPointViewHolder kept in the
 * view's tag spares repeated lookups. Each bind attaches fresh click listeners carrying the
 * current points, and these report the tapped point's list index through the handler.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.GoodPoint;

import java.util.ArrayList;

/**
 * 展示品项功能视图
 *
 */
public class GoodPointAdapter extends BaseAdapter {

    Handler handler;
    private 	LayoutInflater	inflater;
    ArrayList<GoodPoint> points;

    /**
     * 构造
     * @param context
     * @param points
     */
    public GoodPointAdapter(Context context,ArrayList<GoodPoint>points,Handler handler){
        this.handler=handler;
        this.inflater=LayoutInflater.from(context);
        this.points=points;
    }

    /**
     * 返回行数，每行两项
     * @return
     */
    @Override
    public int getCount() {
        // Rounds up to whole rows, e.g. 5 points give 5 / 2 + 1 = 3 rows and 4 give 2; an empty
        // list gives 0.
        return points.size()%2==0?points.size()/2:points.size()/2+1;
    }

    /**
     * 获取数据总数
     * @return
     */
    public  int getPointCount(){
        return points.size();
    }
    /**
     * 获取Point数据
     * @param position
     * @return
     */
    public GoodPoint getPoint(int position){
        // Indexes the flat list directly; getItem passes its position unchanged, so it returns the
        // point at that index, not the pair shown in a row.
        return points.get(position );
    }
    /**
     * 获取Item对象数据
     * @param  position
     * @return
     */
    @Override
    public Object getItem(int position) {
        return getPoint(position);
    }

    /**
     * 获取Item id
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取view
     * @param  position
     * @return
     */
    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        GoodPointViewHolder	holder=null;
        if	(view==null){
            view=inflater.inflate(R.layout.good_point_item,null);
            holder=new GoodPointViewHolder(this);
            holder.leftRow=(LinearLayout)view.findViewById(R.id.left_point_row);
            holder.rightRow=(LinearLayout)view.findViewById(R.id.right_point_row);
            holder.leftImage=(ImageView)view.findViewById(R.id.point_left_image);
            holder.rightImage=(ImageView)view.findViewById(R.id.point_right_image);
            holder.leftTitle=(TextView)view.findViewById(R.id.point_left_title);
            holder.rightTitle=(TextView)view.findViewById(R.id.point_text_right);
            holder.leftPrice=(TextView)view.findViewById(R.id.point_price_left);
            holder.rightPrice=(TextView)view.findViewById(R.id.point_price_right);
            holder.leftStock=(TextView)view.findViewById(R.id.stock_left);
            holder.rightStock=(TextView)view.findViewById(R.id.stock_right);
            view.setTag(holder);
        }else{
            holder=(GoodPointViewHolder)view.getTag();
        }

        // The left item's index is twice the row, e.g. row 2 reads index 4.
        GoodPoint leftPoint=getPoint(position*2);
        holder.leftTitle.setText(leftPoint.getTitle());
        holder.leftPrice.setText(""+leftPoint.getMoney());
        holder.leftStock.setText(""+leftPoint.getStock());
        //从网络加载图片
        ImageLoader.getInstance().displayImage(leftPoint.getImg(),holder.leftImage);

        // True when index 2n+1 exists, i.e. size >= 2n+2; with 5 points row 2 needs 6, so its
        // right half is hidden.
        if	(getPointCount()>=position*2+1+1){
            GoodPoint	rightPoint=getPoint(position*2+1);
            holder.rightTitle.setText(rightPoint.getTitle());
            ImageLoader.getInstance().displayImage(rightPoint.getImg(),holder.rightImage);
            holder.rightPrice.setText(""+rightPoint.getMoney());
            holder.rightStock.setText(""+rightPoint.getStock());
            holder.rightRow.setVisibility(View.VISIBLE);
            holder.rightRow.setOnClickListener(new RightPointClickListener(this,rightPoint));
        }else {
            // INVISIBLE, not GONE, keeps the half's space, so the left item keeps its place; the
            // recycled view's old right contents stay but are hidden.
            holder.rightRow.setVisibility(View.INVISIBLE);
        }
        // A new listener is made on each bind, so a recycled row reports its current point rather
        // than the one it first showed.
        holder.leftRow.setOnClickListener(new LeftPointClickListener(this,leftPoint));
        return view;
    }

}
