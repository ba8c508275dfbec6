package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Balances (cents), cards, red packets, coupons, equities, VIP, bills, messages, feedback; and the
 * stand-ins: orders stay unpaid and every pay call fails, ads and launcher pop-ups are empty.
 */
class WalletOps {

    static final int PAY_UNAVAILABLE = 1020;
    private static final String PAY_MSG = "支付服务不可用（测试桩），订单未支付";
    private static final long WEEK = 7 * 24 * 60 * Store.MINUTE;
    private static final List<String> INCOME = Arrays.asList("CAD", "TAF", "TAG", "PRF", "CPD");

    private final Store store;

    WalletOps(Store store) {
        this.store = store;
    }

    static int sum(JsonArray items) {
        int n = 0;
        for (JsonObject i : Json.list(items)) n += Json.num(i, "amount", 0);
        return n;
    }

    /** The user's fund balance in one welfare application (funds without applicationId belong to 100006). */
    static int total(JsonObject u, int appId) {
        int n = 0;
        for (JsonObject f : Json.list(Json.arr(u, "funds"))) {
            if (Json.num(f, "applicationId", 100006) == appId) n += sum(Json.arr(f, "items"));
        }
        return n;
    }

    static JsonArray fundingTypes(JsonObject u, int appId) {
        JsonArray a = new JsonArray();
        for (JsonObject f : Json.list(Json.arr(u, "funds"))) {
            if (Json.num(f, "applicationId", 100006) != appId) continue;
            JsonArray accounts = new JsonArray();
            for (JsonObject i : Json.list(Json.arr(f, "items"))) {
                JsonObject a1 = Json.of("itemId", Json.num(i, "itemId", 0), "itemName", Json.str(i, "itemName"), "amount", Json.num(i, "amount", 0),
                        "itemMediumType", i.has("cardNo") ? 2 : 1, "accountItemType", Json.num(i, "accountItemType", 1), "itemType", Json.num(i, "itemType", 1));
                for (String k : new String[]{"shopUrl", "guidTextUrl", "offlineMerchantUrl", "cardExchangeUrl"}) if (i.has(k)) a1.add(k, i.get(k));
                JsonArray nos = new JsonArray(), details = new JsonArray();
                if (i.has("cardNo")) nos.add(i.get("cardNo"));
                if (i.has("expireTime")) details.add(Json.of("amount", Json.num(i, "amount", 0), "expireTime", Json.lng(i, "expireTime", 0) / 1000));
                a1.add("physicalCardNo", nos);
                a1.add("details", details);
                accounts.add(a1);
            }
            a.add(Json.of("accountFundingType", Json.str(f, "accountFundingType"), "accountFundingName", Json.str(f, "name"),
                    "accountFundingShowName", Json.str(f, "name"), "sumAmount", sum(Json.arr(f, "items")), "userAccounts", accounts));
        }
        return a;
    }

    /** The user's accounts in one application as the older screens read them (amount in cents, expiry in s). */
    static JsonArray items(JsonObject u, int appId) {
        JsonArray a = new JsonArray();
        for (JsonObject f : Json.list(Json.arr(u, "funds"))) {
            if (Json.num(f, "applicationId", 100006) != appId) continue;
            for (JsonObject i : Json.list(Json.arr(f, "items"))) {
                JsonArray seq = new JsonArray();
                if (i.has("expireTime")) seq.add(Json.of("expireTime", Json.lng(i, "expireTime", 0) / 1000));
                a.add(Json.of("itemId", Json.num(i, "itemId", 0), "itemName", Json.str(i, "itemName"), "amount", Json.num(i, "amount", 0),
                        "accountType", Json.str(f, "accountFundingType"), "userId", Json.str(u, "userId"), "scanCode", 1, "itemSeq", seq));
            }
        }
        return a;
    }

    /** The sign of a bill's trade code as the app reads it: 1 income, 2 expense. */
    static int direction(JsonObject bill) {
        return INCOME.contains(Json.str(bill, "transType")) ? 1 : 2;
    }

    /** The user's membership: its seeded vip, else none yet, naming the platform's VIP product and the current company. */
    static JsonObject vip(JsonObject u, JsonObject config) {
        JsonObject v = u.has("vip") ? u.getAsJsonObject("vip").deepCopy() : Json.of("status", 0);
        if (!v.has("platformVipId")) v.addProperty("platformVipId", Json.num(Json.list(Json.arr(config, "vipProducts")).get(0), "platformVipId", 0));
        v.addProperty("companyId", Json.num(u, "companyId", 0));
        return v;
    }

