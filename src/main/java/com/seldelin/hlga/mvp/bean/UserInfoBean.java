/*
 * A store id with a list of stores, each with an id, a name and a list of users; each user has an
 * id and a name.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class UserInfoBean {
    /**
     * storeId is a string kept apart from the list; nothing here checks that it matches any
     * store's id.
     */
    private String storeId;
    private List<StoresBean> stores;

    public static class StoresBean {
        private String id;
        private String name;
        private List<StoresBean.UsersBean> users;

        public static class UsersBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<StoresBean.UsersBean> getUsers() {
            return users;
        }
    }

    public String getStoreId() {
        return storeId;
    }

    public List<StoresBean> getStores() {
        return stores;
    }
}
