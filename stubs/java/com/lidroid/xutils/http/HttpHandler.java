// Stand-in for the xUtils 2 HTTP client (not served by any registry): handle of a running request.
// After cancel() the request's callback is no longer delivered.
package com.lidroid.xutils.http;

public class HttpHandler<T> {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
