package com.seldelin.hlga.mvp.ui.fragment.dialog;

/**
 * Posted when the welfare-letter alert closes, so the home page goes on to its page dialog.
 */
public class PageDialogEvent {
}
