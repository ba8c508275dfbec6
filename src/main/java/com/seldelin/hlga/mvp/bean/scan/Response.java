/*
 * Wraps one result string, which is null until filled.
 */
package com.seldelin.hlga.mvp.bean.scan;

public class Response {
    private String result;

    public String getResult() {
        return result;
    }
}
