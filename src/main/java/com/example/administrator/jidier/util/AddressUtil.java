/*
 * Names the city of the device's freshest last known location by reverse geocoding it, and falls
 * back to an empty string at each step that can fail.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

public class AddressUtil {

    /** The city of the phone's last known location; "" when there is none or it can't be named. */
    public static String getAddress(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            // Only enabled providers are asked. Among their cached locations the one with the
            // latest getTime wins, and a provider that has none is skipped.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
            if (location == null) {
                return "";
            }
            // Locale.CHINA asks for names in Chinese; one result is enough, since only its
            // locality is used.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() || addresses.get(0).getLocality() == null ? "" : addresses.get(0).getLocality();
        } catch (Exception e) {
            return "";
        }
    }
}
