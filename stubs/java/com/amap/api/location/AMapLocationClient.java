/*
 * Stand-in for AMap's location SDK. The served SDK needs AMap's servers for a fix's city and district,
 * and they are not here; this one answers from the device: own code, only what wanlink calls.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Each startLocation answers once, on the main thread: error code 0 with the device's last fix
 * (GPS, else network) and the city and district its Geocoder gives, or ERROR_NO_FIX when the device
 * has no fix. stopLocation and onDestroy drop an answer not yet given.
 */
public class AMapLocationClient {

    static final int ERROR_NO_FIX = 12;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(locate());
                }
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (fix == null) {
            return new AMapLocation(new Location(LocationManager.GPS_PROVIDER), ERROR_NO_FIX, "", "");
        }
        String city = "";
        String district = "";
        try {
            List<Address> places = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (places != null && !places.isEmpty()) {
                city = places.get(0).getLocality();
                district = places.get(0).getSubLocality();
            }
        } catch (IOException noGeocoder) {
            // the city and district stay empty
        }
        return new AMapLocation(fix, 0, city, district);
    }
}
