package com.seldelin.hlga.mvp.ui.fragment.dialog;

/**
 * Posted when a pop-up before the birthday greeting closes, so the home page goes on to it.
 */
public class BirthdayEvent {
}
