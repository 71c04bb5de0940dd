/* Stand-in for AMap's location SDK (see AMapLocationClient): own code, only what wanlink calls. */
package com.amap.api.location;

import android.location.Location;

/** A location answer: error code 0 with the fix's coordinates and its city and district, or an error code. */
public class AMapLocation extends Location {

    private final int errorCode;
    private final String city;
    private final String district;

    AMapLocation(Location fix, int errorCode, String city, String district) {
        super(fix);
        this.errorCode = errorCode;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
