/* Stand-in for the Tencent Location SDK (see TencentLocationManager): one location fix with its address. */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    String getProvince();

    String getCity();

    String getDistrict();

    String getAddress();

    String getStreetNo();

    String getCityCode();

    String getadCode();
}
