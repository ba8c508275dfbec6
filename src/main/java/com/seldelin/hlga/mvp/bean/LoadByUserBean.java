package com.seldelin.hlga.mvp.bean;

import java.util.List;

/**
 * One page of entries, each an id, a title and a content string. totalCount is a stored field of
 * its own rather than the list size.
 */
public class LoadByUserBean {
    private List<ListBean> list;
    private int totalCount;

    public static class ListBean {
        private String content;
        private String id;
        private String title;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
