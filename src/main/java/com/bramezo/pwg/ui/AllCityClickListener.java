/*
 * Click handler in CityListActivity that returns the all-cities choice to its caller. It puts
 * AppConstants.ALL_CITY_ID as city_id and the fixed label as city_name, sets result code
 * RESULT_FIRST_USER, then finishes the activity.
 */
package com.bramezo.pwg.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bramezo.pwg.config.AppConstants;

class AllCityClickListener implements View.OnClickListener {
    final CityListActivity activity;

    AllCityClickListener(CityListActivity cityListActivity) {
        activity = cityListActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // 把返回数据存入Intent
        intent.putExtra("city_id", AppConstants.ALL_CITY_ID);
        intent.putExtra("city_name", "全国" );
        // 设置返回数据
        activity.setResult(Activity.RESULT_FIRST_USER, intent);
        // 关闭
        activity.finish();
    }
}
