/*
 * An empty bean: it declares no fields, so an instance holds no data.
 */
package com.seldelin.hlga.mvp.bean;

public class PaymentStatus {
}
