/*
 * A read-only coordinate pair; both values stay 0.0 until filled.
 */
package com.renrilin.stepaward.business.web;

public class LatLonBean {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
