// Stand-in for the OkGo HTTP library (com.lzy.okgo): GET, params sent as the query string.
package com.lzy.okgo.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    Request build() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        params.forEach(u::addQueryParameter);
        return new Request.Builder().url(u.build()).build();
    }
}
