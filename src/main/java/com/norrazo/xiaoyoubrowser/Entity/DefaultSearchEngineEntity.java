/*
 * Bean for one search-engine row of the server's search_list response. Every field, including
 * is_show and sort, is kept as text, so flag or numeric checks need parsing by the caller.
 * DefaultSearchEngineAdapter displays only search_name, and no field here is checked or converted.
 */
package com.norrazo.xiaoyoubrowser.Entity;

/** 搜索引擎 (服务器 search_list 返回) */
public class DefaultSearchEngineEntity {
    private String s_id;
    private String search_name;
    private String search_url;
    private String is_show;
    /**
     * Held as text, so comparing sort values as strings orders "10" before "2".
     */
    private String sort;

    public DefaultSearchEngineEntity() {
    }

    public DefaultSearchEngineEntity(String s_id, String search_name, String search_url, String is_show, String sort) {
        this.s_id = s_id;
        this.search_name = search_name;
        this.search_url = search_url;
        this.is_show = is_show;
        this.sort = sort;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public String getSearch_url() {
        return search_url;
    }

    public void setSearch_url(String search_url) {
        this.search_url = search_url;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
