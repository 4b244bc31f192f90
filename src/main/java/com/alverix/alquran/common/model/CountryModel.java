package com.alverix.alquran.common.model;

/**
 * One country (table country). The id stays 0 until setId is called.
 */
public class CountryModel {
    private int id;
    private String country_id;
    private String name;

    public CountryModel(String country_id, String name) {
        this.country_id = country_id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
