/*
 * Login result bean filled by fastjson through the implicit no-argument constructor and setters.
 * All three fields are Strings, so u_id is never parsed as a number here.
 */
package com.norrazo.xiaoyoubrowser.Entity;

/** 登录返回的用户 (fastjson 解析) */
public class UserEntity {
    private String u_id;
    private String u_name;
    private String tel;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
