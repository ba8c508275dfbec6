/*
 * Sets up process-wide services when the Android application starts, and keeps state that the rest
 * of the app shares. onCreate first stores this App as the static context. It then builds the
 * Dagger component, configures the Unicorn customer-service SDK with options(), initializes toast,
 * MMKV and third-party SDKs, and registers the Weex StMP module and the crash handler. It ends
 * with Fresco and the Lynx services, followed by the Lynx environment. Public static fields
 * (location defaults, payment counters, the uni-app handle) can be read and written directly from
 * any class. Two separate activity lists are kept: activityStack for app-wide finishing and
 * flowActivities for one multi-step flow.
 */
package com.seldelin.hlga;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.seldelin.hlga.di.module.ApplicationModule;
import com.seldelin.hlga.manage.modules.LynxNativeWebSocketModule;
import com.seldelin.hlga.manage.modules.NativeLocalStorageModule;
import com.seldelin.hlga.manage.modules.PageSpyConsoleModule;
import com.seldelin.hlga.manage.modules.STLynxNative;
import com.seldelin.hlga.mvp.bean.LocationPoint;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.service.socket.CoreService;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.CrashHandlerHelper;
import com.seldelin.hlga.util.GlideImageLoader;
import com.seldelin.hlga.util.CustomerServiceHelper;
import com.seldelin.hlga.util.CustomUnicornEvent;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.lynx.service.http.LynxHttpService;
import com.lynx.service.image.LynxImageService;
import com.lynx.service.log.LynxLogService;
import com.lynx.tasm.LynxEnv;
import com.lynx.tasm.service.LynxServiceCenter;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.taobao.weex.WXSDKEngine;
import com.tencent.mmkv.MMKV;

import io.dcloud.common.util.RuningAcitvityUtil;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.uniplugin.StMP;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.di.AppComponent;
import app.di.DaggerAppComponent;

import cleanup.AppCleaner;

import sdk.ThirdPartySdkInitializer;

import constants.AppConstants;

public class App extends Application {

    public final static String APP_FOLDER_NAME = "sgh";
    public static String mSDCardPath;
    /**
     * Assigned in onCreate and reassigned in onLowMemory; getAppContext and getContext return null
     * until onCreate has run.
     */
    private static Context appContext;

    private AppComponent appComponent;
    public static int paymentActivityCount = 0;
    public static int wxPayFrom;
    public static int payAmount;
    public static List<String> serialNoList = new ArrayList<>();
    /**
     * Default location with coordinates 0,0 and Chengdu as the city, matching the Chengdu and
     * Sichuan defaults in the string fields below.
     */
    public static LocationPoint locationPoint = new LocationPoint(0, 0, "成都市", "成都市", "");
    public static String locationCity = "成都";
    public static String locationProvince = "四川省";
    public static String locationCityCode = "5101";
    public static MMKV mmkv;
    public static String lynxOnlineVersion;
    public static String homePageId="";
    /**
     * closeUniApp does nothing while this is null.
     */
    public static IUniMP uniMP;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Created in onCreate, so clearStack, popStack, clearTopActivity and removeActivity need
     * onCreate to have run first.
     */
    private List<Activity> activityStack;

    private void initComponent() {
        // The component wraps this App through ApplicationModule; getApplicationComponent returns
        // null until this has run.
        appComponent = DaggerAppComponent.builder().applicationModule(new ApplicationModule(this)).build();

    }

    /**
     * 初始化崩溃捕获工具
     */
    private void initCrashHandler() {
        // A failure here is logged and swallowed, so the rest of onCreate still runs.
        try {
            // 启用CrashHandler记录崩溃日志
            CrashHandlerHelper.getInstance().init(appContext, "crash_logs");
            android.util.Log.d("???CrashHandler", "CrashHandler 初始化成功");
        } catch (Exception e) {
            android.util.Log.e("???CrashHandler", "CrashHandler 初始化失败！", e);
        }
    }

    /**
     * 初始化Lynx
     */
    private void initLynxEnv() {
        // Runs last in onCreate, after initImageAndLynxServices has registered the Lynx services
        // and modules; debug, devtool and log box are then switched off.
        LynxEnv.inst().init(this, null, null, null);
        //关闭debug模式
        LynxEnv.inst().enableLynxDebug(false);
        //关闭devtool入口
        LynxEnv.inst().enableDevtool(false);
        //关闭logBox入口
        LynxEnv.inst().enableLogBox(false);
    }

    private void initImageAndLynxServices() {
        // Fresco gets a pool factory built from a default PoolConfig and is initialized before the
        // Lynx image service is registered.
        PoolFactory factory = new PoolFactory(PoolConfig.newBuilder().build());
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(getApplicationContext())
                .setPoolFactory(factory);
        Fresco.initialize(getApplicationContext(), builder.build());
        LynxServiceCenter.inst().registerService(LynxImageService.getInstance());
        LynxServiceCenter.inst().registerService(LynxLogService.INSTANCE);
        LynxServiceCenter.inst().registerService(LynxHttpService.INSTANCE);
        LynxEnv.inst().registerModule("NativeLocalStorageModule", NativeLocalStorageModule.class);
        LynxEnv.inst().registerModule("STLynxNative", STLynxNative.class);
        // The WebSocket and PageSpy console modules are registered only when the stored uni-app
        // debug flag is true; this runs once per process, so a changed flag only applies after the
        // next start.
        if( ConfigStore.getInstance().getBoolean("sp_key_uniapp_debug_mode")){
            LynxEnv.inst().registerModule("LynxNativeWebSocketModule", LynxNativeWebSocketModule.class);
            LynxEnv.inst().registerModule("PageSpyConsoleModule", PageSpyConsoleModule.class);
        }
    }

