package com.alverix.alquran.common.model;

/**
 * One state of a country (table state). The id stays 0 until setId is called.
 */
public class StateModel {
    private int id;
    private String state_id;
    private int country_id;
    private String name;

    public StateModel(String state_id, int country_id, String name) {
        this.state_id = state_id;
        this.country_id = country_id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getState_id() {
        return state_id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
