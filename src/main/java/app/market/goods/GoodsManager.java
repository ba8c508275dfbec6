package app.market.goods;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.mvp.bean.market.GoodsInfo;
import com.seldelin.hlga.util.CacheManager;

import java.util.ArrayList;
import java.util.List;

/** The market goods the user has picked, kept in the app cache between runs. */
public class GoodsManager {
    static final String CACHE_KEY = "market_goods";
    private static final GoodsManager INSTANCE = new GoodsManager();
    private List<GoodsInfo> goods;

    public static GoodsManager getInstance() {
        return INSTANCE;
    }

    /** Loads the cached goods once, before goods are checked. */
    public synchronized void prepare() {
        if (goods != null) return;
        String json = CacheManager.getInstance().get(CACHE_KEY);
        List<GoodsInfo> cached = json == null ? null : new Gson().fromJson(json, new TypeToken<List<GoodsInfo>>() {
        }.getType());
        goods = cached != null ? cached : new ArrayList<>();
    }
}
