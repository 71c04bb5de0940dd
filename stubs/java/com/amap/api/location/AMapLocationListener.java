/* Stand-in for AMap's location SDK (see AMapLocationClient): own code, only what wanlink calls. */
package com.amap.api.location;

/** Receives each answer of an AMapLocationClient. */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
