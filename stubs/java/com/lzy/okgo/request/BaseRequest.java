// Stand-in for the OkGo HTTP library (com.lzy.okgo): a request run on OkHttp, callbacks on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    final String url;
    final Map<String, String> params = new LinkedHashMap<>();
    Object tag;

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    abstract Request build();

    public void execute(StringCallback cb) {
        cb.onBefore(this);
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    cb.onError(call, null, e);
                    cb.onAfter(null, e);
                });
            }

            @Override
            public void onResponse(Call call, Response r) {
                String s;
                try {
                    s = r.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                main.post(() -> {
                    if (r.isSuccessful()) {
                        cb.onSuccess(s, call, r);
                        cb.onAfter(s, null);
                    } else {
                        Exception e = new IOException("HTTP " + r.code());
                        cb.onError(call, r, e);
                        cb.onAfter(null, e);
                    }
                });
            }
        });
    }
}
