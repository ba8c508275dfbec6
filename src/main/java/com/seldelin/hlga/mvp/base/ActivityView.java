package com.seldelin.hlga.mvp.base;

/**
 * Marks an activity of the older generation that a presenter may drive.
 */
public interface ActivityView {
}
