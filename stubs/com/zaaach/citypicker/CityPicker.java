/*
 * Stand-in for a city picker library: a dialog that lists the located city, then a list of
 * cities. A pick goes to the listener's onPick(position, city) and closes the dialog; backing out
 * calls onCancel().
 */
package com.zaaach.citypicker;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

/**
 * Builder-style setters store the located city, the listener and the animation flag for show(),
 * which puts the located city, if set, ahead of the fixed ten cities, so a pick's position counts
 * it. With animation off, the dialog window's animations are cleared.
 */
public class CityPicker {
    /** Name, province and area code of each city offered. */
    private static final String[][] CITIES = {
            {"北京", "北京", "010"}, {"上海", "上海", "021"}, {"广州", "广东", "020"}, {"深圳", "广东", "0755"},
            {"杭州", "浙江", "0571"}, {"南京", "江苏", "025"}, {"成都", "四川", "028"}, {"武汉", "湖北", "027"},
            {"西安", "陕西", "029"}, {"重庆", "重庆", "023"}};

    private final FragmentActivity activity;
    private boolean animate;
    private LocatedCity located;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean animate) {
        this.animate = animate;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity located) {
        this.located = located;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final List<City> cities = new ArrayList<>();
        if (located != null) {
            cities.add(located);
        }
        for (String[] city : CITIES) {
            cities.add(new City(city[0], city[1], city[2]));
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPick(which, cities.get(which));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .create();
        if (!animate) {
            dialog.getWindow().setWindowAnimations(0);
        }
        dialog.show();
    }
}
