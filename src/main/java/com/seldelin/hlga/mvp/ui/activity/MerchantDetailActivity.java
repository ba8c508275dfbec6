/*
 * Shows one merchant's details and a paged list of its transaction records. initView reads the
 * merchant id and name from the launching intent, attaches MerchantRecordAdapter to the list and
 * asks the injected presenter for page 1; pull-to-refresh resets to page 1 and load-more advances
 * the page, both going through loadRecords. The presenter answers through showDetail, which fills
 * the header views and either replaces or appends the records depending on the page that was
 * requested.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.MerchantDetailView;
import com.seldelin.hlga.mvp.bean.MerchantDetail;
import com.seldelin.hlga.mvp.impl.MerchantDetailPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.MerchantRecordAdapter;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.ShapeImageView;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class MerchantDetailActivity extends BaseActivity implements MerchantDetailView, CustomRecyclerView.CustomRecyclerViewListener {


    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_pic)
    ShapeImageView ivPic;
    @BindView(R.id.tv_content)
    ExpandableTextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call)
    ImageView tvCall;
    @BindView(R.id.recycler)
    CustomRecyclerView recyclerview;

    @BindView(R.id.ll_title)
    TextView layoutTitle;

    @BindView(R.id.ll_bm)
    LinearLayout layoutBM;

    @BindView(R.id.btn_get)
    Button btnGet;

    @Inject
    MerchantDetailPresenter detailPresenter;

    MerchantRecordAdapter recordAdapter;
    /**
     * Page number of the request in flight, copied from page by loadRecords; showDetail reads it
     * to choose between replacing and appending.
     */
    private int requestPage;
    String merId;
    private String merName;
    /**
     * Next page to ask for; set to 1 by initView and onRefresh, incremented by onLoadMore.
     */
    private int page = 1;

    /**
     * ACTION_DIAL opens the dialer with the merchant's number filled in as a tel: URI; the user
     * still has to place the call.
     */
    private void dialPhone(MerchantDetail.InformationEntity info, View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:" + info.getTelephone());
        intent.setData(uri);
        startActivity(intent);
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return detailPresenter;
    }

    @Override
    public void initInject() {
        // Fills detailPresenter from the activity component; getPresenter returns null before this
        // runs.
        activityComponent.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        merId = getIntent().getStringExtra("merId");
        merName = getIntent().getStringExtra("merName");
        titleBar.setTitleText(merName);
        recordAdapter = new MerchantRecordAdapter(this);
        recyclerview.setAdapter(recordAdapter);

        page = 1;
        recyclerview.setListener(this);
        loadRecords();
    }

    /**
     * Shows the refresh indicator and requests 15 records for the current page; showDetail stops
     * the indicator when the answer arrives.
     */
    private void loadRecords() {
        requestPage = page;
        recyclerview.startRefresh();
        detailPresenter.getMerchantDetail(merId, page, 15);
    }

    @Override
    public void showDetail(MerchantDetail merchantDetail) {
        // Stopped before the null check so the indicator ends even when no detail arrives.
        recyclerview.stopRefresh();
        if (null != merchantDetail) {
            MerchantDetail.InformationEntity info = merchantDetail.getInformation();
            if (null != info) {
                Glide.with(this)
                        .load(info.getImg())
                        .placeholder(R.mipmap.specification_icon_default)
                        .error(R.mipmap.specification_icon_default)
                        .into(ivPic);
                tvAddress.setText("地址: " + info.getAddress());
                tvPhone.setText("电话: " + info.getTelephone());
                tvContent.setText(info.getContent());
                tvCall.setOnClickListener(v -> dialPhone(info, v));

                // The get button is shown only when is_authenticate is exactly "0"; any other
                // value hides it.
                if (merchantDetail.getIs_authenticate().equals("0")) {
                    btnGet.setVisibility(View.VISIBLE);
                } else {
                    btnGet.setVisibility(View.GONE);
                }
                btnGet.setOnClickListener(v -> {
                });
            }
            List<MerchantDetail.TransactEntity> transact = merchantDetail.getTransact();
            // Only an empty first page hides the records title and shows the empty view; an empty
            // later page still takes the else branch to addData. For example, page 1 with 15
            // records calls setData, then onLoadMore asks for page 2 and its records are appended
            // after those 15.
            if (requestPage == 1 && transact.isEmpty()) {
                layoutTitle.setVisibility(View.GONE);
                recyclerview.setEmptyView("暂无数据", getResources().getDrawable(R.mipmap.no_data));
            } else {
                layoutTitle.setVisibility(View.VISIBLE);
                if (requestPage == 1) {
                    recordAdapter.setData(transact);
                } else {
                    recordAdapter.addData(transact);
                }
                recordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        page++;
        loadRecords();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        page = 1;
        loadRecords();
    }

}
