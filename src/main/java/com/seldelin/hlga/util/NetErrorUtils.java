/*
 * Turns a network or API failure into a message for the user. Some server error codes also post
 * RxBus events so other parts of the app can log out, return to login, or show a server error.
 * Connectivity is checked through the system ConnectivityManager using the application context.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.event.GoLogin;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.bean.event.SeverError;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import app.exception.ApiException;
import retrofit2.HttpException;

public class NetErrorUtils {

    public static String analyzeNetworkError(Throwable throwable) {
        // Offline always wins, whatever the throwable type.
        if (!NetErrorUtils.isNetworkConnected()) {
            return ActivityNavigator.getString(R.string.retry_after);
        }
        // Stays the result when no branch below applies, e.g. a plain exception with an empty or
        // null message.
        String msg = ActivityNavigator.getString(R.string.load_error);
        Log.e("NetUtil", "analyzeNetworkError: ", throwable);
        // Status codes outside the listed cases, such as 409, fall to http_error; 500, 502, 503
        // and 504 share server_error.
        if (throwable instanceof HttpException) {
            switch (((HttpException) throwable).code()) {
                case 400:
                    msg = ActivityNavigator.getString(R.string.bad_request);
                    break;
                case 401: // 权限
                    msg = ActivityNavigator.getString(R.string.unauthorized);
                    break;
                case 403: // 服务器拒绝访问
                    msg = ActivityNavigator.getString(R.string.forbidden);
                    break;
                case 404:
                    msg =  ActivityNavigator.getString(R.string.not_found);
                    break;
                case 408:
                    msg = ActivityNavigator.getString(R.string.timeout_error);
                    break;
                case 500: // 服务器错误
                case 502: // 网关错误
                case 503: // 服务器挂了
                case 504:
                    msg = ActivityNavigator.getString(R.string.server_error);
                    break;
                default:
                    msg = ActivityNavigator.getString(R.string.http_error);
                    break;
            }
        } else if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            int errorCode = apiException.getErrorCode();
            // These two codes post LogouOut, 82059 posts GoLogin, and each still returns the
            // server's error message.
            if (errorCode == 80005 || errorCode == 82012) {
                // 登录失效，通知退出登录
                RxBus.getInstance().post(new LogouOut());
                msg = apiException.getErrorMsg();
            } else if (errorCode == 82059) {
                // 需要重新登录
                RxBus.getInstance().post(new GoLogin());
                msg = apiException.getErrorMsg();
            } else if (errorCode == -500) {
                RxBus.getInstance().post(new SeverError(throwable.getMessage()));
                msg = "";
            }else {
                msg = apiException.getErrorMsg();
            }

        } else if (throwable instanceof SocketTimeoutException) {
            msg = ActivityNavigator.getString(R.string.timeout_error);
        } else if (throwable instanceof ConnectException) {
            msg = ActivityNavigator.getString(R.string.connection_error);
        } else if (throwable instanceof SSLHandshakeException) {
            msg = ActivityNavigator.getString(R.string.ssl_error);
        } else if (throwable.getMessage() != null && !throwable.getMessage().isEmpty()) {
            msg = throwable.getMessage();
        }
        return msg;
    }

    /**
     * 判断当前手机是否有网络
     *
     * @return
     */
    public static boolean isNetworkConnected() {
        Context context = App.getAppContext();

        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network both count as offline.
        if (cm != null) {
            // 获取网络连接管理的对象
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // 判断当前网络是否已经连接
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true when there is no network, after showing a toast; returns false when connected.
     */
    public static boolean checkNetworkAndToast() {
        boolean noNetwork = false;
        if (!NetErrorUtils.isNetworkConnected()) {
            ToastUtils.show(App.getAppContext().getString(R.string.internet_error));
            noNetwork = true;
        }
        return noNetwork;
    }

}
