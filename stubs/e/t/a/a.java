/*
 * Stand-in for a city picker library: a dialog that lists the located city, then a list of
 * cities. A pick goes to the listener's a(position, city) and closes the dialog; backing out
 * calls onCancel().
 */
package e.t.a;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import e.t.a.d.c_2;

public class a {
    /** Name, province and area code of each city offered. */
    private static final String[][] CITIES = {
            {"北京", "北京", "010"}, {"上海", "上海", "021"}, {"广州", "广东", "020"}, {"深圳", "广东", "0755"},
            {"杭州", "浙江", "0571"}, {"南京", "江苏", "025"}, {"成都", "四川", "028"}, {"武汉", "湖北", "027"},
            {"西安", "陕西", "029"}, {"重庆", "重庆", "023"}};

    private final FragmentActivity activity;
    private boolean animate;
    private c_2 located;
    private e.t.a.b.b listener;

    private a(FragmentActivity activity) {
        this.activity = activity;
    }

    public static a a(FragmentActivity activity) {
        return new a(activity);
    }

    public a a(boolean animate) {
        this.animate = animate;
        return this;
    }

    public a a(c_2 located) {
        this.located = located;
        return this;
    }

    public a a(e.t.a.b.b listener) {
        this.listener = listener;
        return this;
    }

    public void a() {
        final List<e.t.a.d.a> cities = new ArrayList<>();
        if (located != null) {
            cities.add(located);
        }
        for (String[] city : CITIES) {
            cities.add(new e.t.a.d.a(city[0], city[1], city[2]));
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).a();
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.a(which, cities.get(which));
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
