/*
 * Lists photos with captions taken from two parallel arrays, images and descriptions, indexed
 * alike. Each bind clears a recycled row, sets the caption, and sizes the image to the full screen
 * width and half that height. It then loads the image with ImageLoader and attaches a
 * PhotoClickListener for that position.
 */
package com.bramezo.pwg.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.R;

/**
 * 图片展示
 *
 */
public class PhotoGalleryAdapter extends BaseAdapter{

    private Context context;
    private String[] descriptions;
    private String[] images;
    /**
     * Reassigned on every getView, so it only refers to the row being bound.
     */
    private PhotoViewHolder holder;
    Handler handler;
    public PhotoGalleryAdapter(Context context,String[] descriptions,
                               String[] images,Handler handler){
        this.context=context;
        this.descriptions=descriptions;
        this.images=images;
        this.handler=handler;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not a URL or a description.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //处理视图
        if	(view==null){
            // The context must be an Activity, otherwise this cast throws ClassCastException.
            LayoutInflater 		inflater= ((Activity)context).getLayoutInflater();
            view=inflater.inflate(R.layout.item_photo_gallery, null);
            holder=new PhotoViewHolder(this);
            holder.image=(ImageView)view.findViewById(R.id.image_photo);
            holder.title=(TextView)view.findViewById(R.id.photo_title);
            view.setTag(holder);
        }else{
            holder=(PhotoViewHolder)view.getTag();
            // Clearing first keeps the old photo and caption from showing while the new image
            // loads.
            resetHolder(holder);
        }
        //获取图片url
        String image=images[i];
        //获取描述
        String description=descriptions[i];
        holder.title.setText(description);
        holder.image.setTag(image);
        //设置图片大小
        WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int screen_width=wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams vpLayoutParms=new ViewGroup.LayoutParams(holder.image.getLayoutParams());
        LinearLayout.LayoutParams llParams=new LinearLayout.LayoutParams(vpLayoutParms);
        // Half the screen width, e.g. a screen 1080 px wide gives 540 px high; FIT_XY then
        // stretches the image to exactly that box.
        llParams.height=(int)(screen_width*0.5);
        llParams.width=screen_width;
        holder.image.setLayoutParams(llParams);
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        //从网络加载图片
        ImageLoader.getInstance().displayImage(images[i],holder.image);
        holder.image.setOnClickListener(new PhotoClickListener(this,i));
        return view;
    }

    protected void resetHolder(PhotoViewHolder holder){
        holder.image.setImageBitmap(null);
        holder.title.setText("");
    }
}