    /**
     * Builds the customer-service config: centered title, no audio, emoji or keyboard on entry,
     * and 20 messages pulled from the server. Each call also replaces the shared
     * CustomerServiceHelper.options with the new instance.
     */
    public static YSFOptions options(){
        YSFOptions options = new YSFOptions();
        UICustomization customization = new UICustomization();
        customization.titleCenter = true;
        customization.hideAudio = true;
        customization.hideAudioWithRobot = true;
        customization.hideKeyboardOnEnterConsult = true;
        customization.hideEmoji = true;

        options.logSwitch = true;
        options.isPullMessageFromServer = true;
        options.pullMessageCount = 20;
        options.uiCustomization = customization;

        options.sdkEvents = new SDKEvents();
        options.sdkEvents.eventProcessFactory=new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int type) {
                // Event type 5 maps to CustomUnicornEvent and type 3 to FinishActivityEvent; every
                // other type gets null.
                if (type == 5){
                    return new CustomUnicornEvent();
                }else if (type == 3){
                    return new FinishActivityEvent();
                }
                return null;
            }
        };

        options.onMessageItemClickListener = (context, url) -> {
            Log.e("????_onUrlClick","____"+url);
            // Null or empty urls are ignored. Otherwise "&from=customer" is appended as is, so a
            // url ending in "?id=7" opens WebActivity with "?id=7&from=customer".
            if(StringUtils.isNotEmpty(url)) ActivityNavigator.startActivity(context, WebActivity.class, (url + "&from=customer"));
        };
        CustomerServiceHelper.options = options;
        return options;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //全局保存app对象
        appContext = this;
        initComponent();
        activityStack = new ArrayList<>();
        AppCleaner.getInstance().register(this);
        // Uses getAppContext(), which is only non-null because appContext was assigned at the top
        // of onCreate.
        Unicorn.config(getAppContext(), AppConstants.UNICORN_APP_KEY, options(), new GlideImageLoader(getAppContext()));

        ToastUtils.init();

        MMKV.initialize(this);


        //初始化第三方sdk
        ThirdPartySdkInitializer.init(this);

        try {
            // A registration failure is printed and ignored, so startup continues.
            WXSDKEngine.registerModule("StMP", StMP.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initCrashHandler();

        initImageAndLynxServices();

        initLynxEnv();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Points appContext at the application context.
        appContext = getApplicationContext();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only on emulated processes, not on production devices, so
        // CoreService is not stopped here on real devices.
        stopService(new Intent(this, CoreService.class));
    }

    public void clearStack() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Despite its name, this appends the activity to the top of activityStack; addActivity
     * delegates here.
     */
    public void popStack(Activity activity) {
        activityStack.add(activity);
    }


    /**
     * 删除最上层Activity
     */
    public void clearTopActivity() {
        // Finishes and drops the most recently added activity; an empty stack does nothing.
        if (!activityStack.isEmpty()) {
            activityStack.get(activityStack.size() - 1).finish();
            activityStack.remove(activityStack.size() - 1);
        }
    }

    public AppComponent getApplicationComponent() {
        return appComponent;
    }

    /**
     * 关闭uni-app容器
     */
    public void closeUniApp(){
        if(uniMP!=null){
            uniMP.closeUniMP();
        }
    }


    public void removeActivity(Activity activity) {
        // A null activity is ignored, and an activity that is not in the list leaves the list
        // unchanged.
        if (activity != null)
            activityStack.remove(activity);
    }

    /**
     * 初始化其他sdk
     */
    public void initOtherSDK() {
        String name = RuningAcitvityUtil.getAppName(getBaseContext());
        //unimp进程内不初始化七鱼
        if(!name.contains("unimp")){
            Log.e("????_initOtherSDK","____");
            Unicorn.initSdk();
        }
        //uni 容器初始化
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false)
                .setEnableBackground(false)//不显示胶囊，不开启后台运行
                .build();
        // Starts the uni-app SDK with the capsule and background running turned off.
        DCUniMPSDK.getInstance().initialize(this, config);
    }

    public static LocationPoint location;
    /**
     * Created lazily by initVoice and stays null until then, so speak does nothing before that
     * call.
     */
    private static TextToSpeech textToSpeech;
    private final List<Activity> flowActivities = new ArrayList<>();

    /**
     * Same result as getAppContext.
     */
    public static Context getContext() {
        return getAppContext();
    }

    /** Prepares the speech engine that announces received payments. */
    public static void initVoice() {
        // Only the first call creates the engine. The language is set to Locale.CHINA only when
        // the engine reports SUCCESS.
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(appContext, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                }
            });
        }
    }

    public static void speak(String text) {
        if (textToSpeech != null) {
            // QUEUE_ADD plays the text after any queued utterances. The utterance id is the text's
            // hashCode, so identical texts share an id, and text must be non-null once the engine
            // exists.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
        }
    }

    public void addActivity(Activity activity) {
        popStack(activity);
    }

    public void finishAllActivities() {
        clearStack();
    }

    /** Activities of a multi-step flow (verify, then set a password) that finish together. */
    public void register(Activity activity) {
        flowActivities.add(activity);
    }

    public void unregister(Activity activity) {
        flowActivities.remove(activity);
    }

    public void finishActivities() {
        // The loop runs over a copy, so a callback that calls unregister during the loop cannot
        // change the list being iterated.
        for (Activity activity : new ArrayList<>(flowActivities)) {
            activity.finish();
        }
        flowActivities.clear();
    }
}
