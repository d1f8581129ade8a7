/*
 * Reports whether ConnectivityManager has an active network that is connected; with no active
 * network the info is null and the result is false.
 */
package com.norrazo.xiaoyoubrowser.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNet {
    private final Context context;

    public CheckNet(Context context) {
        this.context = context;
    }

    public boolean isNetWorkConnected() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
