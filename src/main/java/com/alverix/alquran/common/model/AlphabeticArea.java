/*
 * Pairs a letter string with an integer count; the constructor sets both, setters can replace
 * either, and neither value is checked.
 */
package com.alverix.alquran.common.model;

public class AlphabeticArea {
    private String alphabate;
    private int count;

    public AlphabeticArea(String alphabate, int count) {
        this.alphabate = alphabate;
        this.count = count;
    }

    public String getAlphabate() {
        return alphabate;
    }

    public int getCount() {
        return count;
    }

    public void setAlphabate(String alphabate) {
        this.alphabate = alphabate;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
