/*
 * Reports whether location is turned on. On API 28 and later it asks the platform's single
 * location switch; on older versions it checks the network and GPS providers instead.
 */
package tormeRa;

import android.location.LocationManager;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class LocationSettings {

    static final WeakHashMap<Object, WeakReference<Object>> cache = new WeakHashMap<>();

    public static boolean isLocationEnabled(LocationManager locationManager){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.isLocationEnabled(locationManager);
        }
        // Older platforms: location counts as enabled if either provider is on
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Keeps the call to isLocationEnabled, which exists from API 28, in its own class. That class
     * is reached only after the version check passes.
     */
    private static class Api28Impl {

        static boolean isLocationEnabled(LocationManager locationManager){
            return locationManager.isLocationEnabled();
        }
    }
}
