package com.alverix.alquran.common.model;

/**
 * One change made to a bookmark (table bookmark_change_history): the action (column action_type)
 * and the bookmark as a JSON string. The id stays 0 until setId is called.
 */
public class BookmarkChangeHistory {
    private int id;
    private String action;
    private String bookmarkJSONString;

    public BookmarkChangeHistory(String action, String bookmarkJSONString) {
        this.action = action;
        this.bookmarkJSONString = bookmarkJSONString;
    }

    public int getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getBookmarkJSONString() {
        return bookmarkJSONString;
    }

    public void setId(int id) {
        this.id = id;
    }
}
