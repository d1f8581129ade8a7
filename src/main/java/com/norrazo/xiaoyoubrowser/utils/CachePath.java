/*
 * Returns the absolute path of a webcache folder inside the app cache, creating it on each call if
 * it is absent.
 */
package com.norrazo.xiaoyoubrowser.utils;

import com.norrazo.xiaoyoubrowser.common.AppContext;

import java.io.File;

public class CachePath {

    // WebView 缓存目录
    public static String getCachePath() {
        File dir = new File(AppContext.getInstance().getCacheDir(), "webcache");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
