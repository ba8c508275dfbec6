/*
 * Shows the user's balance and their goods as records. initView asks the presenter for user data
 * and sets up the list, and a RefreshCard event from RxBus asks again. showUser turns the amount
 * into a display value and maps each item to a RecordGoodsBean, or shows a no-data layout when
 * there are no items. Clicks open card binding, open the record screen for itemId "-1", or close
 * the screen.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.RecordGoodsBean;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.RefreshCard;
import com.seldelin.hlga.mvp.presenters.CreateCodePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.RecordGoodsAdapter;
import com.seldelin.hlga.mvp.view.CreateCodeView;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.RxBus;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class PickUpGoodsActivity extends BaseActivity implements CreateCodeView {

    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @Inject
    CreateCodePresenter presenter;

    private RecordGoodsAdapter adapter;
    /**
     * Rebuilt from scratch on each showUser call, so results from repeated loads never pile up.
     */
    private List<RecordGoodsBean> records;

    private void onRefreshCard(RefreshCard refreshCard) {
        // Reloads the same data that initView requested.
        presenter.loadData();
    }

    @Override
    protected void setTitleBarEnable(boolean enable) {
        // The argument is ignored and the title bar is always enabled.
        super.setTitleBarEnable(true);
    }

    @Override
    public void showUser(User user) {
        List<User.ItemsBean> items = user.getItems();
        // The amount is divided by 100 before formatting; for example, 1250 becomes 12.5, which is
        // then passed to BitmapUtil.formatAmount.
        tvAmount.setText(BitmapUtil.formatAmount(user.getAmount() / 100f));
        records = new ArrayList<>();
        // A null item list and an empty one are treated alike.
        if (items != null && items.size() > 0) {
            llNoData.setVisibility(View.GONE);
            recyView.setVisibility(View.VISIBLE);
            for (User.ItemsBean itemsBean : items) {
                // The constructor gets 0 when the itemId is 0 and 1 for any other itemId.
                RecordGoodsBean goodsBean = itemsBean.getItemId() == 0 ?
                        new RecordGoodsBean(0) :
                        new RecordGoodsBean(1);
                goodsBean.setAccount(itemsBean.getAccountX());
                goodsBean.setAccountType(itemsBean.getAccountType());
                goodsBean.setAmount(itemsBean.getAmountX());
                goodsBean.setItemId(itemsBean.getItemId());
                goodsBean.setItemName(itemsBean.getItemName());
                goodsBean.setUserId(itemsBean.getUserIdX());
                goodsBean.setRemark(itemsBean.getRemark());
                goodsBean.setShopUrl(itemsBean.getShopUrl());
                goodsBean.setScanCode(itemsBean.getScanCode());
                // Only the first itemSeq entry gives the expiry. A null or empty itemSeq gives 0L.
                if (itemsBean.getItemSeq() != null && itemsBean.getItemSeq().size() > 0) {
                    goodsBean.setExpireTime(itemsBean.getItemSeq().get(0).getExpireTime());
                } else {
                    goodsBean.setExpireTime(0L);
                }
                records.add(goodsBean);
            }
            // setList replaces the adapter's data with the new list.
            adapter.setList(records);
        } else {
            // The list is hidden rather than cleared, so its old rows stay in the adapter.
            recyView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject() {
        Navigator.inject(this);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter.loadData();
        adapter = new RecordGoodsAdapter(this,null);
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        // Delivery is moved to the main thread because the reload leads back to showUser, which
        // touches views. The subscription is added to the shared subscriptions.
        Subscription subscription = RxBus.getDefault().toObservable(RefreshCard.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshCard);
        subscriptions.add(subscription);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up;
    }

    @OnClick({R.id.ll_left, R.id.ll_info, R.id.ll_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_binding:
                ActivityUtil.startActivity(this, BindCardActivity.class);
                break;
            case R.id.ll_info:
                Intent intent = new Intent(this, MyRecordActivity.class);
                // The itemId is passed as the string "-1", and MyRecordActivity hands it unchanged
                // to both of its pages.
                intent.putExtra("itemId", "-1");
                startActivity(intent);
                break;
            case R.id.ll_left:
                finish();
                break;
            // Other ids fall through and do nothing.
            default:
        }
    }

}
