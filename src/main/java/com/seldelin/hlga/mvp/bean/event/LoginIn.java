/*
 * Has no fields or methods; only its type carries meaning.
 */
package com.seldelin.hlga.mvp.bean.event;

public class LoginIn {
}
