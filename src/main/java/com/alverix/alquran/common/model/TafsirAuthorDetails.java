/*
 * Holds one tafsir author record: an author id, the author name, publication name and book
 * details, plus an int id. The four-argument constructor sets all of these except id, which stays
 * 0 until setId is called. The empty constructor leaves every String null.
 */
package com.alverix.alquran.common.model;

public class TafsirAuthorDetails {
    private int id;
    /**
     * This is separate from id. TafsirDetails carries an int with the same name, so entries of the
     * two classes can be matched on equal values.
     */
    private int tafsir_author_id;
    private String author_name;
    private String publication_name;
    private String book_details;

    public TafsirAuthorDetails() {
    }

    public TafsirAuthorDetails(int tafsir_author_id, String author_name, String publication_name, String book_details) {
        this.tafsir_author_id = tafsir_author_id;
        this.author_name = author_name;
        this.publication_name = publication_name;
        this.book_details = book_details;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getBook_details() {
        return book_details;
    }

    public int getId() {
        return id;
    }

    public String getPublication_name() {
        return publication_name;
    }

    public int getTafsir_author_id() {
        return tafsir_author_id;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBook_details(String book_details) {
        this.book_details = book_details;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPublication_name(String publication_name) {
        this.publication_name = publication_name;
    }

    public void setTafsir_author_id(int tafsir_author_id) {
        this.tafsir_author_id = tafsir_author_id;
    }
}
