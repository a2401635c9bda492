/*
 * Shows each city name string in an item_select_city row and colors the row whose text equals the
 * city given at construction green, the rest near-black.
 */
package com.talmevan.sharedecorations.adpater;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.sharedecorations.R;

import java.util.List;

/**
 * City rows of the city picker; the city in use is shown in green.
 */
public class SelectCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String currentCity;

    public SelectCityAdapter(@Nullable List<String> data, String currentCity) {
        super(R.layout.item_select_city, data);
        this.currentCity = currentCity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.m_city_name_tv, item);
        // A null currentCity equals no item, so every row stays dark.
        helper.setTextColor(R.id.m_city_name_tv, Color.parseColor(item.equals(currentCity) ? "#12B37D" : "#1B1B1B"));
    }
}
