/*
 * Records one size value for a pair of String ids, a qari id and a sura id, plus an int id that
 * the constructor leaves at 0 until setId is called.
 */
package com.alverix.alquran.common.model;

public class QariWiseSuraSize {
    private int id;
    private String qari_id;
    private String sura_id;
    /**
     * Stored as a double, so a byte count is exact only up to 2^53. The value is neither rounded
     * nor checked for sign.
     */
    private double size_bytes;

    public QariWiseSuraSize() {
    }

    public QariWiseSuraSize(String qari_id, String sura_id, double size_bytes) {
        this.qari_id = qari_id;
        this.sura_id = sura_id;
        this.size_bytes = size_bytes;
    }

    public int getId() {
        return id;
    }

    public String getQari_id() {
        return qari_id;
    }

    public double getSize_bytes() {
        return size_bytes;
    }

    public String getSura_id() {
        return sura_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQari_id(String qari_id) {
        this.qari_id = qari_id;
    }

    public void setSize_bytes(double size_bytes) {
        this.size_bytes = size_bytes;
    }

    public void setSura_id(String sura_id) {
        this.sura_id = sura_id;
    }
}
