// Stand-in for the V5KF SDK article-card message (not served by any registry): a list of
// V5ArticleBean items, shown one row each by the stand-in chat screen.
package com.v5kf.client.lib.entity;

import java.util.ArrayList;
import java.util.List;

public class V5ArticlesMessage extends V5Message {
    private List<V5ArticleBean> articles = new ArrayList<V5ArticleBean>();

    public V5ArticlesMessage() {
    }

    public void setArticles(List<V5ArticleBean> articles) {
        this.articles = articles != null ? articles : new ArrayList<V5ArticleBean>();
    }

    public List<V5ArticleBean> getArticles() {
        return articles;
    }
}
