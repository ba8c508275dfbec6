/*
 * Mutable entry that callers build through setters: content text, an id, an integer status, a list
 * of UserInfoBean.StoresBean.UsersBean users, and a select flag that starts false.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class DrawerTypeBean {
    private String content;
    private String id;
    private int status;
    /**
     * Stored by reference: setUsersBean keeps the caller's list and getUsersBean returns that same
     * list, so edits made on either side are shared.
     */
    private List<UserInfoBean.StoresBean.UsersBean> usersBean;
    private boolean select;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public List<UserInfoBean.StoresBean.UsersBean> getUsersBean() {
        return usersBean;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsersBean(List<UserInfoBean.StoresBean.UsersBean> usersBean) {
        this.usersBean = usersBean;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
