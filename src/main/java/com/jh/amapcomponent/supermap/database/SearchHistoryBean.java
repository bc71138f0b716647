package com.jh.amapcomponent.supermap.database;

/**
 * A keyword that the user searched for, as the search history keeps it.
 */
public class SearchHistoryBean {
    /**
     * The row ID; a higher one was searched later.
     */
    private int id;
    private String keyWord;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
