/*
 * A mutable bean that holds a tasbih's name in Arabic, Bangla and English plus two integer
 * counters. Callers fill it either through the five-argument constructor or through the empty
 * constructor and the setters, then read it back through the getters. No method here ties the two
 * counters together or checks their values.
 */
package com.alverix.alquran.common.model;

public class Tasbih {

    /**
     * Neither constructor sets id, so it reads 0 until setId is called.
     */
    private int id;

    private String tasbihNameArabic;

    private String tasbihNameBangla;

    private String tasbihNameEnglish;

    /**
     * This counter and tasbihTotalCount change independently, and no code here stops tasbihCount
     * from going past the total or going negative.
     */
    private int tasbihCount;

    private int tasbihTotalCount;

    /**
     * Leaves all three names null and both counters at 0, so a caller that reads the names before
     * setting them gets null.
     */
    public Tasbih(){}

    /**
     * Sets every field except id, and the names may be null because nothing checks them.
     */
    public Tasbih(String tasbihNameArabic, String tasbihNameBangla,String tasbihNameEnglish,
             int tasbihCount, int tasbihTotalCount){
        this.tasbihNameArabic = tasbihNameArabic;
        this.tasbihNameBangla = tasbihNameBangla;
        this.tasbihNameEnglish =tasbihNameEnglish;
        this.tasbihCount = tasbihCount;
        this.tasbihTotalCount = tasbihTotalCount;
    }

    public int getId() {
        return id;
    }

    public int getTasbihCount() {
        return tasbihCount;
    }

    public String getTasbihNameArabic() {
        return tasbihNameArabic;
    }

    public String getTasbihNameBangla() {
        return tasbihNameBangla;
    }

    public String getTasbihNameEnglish() {
        return tasbihNameEnglish;
    }

    public int getTasbihTotalCount() {
        return tasbihTotalCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTasbihCount(int tasbihCount) {
        this.tasbihCount = tasbihCount;
    }

    public void setTasbihNameArabic(String tasbihNameArabic) {
        this.tasbihNameArabic = tasbihNameArabic;
    }

    public void setTasbihNameBangla(String tasbihNameBangla) {
        this.tasbihNameBangla = tasbihNameBangla;
    }

    public void setTasbihNameEnglish(String tasbihNameEnglish) {
        this.tasbihNameEnglish = tasbihNameEnglish;
    }

    public void setTasbihTotalCount(int tasbihTotalCount) {
        this.tasbihTotalCount = tasbihTotalCount;
    }


}
