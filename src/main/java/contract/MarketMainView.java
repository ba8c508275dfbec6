package contract;

import com.seldelin.hlga.mvp.bean.market.GoodsInfo;
import java.util.List;

public interface MarketMainView {
    void showGoodsList(List<GoodsInfo> value);

    /** The cart count for the title badge; "" when it could not be read. */
    default void showCartCount(String count) {
    }
}
