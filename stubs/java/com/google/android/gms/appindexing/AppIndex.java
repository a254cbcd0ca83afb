// Stand-in for Google Play services App Indexing (not served by any registry): only the API token.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api<Object> API = new Api<Object>("AppIndex.API");

    private AppIndex() {
    }
}
