// Stand-in for the xUtils 2 HTTP client (not served by any registry): a finished response; result is the body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
