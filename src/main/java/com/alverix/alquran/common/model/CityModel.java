package com.alverix.alquran.common.model;

/**
 * One city of a state (table city), with its coordinates as strings. The id stays 0 until setId is
 * called.
 */
public class CityModel {
    private int id;
    private String city_id;
    private int state_id;
    private String name;
    private String latitude;
    private String longitude;

    public CityModel(String city_id, int state_id, String name, String latitude, String longitude) {
        this.city_id = city_id;
        this.state_id = state_id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getId() {
        return id;
    }

    public String getCity_id() {
        return city_id;
    }

    public int getState_id() {
        return state_id;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setId(int id) {
        this.id = id;
    }
}
