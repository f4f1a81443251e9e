/*
 * Handles the banner reply for the index activity. handleBannerResponse first schedules
 * BannerLoadRunnable to end the refresh animation. On a "200" reply it then rebuilds
 * activity.adList from the data array and passes that list to showAds. A null reply or another
 * code leaves adList as it was.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Ad;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BannerResponseCallback implements Callback {
    
    /**
     * Package-visible so that BannerLoadRunnable can reach the activity's list view.
     */
    final IndexActivity activity;

    BannerResponseCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleBannerResponse((String) response);
    }
    
    public void handleBannerResponse(String result) {
        // Posted with a 20 ms delay before any parsing, so the refresh indicator ends even when
        // the reply is null, not "200", or unparsable.
        activity.mHandler.postDelayed(new BannerLoadRunnable(this), 20);

          if (result != null) {
              JSONArray jar;
              JSONObject jo;
              try {
                  jo = new JSONObject(result);
                  String code = jo.getString("code");
                  if (code != null && code.equals("200")) {
                      // A parse failure after this point leaves adList holding only the items read
                      // so far, and showAds is not called.
                      activity.adList = new ArrayList<Ad>();
                      // 如果返回信息正常,获取广告信息
                      jar = jo.getJSONArray("data");
                      String[] titles = new String[jar.length()];
                      for (int i = 0; i < jar.length(); i++) {
                          jo = jar.getJSONObject(i);
                          Ad ad = new Ad();
                          ad.setId(jo.getString("ad_id"));
                          ad.setType(jo.getString("type"));
                          ad.setTitle(jo.getString("title"));
                          ad.setData(jo.getString("mix_data"));
                          ad.setSort(jo.getString("sort_order"));
                          ad.setPosition(jo.getString("position"));
                          ad.setRegionId(jo.getString("region_id"));
                          ad.setImage(jo.getString("image"));
                          activity.adList.add(ad);
                          titles[i] = jo.getString("image");
                      }
                     activity.showAds(activity.adList);
                  }
              } catch (JSONException e) {
                  e.printStackTrace();
              }
          }
    }

}
