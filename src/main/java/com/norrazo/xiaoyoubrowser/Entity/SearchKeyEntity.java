/*
 * Holds one suggestion string, which SearchAdapter shows as a title-only row.
 */
package com.norrazo.xiaoyoubrowser.Entity;

/** 搜索联想词 (不入库) */
public class SearchKeyEntity {
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
