/*
 * Helpers for window snapshots and ad filtering. myShot draws the decor view into a bitmap,
 * convertBitmapToString turns it into NO_WRAP Base64 PNG text, and hasAd checks a URL against the
 * ad_list string array.
 */
package com.norrazo.xiaoyoubrowser.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import com.norrazo.xiaoyoubrowser.R;
import com.norrazo.xiaoyoubrowser.common.AppContext;

import java.io.ByteArrayOutputStream;

public class SystemUtil {

    // PNG 转 Base64
    public static String convertBitmapToString(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    // 截取当前窗口
    public static Bitmap myShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Sizes are clamped to at least 1 because createBitmap rejects zero, which a view not yet
        // laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // 开启去广告且 url 命中广告列表
    public static boolean hasAd(Context context, String url) {
        if (AppContext.userSP.readIsNoAd()) {
            for (String ad : context.getResources().getStringArray(R.array.ad_list)) {
                if (url.contains(ad)) {
                    return true;
                }
            }
        }
        return false;
    }
}
