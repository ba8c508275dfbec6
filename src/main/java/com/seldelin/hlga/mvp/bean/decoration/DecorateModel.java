/*
 * An empty class in the decoration package that declares no fields or methods.
 */
package com.seldelin.hlga.mvp.bean.decoration;

public class DecorateModel {
}
