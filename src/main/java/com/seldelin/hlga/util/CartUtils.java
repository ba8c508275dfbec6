package com.seldelin.hlga.util;

import com.seldelin.hlga.mvp.bean.User;

import java.util.List;

public class CartUtils {
    /** The signed-in user's balance items as the local store holds them (null when none). */
    public static List<User.ItemsBean> getUserItems() {
        return UserStore.getUser().getItems();
    }
}
