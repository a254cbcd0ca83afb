// Stand-in for the V5KF SDK exception (not served by any registry); its status enum is what
// MessageSendCallback.onFailure reports.
package com.v5kf.client.lib;

public class V5KFException extends Exception {
    public enum V5ExceptionStatus {
        ExceptionNotConnected
    }

    public V5KFException(V5ExceptionStatus status, String message) {
        super(status + ": " + message);
    }
}
