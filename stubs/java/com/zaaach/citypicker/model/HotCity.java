/* Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: a city the app offers for a quick pick. */
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
