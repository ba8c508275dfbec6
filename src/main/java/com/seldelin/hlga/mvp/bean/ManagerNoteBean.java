package com.seldelin.hlga.mvp.bean;

import java.util.List;

/**
 * Title string with a list of spec lines, both null until filled.
 */
public class ManagerNoteBean {
    private List<String> spec;
    private String title;

    public List<String> getSpec() {
        return spec;
    }

    public String getTitle() {
        return title;
    }
}
