/*
 * Shows a list of Equity items as rows, each with a name, image, validity line and three tappable
 * links that open web pages or a ContainHomeActivity. onCreateHolder inflates list_item_equity
 * into an ItemHolder, onBindViewHolder hands the Equity at that position to bindItem, and bindItem
 * sets texts, visibilities and click listeners. The shared state field, set through setState,
 * decides for every row whether it is drawn greyed with the used mark and whether the shop link
 * acts at all. Because state is read only during binding, rows already on screen change only after
 * they are bound again.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Equity;
import com.seldelin.hlga.mvp.ui.contain.ContainHomeActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.DateUtils2;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

public class EquityRecyAdapter extends CustomRecyclerAdapter {

    /**
     * Serves as the context for inflating rows, loading images with Glide, reading colours and
     * starting activities.
     */
    private FragmentActivity activity;

    /**
     * Row mode read by bindItem and onShopUrlClick: the value 2 marks every row as used, and any
     * other value, including the default 0, as active.
     */
    int state;


    public EquityRecyAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onBindViewHolder(int position, RecyclerView.ViewHolder viewHolder) {

        Equity item = (Equity) data.get(position);
        // onCreateHolder only ever creates ItemHolder, so this check passes for every row this
        // adapter creates.
        if (viewHolder instanceof ItemHolder) {
            bindItem((ItemHolder) viewHolder, item);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes the parent's layout params while RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout
                .list_item_equity, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Sets the field only; no refresh is triggered here.
     */
    public void setState(int state) {
        this.state = state;
    }

    private void bindItem(@NotNull ItemHolder holder, Equity equity) {
        // The first link is shown only when desc is non-empty, since onDescClick uses desc as its
        // id or URL.
        if (StringUtils.isNotEmpty(equity.getDesc())) {
            holder.tvSpecial1.setVisibility(View.VISIBLE);
        } else {
            holder.tvSpecial1.setVisibility(View.GONE);
        }
        holder.tvName.setText(equity.getName());

        // A positive start time means the equity is active, so the booking hint and date flag are
        // hidden and the card line shows the formatted end time; a start time of 0 or below shows
        // the fixed activation prompt instead.
        if (equity.getStartTime() > 0) {
            holder.tvDesc.setVisibility(View.GONE);
            holder.ivDateFlag.setVisibility(View.GONE);
            holder.tvCardNo.setText("有效期至" +DateUtils2.formatDotDate(equity.getEndTime()));
        }else{
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.ivDateFlag.setVisibility(View.VISIBLE);
            holder.tvCardNo.setText("请预约激活权益");
        }

        // If the image fails to load, the bg_ticket mipmap is shown in its place.
        Glide.with(activity).load(equity.getImg()).error(R.mipmap.bg_ticket).into(holder.ivImg);

        //descType为1时此值作为配置id打开，为2或3时作为Url打开
        holder.tvSpecial1.setOnClickListener(v -> {
            onDescClick(equity,v);
        });

        // Listeners are set again on every bind so a recycled holder never acts on the Equity it
        // showed before.
        holder.tvSpecial2.setOnClickListener(v -> {
            onUseRecordClick(equity,v);
        });
        holder.tvSpecial3.setOnClickListener(v -> {
            onShopUrlClick(equity,v);
        });
        // Both branches set colour and visibility explicitly, because a recycled holder would
        // otherwise keep the look of the last item bound to it.
        if (state == 2) {
            holder.tvSpecial3.setTextColor(activity.getResources().getColor(R.color.text_hint));
            holder.ivUsed.setVisibility(View.VISIBLE);
            holder.greyView.setVisibility(View.VISIBLE);
        }else{
            holder.tvSpecial3.setTextColor(activity.getResources().getColor(R.color.text_title));
            holder.ivUsed.setVisibility(View.GONE);
            holder.greyView.setVisibility(View.GONE);
        }
    }

    /**
     * Used rows (state 2) only record the tap. Shop URL types 2 and 3 open the URL in WebActivity
     * with the SaaS token added as parameter t, type 1 treats the value as a config id for
     * ContainHomeActivity, and any other type only records the tap.
     */
    @SensorsDataInstrumented
    private void onShopUrlClick(Equity equity,View v) {
        if (state == 2) {
            //已使用
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (equity.getShopUrlType() == 2 || equity.getShopUrlType() == 3) {
            String shopUrl = equity.getShopUrl();
            // Appends with & when a query already exists, otherwise starts one with ?; for example
            // page?x=1 becomes page?x=1&t=<token> and page becomes page?t=<token>.
            if (shopUrl.contains("?")) {
                shopUrl += "&t=" + UserStore.getSaasToken();
            } else {
                shopUrl += "?t=" + UserStore.getSaasToken();
            }
            ActivityNavigator.startActivity(activity, WebActivity.class,shopUrl);
        } else if (equity.getShopUrlType() == 1) {
            //ShopUrl 作为id请求
            String id = equity.getShopUrl();
            // An empty id shows a toast and returns early, so the tap is recorded here before
            // leaving.
            if (StringUtils.isEmpty(id)) {
                ToastUtils.show("未识别到正确的配置id");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent(activity, ContainHomeActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
        // Each exit path calls trackViewOnClick exactly once, so every tap is recorded once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onUseRecordClick(Equity equity,View v) {
        // Without a use-record URL the tap is only recorded; otherwise the same token-appending
        // rule as the shop link applies.
        if (!TextUtils.isEmpty(equity.getUseRecord())) {
            String useRecord = equity.getUseRecord();
            if (useRecord.contains("?")) {
                useRecord += "&t=" + UserStore.getSaasToken();
            } else {
                useRecord += "?t=" + UserStore.getSaasToken();
            }
            ActivityNavigator.startActivity(activity, WebActivity.class,useRecord);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDescClick(Equity equity,View v) {
        // Unlike the shop and use-record links, desc URLs of types 2 and 3 are opened as given,
        // without the token.
        if (equity.getDescType() == 2 || equity.getDescType() == 3) {
            ActivityNavigator.startActivity(activity, WebActivity.class, equity.getDesc());
        } else if (equity.getDescType() == 1) {
            //Desc 作为id请求
            String id = equity.getDesc();
            if (StringUtils.isEmpty(id)) {
                ToastUtils.show("未识别到正确的配置id");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent(activity, ContainHomeActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Holds the views of one row; ButterKnife fills these fields through
     * EquityRecyAdapter$ItemHolder_ViewBinding, which is why they are package-private and
     * non-final.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_special_1)
        TextView tvSpecial1;
        @BindView(R.id.tv_special_2)
        TextView tvSpecial2;
        @BindView(R.id.tv_special_3)
        TextView tvSpecial3;
        @BindView(R.id.tv_card_no)
        TextView tvCardNo;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.view_grey)
        View greyView;
        @BindView(R.id.iv_used)
        ImageView ivUsed;
        @BindView(R.id.ll_date)
        LinearLayout layoutDate;
        @BindView(R.id.iv_date_flag)
        View ivDateFlag;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
