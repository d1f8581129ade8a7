// Stand-in for the OkGo HTTP library (com.lzy.okgo): POST, params sent as a form body.
package com.lzy.okgo.request;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    Request build() {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
