/*
 * Lets the user set the order in which wallets pay: a list reordered by long-press drag, a choice
 * between two spending rules, and a switch that shows or hides both. getPaySequence starts the
 * load; onPaySequenceLoaded fills the lists, the choice and the switch, and only then sets
 * dataLoaded. After that, every drag step, option tap or switch change builds a PaySequence from
 * selectedIndex, the switch and walletList and sends it through setPaySequence. walletList is the
 * same object the drag adapter shows, so swaps made on it are what gets sent.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.MyFgitem;
import com.seldelin.hlga.mvp.bean.PaySequence;
import com.seldelin.hlga.mvp.presenter.PaySequencePresenter;
import com.seldelin.hlga.mvp.ui.adapter.SelectDragSequenceItemAdapter;
import com.seldelin.hlga.mvp.ui.adapter.SelectPaySequenceItemAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ListUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.functions.Consumer;

import contract.PaySequenceView;

public class PaySequenceActivity extends BaseActivity implements PaySequenceView {
    @Inject
    PaySequencePresenter sequencePresenter;
    @BindView(R.id.recycle_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.recycle_view1)
    SwipeRecyclerView recyclerView1;
    @BindView(R.id.st_pay)
    Switch stSwitch;
    @BindView(R.id.ll_content)
    LinearLayout layoutContent;
    /**
     * 0 stands for the first option and becomes order 1; any other value becomes order 2.
     */
    int selectedIndex;
    /**
     * Stays false until the first load so switch emissions before it send nothing.
     */
    boolean dataLoaded;
    private List<PaySequence.WalletListDTO> walletList;
    private List<MyFgitem> payOptions;
    SelectDragSequenceItemAdapter dragAdapter;
    SelectPaySequenceItemAdapter optionAdapter;
    @Override
    public BasePresenter2 createPresenter() {
        return sequencePresenter;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_sequence;
    }
    @Override
    public void initView2() {
        activityComponent.inject(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        walletList = new ArrayList<>();
        payOptions = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLongPressDragEnabled(true);
        dragAdapter = new SelectDragSequenceItemAdapter(this);
        // The adapter gets the same list object, so swaps on walletList show in it.
        dragAdapter.setData(walletList);
        recyclerView.setAdapter(dragAdapter);


        // The option list has a fixed order; it only takes taps.
        recyclerView1.setLongPressDragEnabled(false);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        optionAdapter = new SelectPaySequenceItemAdapter(this);
        optionAdapter.setData(payOptions);
        recyclerView1.setAdapter(optionAdapter);

        optionAdapter.setOnItemClickListener(this::selectOption);
        OnItemMoveListener mOnItemMoveListener = new OnItemMoveListener() {
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // Drops the item from walletList; unlike a move, this does not submit.
                int fromPosition = srcHolder.getAdapterPosition();
                walletList.remove(fromPosition);
                dragAdapter.notifyItemRemoved(fromPosition);
            }
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Each call swaps one pair and submits at once, so a drag that crosses several
                // rows can send several requests.
                Collections.swap(walletList, fromPosition, toPosition);
                dragAdapter.notifyItemMoved(fromPosition, toPosition);
                submitSequence();
                return true;
            }
        };

        recyclerView.setOnItemMoveListener(mOnItemMoveListener);
        // checkedChanges emits the current state on subscribing and then on each change, including
        // setChecked in onPaySequenceLoaded; since dataLoaded is still false then, loading sends
        // nothing.
        RxCompoundButton.checkedChanges(stSwitch).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(Boolean checked) throws Exception {
                if (checked) {
                    layoutContent.setVisibility(View.VISIBLE);
                } else {
                    layoutContent.setVisibility(View.GONE);
                }
                if (dataLoaded) {
                    submitSequence();
                }
            }
        });

        sequencePresenter.getPaySequence();

    }
    /**
     * 点击选中支付顺序
     *
     * @param position
     */
    private void selectOption(int position) {
        this.selectedIndex = position;
        // Exactly one entry ends up selected, the one at position.
        for (int i = 0; i < payOptions.size(); i++) {
            MyFgitem item = payOptions.get(i);
            if (i == position) {
                item.isSelect = true;
            } else {
                item.isSelect = false;
            }
            payOptions.set(i, item);
        }
        optionAdapter.notifyDataSetChanged();
        // A tap sends the new order right away.
        submitSequence();
    }
    private void submitSequence() {
        //提交支付顺序
        PaySequence paySequence = new PaySequence();
        // Example: selectedIndex 0 gives order 1; selectedIndex 1 gives order 2.
        if (selectedIndex == 0) {
            paySequence.order = 1;
        } else {
            paySequence.order = 2;
        }
        if (stSwitch.isChecked()) {
            paySequence.switchX = 1;
        } else {
            paySequence.switchX = 0;
        }
        // Sends the list in its current dragged order.
        paySequence.accountOrder = walletList;

        sequencePresenter.setPaySequence(paySequence);
    }
    @Override
    public void onPaySequenceLoaded(PaySequence sequence) {
        // The field takes the server list even when empty, but the adapter is only switched to it
        // when it has items.
        this.walletList = sequence.walletList;
        if (ListUtils.isNotEmpty(walletList)) {
            dragAdapter.setData(walletList);
            dragAdapter.notifyDataSetChanged();

        }
        boolean selected = false;
        // itemPayOrder 1 selects the first option; any other value selects the second.
        if (sequence.itemPayOrder == 1) {
            this.selectedIndex = 0;
            selected = true;
        } else {
            this.selectedIndex = 1;
        }
        // Rebuilt on each load as two entries whose order matches selectedIndex.
        payOptions.clear();
        payOptions.add(new MyFgitem("优先使用余额较小的积分/福利", selected));
        payOptions.add(new MyFgitem("优先使用先到期的积分/福利", !selected));
        optionAdapter.notifyDataSetChanged();
        if (sequence.switchX == 1) {
            stSwitch.setChecked(true);
            layoutContent.setVisibility(View.VISIBLE);
        } else {
            stSwitch.setChecked(false);
            layoutContent.setVisibility(View.GONE);
        }
        // Set last so the setChecked call above does not submit.
        dataLoaded = true;
    }
    @Override
    public void onLoadFailed() {

    }
}
