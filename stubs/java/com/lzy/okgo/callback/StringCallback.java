// Stand-in for the OkGo HTTP library (com.lzy.okgo): callback getting the response body as a String.
package com.lzy.okgo.callback;

import android.support.annotation.Nullable;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String s, Call call, Response response);

    public void onBefore(BaseRequest request) {
    }

    public void onAfter(@Nullable String s, @Nullable Exception e) {
    }

    public void onError(Call call, Response response, Exception e) {
    }
}
