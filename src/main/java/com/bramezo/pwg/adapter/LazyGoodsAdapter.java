/*
 * Binds goods rows in a pull-to-refresh grid and runs a second image path driven by scrolling.
 * getView sets each row's name, price and image, and tags the ImageView with its URL.
 * LazyScrollListener reports the visible window, and loadVisibleImages fills those rows from a
 * byte-sized LRU cache or starts a BitmapLoadTask for each missing URL. Tasks are kept in
 * pendingTasks, are cancelled when scrolling starts, and find their target view again by URL tag.
 */
package com.bramezo.pwg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.bramezo.pwg.R;
import com.bramezo.pwg.net.ApiClient;
import com.bramezo.pwg.entity.GoodsListInfo;

import java.util.HashSet;
import java.util.List;

@SuppressLint("NewApi")
public class LazyGoodsAdapter extends ArrayAdapter<GoodsListInfo> {

    /**
     * The list that loadVisibleImages scans by position.
     */
    private List<GoodsListInfo> goods;
    private android.support.v4.util.LruCache<String, Bitmap> bitmapCache;
    PullToRefreshGridView gridView;
    /**
     * Tasks started by loadVisibleImages; each removes itself in onPostExecute.
     */
    HashSet<BitmapLoadTask> pendingTasks;
    int firstVisible;
    int visibleCount;
    /**
     * Starts true, so the first onScroll with visible items loads once; LazyScrollListener then
     * clears it.
     */
    boolean scrollPending = true;

    // Lets the scroll listener trigger loading of the visible images
    static void requestVisibleImages(LazyGoodsAdapter adapter, int firstVisible, int visibleCount) {
        adapter.loadVisibleImages(firstVisible, visibleCount);
    }

    public LazyGoodsAdapter(Context context, int resource,
                            List<GoodsListInfo> objects, PullToRefreshGridView gridView) {
        super(context, resource, objects);
        this.goods = objects;
        this.gridView = gridView;
        //设置视图监视器
        this.gridView.setOnScrollListener(new LazyScrollListener(this));
        this.pendingTasks = new HashSet<>();
        //设置缓存空间大小
        int cacheSize = (int) Runtime.getRuntime().maxMemory() / 6;
        bitmapCache = new BitmapLruCache(this,cacheSize);
    }

    /**
     * 设置商品数据
     *
     * @param goods
     */
    public void setGoods(List<GoodsListInfo> goods) {
        // Only replaces the list read by loadVisibleImages; the ArrayAdapter's own list, which
        // getItem and getCount use, and the displayed rows are not updated here.
        this.goods = goods;
    }

    /**
     * 回调视图
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsListInfo good = getItem(position);
        //获取图片url
        String imageUrl = good.getImage();
        if(convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_goods, null);
        }
        ImageView goodImage = (ImageView) convertView.findViewById(R.id.image);
        // 设置url标示
        goodImage.setTag(imageUrl);
        //从网络加载图片
         ImageLoader.getInstance().displayImage(imageUrl,goodImage);
        TextView goodTitle = (TextView) convertView.findViewById(R.id.good_title);
        goodTitle.setText(good.getName());
        TextView goodPrice = (TextView) convertView.findViewById(R.id.good_price);
        goodPrice.setText("￥" + good.getPrice());
        return convertView;
    }

    public void cacheBitmap(String url, Bitmap bitmap) {
        // Keeps the first bitmap cached for a URL, and later ones are dropped; the get also counts
        // as a use and refreshes the entry's place in the LRU order.
        if(getCachedBitmap(url) == null) {
            bitmapCache.put(url, bitmap);
        }
    }

    public Bitmap getCachedBitmap(String url) {
        return bitmapCache.get(url);
    }

    // Shows the images of the visible items from the cache, or loads the missing
    // ones with a BitmapLoadTask. Stops at the first failing item.
    private void loadVisibleImages(int firstVisible, int visibleCount) {
        try {
            for(int offset = 0; offset < visibleCount; ++offset) {
                int position = firstVisible + offset;
                GoodsListInfo item = this.goods.get(position);
                String imageUrl = item.getImage();
                Bitmap image = getCachedBitmap(imageUrl);
                if(image == null) {
                    BitmapLoadTask task = new BitmapLoadTask(this);
                    this.pendingTasks.add(task);
                    // The task is recorded before execute, so a scroll can cancel it.
                    task.execute(new String[]{imageUrl});
                } else {
                    ImageView imageView = (ImageView) this.gridView.findViewWithTag(imageUrl);
                    if(imageView != null && image != null) {
                        imageView.setImageBitmap(image);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Cancel any pending image load tasks (called while the grid is scrolling)
    public void cancelPendingTasks() {
        if (this.pendingTasks != null) {
            for (BitmapLoadTask task: this.pendingTasks) {
                // cancel(false) does not interrupt a load that is already running; AsyncTask then
                // skips onPostExecute for that task.
                task.cancel(false);
            }
        }
    }

    final Bitmap loadBitmap(String url) {
        Bitmap bitmap = null;

        try {
            // Any exception is printed and turned into null, which BitmapLoadTask neither caches
            // nor shows.
            bitmap = ApiClient.getBitmap(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

}
