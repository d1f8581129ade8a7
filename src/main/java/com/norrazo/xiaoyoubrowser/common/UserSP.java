/*
 * Wraps the private "user" SharedPreferences file in typed read and save pairs. The boolean flags
 * all go through getB and putB, so an unset flag reads false. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.norrazo.xiaoyoubrowser.common;

import android.content.Context;
import android.content.SharedPreferences;

/** 用户设置 (SharedPreferences "user") */
public class UserSP {
    private final SharedPreferences sp;

    public UserSP(Context context) {
        sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private boolean getB(String key) {
        return sp.getBoolean(key, false);
    }

    private void putB(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean readIsNight() { return getB("isNight"); }

    public void saveIsNight(boolean b) { putB("isNight", b); }

    public boolean readIsFull() { return getB("isFull"); }

    public void saveIsFull(boolean b) { putB("isFull", b); }

    public boolean readIsNoimg() { return getB("isNoimg"); }

    public void saveIsNoimg(boolean b) { putB("isNoimg", b); }

    public boolean readIsNoTraceless() { return getB("isNoTraceless"); }

    public void saveIsNoTraceless(boolean b) { putB("isNoTraceless", b); }

    public boolean readIsNoAd() { return getB("isNoAd"); }

    public void saveIsNoAd(boolean b) { putB("isNoAd", b); }

    public boolean readIsMove() { return getB("isMove"); }

    public void saveIsMove(boolean b) { putB("isMove", b); }

    public boolean readIsLogin() { return getB("isLogin"); }

    public void saveIsLogin(boolean b) { putB("isLogin", b); }

    public boolean readIsVpn() { return getB("isVpn"); }

    // 默认搜索引擎: 百度
    public String readSE() { return sp.getString("se", "http://www.baidu.com/s?wd="); }

    /**
     * saveSE and saveSEUrlName are separate writes, so callers update both to keep the engine
     * prefix and its display name matching.
     */
    public void saveSE(String s) { sp.edit().putString("se", s).apply(); }

    public String readSEUrlName() { return sp.getString("seUrlName", "百度"); }

    public void saveSEUrlName(String s) { sp.edit().putString("seUrlName", s).apply(); }

    // 历史记录和窗口的自增 id
    public long readCollectNum() { return sp.getLong("collectNum", 0); }

    /**
     * Callers read, increment and save this counter themselves; nothing here makes that sequence
     * atomic, so it belongs on one thread.
     */
    public void saveCollectNum(long n) { sp.edit().putLong("collectNum", n).apply(); }

    /**
     * Stored under the key "stactNum"; changing that key string would make existing installs read
     * 0 again.
     */
    public long readStackNum() { return sp.getLong("stactNum", 0); }

    public void saveStackNum(long n) { sp.edit().putLong("stactNum", n).apply(); }

    public String readUid() { return sp.getString("uid", ""); }

    public void saveUid(String s) { sp.edit().putString("uid", s).apply(); }

    public String readSession_key() { return sp.getString("session_key", ""); }
}
