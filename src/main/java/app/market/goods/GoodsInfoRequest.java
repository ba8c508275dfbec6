/*
 * Declares a BaseRequest typed to GoodsInfo and String and adds no members of its own.
 */
package app.market.goods;

import com.seldelin.hlga.mvp.bean.market.GoodsInfo;

import app.base.BaseRequest;

public class GoodsInfoRequest extends BaseRequest<GoodsInfo, String> {
}
