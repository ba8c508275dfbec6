/*
 * Recharge callbacks on CommonView. The two show methods pass their value to several aliases, so a
 * screen can override any alias and still receive the value.
 */
package contract;

import com.seldelin.hlga.mvp.bean.Recharge;
import java.util.List;

public interface RechargeView extends CommonView {
    /**
     * Passes the same list to onRechargeSwitch, showPayChannels, showRechargeSwitch, then
     * onPayTypesLoaded, in that order.
     */
    default void showPayTypes(List<Integer> value) {
        onRechargeSwitch(value);
        showPayChannels(value);
        showRechargeSwitch(value);
        onPayTypesLoaded(value);
    }

    /**
     * Calls onRecharge, onRechargeSuccess, onRechargeCreated, then onRechargeLoaded. A screen that
     * overrides two of them handles the recharge twice.
     */
    default void showRecharge(Recharge value) {
        onRecharge(value);
        onRechargeSuccess(value);
        onRechargeCreated(value);
        onRechargeLoaded(value);
    }

    default void onOtherPayMethodSet() {
    }

    default void onRecharge(Recharge value) {
    }

    default void onRechargeSwitch(List<Integer> value) {
    }

    /**
     * A failure hook with no argument, separate from CommonView's error calls.
     */
    default void onRechargeSwitchFailed() {
    }

    default void onRechargeSuccess(Recharge value) {
    }

    default void showPayChannels(List<Integer> value) {
    }

    default void onLoadFinished() {
    }

    default void showRechargeSwitch(List<Integer> value) {
    }

    default void onRequestComplete() {
    }

    default void showNoPayMethod() {
    }

    default void onRechargeCreated(Recharge value) {
    }

    default void onPayTypesLoaded(List<Integer> value) {
    }

    default void hideLoading3() {
    }

    default void onRechargeLoaded(Recharge value) {
    }
}
