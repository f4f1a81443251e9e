/*
 * Lists cities under catalog letter headers, numbering each section by the character code of the
 * city's uppercased first catalog character. getView shows the header only on the row that
 * getPositionForSection reports as first for that section, so cities of a letter not adjacent to
 * that row show no header. getSections returns null, so sections are reached only through the two
 * index methods.
 */
package com.bramezo.pwg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bramezo.pwg.R;
import com.bramezo.pwg.entity.City;

import java.util.List;

public class CityAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * The list is held as given, so changes the caller makes show after notifyDataSetChanged.
     */
    private List<City> cities = null;
    private Context context;

    public CityAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;

    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        City city = cities.get(position);

        CityViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new CityViewHolder();
            // Inflated without a parent and only when no recycled view is offered; otherwise the
            // holder comes back from the view's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.city, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.city_name);
            viewHolder.catalogText = (TextView) convertView.findViewById(R.id.city_catalog);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }

        int section = getSectionForPosition(position);

        // The catalog letter is shown only on the first city of each section
        if (position == getPositionForSection(section)) {
            // Example: catalogs "A", "a", "B" give sections 65, 65, 66, so positions 0 and 2 show
            // a header and position 1 does not, because section 65 first occurs at 0.
            viewHolder.catalogText.setVisibility(View.VISIBLE);
            viewHolder.catalogText.setText(city.getCatelog());
        } else {
            viewHolder.catalogText.setVisibility(View.GONE);
        }

        viewHolder.nameText.setText(city.getName());
        return convertView;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Example: catalog "B" (or "b") gives 66. An empty catalog throws
        // StringIndexOutOfBoundsException.
        return cities.get(position).getCatelog().toUpperCase().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first match or -1 when no city has that section; an empty
        // catalog throws here as well.
        for (int i = 0; i < getCount(); i++) {
            String catalog = cities.get(i).getCatelog();
            char firstChar = catalog.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
