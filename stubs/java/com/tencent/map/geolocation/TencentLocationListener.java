/* Stand-in for the Tencent Location SDK (see TencentLocationManager): where a fix is delivered. */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** onStatusUpdate's status: the source is switched off, or the app may not use it. */
    int STATUS_DISABLED = 0;
    int STATUS_DENIED = 2;

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
