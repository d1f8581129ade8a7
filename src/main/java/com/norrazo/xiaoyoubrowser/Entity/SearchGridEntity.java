/*
 * One tile of the search page's frequent-site grid. AdapterDefaultSearch draws pic as the icon and
 * name as the label, while url is only carried along.
 */
package com.norrazo.xiaoyoubrowser.Entity;

/** 搜索页的常用网站格子 */
public class SearchGridEntity {
    /**
     * An int drawable resource id passed to ImageView.setImageResource, not an image URL or Base64
     * text.
     */
    private int pic;
    private String name;
    private String url;

    public SearchGridEntity() {
    }

    public SearchGridEntity(int pic, String name, String url) {
        this.pic = pic;
        this.name = name;
        this.url = url;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
