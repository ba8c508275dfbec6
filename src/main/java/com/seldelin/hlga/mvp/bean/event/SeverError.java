/*
 * Holds an error message string, private and readable only through getErrMsg.
 */
package com.seldelin.hlga.mvp.bean.event;

public class SeverError {
    private String errMsg;

    public SeverError(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
