/*
 * Bean for one browsing-history entry. RecordHistoryAdapter shows urlName as the title row and url
 * as the second row, which is hidden only when url is null.
 */
package com.norrazo.xiaoyoubrowser.Entity;

/** 浏览历史 */
public class BrowseRecordEntity {
    /**
     * Boxed Long, so the id stays null until a caller assigns one.
     */
    private Long id;
    private String url;
    private String icon;
    private String urlName;

    public BrowseRecordEntity() {
    }

    public BrowseRecordEntity(Long id, String url, String icon, String urlName) {
        this.id = id;
        this.url = url;
        this.icon = icon;
        this.urlName = urlName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
