/*
 * Lets the user pick one funding account from the stored account groups and reports the choice
 * back over RxBus. initData loads the groups and prunes them in place with filterAccounts, which
 * also preselects the account whose item id came in the intent. The pruned list then goes to
 * RechargeItemParentAdapter. Later selection changes arrive as SelectUserAccount events and are
 * applied by onUserAccountSelected and markSelectedAccount, which share selectedItemId and the two
 * selected fields. The OK button posts the current choice and closes the screen.
 */
package com.seldelin.hlga.mvp.ui.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.event.SelectUserAccount;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.ui.adapter.RechargeItemParentAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

public class SelectUserAccountActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_account;
    }

    @Override
    public void initView2() {

    }

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.btn_ok)
    Button btnOk;
    RechargeItemParentAdapter adapter;
    /**
     * Item id of the chosen account. Rows are matched against UserAccount.getItemId to decide
     * which one is marked as selected.
     */
    private int selectedItemId;
    /**
     * These stay null until an account whose id equals selectedItemId is found, either by
     * filterAccounts or through an incoming event.
     */
    public AccountFundingTypes selectedFundingTypes;
    public AccountFundingTypes.UserAccount selectedUserAccount;
    List<AccountFundingTypes> accountFundingTypes;

    RechargeActivity activity;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the extra the id defaults to 0, so nothing is preselected unless some account
        // has item id 0.
        selectedItemId = getIntent().getIntExtra("selectItemId", 0);
        accountFundingTypes = UserStore.getAccountFundingTypes();
        // Filtering must run before setData so the adapter never shows removed accounts or empty
        // groups. It also sets the selected fields before the OK button can be pressed.
        filterAccounts(accountFundingTypes);
        adapter = new RechargeItemParentAdapter(this);
        adapter.setData(accountFundingTypes);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Posts whatever is currently selected. Both fields may still be null if nothing
                // matched, and subscribers receive the event as is.
                RxBus.getInstance().post(new SelectUserAccount(selectedUserAccount,selectedFundingTypes));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Listens for the same event type the OK button posts. Handling is moved to the main
        // thread because it changes row flags and refreshes the adapter. The subscription is kept
        // in the inherited disposables container.
        Disposable disposable = RxBus.getInstance().toObservable(SelectUserAccount.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userAccount->onUserAccountSelected(userAccount));
        disposables.add(disposable);
    }

    private void onUserAccountSelected(SelectUserAccount userAccount) throws Exception {
        // Events that carry no account are ignored and leave the current selection unchanged.
        if (userAccount!=null && userAccount.userAccount!=null) {
            selectedUserAccount = userAccount.userAccount;
            // selectedItemId is updated before marking so that markSelectedAccount compares rows
            // against the new choice.
            selectedItemId = selectedUserAccount.getItemId();

            selectedFundingTypes = userAccount.accountFundingTypes;
            markSelectedAccount(accountFundingTypes);
        }
    }

    /**
     * Single-choice marking: every account in every group is reset, and only those whose item id
     * equals selectedItemId get the flag. With id 5 and accounts 3, 5 and 7, only 5 ends up
     * selected; if two accounts share id 5, both are flagged.
     */
    private void markSelectedAccount(List<AccountFundingTypes> accountFundingTypes) {
        if (ListUtils.isNotEmpty(accountFundingTypes)) {
            for (int m=0; m<accountFundingTypes.size(); m++)
            {
                AccountFundingTypes accountFundingTypesItem = accountFundingTypes.get(m);
                List<AccountFundingTypes.UserAccount> userAccounts = accountFundingTypesItem.getUserAccounts();

                for (int n=0; n<userAccounts.size(); n++)
                {
                    AccountFundingTypes.UserAccount account = userAccounts.get(n);

                    if (selectedItemId == account.getItemId()) {
                        account.setSelect(true);
                    }
                    else
                    {
                        account.setSelect(false);
                    }
                }
            }
        }
        // Runs even when the list is empty, so the view always reflects the latest flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * 过滤可用账户
     */
    private void filterAccounts(List<AccountFundingTypes> accountFundingTypes) {
        // Works in place on the given list in three steps. It keeps only accounts whose medium
        // type and account item type are both 1, then marks the preselected one, then drops groups
        // left with no accounts.
        if (ListUtils.isNotEmpty(accountFundingTypes)) {
            for (int m=0; m<accountFundingTypes.size(); m++)
            {
                AccountFundingTypes accountFundingTypesItem = accountFundingTypes.get(m);
                List<AccountFundingTypes.UserAccount> userAccounts = accountFundingTypesItem.getUserAccounts();
                if (userAccounts != null && ListUtils.isNotEmpty(userAccounts))
                {
                    // Removal goes through the iterator so the list can shrink while it is walked,
                    // without a ConcurrentModificationException.
                    Iterator<AccountFundingTypes.UserAccount> iterator = userAccounts.iterator();
                    while (iterator.hasNext())
                    {
                        AccountFundingTypes.UserAccount account = iterator.next();
                        if (!(account.getItemMediumType() == 1 && account.getAccountItemType()==1))
                        {
                            iterator.remove();
                        }
                    }
                }

                // The null test sits in the loop condition so groups without an account list are
                // skipped. If several accounts match, all are flagged, but the last one becomes
                // selectedUserAccount and selectedFundingTypes.
                for (int n=0; userAccounts != null && n<userAccounts.size(); n++)
                {
                    AccountFundingTypes.UserAccount account = userAccounts.get(n);

                    if (selectedItemId == account.getItemId()) {
                        selectedUserAccount = account;
                        selectedFundingTypes = accountFundingTypesItem;
                        account.setSelect(true);
                    }
                    else
                    {
                        account.setSelect(false);
                    }
                }
            }

            // Empty groups are removed in a separate pass after the indexed loop, so removing them
            // never shifts the indexes that loop uses.
            Iterator<AccountFundingTypes> iterator = accountFundingTypes.iterator();
            while (iterator.hasNext())
            {
                AccountFundingTypes fundingTypes = iterator.next();
                if (ListUtils.isEmpty(fundingTypes.getUserAccounts())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        // This screen has no presenter; all its state lives in the activity's own fields.
        return null;
    }
}
