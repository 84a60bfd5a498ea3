// Stand-in for AndroidPicker's address wheel layout (the library is not served here). Province, city
// and county wheels (platform NumberPickers) over a region list; turning the province wheel shows
// that province's cities (first one selected), turning the city wheel its counties.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode;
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
    private int addressMode = AddressMode.PROVINCE_CITY_COUNTY;

    public AddressWheelLayout(Context context) {
        this(context, null);
    }

    public AddressWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    public List<ProvinceEntity> getData() {
        return Collections.unmodifiableList(provinces);
    }

    /** One of the {@link AddressMode} constants: which wheels are shown. */
    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
        provinceColumn.setVisibility(addressMode == AddressMode.CITY_COUNTY ? GONE : VISIBLE);
        countyColumn.setVisibility(addressMode == AddressMode.PROVINCE_CITY ? GONE : VISIBLE);
    }

    public int getAddressMode() {
        return addressMode;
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

    /**
     * Selects entries by name. A name not found (or null) selects the first entry of its wheel.
     * Returns whether all three names were found.
     */
    public boolean setDefaultValue(String province, String city, String county) {
        int p = indexOf(names(provinces), province);
        List<CityEntity> cities = provinces.isEmpty() ? Collections.emptyList()
                : provinces.get(Math.max(p, 0)).getCityList();
        int c = indexOf(names(cities), city);
        List<CountyEntity> counties = cities.isEmpty() ? Collections.emptyList()
                : cities.get(Math.max(c, 0)).getCountyList();
        int d = indexOf(names(counties), county);
        setSelectedIndex(Math.max(p, 0), Math.max(c, 0), Math.max(d, 0));
        return p >= 0 && c >= 0 && d >= 0;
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

    public NumberPicker getProvinceWheelView() {
        return provinceColumn.wheel;
    }

    public NumberPicker getCityWheelView() {
        return cityColumn.wheel;
    }

    public NumberPicker getCountyWheelView() {
        return countyColumn.wheel;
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

    private static int indexOf(List<String> names, String name) {
        return name == null ? -1 : names.indexOf(name);
    }

    private static int clamp(int index, int size) {
        return size == 0 ? 0 : Math.max(0, Math.min(size - 1, index));
    }
}
