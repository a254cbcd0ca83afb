// Stand-in for the xUtils 2 HTTP client (not served by any registry): the failure type handed to RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
