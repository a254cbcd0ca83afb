// Stand-in for the V5KF SDK article item (not served by any registry): title, picture URL, link
// and description of one article card.
package com.v5kf.client.lib.entity;

public class V5ArticleBean {
    private final String title;
    private final String picUrl;
    private final String url;
    private final String description;

    public V5ArticleBean(String title, String picUrl, String url, String description) {
        this.title = title;
        this.picUrl = picUrl;
        this.url = url;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
