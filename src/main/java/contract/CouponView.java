/*
 * Coupon-screen callbacks on CommonView, all defaulting to no-ops, so a screen overrides only the
 * ones it uses. Near-duplicates such as onCouponList and showCouponList, or onCouponNotify and
 * showCouponNotify, are independent: neither forwards to the other.
 */
package contract;

import com.seldelin.hlga.mvp.bean.CouponList;
import com.seldelin.hlga.mvp.bean.HomeCouponNotify;

public interface CouponView extends CommonView {
    default void onCouponReceived() {
    }

    default void onHomeCouponList(CouponList value) {
    }

    default void onCouponNotify(HomeCouponNotify value) {
    }

    default void onNotifyRead() {
    }

    default void onCouponReceiveFailed(String value) {
    }

    default void onHomeCouponNotify(HomeCouponNotify value) {
    }

    default void onEmptyCoupon() {
    }

    default void onCouponList(CouponList value) {
    }

    default void showCouponList(CouponList value) {
    }

    default void showHomeCouponNotify(HomeCouponNotify value) {
    }

    default void showCouponNotify(HomeCouponNotify value) {
    }
}
