/*
 * Bean for one collected item from server JSON. The no-argument constructor and setters let
 * fastjson fill it field by field. CollectListAdapter shows biaoti as the title row and url as the
 * second row.
 */
package com.norrazo.xiaoyoubrowser.Entity;

/** 收藏 (服务器 collected 返回, fastjson 解析) */
public class BrowseCollectEntity {
    /**
     * Boxed Integer, so an s_id absent from the JSON stays null rather than 0.
     */
    private Integer s_id;
    private String biaoti;
    private String pic;
    private String url;

    public BrowseCollectEntity() {
    }

    public BrowseCollectEntity(Integer s_id, String biaoti, String pic, String url) {
        this.s_id = s_id;
        this.biaoti = biaoti;
        this.pic = pic;
        this.url = url;
    }

    public Integer getS_id() {
        return s_id;
    }

    public void setS_id(Integer s_id) {
        this.s_id = s_id;
    }

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
