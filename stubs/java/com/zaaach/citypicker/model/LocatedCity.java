/* Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: the city the device was located in. */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
