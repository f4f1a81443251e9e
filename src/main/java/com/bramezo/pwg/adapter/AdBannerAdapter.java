/*
 * Feeds a banner carousel that looks endless: the adapter reports Integer.MAX_VALUE items and maps
 * every position back onto the ad list by remainder, so scrolling wraps from the last ad to the
 * first. Each row is inflated once, with its ImageView kept in an ImageHolder stored as the view's
 * tag. On every bind the image height is set to a quarter of BaseApplication.screenHeight before
 * ImageLoader fetches the ad's image URL into it.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramezo.pwg.BaseApplication;
import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.Ad;

import java.util.ArrayList;

public class AdBannerAdapter extends BaseAdapter{

    private Handler handler;
    private 	LayoutInflater	inflater;
    private ArrayList<Ad> ads;

    /**
     * 构造
     * @param context
     * @param ads
     */
    public AdBannerAdapter(Context context,ArrayList<Ad>ads,Handler handler){
        this.handler=handler;
        this.inflater=LayoutInflater.from(context);
        this.ads=ads;
    }
    /**
     * 返回数据长度
     * @return
     */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * 获取广告总数
     * @return
     */
    public  int getAdCount(){
        return ads.size();
    }
    /**
     * 获取Ad数据
     * @param position
     * @return
     */
    public Ad getAd(int position){
        // Wraps the position, e.g. with 3 ads position 7 gives 7 % 3 = 1, the second ad; the list
        // must not be empty, since % 0 throws ArithmeticException.
        return ads.get(position % ads.size());
    }
    /**
     * 获取Item对象数据
     * @param  position
     * @return
     */
    @Override
    public Object getItem(int position) {
        return getAd(position);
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
        ImageHolder	holder=null;
        if	(view==null){
            view=inflater.inflate(R.layout.item_ad_banner,null);
            holder=new ImageHolder(this);
            holder.image=(ImageView)view.findViewById(R.id.ad_banner);
            view.setTag(holder);
        }else{
            holder=(ImageHolder)view.getTag();
        }
        Ad ad=getAd(position);
        RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)holder.image.getLayoutParams();
        // Integer math multiplies before dividing, e.g. a 1920 px screen gives 480 px; the height
        // is set again on recycled views too.
        lp.height= BaseApplication.screenHeight*1/4;
        holder.image.setLayoutParams(lp);
        //从网络加载图片
        ImageLoader.getInstance().displayImage(ad.getImage(),holder.image);
        return view;
    }
}
