/*
 * Unwraps a BaseBean into its data for an RxJava map step and turns every non-success into an
 * ApiException, which then travels down the onError path. A null bean, a non-zero errorCode and a
 * success with null data each throw.
 */
package app.network;

import android.util.Log;

import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.event.GoLogin;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.util.RxBus;

import app.exception.ApiException;

import io.reactivex.functions.Function;

public class ResultFilter<T> implements Function<BaseBean<T>, T> {

    /**
     * Exceptions from posting are logged and swallowed, so apply still goes on to throw its
     * ApiException.
     */
    private void handleErrorCode(int code, String message) {
        try {
            // Codes 80005 and 82012 post LogouOut, code 82059 posts GoLogin, and any other code
            // posts nothing.
            if (code == 80005 || code == 82012) {
                Log.w("ResultFilter", "Login expired, posting LogouOut event");
                RxBus.getDefault().post(new LogouOut());
            } else if (code == 82059) {
                Log.w("ResultFilter", "Need login, posting GoLogin event");
                RxBus.getDefault().post(new GoLogin());
            }
        } catch (Exception e) {
            Log.e("ResultFilter", "Error posting RxBus event", e);
        }
    }

    @Override
    public T apply(BaseBean<T> baseBean) throws Exception {
        if (baseBean == null) {
            Log.e("ResultFilter", "BaseBean is null");
            throw new ApiException(-1, "服务器响应异常");
        }
        
        // The message falls back from error, if it is non-empty, to realMsg and then to fixed
        // text. For example, an empty error with realMsg "x" gives "x".
        if (baseBean.errorCode != 0) {
            // 获取错误消息
            String errorMsg = (baseBean.error != null && !baseBean.error.isEmpty()) ? baseBean.error : 
                             (baseBean.realMsg != null ? baseBean.realMsg : "未知错误");
            
            Log.w("ResultFilter", "API Error - Code: " + baseBean.errorCode + 
                  ", Msg: " + baseBean.error + ", RealMsg: " + baseBean.realMsg);
            
            // 处理特殊错误码
            handleErrorCode(baseBean.errorCode, errorMsg);
            
            // 抛出自定义异常，统一错误处理
            throw new ApiException(baseBean.errorCode, errorMsg);
        }
        // 返回数据部分（即T类型）
        if (baseBean.data != null) {
            return baseBean.data;
        } else {
            Log.w("ResultFilter", "API Success but data is null");
            // Here errorCode is 0, so a success that carries no data still reaches onError, with
            // code 0.
            throw new ApiException(baseBean.errorCode, "暂无数据");
        }
    }
}
