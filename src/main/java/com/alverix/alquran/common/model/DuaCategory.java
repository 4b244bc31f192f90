package com.alverix.alquran.common.model;

/**
 * One dua category (table DuaCategory): the category id from the data file (catId) and its name.
 * The row id stays 0 until setId is called.
 */
public class DuaCategory {
    private int id;
    private String catId;
    private String duaCategoryName;

    public DuaCategory(String catId, String duaCategoryName) {
        this.catId = catId;
        this.duaCategoryName = duaCategoryName;
    }

    public int getId() {
        return id;
    }

    public String getCatId() {
        return catId;
    }

    public String getDuaCategoryName() {
        return duaCategoryName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
