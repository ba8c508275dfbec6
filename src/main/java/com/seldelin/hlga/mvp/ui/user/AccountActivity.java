/*
 * Renders the signed-in user's balances: the total amount, a list of user accounts, sums per
 * account kind, and a rotating notice of amounts expiring within 30 days. The cached user from
 * UserStore is drawn at once in initData, and a fresh one arrives later through showUserInfo after
 * userInfoPresenter.netUserInfo(); a RefreshCard event on RxBus requests it again. Both paths go
 * through showUserAccount, which rebuilds expirationDetails and then calls updateExpirationNotice
 * to fill the ViewFlipper. Tapping a notice item maps its detail back to an owning account through
 * findAccountByDetail and opens a matching screen. initView2 performs the injection that
 * createPresenter and initData depend on.
 */
package com.seldelin.hlga.mvp.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.event.RefreshCard;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.activity.user.MyRecordActivity;
import com.seldelin.hlga.mvp.ui.adapter.AccountItemAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.card.MyCardListActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.AmountUnitView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import contract.UserInfoView;

public class AccountActivity extends BaseActivity implements UserInfoView {

    /**
     * Filled by activityComponent.inject in initView2; it stays null until then, so
     * createPresenter and initData rely on that injection having run.
     */
    @Inject
    UserInfoPresenter userInfoPresenter;
    @BindView(R.id.tv_amount)
    AmountUnitView tvAmount;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.tv_normal_amount)
    TextView tvNormalAmount;
    @BindView(R.id.tv_special_amount)
    TextView tvSpecialAmount;
    @BindView(R.id.tv_card_amount)
    TextView tvCardAmount;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_account1)
    LinearLayout llAccount1;
    @BindView(R.id.ll_account2)
    LinearLayout llAccount2;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_amount)
    TextView tvAccountAmount;
    @BindView(R.id.tv_account_name2)
    TextView tvAccountName2;
    @BindView(R.id.tv_account_amount2)
    TextView tvAccountAmount2;
    @BindView(R.id.fl_account)
    FrameLayout flAccount;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_expiration_notice)
    LinearLayout llExpirationNotice;
    @BindView(R.id.vf_expiration)
    ViewFlipper vfExpiration;
    @BindView(R.id.tv_expiration_content)
    TextView tvExpirationContent;
    @BindView(R.id.iv_expiration_arrow)
    ImageView ivExpirationArrow;
    @BindView(R.id.tv_select_desc)
    TextView tvSelectDesc;
    /**
     * Created in initData before the first showUserAccount call; setData replaces the list the
     * RecyclerView shows, which is how the tab switch works.
     */
    private AccountItemAdapter accountItemAdapter;
    /**
     * Rebuilt on every showUserAccount call, cleared first so repeated refreshes do not accumulate
     * entries, then read by updateExpirationNotice to build the flipper items.
     */
    private List<AccountFundingTypes.UserAccount.DetailsDTO> expirationDetails = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * Created during field initialisation, so it is tied to the looper of the thread building the
     * activity; its queued work is cleared in onDestroy and whenever no notice is shown.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // Returns whatever the injected field holds at call time, which is null before initView2
        // has run.
        return userInfoPresenter;
    }

    @Override
    public void showUserInfo(User user) {
        // Sends the fresh user from the presenter down the same rendering path as the cached user
        // shown in initData.
        showUserAccount(user);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_account;
    }

    @Override
    public void initView2() {
        // Fills userInfoPresenter and any other injected fields of this activity.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result comes back asynchronously through showUserInfo; the cached user is drawn
        // below so the screen has content while waiting.
        userInfoPresenter.netUserInfo();
        accountItemAdapter = new AccountItemAdapter(AccountActivity.this);
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap above every item, the first one included.
                outRect.set(0, ActivityNavigator.dp2px(10), 0, 0);
            }
        });
        recyView.setAdapter(accountItemAdapter);
        // The cached user must be non-null here, since showUserAccount dereferences it
        // immediately; the adapter has to be set on recyView before this call because
        // showUserAccount feeds it data.
        showUserAccount(UserStore.getUser());
        // Observed on the main thread and added to the inherited disposables collection;
        // onRefreshCard only re-requests user info, and the view update happens later in
        // showUserInfo.
        Disposable subscribe = RxBus.getInstance().toObservable(RefreshCard.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRefreshCard);
        disposables.add(subscribe);
    }

    @Override
    public void hideLoading11() {

    }

    @Override
    protected void onDestroy() {
        // The pending handler callbacks and the flipper's auto-flip timer are both stopped so
        // neither runs against a destroyed screen; the null checks allow for fields already
        // cleared by the view binding's unbind.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (vfExpiration != null) {
            vfExpiration.stopFlipping();
        }
    }

    /**
     * Draws one user snapshot. With exactly two funding types, two selectable tabs appear and the
     * list shows the first type's accounts; with any other non-empty count, only the first type's
     * accounts are listed. The normal, special and card sums and the expiration list are computed
     * over every funding type, not just the visible tab. A null or empty funding-type list skips
     * everything after the total amount, leaving those views as they were.
     */
    private void showUserAccount(User user) {
        List<AccountFundingTypes> accountFundingTypes = user.getAccountFundingTypes();
        // Stored amounts are in hundredths: for example, 12345 is divided by 100.0f into 123.45
        // before formatMoney formats it.
        tvAmount.setAmountText(MoneyUtils.formatMoney(user.getAmount() / 100.0f), UserStore.getSavedAccountId());
        tvAmount.setArrowDrawable(R.mipmap.ic_next_white);
        if (ListUtils.isNotEmpty(accountFundingTypes)) {
            // Exactly two types gives the two-tab layout; one type, or three or more, falls to the
            // else branch and lists only the first.
            if (accountFundingTypes.size() == 2) {
                llAccount.setVisibility(View.VISIBLE);
                tvSelectDesc.setVisibility(View.VISIBLE);
                AccountFundingTypes accountFundingTypes1 = accountFundingTypes.get(0);
                tvAccountName.setText(accountFundingTypes1.getAccountFundingShowName());
                tvAccountAmount.setText(MoneyUtils.formatMoney(accountFundingTypes1.getSumAmount() / 100.0f));
                AccountFundingTypes accountFundingTypes2 = accountFundingTypes.get(1);
                tvAccountName2.setText(accountFundingTypes2.getAccountFundingShowName());
                tvAccountAmount2.setText(MoneyUtils.formatMoney(accountFundingTypes2.getSumAmount() / 100.0f));
                List<AccountFundingTypes.UserAccount> firstUserAccounts = accountFundingTypes1.getUserAccounts();
                List<AccountFundingTypes.UserAccount> secondUserAccounts = accountFundingTypes2.getUserAccounts();
                // Initial selection is the first tab; this styling duplicates the llAccount1 click
                // handler, so the two must be kept in step.
                accountItemAdapter.setData(firstUserAccounts);
                llAccount.setBackgroundResource(R.mipmap.bg_layout_account1);
                tvAccountName.setTextSize(16);
                tvAccountAmount.setTextSize(16);
                tvAccountName2.setTextSize(14);
                tvAccountAmount2.setTextSize(14);
                tvAccountName.setTextColor(Color.parseColor("#333333"));
                tvAccountAmount.setTextColor(Color.parseColor("#333333"));
                tvAccountName2.setTextColor(Color.parseColor("#666666"));
                tvAccountAmount2.setTextColor(Color.parseColor("#666666"));
                // Listeners are replaced on every call and capture this call's account lists, so
                // taps always show the latest snapshot.
                llAccount1.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        accountItemAdapter.setData(firstUserAccounts);
                        llAccount.setBackgroundResource(R.mipmap.bg_layout_account1);
                        tvAccountName.setTextSize(16);
                        tvAccountAmount.setTextSize(16);
                        tvAccountName2.setTextSize(14);
                        tvAccountAmount2.setTextSize(14);
                        tvAccountName.setTextColor(Color.parseColor("#333333"));
                        tvAccountAmount.setTextColor(Color.parseColor("#333333"));
                        tvAccountName2.setTextColor(Color.parseColor("#666666"));
                        tvAccountAmount2.setTextColor(Color.parseColor("#666666"));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                llAccount2.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        accountItemAdapter.setData(secondUserAccounts);
                        llAccount.setBackgroundResource(R.mipmap.bg_layout_account2);
                        tvAccountName.setTextSize(14);
                        tvAccountAmount.setTextSize(14);
                        tvAccountName2.setTextSize(16);
                        tvAccountAmount2.setTextSize(16);
                        tvAccountName.setTextColor(Color.parseColor("#666666"));
                        tvAccountAmount.setTextColor(Color.parseColor("#666666"));
                        tvAccountName2.setTextColor(Color.parseColor("#333333"));
                        tvAccountAmount2.setTextColor(Color.parseColor("#333333"));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // In the two-tab layout the tab strip draws its own background, so the frame's
                // background is removed here and restored in the else branch.
                flAccount.setBackground(null);
            } else {
                tvSelectDesc.setVisibility(View.GONE);
                llAccount.setVisibility(View.GONE);
                // Any funding types after the first are not listed, although their accounts still
                // count in the sums below.
                List<AccountFundingTypes.UserAccount> userAccounts = accountFundingTypes.get(0).getUserAccounts();
                accountItemAdapter.setData(userAccounts);
                flAccount.setBackgroundResource(R.drawable.shape_detail_bg_color_r8_top);
            }
            recyView.setVisibility(View.VISIBLE);
            int normalAmount = 0;
            int speAmount = 0;
            int cardAmount = 0;
            int cardNum = 0;
            expirationDetails.clear();
            // The cutoff is in epoch seconds, which is the unit expireTime is compared in below.
            long thirtyDaysLater = getThirtyDaysFromNow();
            if (ListUtils.isNotEmpty(accountFundingTypes)) {
                for (AccountFundingTypes accountFundingTypes1 : accountFundingTypes) {
                    List<AccountFundingTypes.UserAccount> userAccounts = accountFundingTypes1.getUserAccounts();
                    if (ListUtils.isNotEmpty(userAccounts)) {
                        for (AccountFundingTypes.UserAccount userAccount : userAccounts) {
                            // Medium type 1 adds to the normal sum when the account item type is 1
                            // and to the special sum otherwise; medium type 2 adds to the card
                            // count and card sum; any other medium type is skipped for both the
                            // sums and the expiration scan.
                            if (userAccount.getItemMediumType() == 1) {
                                if (userAccount.getAccountItemType() == 1) {
                                    // intValue() drops any fractional part of the amount before it
                                    // is added.
                                    normalAmount = normalAmount + userAccount.getAmount().intValue();
                                } else {
                                    speAmount = speAmount + userAccount.getAmount().intValue();
                                }
                                List<AccountFundingTypes.UserAccount.DetailsDTO> details = userAccount.getDetails();
                                if (ListUtils.isNotEmpty(details)) {
                                    for (AccountFundingTypes.UserAccount.DetailsDTO detail : details) {
                                        // An expireTime of zero or less counts as no expiry; only
                                        // the upper bound is checked, so times already in the past
                                        // also qualify.
                                        if (detail.getExpireTime() > 0 && detail.getExpireTime() <= thirtyDaysLater) {
                                            expirationDetails.add(detail);
                                        }
                                    }
                                }
                            } else if (userAccount.getItemMediumType() == 2) {
                                if (ListUtils.isNotEmpty(userAccount.getPhysicalCardNo())) {
                                    // The card count adds the number of physical card numbers on
                                    // each account, not one per account.
                                    cardNum = cardNum + userAccount.getPhysicalCardNo().size();
                                }
                                cardAmount = cardAmount + userAccount.getAmount().intValue();
                                List<AccountFundingTypes.UserAccount.DetailsDTO> details = userAccount.getDetails();
                                if (ListUtils.isNotEmpty(details)) {
                                    for (AccountFundingTypes.UserAccount.DetailsDTO detail : details) {
                                        if (detail.getExpireTime() > 0 && detail.getExpireTime() <= thirtyDaysLater) {
                                            expirationDetails.add(detail);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            updateExpirationNotice();
            // For example, a cardNum of 3 shows the label "提货券（3张）"; with no cards the whole card
            // row is hidden.
            if (cardNum > 0) {
                llCard.setVisibility(View.VISIBLE);
                tvCardNum.setText("提货券（" + cardNum + "张）");
            } else {
                llCard.setVisibility(View.GONE);
            }
            // Each sum is in hundredths: for example, a speAmount of 250 becomes 2.5 before
            // formatting.
            tvSpecialAmount.setText(MoneyUtils.formatMoney(speAmount / 100.0f));
            tvNormalAmount.setText(MoneyUtils.formatMoney(normalAmount / 100.0f));
            tvCardAmount.setText(MoneyUtils.formatMoney(cardAmount / 100.0f));
        }
    }


    /**
     * Medium type 1 with item type 1 opens nothing; any other item type under medium 1 opens
     * SpecialAmountActivity with the account as the "bean" extra, which requires that object to be
     * serializable or parcelable. Medium 2 opens the card list for the account's itemId. An
     * unmatched detail does nothing.
     */
    private void openAccountDetail(AccountFundingTypes.UserAccount.DetailsDTO detail) {
        AccountFundingTypes.UserAccount userAccount = findAccountByDetail(detail);
        if (userAccount == null) {
            return;
        }
        if (userAccount.getItemMediumType() == 1) {
            if (userAccount.getAccountItemType() == 1) {
                return;
            }
            Intent intent = new Intent(this, SpecialAmountActivity.class);
            intent.putExtra("bean", userAccount);
            startActivity(intent);
        } else if (userAccount.getItemMediumType() == 2) {
            Intent intent = new Intent(this, MyCardListActivity.class);
            intent.putExtra("itemId", userAccount.getItemId());
            startActivity(intent);
        }
    }

    /**
     * 收到刷新事件后重新拉取用户信息
     */
    private void onRefreshCard(RefreshCard refreshCard) throws Exception {
        // The refreshed user arrives through showUserInfo, which redraws the screen.
        userInfoPresenter.netUserInfo();
    }

    /**
     * Clicks are wired by the generated binding with a debouncing listener. ll_record and
     * tv_detail both open the records screen, ll_card opens the card list, and rl_left closes this
     * screen.
     */
    @OnClick({R.id.ll_card, R.id.tv_detail, R.id.rl_left, R.id.ll_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_card:
                ActivityNavigator.startActivity(this, MyCardListActivity.class);
                break;
            case R.id.ll_record:
            case R.id.tv_detail:
                ActivityNavigator.startActivity(this, MyRecordActivity.class);
                break;
            case R.id.rl_left:
                finish();
                break;
        }
    }

    /**
     * Adds 30 calendar days to the local current time, so month lengths and clock shifts are
     * handled by Calendar, and then converts milliseconds to seconds.
     */
    private long getThirtyDaysFromNow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 30);
        return calendar.getTimeInMillis() / 1000L;
    }

    /**
     * Without expiring items the header is 210dp tall and the notice is hidden; with items it is
     * 250dp and shown. The -1 width is MATCH_PARENT, and building LinearLayout.LayoutParams
     * assumes rlHead sits inside a LinearLayout.
     */
    private void updateExpirationNotice() {
        if (!ListUtils.isNotEmpty(expirationDetails) || expirationDetails.isEmpty()) {
            rlHead.setLayoutParams(new LinearLayout.LayoutParams(-1, MoneyUtils.dip2px(this, 210F)));
            llExpirationNotice.setVisibility(View.GONE);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            return;
        }
        rlHead.setLayoutParams(new LinearLayout.LayoutParams(-1, MoneyUtils.dip2px(this, 250F)));
        llExpirationNotice.setVisibility(View.VISIBLE);
        // Old items are cleared first so that a redraw does not stack a second copy of each
        // notice.
        vfExpiration.removeAllViews();
        for (AccountFundingTypes.UserAccount.DetailsDTO detail : expirationDetails) {
            TextView item = new TextView(this);
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            item.setMaxLines(1);
            item.setSingleLine(true);
            item.setTextColor(Color.parseColor("#ff1423"));
            item.setTextSize(12);
            item.setText(buildExpirationText(detail));
            // Each item captures its own detail, so a tap resolves the entry that was on screen.
            item.setOnClickListener(v -> onExpirationClick(detail, v));
            vfExpiration.addView(item);
        }
        // A single item stays put with no timer; two or more rotate every 3000 ms.
        if (expirationDetails.size() == 1) {
            vfExpiration.setAutoStart(false);
            vfExpiration.setFlipInterval(0);
        } else {
            vfExpiration.setAutoStart(true);
            vfExpiration.setFlipInterval(3000);
            vfExpiration.startFlipping();
        }
    }

    /**
     * Converts hundredths to units through float division: for example, 1234 gives "12.34", and
     * 1000 gives "10.0" because of float-to-string formatting.
     */
    private String buildExpirationText(AccountFundingTypes.UserAccount.DetailsDTO detail) {
        int amount = detail.getAmount().intValue();
        return "有一笔" + ((float) amount) / 100 + "的福利金即将到期";
    }

    @SensorsDataInstrumented
    private void onExpirationClick(AccountFundingTypes.UserAccount.DetailsDTO detail, View view) {
        openAccountDetail(detail);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Searches the user currently held in UserStore, not necessarily the object that was rendered.
     * An entry matches by identity or, since && binds tighter than ||, by an equal expireTime
     * together with an equal amount. The first match wins, so two details with the same time and
     * amount in different accounts both resolve to the earlier account. It returns null when no
     * user, no funding types or no match is found.
     */
    private AccountFundingTypes.UserAccount findAccountByDetail(AccountFundingTypes.UserAccount.DetailsDTO detail) {
        User user = UserStore.getUser();
        if (user == null) {
            return null;
        }
        List<AccountFundingTypes> accountFundingTypes = user.getAccountFundingTypes();
        if (!ListUtils.isNotEmpty(accountFundingTypes)) {
            return null;
        }
        for (AccountFundingTypes accountFundingType : accountFundingTypes) {
            List<AccountFundingTypes.UserAccount> userAccounts = accountFundingType.getUserAccounts();
            if (ListUtils.isNotEmpty(userAccounts)) {
                for (AccountFundingTypes.UserAccount userAccount : userAccounts) {
                    List<AccountFundingTypes.UserAccount.DetailsDTO> details = userAccount.getDetails();
                    if (ListUtils.isNotEmpty(details)) {
                        for (AccountFundingTypes.UserAccount.DetailsDTO accountDetail : details) {
                            if (accountDetail == detail || accountDetail.getExpireTime() == detail.getExpireTime() && Objects.equals(accountDetail.getAmount(), detail.getAmount())) {
                                return userAccount;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

}
