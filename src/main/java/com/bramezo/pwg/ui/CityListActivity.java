/*
 * Lists the cities handed over by the launching intent and shows the current city name above them.
 * The intent supplies the cities list, the current city name and its id. The adapter is set only
 * when the list is non-null and non-empty, so an absent or empty extra leaves the list blank. Item
 * clicks, the current-city label and the all-cities row each go to a listener built with this
 * activity.
 */
package com.bramezo.pwg.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bramezo.pwg.R;
import com.bramezo.pwg.adapter.CityAdapter;
import com.bramezo.pwg.entity.City;
import com.bramezo.pwg.ui.base.BaseActivity;

import java.util.List;

public class CityListActivity extends BaseActivity {
    private ListView listView;
    private List<City> cities;
    CityAdapter cityAdapter;
    private TextView curCityText;
    String curCity = null;
    String currCityId = "";         //当前城市ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        // Unchecked cast: the extra must be a serializable List of City.
        cities = (List<City>) getIntent().getSerializableExtra("cities");
        curCity = getIntent().getStringExtra("curCity");
        // Overwrites the empty default; getStringExtra returns null when the extra is absent.
        currCityId = getIntent().getStringExtra("currCityId");
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        listView = (ListView) findViewById(R.id.city_listview);
        curCityText = (TextView) findViewById(R.id.current_city_text);
    }

    @Override
    protected void initView() {
        curCityText.setText(curCity);
        listView.setOnItemClickListener(new CityItemClickListener(this));
        curCityText.setOnClickListener(new CurrentCityClickListener(this));
        if(cities !=null && cities.size() > 0) {
            cityAdapter = new CityAdapter(this,cities);
            listView.setAdapter(cityAdapter);
        }
        findViewById(R.id.all_city_layout).setOnClickListener(new AllCityClickListener(this));
    }
}
