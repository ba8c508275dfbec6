/*
 * Eagerly created singleton that holds the current Activity through a WeakReference, plus public
 * flags and a BirthdayDialogInfo that gate home pop-ups until clear or onLogout resets them. The
 * two birthday queries differ only in their parameters, and both go through requestBirthday.
 * Neither query stores its result, so a caller sets it with setBirthdayInfo before checkPopup can
 * show the dialog.
 */
package com.seldelin.hlga.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.seldelin.hlga.mvp.bean.dialog.BirthdayDialogInfo;
import com.seldelin.hlga.mvp.ui.fragment.dialog.BirthdayDialogFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;
import callback.RequestCallback2;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The resumed screen and the once-per-session state of the home pop-ups (birthday, VIP letter). */
public class ActivityTracker {
    /** Backend command of the birthday pop-up query. */
    static final int CMD_BIRTHDAY_DIALOG = 1901;
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Must be true before checkPopup shows anything; clear sets it back to false.
     */
    public boolean allowPopup;
    public boolean letterShown;
    public boolean letterAlertShown;
    public boolean birthdayShown;
    public boolean loaded;
    private BirthdayDialogInfo birthdayInfo;
    /**
     * Held weakly, so a finished Activity can still be collected, and getCurrentActivity then
     * returns null; it starts out holding null.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void trackActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    public void setBirthdayInfo(BirthdayDialogInfo info) {
        birthdayInfo = info;
    }

    public BirthdayDialogInfo getBirthdayInfo() {
        return birthdayInfo;
    }

    /** Shows a birthday pop-up that was loaded but not shown yet, once pop-ups are allowed. */
    public void checkPopup(FragmentActivity activity) {
        if (!allowPopup || birthdayShown || birthdayInfo == null) return;
        // DialogFragment.show after the state is saved throws IllegalStateException, so the dialog
        // waits for a later call instead.
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) return;
        // Set before showing, so a second call in the same session returns early even while the
        // first dialog is still up.
        birthdayShown = true;
        BirthdayDialogFragment.newInstance().show(activity.getSupportFragmentManager(), "BirthdayDialogFragment");
    }

    public void checkBirthday(String phone, int userId, RequestCallback2<BirthdayDialogInfo> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("userId", userId);
        requestBirthday(param, callback);
    }

    public void loadBirthdayInfo(int userId, String userName, RequestCallback2<BirthdayDialogInfo> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("userName", userName);
        requestBirthday(param, callback);
    }

    private void requestBirthday(Map<String, Object> param, RequestCallback2<BirthdayDialogInfo> callback) {
        // RequestBuilder2 wraps the params map with command 1901, and the result is sent as a JSON
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                RequestBuilder2.buildRequestMap(CMD_BIRTHDAY_DIALOG, param));
        ApiClient.getInstance().getApiService().getBirthdayDialogInfo(body)
                .map(new ResultFilter<BirthdayDialogInfo>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public void onLogout() {
        clear();
    }

    public void clear() {
        // Resets every flag and the loaded info, but not the tracked Activity.
        allowPopup = false;
        letterShown = false;
        letterAlertShown = false;
        birthdayShown = false;
        loaded = false;
        birthdayInfo = null;
    }
}
