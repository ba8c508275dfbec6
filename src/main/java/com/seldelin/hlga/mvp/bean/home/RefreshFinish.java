/*
 * An empty class whose instances carry meaning only through their type.
 */
package com.seldelin.hlga.mvp.bean.home;

public class RefreshFinish {
}
