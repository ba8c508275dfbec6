/*
 * Shows a crash report passed in through the launching intent, sends it to the server once when
 * the screen initialises, and offers restart and exit buttons. initData reads the "crashInfo"
 * extra into a field and puts it in the content view. It then hands the text to uploadCrashLog and
 * wires both buttons to method-reference handlers. The upload wraps the text in a map under "data"
 * and builds a JSON request body from it. It reports the outcome only through log lines, so the
 * screen does not change on success or failure.
 */
package com.seldelin.hlga.mvp.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.ApiClient;
import app.net.RequestBuilder2;
import app.network.CallbackSubscriber;
import app.network.RxSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import callback.RequestCallback2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CrashActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_restart)
    Button btnRestart;
    @BindView(R.id.btn_exit)
    Button btnExit;
    /**
     * Null when the intent carries no "crashInfo" extra; it is then shown as empty text and still
     * uploaded as a null "data" value.
     */
    private String crashInfo; // 传递的崩溃日志内容

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取传递的崩溃日志内容
        crashInfo = getIntent().getStringExtra("crashInfo");
        tvContent.setText(crashInfo);

        // 上传崩溃日志到服务器
        uploadCrashLog(crashInfo, null);

        // 按钮点击事件
        btnRestart.setOnClickListener(this::onRestartClick);
        btnExit.setOnClickListener(this::onExitClick);
    }




    /**
     * 上传崩溃日志到服务器
     *
     * @param crashInfo 崩溃日志内容
     * @param crashFile 崩溃日志文件
     */
    private void uploadCrashLog(String crashInfo, File crashFile) {
        // 构建 JSON 请求体
        Map<String, Object> params = new HashMap<>();
        // HashMap accepts a null value, so a missing crash text still reaches the request builder.
        params.put("data", crashInfo); // 崩溃内容

        // 创建 RequestBody
        String json = RequestBuilder2.buildRequestMap(121, params);
        // With a media type that names no charset, OkHttp encodes the string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        // 上传到服务器
        ApiClient.getInstance().getApiService().uploadLog(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity) {
                        // The file branch below runs only for a non-null file that exists and is
                        // actually deleted; initData passes null, so from there only this log line
                        // runs.
                        Log.d("CrashHandler", "日志上传成功，服务器响应：" + entity);
                        // 上传成功后删除文件
                        if (crashFile != null && crashFile.exists() && crashFile.delete()) {
                            Log.d("CrashHandler", "上传成功，删除日志文件：" + crashFile.getName());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Log.e("CrashHandler", "日志上传失败" + error);
                    }

                    @Override
                    public void beforeRequest(Disposable disposable) {

                    }
                }));
    }

    @SensorsDataInstrumented
    private void onRestartClick(View view) {
        // The restart is given the application context, which outlives this activity that finish
        // then closes.
        UserStore.restartApp(App.getAppContext());

        // 结束当前 Activity
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onExitClick(View view) {
        // Ends this app's whole process, not just this screen.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
