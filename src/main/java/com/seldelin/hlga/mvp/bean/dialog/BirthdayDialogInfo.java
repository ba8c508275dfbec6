/*
 * Holds a dialog image URL and jump value string, both read-only, plus a JumpValModel field
 * assigned through its one setter.
 */
package com.seldelin.hlga.mvp.bean.dialog;

public class BirthdayDialogInfo {
    private String imgJumpVal;
    private String imgUrl;
    private JumpValModel imgJumpValModel;

    public String getImgJumpVal() {
        return imgJumpVal;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgJumpValModel(JumpValModel imgJumpValModel) {
        this.imgJumpValModel = imgJumpValModel;
    }
}
