/* Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: what the picker reports. */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** A city was picked: its position in the list (the located city first) and the city. */
    void onPick(int position, City data);

    /** The located row was tapped while no city is located yet: the app should locate. */
    void onLocate();

    void onCancel();
}
