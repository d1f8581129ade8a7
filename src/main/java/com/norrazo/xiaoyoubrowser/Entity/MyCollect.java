/*
 * Minimal title-and-url pair that can be filled at construction or field by field through its
 * setters.
 */
package com.norrazo.xiaoyoubrowser.Entity;

public class MyCollect {
    private String title;
    private String url;

    public MyCollect() {
    }

    public MyCollect(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
