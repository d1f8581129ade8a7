/*
 * Application subclass whose onCreate stores itself as the static instance, creates the shared
 * UserSP and opens one writable session on xiaoyou.db. Both getInstance and userSP are null until
 * onCreate has run.
 */
package com.norrazo.xiaoyoubrowser.common;

import android.app.Application;

import com.zaldevex.greendao.gen.DaoMaster;
import com.zaldevex.greendao.gen.DaoSession;

public class AppContext extends Application {
    private static AppContext instance;
    public static UserSP userSP;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userSP = new UserSP(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "xiaoyou.db").getWritableDb()).newSession();
    }

    public static AppContext getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
