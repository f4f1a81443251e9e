/*
 * Builds the views of a two-column goods layout on request without being an Android adapter: the
 * caller asks for a count and for a view per position. Each view holds a GoodsViewHolder in its
 * tag. Binding logs the goods' small image URL, loads that image through ImageLoader, then sets
 * the goods' name.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.Goods;

import java.util.List;

/**
 * 商品列表项（图文）
 *
 */
public class GoodsItemAdapter {

    private LayoutInflater	inflater;
    private Context	context;
    private List<Goods> goods;

    public GoodsItemAdapter(Context context,List<Goods>goods){
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.goods=goods;
    }

    public int getGoodsCount(){
        return goods.size();
    }

    public View getGoodsView(int position,View view,ViewGroup viewGroup){
        // Positions past the end give null rather than an IndexOutOfBoundsException, and any view
        // passed in is dropped.
        if	(position>=goods.size()){
            view=null;
        }else{
            GoodsViewHolder		holder;
            if	(view==null){
                // Inflates against the parent without attaching to it, so the parent's layout
                // params apply and the caller adds the view.
                view=inflater.inflate(R.layout.goods_layout_two_colmun_item,viewGroup,false);
                holder=new GoodsViewHolder(this);
                holder.image=(ImageView)view.findViewById(R.id.image);
                holder.name=(TextView)view.findViewById(R.id.name);
                view.setTag(holder);
            }else{
                holder=(GoodsViewHolder)view.getTag();
            }

            Goods	item= goods.get(position);
            Log.i("Rain",item.getSmallImageUrl());
            //从网络加载图片
            ImageLoader.getInstance().displayImage(item.getSmallImageUrl(),holder.image);
            holder.name.setText(item.getGoodsName());
        }
        return view;
    }
}
