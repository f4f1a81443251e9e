/*
 * Scans the cart listing, grouped by store with a goods array per store, for the entry whose
 * store_id and goods_id both equal the current goods detail, then records its rec_id and loads the
 * address.
 */
package com.bramezo.pwg.ui.mall;

import android.util.Log;

import com.bramezo.pwg.callback.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询购物车，找到当前商品的rec_id
 */
class CartIndexCallback implements Callback<String> {

    final GoodsDetailActivity activity;

    CartIndexCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(String result) {
        if (result != null) {
            Log.i(GoodsDetailActivity.TAG, result);
            try {
                JSONObject jobj = new JSONObject(result);
                String code = jobj.getString("code");
                // Any other code, or no matching entry, ends silently: the rec id is left as it
                // was and no message is shown.
                if ((code != null) && (code.equals("200"))) {
                    JSONArray jarr = jobj.getJSONArray("data");
                    for (int i = 0; i < jarr.length(); i++) {
                        JSONObject singleStore = jarr.getJSONObject(i);
                        JSONArray singleStoreGoods = singleStore.getJSONArray("goods");
                        for (int j = 0; j < singleStoreGoods.length(); j++) {
                            JSONObject singleGoodsInfo = singleStoreGoods.getJSONObject(j);
                            // Ids are compared as strings, so "7" and "07" do not match.
                            if (singleGoodsInfo.getString("store_id").equals(activity.mGoodsDetail.getStoreId()) && singleGoodsInfo.getString("goods_id").equals(activity.mGoodsDetail.getGoodsId())) {
                                activity.mGoodsDetail.setRecId(singleGoodsInfo.getString("rec_id"));
                                activity.doGetAddress();
                                // This leaves only the goods loop; the outer loop still walks the
                                // remaining stores.
                                break;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
