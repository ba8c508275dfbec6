package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/** Sign-in, SMS, login and pay passwords, pay settings, profile, welfare applications. */
class AccountOps {

    private static final String[] PHONE = {"phone", "account", "telephone", "mobile", "tid"};
    private static final String[] CODE = {"smsCode", "code", "verifyCode", "verificationCode"};
    private static final String[] PAY_PWD = {"payPassword", "payPwd", "pwd", "password"};

    private final Store store;

    AccountOps(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.op("userInfo", c -> {
            JsonObject u = c.user();
            // companyId is the company the app has selected: one of the user's becomes its current company
            for (JsonObject co : companies(u)) {
                if (Json.num(co, "companyId", 0) != c.num("companyId", 0)) continue;
                u.add("companyId", co.get("companyId"));
                u.add("companyName", co.get("companyName"));
            }
            return view(u, c.sid);
        });
        s.op("welfareApps", this::welfareApps);
        s.op("switchApp", c -> {
            JsonObject u = c.user();
            int target = c.num("targetApplicationId", 0);
            boolean mine = false;
            for (JsonObject a : Json.list(welfareApps(c).getAsJsonArray("applications"))) mine |= Json.num(a, "id", 0) == target;
            if (!mine) throw new Fail(1009, "无权使用该福利应用");
            u.addProperty("applicationId", target);
            u.addProperty("channelId", c.num("targetChannelId", Json.num(store.app(target), "defaultChannelId", 29)));
            return view(u, c.sid);
        });
        s.op("showRecharge", c -> Json.of("rechargeState", Json.num(company(c.user()), "rechargeState", 0)));
        s.op("uploadAvatar", c -> {
            JsonObject u = c.user();
            byte[] png;
            try {
                String img = c.need("头像", "img");
                png = Base64.getDecoder().decode(img.substring(img.indexOf(',') + 1).trim());
            } catch (IllegalArgumentException e) {
                throw new Fail(1001, "图片格式错误");
            }
            String url = "/files/avatar/" + Json.str(u, "userId") + "-" + Store.md5(new String(png, StandardCharsets.ISO_8859_1)).substring(0, 8) + ".png";
            store.images.put(url, png);
            u.addProperty("headImg", url);
            return Json.of("url", url);
        });
        s.op("jsUserInfo", c -> {
            JsonObject u = c.user();
            return StubServer.GSON.toJson(Json.of("userId", Json.num(u, "userId", 0), "phone", Json.str(u, "telephone"),
                    "sid", c.sid, "applicationId", Json.num(u, "applicationId", 100006),
                    "channelId", c.num("channelId", Json.num(u, "channelId", 29))));
        });
        s.op("identityRefused", c -> {
            throw new Fail(1010, "实名认证服务不可用（测试桩）");
        });
        s.op("crashLog", c -> {
            StubServer.log("crash report: " + c.any("value", "data", "log"));
            return new JsonObject();
        });
        s.op("signInRefused", c -> {
            throw new Fail(1011, "一键登录不可用");
        });
        s.op("openAccessRefused", c -> {
            throw new Fail(1012, "第三方授权登录不可用");
        });

        // SMS and captcha
        s.op("requestLoginCode", c -> {
            String phone = c.need("手机号", PHONE);
            if (!c.any("captcode").isEmpty()) store.checkCaptcha(c.any("codeid", "codeId"), c.str("captcode"));
            store.sendSms(phone, "appLogin");
            return new JsonObject();
        });
        s.op("queryLoginImageCode", c -> store.newCaptcha(c.data, ""));
        s.op("sendCode", c -> {
            JsonObject u = c.userOrNull();
            String phone = c.any(PHONE);
            if (phone.isEmpty() && u != null) phone = Json.str(u, "telephone");
            String purpose = c.any("type", "purpose", "codeType");
            store.sendSms(phone, purpose.isEmpty() ? "appLogin" : purpose);
            return Json.of("telephone", phone.substring(0, 3) + "****" + phone.substring(7));
        });
        s.op("checkVerifyCode", c -> {
            JsonObject u = c.userOrNull();
            String phone = c.any(PHONE);
            if ((phone.isEmpty() || (u != null && !phone.matches("1\\d{10}"))) && u != null) phone = Json.str(u, "telephone");
            String purpose = c.any("type", "purpose");
            String code = c.need("验证码", CODE);
            if (purpose.isEmpty()) purpose = store.checkSmsAny(phone, code);
            else store.checkSms(phone, purpose, code);
            return store.issueToken(phone, purpose, code);
        });

        // sign in and out
        s.op("login", c -> {
            String phone = c.need("手机号", PHONE);
            store.checkSms(phone, "appLogin", c.need("验证码", CODE));
            JsonObject u = store.userByPhone(phone);
            if (u == null) u = store.register(phone);
            return signIn(u);
        });
        s.op("loginByPassword", c -> {
            JsonObject u = store.userByPhone(c.need("账号", PHONE));
            if (u == null) throw new Fail(1013, "账号不存在");
            store.checkPassword(u, "password", c.need("密码", "password", "pwd"));
            return signIn(u);
        });
        s.op("logout", c -> {
            JsonObject u = c.user();
            boolean close = c.any("type", "logoutType", "value").equals("2");
            if (close && WalletOps.total(u, 100006) + WalletOps.total(u, 100008) > 0) throw new Fail(1031, "账户仍有余额，暂不能注销");
            store.endSessions(u);
            if (close) {
                store.users.remove(u);
                StubServer.log("closed account " + Json.str(u, "telephone"));
            }
            return new JsonObject();
        });
        s.op("logoutState", c -> {
            JsonObject u = c.user();
            return Json.of("status", WalletOps.total(u, 100006) + WalletOps.total(u, 100008) > 0 ? 0 : 1);
        });
        s.op("verifyPassword", c -> {
            JsonObject u = c.user();
            store.checkPassword(u, "password", c.need("密码", "password", "pwd"));
            return store.issueToken(Json.str(u, "telephone"), "verifyPassword", "");
        });
        s.op("resetLoginPwdBySms", c -> {
            JsonObject u = c.userOrNull();
            String phone = c.any(PHONE);
            if (phone.isEmpty() && u != null) phone = Json.str(u, "telephone");
            JsonObject target = store.userByPhone(phone);
            if (target == null || (u != null && target != u)) throw new Fail(1013, "账号不存在");
            store.checkSmsAny(phone, c.need("验证码", CODE));
            store.setPassword(target, "password", c.need("新密码", "password"));
            return new JsonObject();
        });
        s.op("modifyLoginPwdByOld", c -> {
            JsonObject u = c.user();
            store.checkPassword(u, "password", c.need("原密码", "oldPassword"));
            store.setPassword(u, "password", c.need("新密码", "password"));
            return new JsonObject();
        });
        // the app's login-password screen sends the current password (blank on first set) and the new one
        s.op("modifyLoginPassword", c -> {
            JsonObject u = c.user();
            if (Json.lng(u, "updatePasswordTime", 0) > 0) store.checkPassword(u, "password", c.need("原密码", "oldPassword"));
            store.setPassword(u, "password", c.need("新密码", "newPassword"));
            return new JsonObject();
        });

        // pay password and settings
        s.op("payPwdStatus", c -> {
            JsonObject u = c.user();
            if (!c.any(PAY_PWD).isEmpty()) store.checkPassword(u, "payPassword", c.any(PAY_PWD));
            return Json.of("payPasswordEmpty", Json.str(u, "payPassword").isEmpty() ? 0 : 1,
                    "paySwitch", Json.num(u, "paySwitch", 0), "paySwitchState", Json.num(u, "paySwitch", 0),
                    "limitAmount", Json.num(u, "limitAmount", 20000), "geoDer", Json.of("geoSwitch", Json.num(u, "geoSwitch", 0)));
        });
        s.op("validatePayPwd", c -> {
            JsonObject u = c.user();
            if (Json.str(u, "payPassword").isEmpty()) throw new Fail(1014, "请先设置支付密码");
            store.checkPassword(u, "payPassword", c.need("支付密码", PAY_PWD));
            return store.issueToken(Json.str(u, "telephone"), "payPassword", "");
        });
        s.op("modifyPayPwdByOld", c -> {
            JsonObject u = c.user();
            store.checkPassword(u, "payPassword", c.need("原支付密码", "oldPassword"));
            store.setPassword(u, "payPassword", c.need("新支付密码", "newPassword"));
            return new JsonObject();
        });
        s.op("resetPayPwdBySms", c -> {
            JsonObject u = c.user();
            store.checkSmsAny(Json.str(u, "telephone"), c.need("验证码", CODE));
            store.setPassword(u, "payPassword", c.need("支付密码", PAY_PWD));
            return new JsonObject();
        });
        s.op("setPayPassword", c -> {
            JsonObject u = c.user();
            if (!Json.str(u, "payPassword").isEmpty()) store.takeToken(c.any("verificationToken", "token"), u);
            store.setPassword(u, "payPassword", c.need("支付密码", "payPassword"));
            return new JsonObject();
        });
        s.op("resetPayPwd", c -> {
            JsonObject u = c.user();
            String pwd = c.need("支付密码", "payPassword");
            store.takeToken(c.str("verifyToken"), u);
            store.setPassword(u, "payPassword", pwd);
            return new JsonObject();
        });
        s.op("resetPayPwdByLoginP", c -> {
            JsonObject u = c.user();
            String pwd = c.need("支付密码", "payPassword");
            store.checkPassword(u, "password", c.need("登录密码", "loginPassword"));
            store.setPassword(u, "payPassword", pwd);
            return new JsonObject();
        });
        s.op("updateSwitch", c -> {
            JsonObject u = c.user();
            String on = c.any("nopwdPay", "paySwitch", "state");
            boolean open = on.equals("1") || on.equals("true");
            // turning a switch off needs no password; source gaodeCar is the ride-hailing switch
            if (open) store.checkPassword(u, "payPassword", c.need("支付密码", PAY_PWD));
            if (c.any("source").equals("gaodeCar")) {
                u.addProperty("geoSwitch", open ? 1 : 0);
                return new JsonObject();
            }
            u.addProperty("paySwitch", open ? 1 : 0);
            int limit = c.num("limitAmount", Json.num(u, "limitAmount", 20000));
            if (limit < 0 || limit > 200000) throw new Fail(1001, "免密额度不正确");
            u.addProperty("limitAmount", limit);
            return new JsonObject();
        });
        s.op("noPwdLimits", c -> Json.of("amountList", store.config.get("noPwdLimits")));
        s.op("getPaySequence", c -> sequence(c.user()));
        s.op("setPaySequence", c -> {
            JsonObject u = c.user(), now = sequence(u);
            JsonObject given = c.data.has("paySequence") ? c.data.getAsJsonObject("paySequence") : c.data;
            List<String> types = new ArrayList<>(), known = new ArrayList<>();
            for (JsonObject w : Json.list(Json.arr(given, "accountOrder"))) types.add(Json.str(w, "accountFundingType"));
            for (JsonObject w : Json.list(now.getAsJsonArray("accountOrder"))) known.add(Json.str(w, "accountFundingType"));
            if (!types.isEmpty() && (types.size() != known.size() || !types.containsAll(known))) throw new Fail(1001, "支付顺序须包含全部资金账户");
            JsonArray order = new JsonArray();
            for (String t : types.isEmpty() ? known : types) order.add(now.getAsJsonArray("accountOrder").get(known.indexOf(t)));
            JsonObject seq = Json.of("switch", Json.num(given, "switch", Json.num(now, "switch", 0)), "order", Json.num(given, "order", Json.num(now, "order", 0)),
                    "itemPayOrder", Json.num(given, "order", Json.num(now, "itemPayOrder", 0)), "accountOrder", order, "walletList", order);
            u.add("paySequence", seq);
            return seq;
        });
    }

