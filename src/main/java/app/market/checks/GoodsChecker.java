/*
 * Normalises a GoodsInfo in place and then prepares GoodsManager. A null argument returns without
 * doing anything.
 */
package app.market.checks;

import com.seldelin.hlga.mvp.bean.market.GoodsInfo;

import app.market.goods.GoodsManager;

public class GoodsChecker {


    /**
     * 全部检查
     */
    public static void checkGoods(GoodsInfo goods) {
        checkGoodsItem(goods, false);
    }


    private static void checkGoodsItem(GoodsInfo goods, boolean isSeckill) {
        if (goods == null) {
            return;
        }

        // For example, a num of 0 or -3 becomes 1, and 2 stays unchanged.
        if (goods.getNum() < 1) {
            goods.setNum(1);
        }

        if (!isSeckill) {
            GoodsManager.getInstance().prepare();
            goods.getGoodsId();
        } else {
            GoodsManager.getInstance().prepare();
        }
    }
}
