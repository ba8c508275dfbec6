/*
 * Empty marker class with no fields; an instance carries nothing but its type.
 */
package com.seldelin.hlga.mvp.bean.event;

public class RefreshCard {
}
