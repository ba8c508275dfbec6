/*
 * Marker over the raw BasePresenter2 that adds no methods of its own.
 */
package com.seldelin.hlga.mvp.base;

public interface IPresenter extends BasePresenter2 {
}