    private JsonObject signIn(JsonObject u) {
        return view(u, store.newSession(u));
    }

    private JsonObject company(JsonObject u) {
        for (JsonObject co : Json.list(Json.arr(store.config, "companies"))) {
            if (Json.num(co, "companyId", 0) == Json.num(u, "companyId", 0)) return co;
        }
        return new JsonObject();
    }

    /** The PaySequence bean: the order funds are spent in, the user's choice or else the order of the funds. */
    private static JsonObject sequence(JsonObject u) {
        if (u.has("paySequence")) return u.getAsJsonObject("paySequence");
        JsonArray a = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject f : Json.list(Json.arr(u, "funds"))) {
            if (seen.contains(Json.str(f, "accountFundingType"))) continue;
            seen.add(Json.str(f, "accountFundingType"));
            a.add(Json.of("accountFundingType", Json.str(f, "accountFundingType"), "accountFundingShowName", Json.str(f, "name")));
        }
        return Json.of("switch", 0, "order", 0, "itemPayOrder", 0, "accountOrder", a, "walletList", a);
    }

    /** The user's companies: those its companyIds name, else its one company. */
    private List<JsonObject> companies(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject co : Json.list(Json.arr(store.config, "companies"))) {
            if (Json.strings(u, "companyIds").contains(Json.str(co, "companyId"))) l.add(co);
        }
        if (l.isEmpty() && Json.num(u, "companyId", 0) != 0) l.add(Json.of("companyId", Json.num(u, "companyId", 0), "companyName", Json.str(u, "companyName")));
        return l;
    }

    /** The platform application, and those of the user's company. */
    private List<JsonObject> welfareAppIds(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : Json.list(Json.arr(store.config, "applications"))) {
            if (Json.num(a, "id", 0) == 100006 || Json.strings(a, "companyIds").contains(Json.str(u, "companyId"))) l.add(a);
        }
        return l;
    }

    private JsonObject welfareApps(Call c) {
        JsonObject u = c.user();
        JsonArray apps = new JsonArray();
        for (JsonObject a : welfareAppIds(u)) {
            int id = Json.num(a, "id", 0);
            JsonObject o = a.deepCopy();
            o.remove("companyIds");
            o.addProperty("balance", WalletOps.total(u, id));
            o.addProperty("selected", id == Json.num(u, "applicationId", 100006));
            apps.add(o);
        }
        return Json.of("applications", apps);
    }

    /** The User bean: public fields of the user, its session and its computed balances. */
    JsonObject view(JsonObject u, String sid) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"userId", "telephone", "account", "nickName", "headImg", "companyId", "companyName",
                "isSecret", "isHideZeroCard", "updatePasswordTime", "applicationId", "channelId"}) {
            if (u.has(k)) v.add(k, u.get(k));
        }
        int appId = Json.num(u, "applicationId", 100006);
        JsonObject app = store.app(appId);
        v.addProperty("sid", sid);
        v.addProperty("head_portrait", Json.str(u, "headImg"));
        v.addProperty("decryptionAccount", Json.str(u, "telephone"));
        v.addProperty("saasToken", Store.md5(sid + "saas"));
        v.addProperty("asDefaultPassword", Json.str(u, "password").isEmpty() ? 1 : 0);
        v.addProperty("realNameState", 0);
        v.addProperty("verified", false);
        v.addProperty("amount", WalletOps.total(u, appId));
        v.addProperty("applicationName", Json.str(app, "name"));
        v.addProperty("applicationCount", welfareAppIds(u).size());
        v.addProperty("channelName", Json.str(app, "channelName"));
        v.add("accountFundingTypes", WalletOps.fundingTypes(u, appId));
        JsonArray companies = new JsonArray();
        for (JsonObject co : companies(u)) companies.add(Json.of("id", Json.num(co, "companyId", 0), "name", Json.str(co, "companyName")));
        v.add("companyList", companies);
        v.add("items", WalletOps.items(u, appId));
        v.add("userVip", WalletOps.vip(u, store.config));
        return v;
    }
}
