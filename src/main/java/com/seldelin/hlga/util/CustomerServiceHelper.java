/*
 * Opens the Unicorn customer-service chat screen for the current user, either plain or with a
 * product card attached. A public entry point funnels into startConsult or startConsultWithCard.
 * Each builds a ConsultSource, lets applyConsultSource pick the VIP or normal robot and FAQ
 * settings, and turns the stored User into YSFUserInfo. It then opens the chat from every outcome
 * of the asynchronous setUserInfo callback. The class is used as a lazily created singleton,
 * because the cardSent flag on that one instance decides whether a card rides along on the
 * ConsultSource or is sent as a delayed message.
 */
package com.seldelin.hlga.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.User;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.CardDetail;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.msg.MessageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerServiceHelper {

    /**
     * One shared serializer, used only to turn the user-data list into JSON.
     */
    private static final Gson gson = new Gson();

    /**
     * Volatile so that double-checked locking in getInstance never publishes a half-built
     * instance.
     */
    private volatile static CustomerServiceHelper instance;

    /**
     * Shared SDK options; may be null, in which case applyConsultSource leaves the template choice
     * untouched.
     */
    public static YSFOptions options;

    /**
     * Bound to the main looper so delayed card sends run on the UI thread after the chat screen
     * has been started.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read by applyConsultSource according to UserStore.isVip(); the VIP and normal pairs are
     * chosen independently.
     */
    public static int normalFaqGroupId = 5509113;
    public static int vipFaqGroupId = 5509113;
    public static int normalRobotId = 5401983;
    public static int vipRobotId = 5401983;
    public static int reserveId = 4494027;

    public static int normalTemplateId = 6625411;
    public static int vipTemplateId = 6625411;
    public static int vipWelcomeMsgId = 7353;

    /**
     * Set on the first chat opened with a card and never cleared in this class, so later card
     * chats take the delayed-send path.
     */
    private volatile boolean cardSent = false;

    private CustomerServiceHelper() {

    }

    /**
     * Builds the device suffix, e.g. release "13" and app name "X" give
     * "设备:Android13,APP版本:X2.0.3;", with the version written straight after the name.
     */
    private String getDeviceInfo(final Context context) {
        return "设备:Android" + Build.VERSION.RELEASE + ",APP版本:" +
                context.getString(R.string.app_name) + "2.0.3;";
    }

    /**
     * Returns null only for a null user, which makes both start methods log and open nothing. Each
     * field is a map with a fixed index, key and label, so skipped fields leave gaps. With no
     * nickname, for example, the indexes are 0, 2, 3, 4. The list is stored as JSON in data.
     */
    @Nullable
    private YSFUserInfo buildUserInfo(@Nullable final User loginUserInfo) {
        if (loginUserInfo == null) {
            return null;
        }

        YSFUserInfo userInfo = new YSFUserInfo();
        List<Object> userData = new ArrayList<>();

        // 用户账号ID，仅登录用户显示
        if (LoginChecker.isSessionValid() && loginUserInfo.getUserId() > 0) {
            Map<String, Object> u0 = new HashMap<>();
            u0.put("index", 0);
            u0.put("key", "account");
            u0.put("label", "账号");
            u0.put("value", String.valueOf(loginUserInfo.getUserId()));
            userData.add(u0);
        }

        // 用户姓名
        if (StringUtils.isNotEmpty(loginUserInfo.getNickName())) {
            Map<String, Object> u1 = new HashMap<>();
            u1.put("index", 1);
            u1.put("key", "real_name");
            u1.put("label", "姓名");
            u1.put("value", loginUserInfo.getNickName());
            userData.add(u1);
        }

        // 用户 mobilePhone
        if (StringUtils.isNotEmpty(loginUserInfo.getTelephone())) {
            Map<String, Object> u2 = new HashMap<>();
            u2.put("index", 2);
            u2.put("key", "mobile_phone");
            u2.put("label", "手机号");
            // The phone entry is the only one flagged hidden.
            u2.put("hidden", true);
            u2.put("value", loginUserInfo.getTelephone());
            userData.add(u2);
        }

        // 用户头像
        if (StringUtils.isNotEmpty(loginUserInfo.getHeadImg())) {
            Map<String, Object> u3 = new HashMap<>();
            u3.put("index", 3);
            u3.put("key", "avatar");
            u3.put("label", "头像");
            u3.put("value", loginUserInfo.getHeadImg());
            userData.add(u3);
        }

        // 应用 ID
        Map<String, Object> u4 = new HashMap<>();
        u4.put("index", 4);
        u4.put("key", "appId");
        u4.put("label", "应用ID");
        u4.put("value", UserStore.getApplicationId());
        userData.add(u4);

        userInfo.data = gson.toJson(userData);
        return userInfo;
    }

    /**
     * Mutates both the given source and the shared static options. A VIP gets vipWelcomeMsgId as
     * its welcome message; others get "0".
     */
    private void applyConsultSource(ConsultSource source) {
        if (UserStore.isVip()) {
            source.faqGroupId = vipFaqGroupId;
            source.robotId = vipRobotId;
            source.robotWelcomeMsgId = String.valueOf(vipWelcomeMsgId);
            if (CustomerServiceHelper.options != null) {
                CustomerServiceHelper.options.templateId = vipTemplateId;
            }

        } else {
            source.faqGroupId = normalFaqGroupId;
            source.robotId = normalRobotId;
            source.robotWelcomeMsgId = "0";
            if (CustomerServiceHelper.options != null) {
                CustomerServiceHelper.options.templateId = normalTemplateId;
            }
        }
        // 每次聊天，是否都走机器人接口
        source.robotFirst = true;
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists.
     */
    public static CustomerServiceHelper getInstance() {
        if (instance == null) {
            synchronized (CustomerServiceHelper.class) {
                if (instance == null) {
                    instance = new CustomerServiceHelper();
                }
            }
        }

        return instance;
    }

    /**
     * The source title joins page title, device info and custom message, with ";" added only after
     * a non-empty title. For example, "订单" with an empty message gives "订单;设备:Android13,…". The
     * same text minus the title goes into the source's third argument.
     */
    private void startConsult(final Context context,
                              String pageTitle,
                              String customMessage) {
        final User user = UserStore.getUser();
        String deviceInfo = getDeviceInfo(context);

        // 组装来源标题
        if (StringUtils.isNotEmpty(pageTitle)) {
            pageTitle += ";";
        }
        final String source = pageTitle + deviceInfo + customMessage;

        final ConsultSource consultSource = new ConsultSource("",
                source, deviceInfo + customMessage);
        // 转人工时其余配置
        applyConsultSource(consultSource);
        // 构建用户信息
        YSFUserInfo userInfo = buildUserInfo(user);
        if (userInfo == null) {
            LogUtil.log("QiYuCache Failed to build user info");
            return;
        }

        // A valid session gives an ID of the form "zt_" + appId + "_" + userId, e.g. "zt_A_42";
        // otherwise the ID is empty.
        if (LoginChecker.isSessionValid()) {
            // 设置 userId,七鱼 userId 为应用 id + 用户 id
            userInfo.userId = "zt_" + UserStore.getApplicationId() + "_" + user.getUserId();
        } else {
            userInfo.userId = "";
        }
        // 鉴权 token
        userInfo.authToken = "auth-token-from-user-server";
        // 设置数据
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (Unicorn.isServiceAvailable()) {
                    Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", consultSource);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.log("QiYuCache setUserInfo failed, errorCode: " + code);
                if (Unicorn.isServiceAvailable()) {
                    Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", consultSource);
                }
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.log("QiYuCache setUserInfo exception: " + exception.getMessage());
                if (Unicorn.isServiceAvailable()) {
                    Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", consultSource);
                }
            }
        });
    }

    /**
     * Unlike startConsult, a null user is checked up front. cardInfoJson must be a JSON object
     * whose "cardJson" field is itself a JSON object string. Any parse failure leaves the card
     * empty, and the chat then opens without one.
     */
    private void startConsultWithCard(final Context context,
                                      String pageTitle,
                                      String cardInfoJson) {
        final User user = UserStore.getUser();
        if (user == null) {
            LogUtil.log("QiYuCache User is null, cannot open customer service with card");
            return;
        }

        String deviceInfo = getDeviceInfo(context);

        // 解析 cardJson
        String cardJsonStr = "";
        try {
            JSONObject cardInfoObj = new JSONObject(cardInfoJson);
            cardJsonStr = cardInfoObj.getString("cardJson");
        } catch (JSONException e) {
            LogUtil.log("QiYuCache Failed to parse cardInfoJson: " + e.getMessage());
        }

        // The title here is the page title alone, without the ";" and device suffix used by
        // startConsult.
        final ConsultSource source = new ConsultSource("", pageTitle,
                deviceInfo + pageTitle);
        source.isSendProductionLeave = true;
        source.isSendProductonRobot = true;
        // 转人工时其余配置
        applyConsultSource(source);
        source.robotFirst = true;

        // 包装 cardJson 为七鱼要求的格式
        String wrappedCardJson = "";
        // An empty card string skips wrapping, so cardJson stays "" and every callback takes the
        // plain-open branch.
        if (StringUtils.isNotEmpty(cardJsonStr)) {
            try {
                wrappedCardJson = wrapCardJson(cardJsonStr);
            } catch (JSONException e) {
                LogUtil.log("QiYuCache Failed to wrap card JSON: " + e.getMessage());
            }
        }
        final String cardJson = wrappedCardJson;

        // 构建用户信息
        YSFUserInfo userInfo = buildUserInfo(user);
        if (userInfo == null) {
            LogUtil.log("QiYuCache Failed to build user info");
            return;
        }

        if (LoginChecker.isSessionValid()) {
            // 设置 userId,七鱼 userId 为应用 id + 用户 id
            userInfo.userId = "zt_" + UserStore.getApplicationId() + "_" + user.getUserId();
        } else {
            userInfo.userId = "";
        }
        // 鉴权 token
        userInfo.authToken = "auth-token-from-user-server";

        // 设置数据
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (Unicorn.isServiceAvailable()) {
                    if (!cardSent && StringUtils.isNotEmpty(cardJson)) {
                        // 首次打开时通过 ConsultSource 携带卡片
                        CardDetail card = new CardDetail(cardJson, 0, 1, null, null);
                        source.cardDetail = card;
                        cardSent = true;
                        Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", source);
                    } else if (cardSent && StringUtils.isNotEmpty(cardJson)) {
                        // 保存当前卡片内容供延迟发送
                        final String finalCardJson = cardJson;
                        Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", source);
                        // 延迟一段时间后发送卡片消息（等待界面打开）
                        mainHandler.postDelayed(() -> {
                            MessageService.sendCardMessage(finalCardJson, 1);
                        }, 200);
                    } else {
                        Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", source);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.log("QiYuCache setUserInfo failed, errorCode: " + code);
                if (Unicorn.isServiceAvailable()) {
                    if (!cardSent && StringUtils.isNotEmpty(cardJson)) {
                        CardDetail card = new CardDetail(cardJson, 0, 1, null, null);
                        source.cardDetail = card;
                        cardSent = true;
                        Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", source);
                    } else if (cardSent && StringUtils.isNotEmpty(cardJson)) {
                        Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", source);
                        final String finalCardJson = cardJson;
                        mainHandler.postDelayed(() -> {
                            MessageService.sendCardMessage(finalCardJson, 1);
                        }, 200);
                    } else {
                        Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", source);
                    }
                }
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.log("QiYuCache setUserInfo exception: " + exception.getMessage());
                if (Unicorn.isServiceAvailable()) {
                    if (!cardSent && StringUtils.isNotEmpty(cardJson)) {
                        CardDetail card = new CardDetail(cardJson, 0, 1, null, null);
                        source.cardDetail = card;
                        cardSent = true;
                        Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", source);
                    } else if (cardSent && StringUtils.isNotEmpty(cardJson)) {
                        final String finalCardJson = cardJson;
                        Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", source);
                        mainHandler.postDelayed(() -> {
                            MessageService.sendCardMessage(finalCardJson, 1);
                        }, 200);
                    } else {
                        Unicorn.openServiceActivity(context, context.getString(R.string.app_name) + "客服", source);
                    }
                }
            }
        });
    }

    String cardJson = "";


    /**
     * Wraps one card object in the message shape the SDK expects. For example, {"title":"x"}
     * becomes {"msgtype":"cardMessage","cards":[{"title":"x"}]}. It throws JSONException if the
     * input is not a JSON object.
     */
    @NonNull
    private static String wrapCardJson(String cardJson) throws JSONException {
        JSONObject cardObj = new JSONObject(cardJson);
        JSONObject finalCardJsonObj = new JSONObject();
        finalCardJsonObj.put("msgtype", "cardMessage");
        JSONArray cardsArray = new JSONArray();
        cardsArray.put(cardObj);
        finalCardJsonObj.put("cards", cardsArray);
        return finalCardJsonObj.toString();
    }

    /**
     * Passes an empty custom message, so the source ends with the device info.
     */
    public void openConsult(Context context, String pageTitle) {
        startConsult(context, pageTitle, "");
    }

    public void openConsultFrom(FragmentActivity context, String pageTitle, String customMsg) {
        startConsult(context, pageTitle, customMsg);
    }

    /**
     * 打开客服并发送卡片消息
     *
     * @param context   上下文
     * @param pageTitle 页面标题
     * @param cardInfo  卡片信息（JSON，包含 cardJson 字段）
     */
    public void openConsultCard(FragmentActivity context, String pageTitle, String cardInfo) {
        startConsultWithCard(context, pageTitle, cardInfo);
    }

    public void open(FragmentActivity context, String pageTitle, String customMsg) {
        openConsultFrom(context, pageTitle, customMsg);
    }

    public void openWithCard(FragmentActivity context, String pageTitle, String cardInfo) {
        openConsultCard(context, pageTitle, cardInfo);
    }
}
