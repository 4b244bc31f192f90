package com.alverix.alquran.common.model;

/**
 * One district (table district) with its English and Bangla names and its coordinates as strings.
 * The id stays 0 until setId is called.
 */
public class District {
    private int id;
    private String district_id;
    private String district_name;
    private String district_name_bn;
    private String lat;
    private String lon;

    public District(String district_id, String district_name, String district_name_bn, String lat, String lon) {
        this.district_id = district_id;
        this.district_name = district_name;
        this.district_name_bn = district_name_bn;
        this.lat = lat;
        this.lon = lon;
    }

    public int getId() {
        return id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getDistrict_name_bn() {
        return district_name_bn;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public void setId(int id) {
        this.id = id;
    }
}
