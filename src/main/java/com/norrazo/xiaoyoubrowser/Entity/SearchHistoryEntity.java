/*
 * Wraps one past search string. SearchHistoryAdapter shows it as a title-only row because it
 * passes null as the subtitle.
 */
package com.norrazo.xiaoyoubrowser.Entity;

/** 搜索历史 */
public class SearchHistoryEntity {
    private String searchHistory;

    public SearchHistoryEntity() {
    }

    public SearchHistoryEntity(String searchHistory) {
        this.searchHistory = searchHistory;
    }

    public String getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(String searchHistory) {
        this.searchHistory = searchHistory;
    }
}
