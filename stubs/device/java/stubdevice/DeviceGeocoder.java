package stubdevice;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's geocoding service, which a phone reaches over the network and this host
 * has not. It is a Robolectric shadow of android.location.Geocoder, declared in
 * src/test/resources/robolectric.properties. It knows only the places a test's own call adds, and
 * answers a point with the known place nearest to it, or with none.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    private static final List<Address> PLACES = new ArrayList<>();

    /** Between tests: no place known. */
    public static void reset() {
        PLACES.clear();
    }

    /** A place the device's Geocoder knows: its point, city and district. */
    public static void addPlace(double latitude, double longitude, String city, String district) {
        Address place = new Address(Locale.CHINA);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setLocality(city);
        place.setSubLocality(district);
        PLACES.add(place);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address nearest = null;
        for (Address place : PLACES) {
            if (nearest == null || apart(place, latitude, longitude) < apart(nearest, latitude, longitude)) {
                nearest = place;
            }
        }
        return nearest == null ? Collections.<Address>emptyList() : Collections.singletonList(nearest);
    }

    private static double apart(Address place, double latitude, double longitude) {
        return Math.hypot(place.getLatitude() - latitude, place.getLongitude() - longitude);
    }
}
