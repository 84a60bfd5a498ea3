// Stand-in for AndroidPicker's address wheel layout (the library is not served here). Province, city
// and county wheels (platform NumberPickers) over a region list; turning the province wheel shows
// that province's cities (first one selected), turning the city wheel its counties.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressWheelLayout extends LinearLayout {

    private final WheelColumn provinceColumn;
    private final WheelColumn cityColumn;
    private final WheelColumn countyColumn;
    private List<ProvinceEntity> provinces = Collections.emptyList();
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;

    public AddressWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        provinceColumn = new WheelColumn(context);
        cityColumn = new WheelColumn(context);
        countyColumn = new WheelColumn(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(provinceColumn, params);
        addView(cityColumn, new LayoutParams(params));
        addView(countyColumn, new LayoutParams(params));
        provinceColumn.wheel.setOnValueChangedListener(
                (picker, oldVal, newVal) -> setSelectedIndex(newVal, 0, 0));
        cityColumn.wheel.setOnValueChangedListener(
                (picker, oldVal, newVal) -> setSelectedIndex(provinceIndex, newVal, 0));
        countyColumn.wheel.setOnValueChangedListener(
                (picker, oldVal, newVal) -> setSelectedIndex(provinceIndex, cityIndex, newVal));
    }

    public void setData(List<ProvinceEntity> provinces) {
        this.provinces = new ArrayList<>(provinces);
        setSelectedIndex(0, 0, 0);
    }

    /** Selects entries by position; each index is clamped to the entries there are. */
    public void setSelectedIndex(int provinceIndex, int cityIndex, int countyIndex) {
        this.provinceIndex = clamp(provinceIndex, provinces.size());
        List<CityEntity> cities = cities();
        this.cityIndex = clamp(cityIndex, cities.size());
        List<CountyEntity> counties = counties();
        this.countyIndex = clamp(countyIndex, counties.size());
        show(provinceColumn, names(provinces), this.provinceIndex);
        show(cityColumn, names(cities), this.cityIndex);
        show(countyColumn, names(counties), this.countyIndex);
    }

    public ProvinceEntity getSelectedProvince() {
        return provinces.isEmpty() ? null : provinces.get(provinceIndex);
    }

    public CityEntity getSelectedCity() {
        List<CityEntity> cities = cities();
        return cities.isEmpty() ? null : cities.get(cityIndex);
    }

    public CountyEntity getSelectedCounty() {
        List<CountyEntity> counties = counties();
        return counties.isEmpty() ? null : counties.get(countyIndex);
    }

    private List<CityEntity> cities() {
        ProvinceEntity province = getSelectedProvince();
        return province == null ? Collections.emptyList() : province.getCityList();
    }

    private List<CountyEntity> counties() {
        CityEntity city = getSelectedCity();
        return city == null ? Collections.emptyList() : city.getCountyList();
    }

    private static void show(WheelColumn column, List<String> names, int index) {
        if (names.isEmpty()) {
            column.setEntries(new String[]{""}, 0);
        } else {
            column.setEntries(names.toArray(new String[0]), index);
        }
    }

    private static List<String> names(List<?> entities) {
        List<String> names = new ArrayList<>();
        for (Object entity : entities) {
            names.add(entity.toString());
        }
        return names;
    }

    private static int clamp(int index, int size) {
        return size == 0 ? 0 : Math.max(0, Math.min(size - 1, index));
    }
}
