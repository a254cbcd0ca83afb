// Stand-in for the AMap services exception (not served by any registry): an Exception whose
// getMessage() is the given error text.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
