/*
 * Saved window record. OverviewActivity loads every row through the DAO session, decodes image
 * from NO_WRAP Base64 into the thumbnail, shows title, and reopens url in MainWebActivity when the
 * row is tapped.
 */
package com.norrazo.xiaoyoubrowser.Entity;

/** 多窗口: 截图(Base64 PNG)和页面 */
public class StackEntity {
    private Long id;
    /**
     * Boxed Boolean, so it can be null; any code that unboxes it into a boolean has to handle that
     * case.
     */
    private Boolean isWeb;
    private String title;
    private String icon;
    private String url;
    /**
     * Must be non-null Base64 that decodes to a bitmap, as convertBitmapToString produces, because
     * OverviewActivity passes it straight to Base64.decode.
     */
    private String image;

    public StackEntity() {
    }

    public StackEntity(Long id, Boolean isWeb, String title, String icon, String url, String image) {
        this.id = id;
        this.isWeb = isWeb;
        this.title = title;
        this.icon = icon;
        this.url = url;
        this.image = image;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(Boolean isWeb) {
        this.isWeb = isWeb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
