package com.seldelin.hlga.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of title and content pairs. Only the nested ContentDTO implements Serializable; the
 * outer class does not.
 */
public class HomeWelfareNotifyList {
    private List<ContentDTO> list;

    public static class ContentDTO implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public List<ContentDTO> getList() {
        return list;
    }
}
