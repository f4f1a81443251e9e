/*
 * Runs on the index activity's handler and turns ad click messages into navigation. Message 2
 * looks up arg1 in activity.adList, and message 3 looks it up in activity.ads. Both then branch on
 * the ad type. "url" opens the ad data as a link, "gcategory" starts GoodsListActivity with the
 * whole Ad in a bundle, and "goods" starts GoodsDetailActivity with the ad data as goodsId. Other
 * types and other message codes skip straight to the base handler.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bramezo.pwg.entity.Ad;
import com.bramezo.pwg.ui.mall.GoodsDetailActivity;
import com.bramezo.pwg.ui.mall.GoodsListActivity;

class IndexMessageHandler extends Handler {

    private final IndexActivity activity;

    IndexMessageHandler(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 2: {
                //ADGallery单击事件
                //根据广告类型载入相应的页面
                int index = msg.arg1;
                // arg1 must be a valid index into adList, or this throws
                // IndexOutOfBoundsException. A null type throws NullPointerException at the first
                // comparison.
                Ad ad = activity.adList.get(index);

                if (ad.getType().equals("url")) {
                    activity.openUrl(ad.getData());
                } else if (ad.getType().equals("gcategory")) {
                    activity.intent = new Intent(activity,
                            GoodsListActivity.class);

                    Bundle bundle = new Bundle();
                    // The Ad travels as a Serializable extra under the key "ad".
                    bundle.putSerializable("ad", ad);
                    activity.intent.putExtras(bundle);
                    activity.startActivity(activity.intent);
                } else if (ad.getType().equals("goods")) {
                    activity.intent = new Intent(activity,
                            GoodsDetailActivity.class);
                    activity.intent.putExtra("goodsId", ad.getData());
                    activity.startActivity(activity.intent);
                }
                break;
            }
            case 3: {
                //根据广告类型载入相应的页面
                int index = msg.arg1;
                // Branches the same way as case 2, but indexes into activity.ads, the list that
                // AdResponseCallback fills.
                Ad ad = activity.ads.get(index);

                if (ad.getType().equals("url")) {
                    activity.openUrl(ad.getData());
                } else if (ad.getType().equals("gcategory")) {
                    activity.intent = new Intent(activity,
                            GoodsListActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ad", ad);
                    activity.intent.putExtras(bundle);
                    activity.startActivity(activity.intent);
                } else if (ad.getType().equals("goods")) {
                    activity.intent = new Intent(activity,
                            GoodsDetailActivity.class);
                    activity.intent.putExtra("goodsId", ad.getData());
                    activity.startActivity(activity.intent);
                }
                break;
            }
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