    private String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static JsonObject pageOf(List<JsonObject> l, Call c, String listKey) {
        int page = c.num("page", c.num("pageNum", 1)), size = c.num("pageSize", c.num("count", 10));
        return Json.of(listKey, Json.page(l, page, size), "total", l.size());
    }

    void register(StubServer s) {
        s.op("accounts", c -> {
            JsonObject u = c.user();
            JsonObject o = new JsonObject();
            if (c.data.has("queryFund")) o.add("fund", Json.of("availableBalance", total(u, Json.num(u, "applicationId", 100006))));
            if (c.data.has("queryRedEnvelope")) o.add("redEnvelope", Json.of("availableBalance", sum(redItems(u))));
            if (c.data.has("queryCoupon")) {
                int n = 0, amount = 0;
                for (JsonObject cp : Json.list(Json.arr(u, "coupons"))) {
                    if (couponState(cp) == 0 && Json.lng(cp, "endTime", 0) - store.now() < WEEK) {
                        n++;
                        amount += Json.num(cp, "amount", 0);
                    }
                }
                o.add("coupon", Json.of("expireSoonCount", n, "expireSoonAmount", amount));
            }
            if (c.data.has("queryDeduction")) o.add("deduction", Json.of("availableBalance", Json.num(u, "deduction", 0)));
            if (c.data.has("queryGiftVoucher")) o.add("giftVoucher", Json.of("availableCount", Json.arr(u, "giftVouchers").size()));
            if (c.data.has("queryEquity")) {
                int tour = 0, health = 0;
                for (JsonObject e : Json.list(Json.arr(u, "equities"))) {
                    if (equityState(e) != 0) continue;
                    if (Json.str(e, "packageType").equals("RIGHTS_SCENERY")) tour++;
                    else health++;
                }
                o.add("equity", Json.of("culturalTourismAvailableCount", tour, "healthAvailableCount", health));
            }
            return o;
        });
        s.paths.put("/platform/marketing/h5/marketing/rights/money", c -> {
            JsonObject u = c.user();
            int remain = 0, used = 0;
            long expire = 0;
            for (JsonObject e : Json.list(Json.arr(u, "equities"))) {
                if (equityState(e) == 0) remain += Json.num(e, "amount", 0);
                if (equityState(e) == 1) used += Json.num(e, "amount", 0);
                if (equityState(e) == 0) expire = Math.max(expire, Json.lng(e, "endTime", 0));
            }
            return Json.of("remainingAmount", remain, "useAmount", used, "expireTime", expire == 0 ? "" : time(expire));
        });
        s.paths.put("/platform/marketing/h5/marketing/collect/mapping/getSelectCodeListByCode", c -> {
            JsonArray a = new JsonArray();
            for (String code : Json.strings(c.data, "marketingCodeList")) {
                JsonArray info = new JsonArray();
                info.add(Json.of("selectionType", "MERCHANT", "selectionCode", code));
                a.add(Json.of("marketingCode", code, "selectionInfoList", info));
            }
            return a;
        });

        // cards
        s.op("cardList", c -> {
            JsonObject u = c.user();
            String kw = c.any("keyword"), item = c.any("itemId");
            List<JsonObject> mine = new ArrayList<>();
            JsonArray items = new JsonArray();
            for (JsonObject card : Json.list(store.cards)) {
                if (Json.num(card, "owner", 0) != Json.num(u, "userId", 0)) continue;
                JsonObject it = Json.of("itemId", Json.num(card, "itemId", 0), "itemName", Json.str(card, "itemName"), "selected", false);
                if (!items.contains(it)) items.add(it);
                if (c.num("itemId", 0) > 0 && !item.equals(Json.str(card, "itemId"))) continue;
                if (!kw.isEmpty() && !(Json.str(card, "cardNo") + Json.str(card, "itemName")).contains(kw)) continue;
                if (Json.num(u, "isHideZeroCard", 0) == 1 && Json.num(card, "amount", 0) == 0) continue;
                JsonObject v = card.deepCopy();
                v.remove("cardPwd");
                v.remove("pwdErrors");
                mine.add(v);
            }
            return Json.of("cards", Json.page(mine, c.num("page", 1), c.num("pageSize", 10)), "cardItems", items);
        });
        s.op("queryCardType", c -> {
            JsonObject card = card(c.need("卡号", "cardNo"));
            JsonArray issuer = new JsonArray();
            if (!Json.str(card, "issueByName").isEmpty()) issuer.add(Json.of("key", "issueByName", "name", "发卡单位", "value", Json.str(card, "issueByName")));
            return Json.of("cardType", Json.num(card, "cardType", 1), "itemId", Json.num(card, "itemId", 0), "itemName", Json.str(card, "itemName"),
                    "equityInfo", Json.of("isIssueName", issuer.size() == 0 ? 0 : 1, "issueByName", issuer));
        });
        s.op("bindCard", c -> {
            JsonObject u = c.user();
            JsonObject card = card(c.need("卡号", "cardNo"));
            if (Json.num(card, "owner", 0) != 0) throw new Fail(1021, "该卡已被绑定");
            if (Json.num(card, "pwdErrors", 0) >= Store.MAX_ERRORS) throw new Fail(82036, "卡密错误次数过多，该卡已锁定");
            if (!Json.str(card, "cardPwd").equals(c.need("卡密", "cardPassword", "cardPwd", "password", "code"))) {
                card.addProperty("pwdErrors", Json.num(card, "pwdErrors", 0) + 1);
                throw new Fail(1022, "卡号或卡密错误");
            }
            if (!c.any("smsCode", "code").isEmpty()) store.checkSmsAny(Json.str(u, "telephone"), c.any("smsCode", "code"));
            card.addProperty("owner", Json.num(u, "userId", 0));
            credit(u, card);
            return Json.of("cardType", Json.num(card, "cardType", 1), "amount", Json.num(card, "amount", 0), "itemName", Json.str(card, "itemName"));
        });
        s.op("readCardRefused", c -> {
            throw new Fail(1023, "卡号识别不可用，请手动输入");
        });
        s.op("modifyCardPwd", c -> {
            JsonObject u = c.user();
            JsonObject card = card(c.need("卡号", "cardNo"));
            if (Json.num(card, "owner", 0) != Json.num(u, "userId", 0)) throw new Fail(1024, "不是您的卡");
            if (c.any("oldPassword").isEmpty()) store.takeToken(c.str("verifyToken"), u);
            else if (!Json.str(card, "cardPwd").equals(c.str("oldPassword"))) throw new Fail(1022, "原卡密错误");
            // the app sends the new card password as confirmPassword
            String pwd = c.need("新卡密", "confirmPassword", "newPassword", "newPwd");
            if (pwd.length() < 6) throw new Fail(1001, "卡密至少6位");
            card.addProperty("cardPwd", pwd);
            return "卡密修改成功";
        });
        s.op("zeroCardStatus", c -> {
            JsonObject u = c.user();
            u.addProperty("isHideZeroCard", c.num("status", c.num("value", 0)) == 1 ? 1 : 0);
            return new JsonObject();
        });

        // red packets, coupons, equities
        s.op("redBagInfo", c -> {
            JsonObject u = c.user();
            return Json.of("amount", sum(redItems(u)), "lockAmount", Json.num(Json.obj(u, "redPacket"), "lockAmount", 0), "items", redItems(u));
        });
        s.op("redBagRecord", c -> {
            List<JsonObject> l = Json.list(Json.arr(Json.obj(c.user(), "redPacket"), "transactions"));
            return Json.of("transactions", Json.page(l, c.num("page", 1), c.num("count", 10)), "total", l.size());
        });
        s.op("couponList", c -> {
            int state = c.num("state", c.num("status", 0));
            int[] counts = new int[3];
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cp : Json.list(Json.arr(c.user(), "coupons"))) {
                counts[couponState(cp)]++;
                if (couponState(cp) != state) continue;
                JsonObject v = cp.deepCopy();
                v.addProperty("state", state);
                l.add(v);
            }
            int page = c.num("page", 1);
            JsonArray data = page == 0 ? Json.page(l, 1, Math.max(1, l.size())) : Json.page(l, page, c.num("pageSize", 10));
            return Json.of("data", data, "stateNum", Json.of("all", counts[0] + counts[1] + counts[2], "unused", counts[0], "used", counts[1], "expired", counts[2]));
        });
        s.op("couponNotify", c -> {
            JsonObject u = c.user();
            int n = 0, amount = 0;
            // time: the earliest expiry (seconds) of the new coupons, which the home notice counts down to
            long seen = Json.lng(u, "couponNotifyRead", 0), expiry = 0;
            for (JsonObject cp : Json.list(Json.arr(u, "coupons"))) {
                if (couponState(cp) == 0 && Json.lng(cp, "startTime", 0) > seen) {
                    n++;
                    amount += Json.num(cp, "amount", 0);
                    long end = Json.lng(cp, "endTime", 0);
                    expiry = expiry == 0 ? end : Math.min(expiry, end);
                }
            }
            return Json.of("count", n, "amount", amount, "time", (int) (expiry / 1000));
        });
        s.op("couponNotifyRead", c -> {
            c.user().addProperty("couponNotifyRead", store.now());
            return new JsonObject();
        });
        s.op("equityList", c -> {
            // the app asks state (or type) 1 for usable equities, 2 for used or expired ones;
            // total is the usable count whichever list was asked (the 可用 tab reads it)
            int state = c.num("state", c.num("type", 1)), expired = 0, usable = 0;
            List<String> types = Json.strings(c.data, "packageType");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : Json.list(Json.arr(c.user(), "equities"))) {
                if (!types.isEmpty() && !types.contains(Json.str(e, "packageType"))) continue;
                if (equityState(e) == 2) expired++;
                if (equityState(e) == 0) usable++;
                if ((equityState(e) == 0 ? 1 : 2) != state) continue;
                JsonObject v = e.deepCopy();
                v.addProperty("state", state);
                // the app reads the times in seconds (startTime 0: not yet activated) and opens links as given
                v.addProperty("startTime", Json.lng(e, "startTime", 0) / 1000);
                v.addProperty("endTime", Json.lng(e, "endTime", 0) / 1000);
                for (String k : new String[]{"desc", "shopUrl"}) if (Json.str(e, k).startsWith("/")) v.addProperty(k, store.base + Json.str(e, k));
                l.add(v);
            }
            return Json.of("total", usable, "expiredTotal", expired, "list", Json.page(l, c.num("page", 1), c.num("pageSize", 10)));
        });

        // VIP
        s.op("vipOrder", c -> {
            JsonObject u = c.user();
            JsonObject product = null;
            for (JsonObject p : Json.list(store.config.getAsJsonArray("vipProducts"))) {
                if (Json.str(p, "platformVipId").equals(c.need("会员产品", "platformVipId"))) product = p;
            }
            if (product == null) throw new Fail(1025, "会员产品不存在");
            JsonObject o = newOrder(u, "vip", Json.num(product, "amount", 0), Json.str(product, "vipProductName"));
            return Json.of("orderNumber", Json.str(o, "orderNumber"), "serialNumber", Json.str(o, "serialNumber"));
        });
        s.op("vipOrderList", c -> {
            JsonObject u = c.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : store.orders.values()) {
                if (Json.num(o, "userId", 0) != Json.num(u, "userId", 0) || !Json.str(o, "kind").equals("vip")) continue;
                l.add(Json.of("vipProductName", Json.str(o, "name"), "amount", Json.num(o, "amount", 0), "state", 0,
                        "time", (int) (Json.lng(o, "created", 0) / 1000), "startTime", 0, "endTime", 0,
                        "companyName", Json.str(u, "companyName"), "source", 1, "orderNumber", Json.str(o, "orderNumber")));
            }
            l.sort(Comparator.comparingInt(o -> -Json.num(o, "time", 0)));
            return pageOf(l, c, "list");
        });

        // bills
        s.op("records", c -> {
            JsonObject u = c.user();
            String year = c.any("year"), type = c.any("type", "billType", "status");
            String fee = c.any("feeType", "accountFundingType");
            List<JsonObject> l = new ArrayList<>();
            int credit = 0, debit = 0;
            for (JsonObject b : Json.list(Json.arr(u, "bills"))) {
                if (!year.isEmpty() && !Json.str(b, "txTime").startsWith(year)) continue;
                if (!type.isEmpty() && !type.equals("0") && !type.equals(String.valueOf(direction(b)))) continue;
                if (!fee.isEmpty() && !fee.equals("0") && !fee.equals(Json.str(b, "accountFundingType"))) continue;
                if (direction(b) == 1) credit += Json.num(b, "amount", 0);
                else debit += Json.num(b, "amount", 0);
                l.add(b);
            }
            l.sort(Comparator.comparing((JsonObject b) -> Json.str(b, "txTime")).reversed());
            JsonObject o = pageOf(l, c, "list");
            o.addProperty("cSumAmount", credit);
            o.addProperty("dSumAmount", debit);
            return o;
        });
        s.op("legacyBills", c -> {
            String type = c.any("type");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : Json.list(Json.arr(c.user(), "bills"))) {
                if (!type.isEmpty() && !type.equals("0") && !type.equals(String.valueOf(direction(b)))) continue;
                l.add(Json.of("amount", Json.num(b, "amount", 0), "createTime", Json.str(b, "txTime"), "merchantName", Json.str(b, "transDesc"),
                        "tradeType", direction(b), "url", ""));
            }
            l.sort(Comparator.comparing((JsonObject b) -> Json.str(b, "createTime")).reversed());
            return pageOf(l, c, "list");
        });
        s.op("billDetail", c -> {
            String no = c.need("订单号", "orderNumber", "payId");
            for (JsonObject b : Json.list(Json.arr(c.user(), "bills"))) if (Json.str(b, "orderNumber").equals(no)) return b;
            throw new Fail(1026, "账单不存在");
        });

        // messages and feedback
        s.op("messageTypes", c -> {
            JsonObject u = c.user();
            JsonArray a = new JsonArray();
            for (JsonObject t : Json.list(store.config.getAsJsonArray("messageTypes"))) {
                int unread = 0;
                for (JsonObject m : Json.list(Json.arr(u, "messages"))) {
                    if (Json.str(m, "typeId").equals(Json.str(t, "typeId")) && Json.num(m, "readState", 0) == 0) unread++;
                }
                a.add(Json.of("typeId", Json.str(t, "typeId"), "typeName", Json.str(t, "typeName"), "counts", unread));
            }
            return a;
        });
        s.op("messages", c -> {
            JsonObject o = messages(c);
            for (JsonObject m : Json.list(Json.arr(c.user(), "messages"))) {
                for (JsonElement shown : o.getAsJsonArray("list")) if (Json.str(shown.getAsJsonObject(), "id").equals(Json.str(m, "id"))) m.addProperty("readState", 1);
            }
            return o;
        });
        s.op("handleMessages", c -> {
            JsonArray box = Json.arr(c.user(), "messages");
            List<String> ids = Json.strings(c.data, "ids");
            for (JsonObject m : Json.list(box)) {
                if (!ids.contains(Json.str(m, "id"))) continue;
                if (c.num("action", 1) == 2) box.remove(m);
                else m.addProperty("readState", 1);
            }
            return messages(c);
        });
        s.op("messageDetail", c -> {
            JsonObject m = message(c);
            m.addProperty("readState", 1);
            return m;
        });
        s.op("messageRead", c -> {
            message(c).addProperty("readState", 1);
            return new JsonObject();
        });
        s.op("messageDelete", c -> {
            JsonObject m = message(c);
            Json.arr(c.user(), "messages").remove(m);
            return new JsonObject();
        });
        s.op("unreadCount", c -> {
            int n = 0;
            String type = c.any("type");
            for (JsonObject m : Json.list(Json.arr(c.user(), "messages"))) {
                if (Json.num(m, "readState", 0) == 0 && (type.isEmpty() || type.equals("0") || type.equals(Json.str(m, "typeId")))) n++;
            }
            return n;
        });
        s.op("feedback", c -> {
            JsonObject u = c.user();
            String text = c.need("反馈内容", "content", "feedback");
            if (text.length() > 500) throw new Fail(1001, "反馈内容不能超过500字");
            Json.arr(u, "feedbacks").add(Json.of("type", c.str("feedbackId"), "content", text, "time", time(store.now())));
            StubServer.log("feedback from " + Json.str(u, "telephone") + ": " + text);
            return new JsonObject();
        });
        s.op("feedbackList", c -> Json.of("correction", store.config.get("feedbackTypes")));

        // payment and billing stand-ins: orders stay unpaid
        s.op("placeOrder", c -> Json.of("orderPayInfo", payInfo(c.user(), order(c))));
        s.op("saasOrder", c -> {
            JsonObject u = c.user(), o = order(c);
            int left = Json.num(o, "amount", 0);
            JsonArray items = new JsonArray();
            for (JsonObject f : Json.list(fundingTypes(u, Json.num(u, "applicationId", 100006)))) {
                int use = Math.min(left, Json.num(f, "sumAmount", 0));
                if (use <= 0) continue;
                items.add(Json.of("accountFundingType", Json.str(f, "accountFundingType"), "amount", use, "itemName", Json.str(f, "accountFundingName")));
                left -= use;
            }
            return Json.of("orderInfo", payInfo(u, o).get("orderInfo"),
                    "paySaasInfo", Json.of("amount", Json.num(o, "amount", 0), "otherAmount", left, "items", items));
        });
        s.op("newOrder", c -> {
            JsonObject u = c.user(), o = order(c);
            JsonArray on = new JsonArray(), sn = new JsonArray(), items = new JsonArray();
            on.add(Json.str(o, "orderNumber"));
            sn.add(Json.str(o, "serialNumber"));
            JsonObject first = Json.list(fundingTypes(u, Json.num(u, "applicationId", 100006))).stream().findFirst().orElse(new JsonObject());
            for (JsonObject i : Json.list(Json.arr(first, "userAccounts"))) {
                items.add(Json.of("itemId", Json.num(i, "itemId", 0), "itemName", Json.str(i, "itemName"), "amount", Json.num(i, "amount", 0), "itemType", Json.num(i, "itemType", 1)));
            }
            return Json.of("orderNumber", on, "serialNumber", sn, "amount", Json.num(o, "amount", 0), "description", Json.str(o, "name"),
                    "expirationTime", Json.lng(o, "created", 0) + 15 * Store.MINUTE, "accountFundingType", Json.str(first, "accountFundingType"),
                    "accountFundingShowName", Json.str(first, "accountFundingShowName"), "itemInfos", items);
        });
        s.op("payFails", c -> {
            JsonObject u = c.user();
            // the newer cashier sends the password at the top, the others inside param
            String pwd = c.any("payPassword").isEmpty() ? Json.str(Json.obj(c.data, "param"), "payPassword") : c.str("payPassword");
            if (!pwd.isEmpty()) store.checkPassword(u, "payPassword", pwd);
            throw new Fail(PAY_UNAVAILABLE, PAY_MSG);
        });
        s.op("payResult", c -> {
            c.user();
            JsonArray items = new JsonArray();
            for (String sn : Json.strings(c.data, "serialNumber")) {
                JsonObject o = store.orders.get(sn);
                if (o != null) items.add(Json.of("serialNumber", sn, "amount", Json.num(o, "amount", 0), "state", 0));
            }
            return Json.of("state", 0, "rpAmount", 0, "rpItemType", 0, "useRpAmount", 0, "items", items);
        });
        s.op("orderStatus", c -> "0");
        s.op("orderQuery", c -> {
            JsonObject u = c.user();
            String no = c.need("订单号", "orderNumber");
            for (JsonObject o : store.orders.values()) {
                if (Json.str(o, "orderNumber").equals(no) && Json.num(o, "userId", 0) == Json.num(u, "userId", 0)) return orderView(u, o);
            }
            throw new Fail(1028, "订单不存在");
        });
        s.op("lifePayAccount", c -> {
            JsonObject u = c.user();
            JsonObject a = Json.of("accountType", c.need("缴费类型", "accountType"), "accountNo", c.need("户号", "accountNo"),
                    "companyCode", c.str("companyCode"));
            if (!Json.arr(u, "lifePayAccounts").contains(a)) Json.arr(u, "lifePayAccounts").add(a);
            return a;
        });
        s.op("lifePayOrder", c -> {
            int amount = c.num("amount", 0);
            if (amount <= 0) throw new Fail(1001, "请输入缴费金额");
            JsonObject o = newOrder(c.user(), "lifePay", amount, "生活缴费 " + c.str("payNum"));
            JsonArray sn = new JsonArray();
            sn.add(Json.str(o, "serialNumber"));
            return Json.of("orderNumber", Json.str(o, "orderNumber"), "serialNumber", sn, "isNew", false);
        });
        s.op("cardBalance", c -> {
            JsonObject card = card(c.need("卡号", "cardNo"));
            if (Json.num(card, "owner", 0) != 0 && Json.num(card, "owner", 0) != Json.num(c.user(), "userId", 0)) throw new Fail(1021, "该卡已被绑定");
            return Json.of("cardNo", Json.str(card, "cardNo"), "amount", Json.num(card, "amount", 0), "itemName", Json.str(card, "itemName"));
        });
        s.op("merchantRefused", c -> {
            throw new Fail(1030, "商户端不可用（测试桩）");
        });
        s.op("orderBadges", c -> {
            JsonObject u = c.user();
            int unpaid = 0;
            for (JsonObject o : store.orders.values()) if (Json.num(o, "userId", 0) == Json.num(u, "userId", 0)) unpaid++;
            return Json.of("toPayOrderCount", unpaid, "toSendOrderCount", 0, "toDeliveryOrderCount", 0, "afterSaleOrderCount", 0);
        });
        s.op("rechargeSwitch", c -> {
            // the shortfall methods (1 WeChat, 2 Alipay), the one the user chose (1047) first
            JsonArray types = new JsonArray();
            int chosen = Json.num(c.user(), "otherPayMethod", 1);
            types.add(chosen);
            types.add(3 - chosen);
            return Json.of("list", types);
        });
        s.op("recharge", c -> {
            c.user();
            throw new Fail(801, "请先完成实名认证");
        });
        s.op("otherPayMethod", c -> {
            c.user().addProperty("otherPayMethod", c.need("支付方式", "type"));
            return new JsonObject();
        });

        // ads and pop-ups: empty success
        s.op("emptyList", c -> new JsonArray());
        s.op("emptyObject", c -> new JsonObject());
        s.op("launcherList", c -> Json.of("url", new JsonArray()));
        s.op("noticeList", c -> Json.of("list", new JsonArray()));
    }

    /** A page of the user's messages of one type, newest first, with the unread count and the newest unread one. */
    private JsonObject messages(Call c) {
        JsonObject u = c.user();
        String type = c.any("type", "typeId");
        List<JsonObject> l = new ArrayList<>();
        int unread = 0;
        JsonObject newest = null;
        for (JsonObject m : Json.list(Json.arr(u, "messages"))) {
            if (!type.isEmpty() && !type.equals("0") && !type.equals(Json.str(m, "typeId"))) continue;
            l.add(m);
            if (Json.num(m, "readState", 0) == 0) {
                unread++;
                if (newest == null || Json.lng(m, "createTime", 0) > Json.lng(newest, "createTime", 0)) newest = m.deepCopy();
            }
        }
        l.sort(Comparator.comparingLong((JsonObject m) -> -Json.lng(m, "createTime", 0)));
        JsonObject o = pageOf(l, c, "list");
        o.add("list", o.getAsJsonArray("list").deepCopy());
        o.addProperty("hotMessageNum", unread);
        o.add("hotNewMessage", newest);
        return o;
    }

    private JsonArray redItems(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject i : Json.list(Json.arr(Json.obj(u, "redPacket"), "items"))) {
            if (Json.lng(i, "expireTime", Long.MAX_VALUE) > store.now()) a.add(i);
        }
        return a;
    }

    /** 0 unused, 1 used, 2 expired. */
    private int couponState(JsonObject cp) {
        if (Json.bool(cp, "used")) return 1;
        return Json.lng(cp, "endTime", Long.MAX_VALUE) < store.now() ? 2 : 0;
    }

    private int equityState(JsonObject e) {
        if (Json.bool(e, "used")) return 1;
        return Json.lng(e, "endTime", Long.MAX_VALUE) < store.now() ? 2 : 0;
    }

    private JsonObject card(String no) {
        for (JsonObject card : Json.list(store.cards)) if (Json.str(card, "cardNo").equals(no)) return card;
        throw new Fail(1022, "卡号或卡密错误");
    }

    /**
     * Binding credits the card's amount, as a card account, to the user's fund of its type in the
     * current application (the assets screen counts it under 卡) and writes an income bill.
     */
    private void credit(JsonObject u, JsonObject card) {
        String type = Json.str(card, "accountFundingType");
        int app = Json.num(u, "applicationId", 100006);
        JsonObject fund = null;
        for (JsonObject f : Json.list(Json.arr(u, "funds"))) {
            if (Json.str(f, "accountFundingType").equals(type) && Json.num(f, "applicationId", 100006) == app) fund = f;
        }
        if (fund == null) {
            fund = Json.of("accountFundingType", type, "applicationId", app, "name", Json.str(card, "itemName"), "items", new JsonArray());
            Json.arr(u, "funds").add(fund);
        }
        Json.arr(fund, "items").add(Json.of("itemId", Json.num(card, "itemId", 0), "itemName", Json.str(card, "itemName"),
                "amount", Json.num(card, "amount", 0), "cardNo", Json.str(card, "cardNo")));
        String no = "B" + store.now() + store.nextInt(1000);
        JsonArray items = new JsonArray();
        items.add(Json.of("itemId", Json.num(card, "itemId", 0), "itemName", Json.str(card, "itemName"), "amount", Json.num(card, "amount", 0)));
        Json.arr(u, "bills").add(Json.of("orderNumber", no, "serialNumber", no, "amount", Json.num(card, "amount", 0),
                "txTime", time(store.now()), "transType", "CAD", "transDesc", "绑卡充值", "payName", Json.str(card, "itemName"),
                "merchantNumber", "", "otherSerialNumber", Json.str(card, "cardNo"), "accountFundingType", type, "items", items));
    }

    private JsonObject message(Call c) {
        String id = c.need("消息id", "id", "messageId");
        for (JsonObject m : Json.list(Json.arr(c.user(), "messages"))) if (Json.str(m, "id").equals(id)) return m;
        throw new Fail(1027, "消息不存在");
    }

    private JsonObject newOrder(JsonObject u, String kind, int amount, String name) {
        String sn = "SN" + store.now() + store.nextInt(1000);
        JsonObject o = Json.of("serialNumber", sn, "orderNumber", "ON" + sn.substring(2), "userId", Json.num(u, "userId", 0),
                "kind", kind, "amount", amount, "name", name, "state", 0, "created", store.now());
        store.orders.put(sn, o);
        return o;
    }

    /** An order named by serial number, or a new one from cart SKUs (amount = sale price x quantity). */
    private JsonObject order(Call c) {
        JsonObject u = c.user();
        List<String> ids = Json.strings(c.data, c.data.has("serialNumbers") ? "serialNumbers" : "serialNumber");
        if (ids.isEmpty()) ids = Json.strings(c.data, "cartIds");
        if (ids.isEmpty()) throw new Fail(1001, "请选择订单");
        JsonObject o = store.orders.get(ids.get(0));
        if (o != null && Json.num(o, "userId", 0) == Json.num(u, "userId", 0)) return o;
        JsonObject cart = Json.obj(u, "cart");
        int amount = 0;
        for (String sku : ids) {
            if (!cart.has(sku)) throw new Fail(1028, "订单不存在");
            for (JsonObject g : Json.list(store.catalog.getAsJsonArray("goods"))) {
                if (Json.str(g, "skuNo").equals(sku)) amount += Json.num(g, "salePrice", 0) * cart.get(sku).getAsInt();
            }
        }
        return newOrder(u, "goods", amount, "购物车订单");
    }

    /** The older cashier's Order (state 0): the user's accounts cover the amount in turn, the rest is otherAmount. */
    private JsonObject orderView(JsonObject u, JsonObject o) {
        int left = Json.num(o, "amount", 0), deadline = (int) ((Json.lng(o, "created", 0) + 15 * Store.MINUTE) / 1000);
        JsonArray items = new JsonArray();
        for (JsonObject f : Json.list(fundingTypes(u, Json.num(u, "applicationId", 100006)))) {
            for (JsonObject a : Json.list(Json.arr(f, "userAccounts"))) {
                int use = Math.min(left, Json.num(a, "amount", 0));
                if (use <= 0) continue;
                items.add(Json.of("itemId", Json.num(a, "itemId", 0), "itemName", Json.str(a, "itemName"), "amount", use));
                left -= use;
            }
        }
        return Json.of("orderId", Json.str(o, "orderNumber"), "otherOrderId", Json.str(o, "serialNumber"), "serialNumber", Json.str(o, "serialNumber"),
                "amount", Json.num(o, "amount", 0), "description", Json.str(o, "name"), "merchantName", "", "expirationTime", deadline,
                "timeOut", deadline, "aliPay", 0, "weChatPay", 0, "otherAmount", left, "payItems", items, "state", 0);
    }

    /** What the cashier shows: the order, the user's funds and red packets. Paying it still fails. */
    private JsonObject payInfo(JsonObject u, JsonObject o) {
        JsonArray rp = new JsonArray();
        for (JsonObject i : Json.list(redItems(u))) rp.add(Json.of("rpItemId", Json.str(i, "rpItemId"), "rpAmount", Json.num(i, "amount", 0), "select", false));
        JsonObject pay = Json.of("amount", Json.num(o, "amount", 0), "useRpAmount", 0,
                "accountFundingTypes", fundingTypes(u, Json.num(u, "applicationId", 100006)), "rpItems", rp);
        JsonArray orders = new JsonArray();
        orders.add(Json.of("orderId", Json.str(o, "orderNumber"), "serialNumber", Json.str(o, "serialNumber"), "amount", Json.num(o, "amount", 0),
                "description", Json.str(o, "name"), "merchantName", "", "expirationTime", (int) ((Json.lng(o, "created", 0) + 15 * Store.MINUTE) / 1000),
                "timeOut", 900, "aliPay", 0, "weChatPay", 0, "otherAmount", 0, "payItems", new JsonArray()));
        return Json.of("orderInfo", orders, "payInfo", pay);
    }
}
