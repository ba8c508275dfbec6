/*
 * An empty class with no fields or methods of its own.
 */
package com.seldelin.hlga.mvp.bean.limittime;

public class LimitTimeActivityTemp {
}
