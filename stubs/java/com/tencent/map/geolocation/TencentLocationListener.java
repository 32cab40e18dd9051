/* Stand-in for the Tencent Location SDK (see TencentLocationManager): where a fix is delivered. */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
