/*
 * Opens CityListActivity for a result with request code 1. The city list, the current region name
 * and the city id go along as extras. Nothing happens while the city list is null or empty.
 */
package com.bramezo.pwg.ui;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class CityPickerClickListener implements View.OnClickListener {

    private final IndexActivity activity;

    CityPickerClickListener(IndexActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (this.activity.cities != null && this.activity.cities.size() > 0) {
            this.activity.intent = new Intent(this.activity, CityListActivity.class);
            // The activity's city list must be Serializable at run time, or this cast throws
            // ClassCastException.
            this.activity.intent.putExtra("cities", (Serializable) this.activity.cities);
            this.activity.intent.putExtra("curCity", this.activity.regionName);
            this.activity.intent.putExtra("currCityId", this.activity.cityId);
            this.activity.startActivityForResult(this.activity.intent, 1);
        }
    }

}
