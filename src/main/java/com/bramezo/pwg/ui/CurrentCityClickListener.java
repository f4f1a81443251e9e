/*
 * Returns the activity's current city to the caller. It sends currCityId as a String extra and
 * curCity as the name, sets result RESULT_FIRST_USER, then finishes the activity.
 */
package com.bramezo.pwg.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CurrentCityClickListener implements View.OnClickListener {
    final CityListActivity activity;

    CurrentCityClickListener(CityListActivity cityListActivity) {
        activity = cityListActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // 把返回数据存入Intent
        intent.putExtra("city_id", activity.currCityId+"");
        intent.putExtra("city_name", activity.curCity);
        // 设置返回数据
        activity.setResult(Activity.RESULT_FIRST_USER, intent);
        // 关闭
        activity.finish();
    }
}
