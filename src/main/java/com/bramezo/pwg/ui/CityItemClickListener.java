/*
 * Returns the tapped city to the caller of CityListActivity. The adapter item at the clicked
 * position supplies city_id and city_name, which are sent with result code RESULT_FIRST_USER
 * before the activity finishes.
 */
package com.bramezo.pwg.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CityListActivity activity;

    CityItemClickListener(CityListActivity cityListActivity) {
        activity = cityListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();
        // 把返回数据存入Intent
        intent.putExtra("city_id", ""+activity.cityAdapter.getItem(position).getId());
        intent.putExtra("city_name", activity.cityAdapter.getItem(position).getName() );
        // 设置返回数据
        activity.setResult(Activity.RESULT_FIRST_USER, intent);
        // 关闭
        activity.finish();
    }
}
