// Stand-in for the xUtils 2 HTTP client (not served by any registry): body parameters of a POST
// (text fields in order; File fields make the request multipart/form-data; a null File is skipped).
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<String[]> texts = new ArrayList<String[]>();
    private final List<Object[]> files = new ArrayList<Object[]>();

    public void addBodyParameter(String name, String value) {
        texts.add(new String[] { name, value == null ? "" : value });
    }

    public void addBodyParameter(String name, File file) {
        if (file != null) {
            files.add(new Object[] { name, file });
        }
    }

    public List<String[]> getTextParams() {
        return texts;
    }

    public List<Object[]> getFileParams() {
        return files;
    }
}
