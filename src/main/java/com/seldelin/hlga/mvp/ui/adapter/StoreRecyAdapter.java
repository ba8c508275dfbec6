/*
 * Lists ShopVO shops in a RecyclerView, filling each row with images, welfare and marketing
 * labels, business-type tags, a distance and a code button whose action depends on the shop's
 * payment method. On construction it asks a DecorationPresenter for the "payCode" decoration
 * model. The callback stores the walmart and drf pay links, sets the matching flags, marks the
 * config as loaded and rebinds every row. Binding reads those flags to hide the code button of
 * WALMART or DRFP shops that have no usable link, and clicks on that button route through the
 * stored links. Row clicks are passed to an optional OnItemClickListener.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;
import com.seldelin.hlga.mvp.bean.decoration.PayCode;
import com.seldelin.hlga.mvp.bean.decoration.UserCenter;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.shop.ShopVO;
import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.ui.scan.CreateCodeAcitivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ValidateUtils;
import com.seldelin.hlga.widget.MyTextView;
import com.seldelin.hlga.widget.GlideRoundTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import contract.LoadingView;

import app.mvp.interactor.DecorationJsonParser;

public class StoreRecyAdapter extends CustomRecyclerAdapter {


    /**
     * Used to inflate rows, to give Glide its context and to start the login, code and routed
     * screens.
     */
    private FragmentActivity activity;

    /**
     * 沃尔玛支付跳转链接
     */
    private UserCenter.Link walmartLink;
    /**
     * Link of the last config entry whose type is "drf"; it is null before a config arrives and
     * when no such entry exists.
     */
    private UserCenter.Link drfLink;
    private DecorationPresenter decorationPresenter;
    /**
     * Set by both branches of onDecorationLoaded. Before a result arrives, each call to
     * loadPayConfig attaches a new view and sends another request.
     */
    private boolean payConfigLoaded = false;
    /**
     * True only when the config list held a walmart entry and the last such entry had a non-null
     * link; hasDrfConfig follows the same rule for drf.
     */
    private boolean hasWalmartConfig = false;
    private boolean hasDrfConfig = false;
    /**
     * Stays null unless setOnItemClickListener is called; row clicks are then only tracked.
     */
    OnItemClickListener itemClickListener;
    public StoreRecyAdapter(FragmentActivity context) {
        super(context);
        this.activity = context;

        init();
    }

    private void init() {
        // 加载支付配置数据
        loadPayConfig();
    }

    /**
     * 加载支付配置数据
     */
    private void loadPayConfig() {
        // Once any result has been handled, later calls from the hide helpers return here without
        // a new request.
        if (payConfigLoaded) {
            return;
        }

        // The presenter is created once and reused by later calls that run before a result
        // arrives.
        if (decorationPresenter == null) {
            decorationPresenter = new DecorationPresenter(new DecorationJsonParser(ApiClient.getInstance().getService()));
        }

        // Only onDecorationLoaded carries data; the loading and toast callbacks do nothing, so a
        // row list gives no visible progress.
        decorationPresenter.attachView(new LoadingView() {
            @Override
            public void showLoading(String msg) {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showToast(String msg) {
            }

            @Override
            public void onDecorationLoaded(DecorateResult result) {
                // A null result or a result without a pay code takes the else branch. That branch
                // still marks the config loaded with both flags false, so WALMART and DRFP rows
                // then lose their code button.
                if (result != null && result.getPayCode() != null) {
                    PayCode payCode = result.getPayCode();

                    // 初始化支付链接和配置状态
                    walmartLink = null;
                    // Both links are reset before the scan so that a link from an earlier result
                    // cannot survive into this one.
                    drfLink = null;
                    boolean hasWalmartPayConfig = false;
                    boolean hasDrfPayConfig = false;

                    // getConfig() is used without a null check; only the pay config list is tested
                    // for emptiness.
                    if (ListUtils.isNotEmpty(payCode.getConfig().getPayConfigList())) {
                        // 遍历支付配置查找各种支付方式
                        for (PayCode.PayConfigItem payConfigItem : payCode.getConfig().getPayConfigList()) {
                            // Types match ignoring case. When several entries share a type, the
                            // last one's link replaces the earlier ones.
                            if ("walmart".equalsIgnoreCase(payConfigItem.getPaySetType())) {
                                hasWalmartPayConfig = true;
                                walmartLink = payConfigItem.getPayLink();
                            } else if ("drf".equalsIgnoreCase(payConfigItem.getPaySetType())) {
                                hasDrfPayConfig = true;
                                drfLink = payConfigItem.getPayLink();
                            }
                        }
                    }

                    // Example: entries [walmart with link A, walmart with a null link] leave
                    // hasWalmartPayConfig true but walmartLink null, so hasWalmartConfig becomes
                    // false and the button is hidden.
                    hasWalmartConfig = hasWalmartPayConfig && walmartLink != null;
                    hasDrfConfig = hasDrfPayConfig && drfLink != null;
                    payConfigLoaded = true;

                    // 打印日志
                    android.util.Log.d("StoreConfig", "hasWalmartPayConfig: " + hasWalmartConfig +
                            ", hasDrfPayConfig: " + hasDrfConfig);

                    // Rebinding every row lets rows that were bound before the config arrived
                    // re-evaluate their code button.
                    notifyDataSetChanged(); // 重新绑定数据
                } else {
                    payConfigLoaded = true;
                    hasWalmartConfig = false;
                    hasDrfConfig = false;
                    notifyDataSetChanged(); // 重新绑定数据
                }
            }
        });

        // The result is delivered to the view attached above through onDecorationLoaded.
        decorationPresenter.netGetDecorationModel("payCode");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so its layout params are applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_shop, parent, false);
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(int position, RecyclerView.ViewHolder vh) {

        // The cast runs before the holder check, so every entry in dataList must be a ShopVO.
        ShopVO data = (ShopVO) dataList.get(position);

        if (vh instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) vh;

            //福利标签
            if (ListUtils.isNotEmpty(data.getWelfareTags())) {
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.recyclerView.setLabels(data.getWelfareTags());
            } else {
                holder.recyclerView.setVisibility(View.GONE);
            }

            // The main image is preferred when it starts with "http", then the brand logo on the
            // same test, else the bundled store placeholder. Both remote loads use the same
            // rounded transform, skip the memory cache and cache all data on disk.
            if (StringUtils.isNotEmpty(data.getMainImage()) && data.getMainImage().startsWith("http")) {
                Glide.with(activity).load(data.getMainImage()).transform(new GlideRoundTransform(activity, 5)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivShop);
            } else if (StringUtils.isNotEmpty(data.getBrandLogo()) && data.getBrandLogo().startsWith("http")) {
                Glide.with(activity).load(data.getBrandLogo()).transform(new GlideRoundTransform(activity, 5)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(holder.ivShop);
            } else {
                holder.ivShop.setImageResource(R.drawable.img_store_logo);
            }

            // The type logo is loaded whenever it is non-empty, with no "http" check and no
            // transform.
            if (StringUtils.isNotEmpty(data.getTypeLogo())) {
                holder.ivLogo.setVisibility(View.VISIBLE);
                Glide.with(activity).load(data.getTypeLogo()).into(holder.ivLogo);
            } else {
                holder.ivLogo.setVisibility(View.GONE);
            }


            // Both coordinates default to 0. If longitude parses but latitude fails, longitude
            // keeps its value while latitude stays 0, so the distance is still hidden.
            double doubleLongitude = 0;

            double doubleLatitude = 0;
            try {
                doubleLongitude = Double.parseDouble(data.getLongitude());
                doubleLatitude = Double.parseDouble(data.getLatitude());
            } catch (Exception e) {
                // 坐标无效时按0处理
            }

            // Example: longitude "121.4", latitude "31.2", device latitude 31.0 and distance 1500
            // show MoneyUtils.formatDistance(1500). Any zero or negative value among the four
            // hides the label, including shop coordinates below zero.
            if (doubleLongitude > 0 && doubleLatitude > 0 && App.locationPoint.latitude > 0 && data.getDistance() > 0) {
                holder.tvShopDistance.setVisibility(View.VISIBLE);
                holder.tvShopDistance.setText(MoneyUtils.formatDistance(data.getDistance()));
            } else {
                holder.tvShopDistance.setVisibility(View.GONE);

            }
            List<String> bizTypeList = data.getBizTypeList();
//      OFFLINE_SCAN:线下扫码
//      RIGHTS_GOODS:集团套餐
//      ELECTRONIC_COUPON:电子券码
            holder.tvTagCode.setVisibility(View.GONE);
            // All three tags are reset before the loop because holders are recycled; without the
            // reset, a previous shop's tags would stay visible.
            holder.tvTagCard.setVisibility(View.GONE);
            holder.tvTagGroup.setVisibility(View.GONE);
            if (ListUtils.isNotEmpty(bizTypeList)) {

                for (String type: bizTypeList) {
                    // Unknown types are ignored and repeated types are harmless. A null entry in
                    // the list would make the String switch throw.
                    switch (type) {
                        case "OFFLINE_SCAN":
                            holder.tvTagCode.setVisibility(View.VISIBLE);
                            break;
                        case "RIGHTS_GOODS":
                            holder.tvTagGroup.setVisibility(View.VISIBLE);
                            break;
                        case "ELECTRONIC_COUPON":
                            holder.tvTagCard.setVisibility(View.VISIBLE);
                            break;
                    }
                }

            }


            holder.tvShopType.setText(data.getTags());

            // The lambda captures the position passed to this bind, and the listener receives that
            // value.
            holder.itemView.setOnClickListener(v -> {
                notifyItemClick(position, data, v);
            });

            holder.tvShopName.setText(data.getShopName());
            holder.tvShopAddress.setText(data.getShopAddress());

            if (ListUtils.isNotEmpty(data.getMarketingTags())) {
                holder.labelsViewCoupon.setVisibility(View.VISIBLE);
                holder.labelsViewCoupon.setLabels(data.getMarketingTags());
            } else {
                holder.labelsViewCoupon.setVisibility(View.GONE);
            }

            // 默认显示扫码按钮
            holder.ivCode.setVisibility(View.VISIBLE);
            // Matching here is case-sensitive, unlike the config type matching in loadPayConfig.
            // The button was made visible just above, so the two helpers below can only hide it.
            if (StringUtils.isNotEmpty(data.getPaymentMethod()) &&
                    (data.getPaymentMethod().equals("QCSE") ||
                            data.getPaymentMethod().equals("WALMART") ||
                            data.getPaymentMethod().equals("DRFP"))) {
                holder.ivCode.setImageResource(R.mipmap.ic_store_code_special);
            } else {
                holder.ivCode.setImageResource(R.mipmap.ic_store_code);
            }

            // 根据实际配置控制沃尔玛码的显示
            hideWalmartCodeIfUnavailable(holder, data);

            // 根据实际配置控制dc码的显示
            hideDrfCodeIfUnavailable(holder, data);

            // The click reads the config flags and links at click time, not at bind time.
            holder.ivCode.setOnClickListener(v -> onCodeClick(data, v));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * A user without a valid session is sent to LoginActivity before the payment method is
     * checked. Every return path records the click with SensorsDataAutoTrackHelper.
     */
    @SensorsDataInstrumented
    private void onCodeClick(ShopVO data, View v) {


        if (!LoginChecker.isSessionValid()) {
            ActivityNavigator.startActivity(activity, LoginActivity.class);
             SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // A WALMART shop without a usable config does nothing on click apart from tracking; it
        // never falls through to the code screen.
        if (StringUtils.isNotEmpty(data.getPaymentMethod()) && data.getPaymentMethod().equals("WALMART")) {
            // 沃尔玛支付方式
            if (hasWalmartConfig && walmartLink != null) {
                HomeItemDat homeItemDat = new HomeItemDat();
                homeItemDat.setHrefUrl(walmartLink.getUrl());
                // The jump type comes from the link's type but is replaced by "3" when a uniPath
                // exists, with a ShopSet carrying that path.
                homeItemDat.setJumpType(String.valueOf(walmartLink.getType()));
                if (StringUtils.isNotEmpty(walmartLink.getUniPath())) {
                    homeItemDat.setJumpType("3");
                    HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
                    shopSet.setUniPath(walmartLink.getUniPath());
                    homeItemDat.setShopSet(shopSet);
                }
                HomeItemRouter.jump(activity, homeItemDat);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else if (StringUtils.isNotEmpty(data.getPaymentMethod()) && data.getPaymentMethod().equals("DRFP")) {
            // DC支付方式
            if (hasDrfConfig && drfLink != null) {
                // DRFP always routes with jump type "3". The ShopSet carries the link's collect
                // type, its collect codes converted by ValidateUtils, its uniPath and its URL as
                // the H5 address.
                HomeItemDat homeItemDat = new HomeItemDat();
                homeItemDat.setHrefUrl(drfLink.getUrl());
                homeItemDat.setJumpType("3");
                HomeItemDat.ShopSet shopSet = new HomeItemDat.ShopSet();
                shopSet.setSelectionType(drfLink.getCollectType());
                shopSet.setSelectionCodes(ValidateUtils.convertCodes(drfLink.getCollectCodes()));
                shopSet.setUniPath(drfLink.getUniPath());
                shopSet.setH5Url(drfLink.getUrl());
                homeItemDat.setShopSet(shopSet);
                HomeItemRouter.jump(activity, homeItemDat);
            }
             SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // 付款码页面
        Intent codeIntent = new Intent(activity, CreateCodeAcitivity.class);
        // All other shops open CreateCodeAcitivity: QCSE passes "codePayEfun" under "key", and any
        // other method, including an empty one, passes "codePay".
        if (StringUtils.isNotEmpty(data.getPaymentMethod()) && data.getPaymentMethod().equals("QCSE")) {
            codeIntent.putExtra("key", "codePayEfun");
        } else {
            codeIntent.putExtra("key", "codePay");
        }
        activity.startActivity(codeIntent);
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void notifyItemClick(int position, ShopVO data, View v) {
        // The click is tracked whether or not a listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, data);
        }
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 根据实际配置控制沃尔玛码的显示
     */
    private void hideWalmartCodeIfUnavailable(ItemHolder holder, ShopVO data) {
        // Only WALMART rows are affected. Before the config is loaded, the button stays visible
        // and a load is started; the rebind after the result applies the hide. The OFFLINE_SCAN
        // tag is hidden together with the button.
        if (StringUtils.isNotEmpty(data.getPaymentMethod()) && data.getPaymentMethod().equals("WALMART")) {
            // 如果支付配置还未加载完成，先加载配置
            if (!payConfigLoaded) {
                loadPayConfig();
                return; // 等待配置加载完成后会重新调用
            }

            // 如果没有沃尔玛支付配置，隐藏沃尔玛扫码按钮
            if (!hasWalmartConfig) {
                holder.tvTagCode.setVisibility(View.GONE);
                holder.ivCode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据实际配置控制dc码的显示
     */
    private void hideDrfCodeIfUnavailable(ItemHolder holder, ShopVO data) {
        // Same rule as the Walmart helper, applied to DRFP rows and the drf flag.
        if (StringUtils.isNotEmpty(data.getPaymentMethod()) && data.getPaymentMethod().equals("DRFP")) {
            // 如果支付配置还未加载完成，先加载配置
            if (!payConfigLoaded) {
                loadPayConfig();
                return; // 等待配置加载完成后会重新调用
            }

            // 如果没有dc支付配置，隐藏dc扫码按钮
            if (!hasDrfConfig) {
                holder.tvTagCode.setVisibility(View.GONE);
                holder.ivCode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The fields are non-private because the binding class assigns them when ButterKnife.bind runs
     * in the constructor.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_name)
        TextView tvShopName;
        @BindView(R.id.labels_view)
        LabelsView recyclerView;
        @BindView(R.id.shop_type)
        TextView tvShopType;
        @BindView(R.id.shop_address)
        TextView tvShopAddress;
        @BindView(R.id.shop_distance)
        TextView tvShopDistance;
        @BindView(R.id.shop_iv)
        ImageView ivShop;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.rl_hint)
        RelativeLayout rlHint;
        @BindView(R.id.tv_hint)
        MyTextView tvHint;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.labels_view_coupon)
        LabelsView labelsViewCoupon;
        @BindView(R.id.iv_code)
        ImageView ivCode;
        @BindView(R.id.tv_tag_card)
        TextView tvTagCard;

        @BindView(R.id.tv_tag_group)
        TextView tvTagGroup;

        @BindView(R.id.tv_tag_code)
        TextView tvTagCode;
        public ItemHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }

    /**
     * Receives the bound position and the ShopVO of a clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ShopVO data);
    }

}
