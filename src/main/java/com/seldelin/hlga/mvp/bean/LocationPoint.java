package com.seldelin.hlga.mvp.bean;

/**
 * Location with public fields: coordinates plus optional city name, province, city code and
 * address.
 */
public class LocationPoint {
    public String address;
    public String cityCode;
    public String cityName;
    public double latitude;
    public double longitude;
    public String provinceName;

    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Chains to the two-argument constructor for the coordinates; neither constructor sets
     * address, so it stays null until assigned.
     */
    public LocationPoint(double latitude, double longitude, String cityName, String provinceName, String cityCode) {
        this(latitude, longitude);
        this.cityName = cityName;
        this.provinceName = provinceName;
        this.cityCode = cityCode;
    }
}
