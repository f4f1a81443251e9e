/*
 * Supplies the pages of a goods image pager from an array of image URLs: each page gets its image
 * from ImageLoader and a caption giving its place in the set. Views are recycled through an
 * ImagePagerViewHolder kept in the tag.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.R;

public class ImagePagerAdapter extends BaseAdapter{

    private Handler handler;
    private 	LayoutInflater	inflater;
    String[] images;

    /**
     * 构造，重载
     * @param context
     * @param images
     */
    public ImagePagerAdapter(Context context,String[] images,Handler handler){
        this.handler=handler;
        this.inflater=LayoutInflater.from(context);
        this.images=images;
    }

    /**
     * 返回数据长度
     * @return
     */
    @Override
    public int getCount() {
        // One page per URL; an empty array gives no pages.
        return images.length;
    }

    /**
     * 获取图片
     * @param position
     * @return
     */
    public  String getImage(int position){
        // The position must be within the array; getItem returns the URL string itself.
        return images[position];
    }
    /**
     * 获取Item对象数据
     * @param  position
     * @return
     */
    @Override
    public Object getItem(int position) {
        return getImage(position);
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
        ImagePagerViewHolder	holder=null;
        if	(view==null){
            // Inflated with no parent, so the layout root's own layout params are not applied.
            view=inflater.inflate(R.layout.item_goods_image,null);
            holder=new ImagePagerViewHolder(this);
            holder.image=(ImageView)view.findViewById(R.id.goods_image);
            holder.title=(TextView)view.findViewById(R.id.image_title);
            view.setTag(holder);
        }else{
            holder=(ImagePagerViewHolder)view.getTag();
        }
        String image= getImage(position);
        //从网络加载图片
         ImageLoader.getInstance().displayImage(image,holder.image);
        // One-based caption, e.g. position 0 of 5 images reads "1/5".
        holder.title.setText((position+1)+"/"+getCount());
        return view;
    }


}
