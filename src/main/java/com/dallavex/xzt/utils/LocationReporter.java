/*
 * Tracks this device's position and uploads each fix while the user is logged in. start registers
 * for GPS and network updates on the main looper. Each fix then gets a background address lookup,
 * and the result is posted to the server together with the battery level and the fix time. On
 * success the point is also stored locally and announced on the event bus. The listener removes
 * itself once the user has logged out, so start has to be called again after a new login.
 */
package com.dallavex.xzt.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.rx.RxBusHelper;
import com.dallavex.frame.mylibrary.utils.DateUtils;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.frame.mylibrary.utils.UserDataUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** While logged in, uploads each fix of mine with the battery level, then shows it on the home card. */
public class LocationReporter implements LocationListener {
    private final Context mContext;
    /**
     * Set only by start when permission is granted; onLocationChanged uses it to unregister.
     */
    private LocationManager mManager;

    public LocationReporter(Context context) {
        mContext = context;
    }

    /** Does nothing without the location permission. */
    public void start() {
        // requestLocationUpdates throws a SecurityException without this permission, so the check
        // comes first.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) return;
        mManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Only providers present on the device are asked, each with 60000 ms between fixes and a
        // minimum distance of 0 m, so fixes can come from either provider.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER})
            if (mManager.getAllProviders().contains(provider))
                mManager.requestLocationUpdates(provider, 60000, 0, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Checked on every fix: after logout, the next fix unregisters the listener and uploads
        // nothing.
        if (!LoginUtils.isLogin()) {
            mManager.removeUpdates(this);
            return;
        }
        // The fix time in seconds, used both for the upload and for the stored time text; for
        // example, 1700000000123 ms becomes 1700000000.
        long time = location.getTime() / 1000;
        // Battery percentage; a negative value means it is unavailable and is sent as null.
        int battery = ((BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE))
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // The upload waits for the address so that the stored place text belongs to this fix.
        findAddress(mContext, location.getLatitude(), location.getLongitude(), address ->
                OkGoUtils.getInstance().addPoint(mContext, new NetSimpleCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data, String tag, String msg) {
                        // Saved only after the server has accepted the point; the empty onError
                        // drops failures without storing anything.
                        UserDataUtils.setUserLoc(DateUtils.getDateToString(time, "yyyy-MM-dd HH:mm:ss"), address);
                        RxBusHelper.post("rx_service_location_success");
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                }, SPUtils.getInstance().get("serviceId", ""), SPUtils.getInstance().get("entityName", ""),
                        location.getLatitude(), location.getLongitude(), battery < 0 ? null : battery, time));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /** The Geocoder's address of a point, else its coordinates; looked up off the main thread, handed back on it. */
    public static void findAddress(Context context, double lat, double lon, Consumer<String> onMain) {
        // The Handler is created on the caller's thread but bound to the main looper, so onMain
        // runs on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String line = null;
            try {
                // Geocoder can block on I/O, so each call runs on a new thread; one result is
                // enough.
                List<Address> found = new Geocoder(context).getFromLocation(lat, lon, 1);
                if (found != null && !found.isEmpty()) line = found.get(0).getAddressLine(0);
            } catch (IOException ignored) {
            }
            // A fallback example: lat 1.5 and lon 2.25 with no address give "1.500000, 2.250000".
            // Locale.US keeps a dot as the decimal mark.
            String address = line != null ? line : String.format(Locale.US, "%.6f, %.6f", lat, lon);
            main.post(() -> onMain.accept(address));
        }).start();
    }
}
