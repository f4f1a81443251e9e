/*
 * Parses the ad-position reply into the index activity's ads list and gallery adapter. onCallback
 * casts the response to String for handleAdResponse. That method does nothing on a null reply or
 * on any code other than "200". For a "200" reply, each item of the data array becomes an Ad, and
 * its image and title are also copied into parallel arrays. Those arrays are handed to a
 * PhotoGalleryAdapter set on the activity's list view.
 */
package com.bramezo.pwg.ui;

import com.bramezo.pwg.adapter.PhotoGalleryAdapter;
import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.entity.Ad;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdResponseCallback implements Callback {

    private final IndexActivity activity;

    AdResponseCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(Object response) {
        this.handleAdResponse((String) response);
    }
    
    public void handleAdResponse(String result) {
        JSONArray jar;
        JSONObject jo;

        if (result != null) {

            try {
                
                jo = new JSONObject(result);
                String code = jo.getString("code");
                if (code != null && code.equals("200")) {
                    // 如果返回信息正常，获取广告信息

                    activity.ads = new ArrayList<Ad>();
                    jar = jo.getJSONArray("data");
                    String[] imageUrls = new String[jar.length()];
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
                        activity.ads.add(ad);
                        // imageUrls, titles and ads stay aligned by index i.
                        imageUrls[i] = jo.getString("image");
                        titles[i] = jo.getString("title");
                    }
                    // 创建Adapter
                    PhotoGalleryAdapter galleryAdapter = new PhotoGalleryAdapter(
                            activity, titles, imageUrls, activity.mHandler);
                    activity.listView.setAdapter(galleryAdapter);
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key is only printed. The adapter already on screen
                // stays in place.
                e.printStackTrace();
            }
        }
    }

}
