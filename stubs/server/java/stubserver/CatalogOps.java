package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/** App configuration, home pages and tabs, stores and filters, goods, search and the cart. */
class CatalogOps {

    private static final String NEARBY = "/platform/offline/data/h5/nearbyMerchants/";

    private final Store store;

    CatalogOps(Store store) {
        this.store = store;
    }

    private JsonObject cfg(String k) {
        return store.config.getAsJsonObject(k);
    }

    private List<JsonObject> cat(String k) {
        return Json.list(store.catalog.getAsJsonArray(k));
    }

    void register(StubServer s) {
        s.op("fundUnit", c -> cfg("fundUnit"));
        s.op("version", c -> {
            JsonObject v = cfg("version").deepCopy();
            String mine = Json.str(c.env, "versions");
            boolean old = !mine.isEmpty() && compare(mine, Json.str(v, "minVersion")) < 0;
            v.addProperty("asmanda", old ? 1 : 0);
            v.addProperty("path", url(Json.str(v, "path")));
            return v;
        });
        s.op("protocol", c -> Json.of("updateTime", Json.lng(cfg("protocol"), "updateTime", 0), "url", url(Json.str(cfg("protocol"), "url"))));
        s.op("homeDefault", c -> home(c, ""));
        s.op("homeById", c -> home(c, c.need("页面id", "id")));
        s.op("tabs", c -> Json.of("id", Json.str(cfg("tabs"), "id"), "bottomDetail", StubServer.GSON.toJson(cfg("tabs").get("bottomDetail"))));
        s.op("redirectUrl", c -> {
            JsonObject u = c.user();
            String type = c.need("跳转类型", "redirectType");
            JsonObject dto = c.data.has("homePageDTO") ? c.data.getAsJsonObject("homePageDTO") : Json.obj(c.data, "memberRightsPageDTO");
            return url("/h5/" + type + "?selectionCode=" + Json.str(dto, "selectionCode") + "&tag=" + Json.str(dto, "tag")
                    + "&userId=" + Json.str(u, "userId") + (c.str("params").isEmpty() ? "" : "&" + c.str("params")));
        });
        s.op("decoration", c -> {
            JsonObject all = cfg("decoration"), out = new JsonObject();
            List<String> modules = Json.strings(c.data, "module");
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                // the app asks for "login" and "personalSetting" and reads them back as loginModel and personSetting
                String asked = e.getKey().equals("loginModel") ? "login" : e.getKey().equals("personSetting") ? "personalSetting" : e.getKey();
                if (modules.isEmpty() || modules.contains(e.getKey()) || modules.contains(asked)) out.add(e.getKey(), e.getValue());
            }
            return out;
        });
        s.op("weather", c -> {
            String area = c.need("城市", "areaCn");
            for (Map.Entry<String, JsonElement> e : cfg("weather").entrySet()) {
                if (area.startsWith(e.getKey())) return e.getValue().getAsString();
            }
            return "";
        });
        s.op("goodGroup", c -> cfg("goodGroup"));
        s.op("vipDecoration", c -> Json.obj(cfg("decoration"), c.any("module").isEmpty() ? "vip" : c.str("module")));
        s.op("marketGoods", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : goods(c)) a.add(g);
            return a;
        });
        s.op("orderTypes", c -> store.config.get("orderTypes"));
        s.op("legacyHome", c -> JsonParser.parseString(home(c, c.any("pageId", "id")).get("content").getAsString()));
        s.op("uniappVersion", c -> {
            JsonObject v = Json.obj(cfg("uniapp"), c.need("小程序id", "appId"));
            if (v.size() == 0) throw new Fail(1015, "小程序不存在");
            return Json.of("version", Json.str(v, "version"), "url", url(Json.str(v, "url")));
        });
        s.op("filterEntity", c -> Json.of("brandList", brandItems(c), "merchantTypes", categories()));
        s.op("shopBrands", this::brands);
        s.op("cityList", c -> cityIndex());
        s.op("brandCategories", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject cat : cat("categories")) {
                JsonArray b = new JsonArray();
                for (JsonObject br : cat("brands")) if (Json.num(br, "categoryId", 0) == Json.num(cat, "id", 0)) b.add(br);
                a.add(Json.of("cateId", Json.num(cat, "id", 0), "cateName", Json.str(cat, "name"), "brandList", b));
            }
            return a;
        });
        s.op("classifyList", c -> Json.of("list", categories()));
        s.op("hotWords", c -> {
            JsonArray a = new JsonArray();
            JsonObject words = store.catalog.getAsJsonObject("hotWords");
            String name = c.str("trendingName");
            JsonArray list = words.has(name) ? words.getAsJsonArray(name) : words.getAsJsonArray("default");
            for (JsonElement w : list) a.add(Json.of("trendingWordName", w.getAsString()));
            return a;
        });
        s.op("suggestions", c -> {
            String kw = c.need("关键词", "keyword", "keywords");
            JsonArray a = new JsonArray();
            for (JsonObject st : cat("stores")) if (Json.str(st, "shopName").contains(kw)) a.add(Json.of("name", Json.str(st, "shopName")));
            for (JsonObject g : cat("goods")) if (Json.str(g, "name").contains(kw)) a.add(Json.of("name", Json.str(g, "name")));
            return a;
        });
        s.op("searchTabs", c -> {
            JsonArray a = new JsonArray();
            a.add(Json.of("tabCode", "all", "tabName", "全部"));
            if (!shops(c, c.any("keyword")).isEmpty()) a.add(Json.of("tabCode", "store", "tabName", "门店"));
            if (!goods(c).isEmpty()) a.add(Json.of("tabCode", "goods", "tabName", "商品"));
            return a;
        });
        s.op("searchList", this::searchList);
        s.op("searchRecommend", this::searchList);

        // cmd 531 gateway
        s.paths.put("/api/platform/config", c -> cfg("saasUrl"));
        s.paths.put("/platform/offline/data/h5/v1/search/page", c -> {
            List<JsonObject> l = shops(c, c.any("keyword"));
            return Json.of("merchantData", Json.page(l, c.num("pageNum", 1), c.num("pageSize", 10)), "count", l.size(), "resId", store.hex(4));
        });
        s.paths.put(NEARBY + "getStoreInfo", c -> {
            JsonObject st = shop(c.need("门店编号", "storeCode", "storeNo"));
            JsonObject b = brand(Json.str(st, "brandIndex")).deepCopy();
            int count = 0;
            for (JsonObject o : cat("stores")) if (Json.str(o, "brandIndex").equals(Json.str(st, "brandIndex"))) count++;
            b.addProperty("merchantCount", count);
            JsonArray cats = new JsonArray();
            for (JsonObject cat : cat("categories")) if (Json.str(cat, "id").equals(Json.str(st, "categoryId"))) cats.add(Json.str(cat, "name"));
            return Json.of("merchantId", Json.str(st, "storeId"), "merchantName", Json.str(st, "shopName"), "address", Json.str(st, "shopAddress"),
                    "latitude", Json.str(st, "latitude"), "longitude", Json.str(st, "longitude"), "telephone", Json.str(st, "telephone"),
                    "businessTime", Json.str(st, "businessTime"), "notice", Json.str(st, "notice"), "albums", Json.arr(st, "albums"),
                    "storeLogo", Json.str(b, "brandLogo"), "brandInfo", b, "categoryName", cats, "tagsList", Json.arr(st, "tagsList"),
                    "welfareTagsList", st.get("welfareTags"), "service", new JsonArray(), "scanType", 1);
        });
        s.paths.put(NEARBY + "getStoreCard", c -> storeGoods(c, "card"));
        s.paths.put(NEARBY + "getStoreRights", c -> storeGoods(c, "rights"));
        s.paths.put(NEARBY + "getSubwayLineData", c -> {
            String city = c.any("cityCode", "cityId");
            JsonArray areas = new JsonArray(), lines = new JsonArray();
            // a city's areas: the whole city first (the list preselects it), then its districts by code
            for (JsonObject ct : cat("cities")) {
                String code = Json.str(ct, "areaCode");
                if (!city.isEmpty() && !city.startsWith(code)) continue;
                JsonArray districts = new JsonArray();
                districts.add(Json.of("id", code, "itemName", "全城", "searchAreaIndex", ""));
                for (JsonObject d : cat("districts")) {
                    if (Json.str(d, "code").startsWith(code)) districts.add(Json.of("id", Json.str(d, "code"), "itemName", Json.str(d, "name"), "searchAreaIndex", Json.str(d, "code")));
                }
                areas.add(Json.of("id", code, "name", Json.str(ct, "name"), "searchAreaIndex", "", "areaType", 1, "selected", 0, "childAreas", districts));
            }
            for (JsonObject l : cat("metroLines")) if (city.isEmpty() || city.startsWith(Json.str(l, "cityCode"))) lines.add(l);
            return Json.of("shoppingList", areas, "metroLineList", lines);
        });
        s.paths.put(NEARBY + "getWelfareData", c -> store.catalog.get("welfareItems"));
        s.paths.put(NEARBY + "getCateAndBrandData", c -> Json.of("brandList", brandItems(c), "merchantTypes", categories()));
        s.paths.put(NEARBY + "getAllCateGory", c -> {
            List<String> ids = Json.strings(c.data, "oneCategoryIds");
            JsonArray a = new JsonArray();
            for (JsonObject cat : cat("categories")) if (ids.isEmpty() || ids.contains(Json.str(cat, "id"))) a.add(cat);
            return a;
        });
        s.paths.put("/platform/product/h5/v3/product/search/smart", c -> goodsPage(c, goods(c)));
        s.paths.put("/platform/product/h5/v1/product/search/topSaleProduct", c -> {
            List<JsonObject> l = goods(c);
            l.sort(Comparator.comparingInt(g -> -Json.num(g, "sales", 0)));
            return Json.page(l, 1, c.num("topCount", 5));
        });
        s.paths.put("/platform/cake/h5/benefit/selection/cake/list", c -> goodsPage(c, goods(c)));
        s.paths.put("/platform/search/h5/v1/search/recommend", c -> goodsPage(c, goods(c)));
        s.paths.put("/platform/cart/h5/cart/add", c -> {
            JsonObject u = c.user();
            JsonObject g = good(c.need("商品", "skuNo"));
            int n = Math.max(1, c.num("skuNum", 1));
            JsonObject cart = Json.obj(u, "cart");
            int total = Json.num(cart, Json.str(g, "skuNo"), 0) + n;
            if (total > 99) throw new Fail(1016, "单个商品最多购买99件");
            cart.addProperty(Json.str(g, "skuNo"), total);
            return Json.of("count", cartCount(u));
        });
        s.paths.put("/platform/cart/h5/cart/count", c -> String.valueOf(cartCount(c.user())));
    }

    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : store.base + path;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** 401/403/414/416 (and their ossFlag 2 repeat for the search config): a page by id, else the company's default. */
    private JsonObject home(Call c, String id) {
        JsonObject page = null;
        for (JsonObject p : Json.list(store.config.getAsJsonArray("homePages"))) {
            boolean match = id.isEmpty() ? Json.strings(p, "companyIds").contains(c.str("companyId")) : Json.str(p, "id").equals(id);
            if (match || (page == null && id.isEmpty() && Json.bool(p, "default"))) page = p;
        }
        if (page == null) throw new Fail(1017, "页面不存在");
        JsonObject o = Json.of("id", Json.num(page, "id", 0), "name", Json.str(page, "name"), "detailUrl", "",
                "content", StubServer.GSON.toJson(page.get("content")), "bottomContent", page.has("bottomContent") ? StubServer.GSON.toJson(page.get("bottomContent")) : "",
                "searchData", page.has("searchData") ? StubServer.GSON.toJson(page.get("searchData")) : "");
        if (c.num("ossFlag", 1) == 2) o.addProperty("content", "");
        return o;
    }

    private JsonArray categories() {
        JsonArray a = new JsonArray();
        for (JsonObject cat : cat("categories")) a.add(cat);
        return a;
    }

    private JsonObject brand(String code) {
        for (JsonObject b : cat("brands")) if (Json.str(b, "brandIndex").equals(code)) return b;
        return new JsonObject();
    }

    /** Brands as filter entries: name and, in extra, the brand code. */
    private JsonArray brandItems(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject b : Json.list(brands(c))) a.add(Json.of("name", Json.str(b, "brandName"), "extra", Json.str(b, "brandIndex"), "selected", 0));
        return a;
    }

    /** Brands with a store in the city; blackIdList drops, blackWhiteIdList keeps only those ids. */
    private JsonArray brands(Call c) {
        String city = c.any("cityName");
        List<String> black = Json.strings(c.data, "blackIdList"), white = Json.strings(c.data, "blackWhiteIdList");
        JsonArray a = new JsonArray();
        for (JsonObject b : cat("brands")) {
            String id = Json.str(b, "id");
            if (black.contains(id) || (!white.isEmpty() && !white.contains(id))) continue;
            boolean inCity = city.isEmpty();
            for (JsonObject st : cat("stores")) {
                inCity |= Json.str(st, "brandIndex").equals(Json.str(b, "brandIndex")) && city.startsWith(Json.str(st, "cityName"));
            }
            if (inCity) a.add(b);
        }
        return a;
    }

    private JsonArray cityIndex() {
        Map<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonObject city : cat("cities")) {
            String letter = Json.str(city, "pinyinName").substring(0, 1).toUpperCase();
            byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(city);
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) a.add(Json.of("index", e.getKey(), "list", e.getValue()));
        return a;
    }

    private JsonObject shop(String code) {
        for (JsonObject st : cat("stores")) if (Json.str(st, "storeId").equals(code)) return st;
        throw new Fail(1018, "门店不存在");
    }

    /** Stores filtered by city, keyword, brand, category and radius, with distances from the request's position, nearest first. */
    private List<JsonObject> shops(Call c, String keyword) {
        double lat = Json.dbl(Json.of("v", c.any("lat", "latitude", "latitudec")), "v"), lng = Json.dbl(Json.of("v", c.any("lng", "longitude")), "v");
        String city = c.any("cityId", "cityCode", "citycode"), cityName = c.any("cityName");
        double radius = Json.dbl(c.data, "distance");
        List<String> brandCodes = Json.strings(c.data, c.data.has("brandCodes") ? "brandCodes" : "brandIndex");
        List<String> cates = Json.strings(c.data, c.data.has("cateCodes") ? "cateCodes" : "categoryIds");
        // the app's list request: chosen brands/category within the page's configured ones
        for (String key : new String[]{"brandCodeSelects", "brandCodeConfigs"}) if (brandCodes.isEmpty()) brandCodes = Json.strings(c.data, key);
        if (cates.isEmpty() && !c.str("cateCodeSelect").isEmpty()) cates = Collections.singletonList(c.str("cateCodeSelect"));
        if (cates.isEmpty()) cates = Json.strings(c.data, "cateCodeConfigs");
        String area = c.any("shoppingAreaId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : cat("stores")) {
            if (!city.isEmpty() && !Json.str(st, "cityCode").startsWith(city.substring(0, Math.min(4, city.length())))) continue;
            if (!cityName.isEmpty() && !cityName.startsWith(Json.str(st, "cityName"))) continue;
            if (!keyword.isEmpty() && !(Json.str(st, "shopName") + Json.str(st, "shopAddress") + Json.str(brand(Json.str(st, "brandIndex")), "brandName")).contains(keyword)) continue;
            if (!brandCodes.isEmpty() && !brandCodes.contains(Json.str(st, "brandIndex"))) continue;
            if (!cates.isEmpty() && !cates.contains(Json.str(st, "categoryId")) && !cates.contains(subCategory(st))) continue;
            if (!area.isEmpty() && !area.equals(Json.str(st, "cityCode"))) continue;
            JsonObject o = Json.of("storeId", Json.str(st, "storeId"), "shopName", Json.str(st, "shopName"), "shopAddress", Json.str(st, "shopAddress"),
                    "latitude", Json.str(st, "latitude"), "longitude", Json.str(st, "longitude"), "mainImage", Json.str(st, "mainImage"),
                    "tags", Json.str(st, "tags"), "welfareTags", st.get("welfareTags"), "paymentMethod", Json.str(st, "paymentMethod"),
                    "brandLogo", Json.str(brand(Json.str(st, "brandIndex")), "brandLogo"));
            if (lat != 0 || lng != 0) {
                double d = Store.distance(lat, lng, Json.dbl(st, "latitude"), Json.dbl(st, "longitude"));
                if (radius > 0 && d > (radius < 100 ? radius * 1000 : radius)) continue;
                o.addProperty("distance", (int) Math.round(d));
            }
            out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> Json.num(o, "distance", 0)));
        return out;
    }

    /** The id of the store's sub-category: the child of its category named like its tags. */
    private String subCategory(JsonObject st) {
        for (JsonObject cat : cat("categories")) {
            if (!Json.str(cat, "id").equals(Json.str(st, "categoryId"))) continue;
            for (JsonObject sub : Json.list(cat.getAsJsonArray("children"))) if (Json.str(sub, "name").equals(Json.str(st, "tags"))) return Json.str(sub, "id");
        }
        return "";
    }

    private JsonObject good(String sku) {
        for (JsonObject g : cat("goods")) if (Json.str(g, "skuNo").equals(sku)) return g;
        throw new Fail(1019, "商品不存在");
    }

    /** Goods by zone codes, else selection codes, and keyword and city when given. */
    private List<JsonObject> goods(Call c) {
        List<String> zones = Json.strings(c.data, "zoneCodes"), sel = Json.strings(c.data, "selectionCodes");
        if (sel.isEmpty()) sel = Json.strings(c.data, "selectionCode");
        String kw = c.any("keyword"), city = c.any("cityCode", "citycode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : cat("goods")) {
            if (!zones.isEmpty() && !zones.contains(Json.str(g, "zoneCode"))) continue;
            if (zones.isEmpty() && !sel.isEmpty() && !sel.contains(Json.str(g, "selectionCode"))) continue;
            if (!kw.isEmpty() && !Json.str(g, "name").contains(kw)) continue;
            if (!city.isEmpty() && !Json.str(g, "cityCode").isEmpty() && !city.startsWith(Json.str(g, "cityCode"))) continue;
            out.add(g);
        }
        return out;
    }

    private JsonObject goodsPage(Call c, List<JsonObject> l) {
        return Json.of("records", Json.page(l, c.num("pageNum", 1), c.num("pageSize", 10)), "currentPage", c.num("pageNum", 1));
    }

    private JsonArray storeGoods(Call c, String kind) {
        JsonObject st = shop(c.need("门店编号", "storeNo", "storeCode"));
        JsonArray a = new JsonArray();
        for (JsonObject g : cat("goods")) {
            if (Json.strings(g, "storeIds").contains(Json.str(st, "storeId")) && Json.str(g, "kind").equals(kind)) a.add(g);
        }
        return a;
    }

    private JsonObject searchList(Call c) {
        String kw = c.any("keyword");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject st : shops(c, kw)) {
            JsonObject it = Json.of("name", Json.str(st, "shopName"), "mainImage", Json.str(st, "mainImage"), "address", Json.str(st, "shopAddress"));
            if (st.has("distance")) it.add("distance", st.get("distance"));
            items.add(Json.of("tabCode", "store", "tabName", "门店", "item", it));
        }
        for (JsonObject g : goods(c)) {
            JsonObject it = Json.of("name", Json.str(g, "name"), "mainImage", Json.str(g, "mainImage"), "skuNo", Json.str(g, "skuNo"),
                    "spuNo", Json.str(g, "spuNo"), "salePrice", Json.str(g, "salePrice"), "marketPrice", Json.str(g, "marketPrice"),
                    "selectionCode", Json.str(g, "selectionCode"));
            items.add(Json.of("tabCode", "goods", "tabName", "商品", "item", it));
        }
        int size = Math.max(1, c.num("pageCount", c.num("pagecount", c.num("pageSize", 10))));
        int page = c.num("pageIndex", c.num("pageindex", c.num("pageNum", 1)));
        return Json.of("records", Json.page(items, page, size), "currentPage", page, "totalPage", (items.size() + size - 1) / size,
                "title", kw.isEmpty() ? "为你推荐" : kw);
    }

    private static int cartCount(JsonObject u) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : Json.obj(u, "cart").entrySet()) n += e.getValue().getAsInt();
        return n;
    }
}
