/*
 * Routes a short native action key, such as "codePay" or "myOrder", to the matching screen.
 * gotoNativeAct first checks login: a user who is not logged in goes to the login screen, whatever
 * the key. Otherwise the key is matched and the method starts an activity, opens customer service,
 * or shows a dialog. The strings set holds all seven keys for membership checks, and a key with no
 * match does nothing.
 */
package com.seldelin.hlga.mvp.bean;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.ui.activity.ContainHomeActivity;
import com.seldelin.hlga.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.hlga.mvp.ui.activity.setting.ValidatePayPwdActivity;
import com.seldelin.hlga.mvp.ui.activity.user.BindCardActivity;
import com.seldelin.hlga.mvp.ui.activity.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.activity.user.MyRecordActivity;
import com.seldelin.hlga.mvp.ui.activity.user.OrderTypeListActivity;
import com.seldelin.hlga.mvp.ui.activity.user.PickUpGoodsActivity;
import com.seldelin.hlga.mvp.ui.fragment.IdentifyAlertFragment;
import com.seldelin.hlga.util.CartUtils;
import com.seldelin.hlga.util.ConfigUtils;
import com.seldelin.hlga.util.ActivityUtils;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginUtils;
import com.seldelin.hlga.util.ServiceUtils;

import java.util.HashSet;
import java.util.Set;

public class JumpNative {

    public final static String ACCOUNT = "account";
    public final static String BIND_CARD = "bindCard";
    public final static String ACCOUNT_RECORD = "accountRecord";
    public final static String CUSTOMER_CARE = "CustomerCare";
    public final static String CODE_PAY = "codePay";
    public final static String HOME_PAGE = "homePage";
    /**
     * Filled once by the static block below with the seven key constants.
     */
    public static Set<String> strings;
    public static final String MY_ORDER = "myOrder";

    static {
        strings = new HashSet<>();
        strings.add(ACCOUNT);
        strings.add(BIND_CARD);
        strings.add(ACCOUNT_RECORD);
        strings.add(CUSTOMER_CARE);
        strings.add(CODE_PAY);
        strings.add(HOME_PAGE);
        strings.add(MY_ORDER);
    }

    /**
     * webUrl is the action key and must not be null, since every comparison is called on it. id is
     * used only for HOME_PAGE, where it is passed on as the "id" extra.
     */
    public static void gotoNativeAct(FragmentActivity activity, String webUrl, String id) {
        if (!LoginUtils.isLogin()) {
            ActivityUtils.startActivity(activity, LoginActivity.class);
        } else {
            // Most keys match ignoring case, but ACCOUNT_RECORD below uses equals, so
            // "accountrecord" in lower case is not routed.
            if (webUrl.equalsIgnoreCase(ACCOUNT)) {
                //提货账户
                ActivityUtils.startActivity(activity, PickUpGoodsActivity.class);
            } else if (webUrl.equalsIgnoreCase(BIND_CARD)) {
                //我的银行卡
                ActivityUtils.startActivity(activity, BindCardActivity.class);
            } else if (webUrl.equals(ACCOUNT_RECORD)) {//充值记录
                Intent intent = new Intent(activity, MyRecordActivity.class);
                intent.putExtra("itemId", "-1");
                activity.startActivity(intent);
            } else if (webUrl.equalsIgnoreCase(CUSTOMER_CARE)) {
                //联系我们
                ServiceUtils.getInstance().openCustomerService(activity, activity.getString(R.string.app_name) + "APP-联系我们");
            } else if (webUrl.equalsIgnoreCase(CODE_PAY)) {
                //付款码
                int count = 0;
                // Sums getAmountX over the user's cart items and leaves the count at 0 when the
                // list is empty. For example, items of 60000 and 50000 give 110000.
                if (ListUtils.isNotEmpty(CartUtils.getUserItems())) {
                    for (User.ItemsBean bean : CartUtils.getUserItems()) {
                        count += bean.getAmountX();
                    }
                }
                boolean verified = ConfigUtils.getInstance().getBoolean("verify");
                // If the total is above 100000 and the stored "verify" flag is false, an identity
                // dialog is shown instead of any payment screen. A total of exactly 100000 passes
                // on.
                if (count > 100000 && !verified) {
                    IdentifyAlertFragment fragment = IdentifyAlertFragment.newInstance();
                    fragment.show(activity.getSupportFragmentManager(), "");
                } else {
                    // Two stored ints choose the next screen. If condition_pay_pass is 0, password
                    // setup opens. Otherwise condition_pay_switch decides: 1 opens the code
                    // screen, 0 opens password validation, and any other value opens nothing.
                    int condition_setPass = ConfigUtils.getInstance().getInt("condition_pay_pass");
                    int condition_code_status = ConfigUtils.getInstance().getInt("condition_pay_switch");
                    if (condition_setPass == 0) {
                        Intent intent = new Intent(activity, SetPayPwdActivity.class);
                        intent.putExtra("whereFrom", 341);
                        activity.startActivity(intent);
                    } else {
                        if (condition_code_status == 1) {
                            ActivityUtils.startActivity(activity, CreateCodeAcitivity.class);
                        } else if (condition_code_status == 0) {
                            Intent intent = new Intent(activity, ValidatePayPwdActivity.class);
                            intent.putExtra("whereFrom", 80);
                            activity.startActivity(intent);
                        }
                    }
                }
            } else if (webUrl.equalsIgnoreCase(HOME_PAGE)) {
                // Opens a new home page container and passes id as the "id" extra, which
                // ContainHomeActivity reads.
                Intent intent = new Intent(activity, ContainHomeActivity.class);
                intent.putExtra("id", id);
                activity.startActivity(intent);
            } else if (webUrl.equalsIgnoreCase(MY_ORDER)) {
                ActivityUtils.startActivity(activity, OrderTypeListActivity.class);
            }
        }
    }
}
