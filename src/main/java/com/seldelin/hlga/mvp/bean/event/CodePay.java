/*
 * Empty type with no fields or methods, placed in the event package, so only its class identity
 * can carry meaning.
 */
package com.seldelin.hlga.mvp.bean.event;

public class CodePay {
}
