/*
 * Gson target for one track point: latitude and longitude as doubles, left at 0 when absent.
 */
package com.dallavex.frame.mylibrary.bean;

public class TrackPointBean {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
