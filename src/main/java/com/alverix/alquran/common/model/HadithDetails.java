/*
 * Mutable holder for one hadith: root collection name, hadith and topic ids, hadith number, Bangla
 * and English titles and details, Arabic text, explanation, source, type, expositor, a hash and a
 * creation time, all as Strings. Besides the no-argument constructor, one constructor fills all
 * fifteen string fields. Neither constructor sets id or is_expanded, which start at 0 and false.
 * is_expanded is the only boolean and changes only through setIs_expanded.
 */
package com.alverix.alquran.common.model;

public class HadithDetails {
    /**
     * Neither constructor assigns it, so it reads 0 until setId is called.
     */
    private int id;
    /**
     * False for every newly built object, since no constructor takes it; the getter follows the
     * JavaBeans pattern and so is named isIs_expanded.
     */
    private boolean is_expanded;
    private String rootHadisName;
    private String hadith_id;
    private String topic_id;
    /**
     * hadith_no is kept as a String; ordering these objects by it with String comparison puts "10"
     * before "9", so numeric order needs parsing.
     */
    private String hadith_no;
    private String bangla_title;
    private String bangla_details;
    private String eng_title;
    private String eng_details;
    private String arabic_details;
    private String explanation;
    private String source;
    private String hadith_type;
    private String expositor;
    /**
     * Held as an opaque String; nothing here computes it or checks it against the other fields.
     */
    private String hash;
    /**
     * created_at is a raw String, with no format enforced here.
     */
    private String created_at;

    public HadithDetails() {
    }

    /**
     * Fifteen positional parameters of the same type, so the compiler cannot catch two swapped
     * arguments; callers must pass them in the order of the field list above.
     */
    public HadithDetails(String rootHadisName, String hadith_id, String topic_id, String hadith_no, String bangla_title, String bangla_details, String eng_title, String eng_details, String arabic_details, String explanation, String source, String hadith_type, String expositor, String hash, String created_at) {
        this.rootHadisName = rootHadisName;
        this.hadith_id = hadith_id;
        this.topic_id = topic_id;
        this.hadith_no = hadith_no;
        this.bangla_title = bangla_title;
        this.bangla_details = bangla_details;
        this.eng_title = eng_title;
        this.eng_details = eng_details;
        this.arabic_details = arabic_details;
        this.explanation = explanation;
        this.source = source;
        this.hadith_type = hadith_type;
        this.expositor = expositor;
        this.hash = hash;
        this.created_at = created_at;
    }

    public String getArabic_details() {
        return arabic_details;
    }

    public String getBangla_details() {
        return bangla_details;
    }

    public String getBangla_title() {
        return bangla_title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEng_details() {
        return eng_details;
    }

    public String getEng_title() {
        return eng_title;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getExpositor() {
        return expositor;
    }

    public String getHadith_id() {
        return hadith_id;
    }

    public String getHadith_no() {
        return hadith_no;
    }

    public String getHadith_type() {
        return hadith_type;
    }

    public String getHash() {
        return hash;
    }

    public int getId() {
        return id;
    }

    public String getRootHadisName() {
        return rootHadisName;
    }

    public String getSource() {
        return source;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public boolean isIs_expanded() {
        return is_expanded;
    }

    public void setArabic_details(String arabic_details) {
        this.arabic_details = arabic_details;
    }

    public void setBangla_details(String bangla_details) {
        this.bangla_details = bangla_details;
    }

    public void setBangla_title(String bangla_title) {
        this.bangla_title = bangla_title;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEng_details(String eng_details) {
        this.eng_details = eng_details;
    }

    public void setEng_title(String eng_title) {
        this.eng_title = eng_title;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setExpositor(String expositor) {
        this.expositor = expositor;
    }

    public void setHadith_id(String hadith_id) {
        this.hadith_id = hadith_id;
    }

    public void setHadith_no(String hadith_no) {
        this.hadith_no = hadith_no;
    }

    public void setHadith_type(String hadith_type) {
        this.hadith_type = hadith_type;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The only mutator for the expanded flag; toggling it alters no other field.
     */
    public void setIs_expanded(boolean is_expanded) {
        this.is_expanded = is_expanded;
    }

    public void setRootHadisName(String rootHadisName) {
        this.rootHadisName = rootHadisName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
