/*
 * Shows the user's cards in a paged, pull-to-refresh list, filtered by category, search keyword
 * and an option to hide zero-balance cards. Each reload goes from onRefresh or onLoadMore to
 * cardPresenter.getMyCardList, and the answer lands in showCardList, which rebuilds the category
 * list and replaces or appends the adapter's cards. currentPage and loadingMore are shared by
 * those callbacks and showToast, which steps the page back when a load-more ends in a message.
 * Category picks and successful binds arrive as RxBus events and trigger a refresh, and a bind
 * seen while open makes onDestroy post RefreshCard.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.BindCardType;
import com.seldelin.hlga.mvp.bean.BindCardUser;
import com.seldelin.hlga.mvp.bean.Card;
import com.seldelin.hlga.mvp.bean.CardList;
import com.seldelin.hlga.mvp.bean.CardNo;
import com.seldelin.hlga.mvp.bean.CardType;
import com.seldelin.hlga.mvp.bean.QueryCardType;
import com.seldelin.hlga.mvp.bean.event.RefreshCard;
import com.seldelin.hlga.mvp.bean.event.BindCardSuccess;
import com.seldelin.hlga.mvp.bean.event.SelectIndex;
import com.seldelin.hlga.mvp.presenter.CardPresenter;
import com.seldelin.hlga.mvp.ui.adapter.CardRecyAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import contract.CardView;

public class MyCardListActivity extends BaseActivity implements CardView, CustomRecyclerView.RecyclerRefreshListener {

    @Inject
    CardPresenter cardPresenter;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.et_key)
    EditText etKey; //关键字
    @BindView(R.id.tv_search)
    TextView tvSearch; //搜索
    CardRecyAdapter cardAdapter;
    @BindView(R.id.btn_bind)
    Button btnBind; //绑定
    @BindView(R.id.recycler)
    CustomRecyclerView recyclerView;
    @BindView(R.id.ll_btm)
    RelativeLayout layoutBottom;
    @BindView(R.id.ck_box)
    CheckBox checkBox; //是否隐藏余额为零的卡


    /**
     * Categories from the latest response plus an added first entry with itemId 0; a SelectIndex
     * event's index points into this list.
     */
    public List<CardType> cardTypes;

    /**
     * Page last requested: reset to 1 by onRefresh, raised before each load-more request and
     * lowered again if that request ends in showToast.
     */
    private int currentPage;
    /**
     * True only while a load-more request is outstanding, which lets showToast tell a failed
     * load-more from a failed refresh.
     */
    private boolean loadingMore;
    private final int pageSize = 20;

    /**
     * 0 when the intent carries no itemId, which matches the added first category entry.
     */
    int selectedItemId; //选中的分类
    /**
     * Changed only by the search button, so it stays null until the first search, and a cleared
     * box then sends an empty string.
     */
    String keyword; //关键字

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_recycer;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        selectedItemId = getIntent().getIntExtra("itemId", 0);
        titleBarView.setTitleRightColor(R.color.text_title);
        titleBarView.setOnRightTextClickListener(this::onRightTitleClick);

        currentPage = 1;
        cardAdapter = new CardRecyAdapter(this);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setRefreshEable(true);
        recyclerView.autoRefresh();
        recyclerView.setListener(this);

        tvSearch.setOnClickListener(this::onSearchClick);

        etKey.setOnFocusChangeListener(this::onKeyFocusChanged);
        btnBind.setOnClickListener(this::onBindClick);
        // The checkbox is set from the stored value before its listener is attached, so restoring
        // it does not send a status change to the presenter.
        zeroCardStatus = ConfigStore.getInstance().getInt("zero_card_status");
        checkBox.setChecked(zeroCardStatus == 1);
        checkBox.setOnCheckedChangeListener(this::onZeroCardChecked);

        disposables.add(
                RxBus.getDefault().toObservable(SelectIndex.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSelectIndexEvent));

        disposables.add(
                RxBus.getDefault().toObservable(BindCardSuccess.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onBindCardSuccessEvent));

        // Runs on each layout pass of the window, which is how the keyboard appearing or leaving
        // is noticed.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::updateBottomVisibility);
    }

    @SensorsDataInstrumented
    private void onRightTitleClick(View view) {
        CardTypeAlertFragment.showDialog(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        keyword = etKey.getText().toString();
        recyclerView.autoRefresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onKeyFocusChanged(View view, boolean hasFocus) {
        if(hasFocus) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onBindClick(View view) {
        ActivityNavigator.startActivity(this, BindWelfareCardActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 切换是否隐藏余额为零的卡
     */
    @SensorsDataInstrumented
    private void onZeroCardChecked(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            cardPresenter.zeroCardStatus(1);
        }else {
            cardPresenter.zeroCardStatus(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * index counts the added first entry, so index 0 selects itemId 0 and index 1 the first
     * category from the response. Nothing happens before a response has filled cardTypes.
     */
    private void onSelectIndexEvent(SelectIndex indexEvent) throws Exception {
        if(indexEvent != null && ListUtils.isNotEmpty(cardTypes)) {
            titleBarView.setTitleText(cardTypes.get(indexEvent.index).getItemName());
            selectedItemId = cardTypes.get(indexEvent.index).getItemId();
            recyclerView.autoRefresh();
        }
    }

    /**
     * Set once any bind succeeds while this screen is open; read only in onDestroy.
     */
    private boolean cardBound;
    private void onBindCardSuccessEvent(BindCardSuccess success) throws Exception{
        if(success != null) {
            cardBound = true;
            recyclerView.autoRefresh();
        }
    }

    private void updateBottomVisibility() {
        Rect rect = new Rect();
        rootLayout.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rootLayout.getRootView().getHeight();
        // Height hidden below the visible frame, taken as the keyboard height: a 2000 px root view
        // with a visible bottom of 1200 gives 800, above the 200 px threshold, so the bar is
        // hidden.
        int keyBoardHeight = screenHeight - rect.bottom;

        if(keyBoardHeight > 200) { //软键盘弹出时把底部隐藏
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCardList(CardList cardList) {
        // Clearing loadingMore here means a later showToast will not step the page back for this
        // request.
        recyclerView.stopRefresh();
        loadingMore = false;
        cardTypes = cardList.getCardItems();
        CardType allType = new CardType();
        allType.setItemId(0);
        allType.setItemName("全部提货券");
        // Inserted into the list taken from the response, with itemId 0 so the default
        // selectedItemId selects it.
        cardTypes.add(0, allType);

        // Entries whose itemId equals selectedItemId are marked selected and set the title; with
        // no match none is marked and the title stays as it was.
        for(int i=0; i<cardTypes.size(); i++) {
            CardType cardType = cardTypes.get(i);
            if(selectedItemId == cardType.getItemId()) {
                cardType.setSelected(true);
                titleBarView.setTitleText(cardType.getItemName());
            } else {
                cardType.setSelected(false);
            }
        }

        List<Card> cards = cardList.getCards();
        // The empty view appears only for an empty first page, while an empty page of any number
        // ends paging below.
        if(currentPage == 1 && (cards == null || cards.isEmpty())) {
            recyclerView.showEmptyView("没有数据", getResources().getDrawable(R.mipmap.list_bill_empty));
        }
        if(ListUtils.isEmpty(cards)) {
            recyclerView.showNoMore();
            return;
        }

        //隐藏余额为零的卡
        if(zeroCardStatus == 1) {
            // Removal edits the response's list in place after the empty checks, so a page whose
            // cards all have amount 0 reaches the adapter as an empty list.
            Iterator<Card> iterator = cards.iterator();
            while (iterator.hasNext()) {
                Card card = iterator.next();
                if(card.getAmount() == 0) {
                    iterator.remove();
                }
            }
        }

        // Page 1 resets the list's paging state and replaces the data; other pages append.
        if(currentPage == 1) {
            recyclerView.reset();
            cardAdapter.setData(cards);
        } else {
            cardAdapter.addData(cards);
        }
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String text) {
        super.showToast(text);
        recyclerView.stopRefresh();
        // A load-more that ends in a message steps the page back, so the same page is asked for
        // again next time.
        if(loadingMore) {
            loadingMore = false;
            currentPage--;
        }
    }

    @Override
    public void onQueryCardType(QueryCardType cardType) {

    }

    @Override
    public void onBindCardType(BindCardType cardType) {

    }

    @Override
    public void onBindCardUser(BindCardUser bindCardUser) {

    }

    @Override
    public void onTextResult(String text) {

    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns the injected field, so it is null if asked for before initView2 has run.
        return cardPresenter;
    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        currentPage = 1;
        loadingMore = false;
        cardPresenter.getMyCardList(currentPage, pageSize, "", selectedItemId, keyword);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // currentPage goes up before the request is sent, a failed load-more steps it back, and
        // only a refresh sets it back to 1.
        loadingMore = true;
        // Example: after page 1 loads, currentPage becomes 2 for this call; if it ends in
        // showToast it returns to 1 and the next load-more asks for page 2 again.
        cardPresenter.getMyCardList(++currentPage, pageSize, "", selectedItemId, keyword);
    }

    @Override
    public void onCardNo(CardNo cardNo) {

    }
    /**
     * 1 hides cards with amount 0; loaded from ConfigStore in initData and replaced by
     * onZeroCardStatusChanged.
     */
    private int zeroCardStatus;

    @Override
    public void onZeroCardStatusChanged(int status) {
        zeroCardStatus = status;
        // Stored so the next launch of this screen starts with the same checkbox state, then the
        // list reloads with the new filter.
        ConfigStore.getInstance().putInt2("zero_card_status", status);
        recyclerView.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The RefreshCard event is posted only when a bind succeeded while this screen was open.
        if(cardBound) {
            RxBus.getDefault().post(new RefreshCard());
        }
    }
}
