/* Stand-in for the city picker's listener (see CityPicker). */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** A city was picked. */
    void onPick(int position, City city);

    void onLocate();

    void onCancel();
}
