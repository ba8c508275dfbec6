/*
 * Lists the given companies by name, with "当前企业" beside the one whose id equals selectedId. A tap
 * on another company saves its id and name, clears ActivityTracker's loaded flag and posts
 * RefreshCompanyShow with the new name. The dialog closes after every valid tap, including one on
 * the current company.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.view.View;

import com.seldelin.hlga.mvp.bean.SelectCompany;
import com.seldelin.hlga.mvp.bean.event.RefreshCompanyShow;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.util.ActivityTracker;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.UserStore;

import java.util.List;

/**
 * Company picker: the stored companies with the current one marked; a tap makes it current and
 * posts RefreshCompanyShow.
 */
public class SelectCompanyDialog extends AlertDialogFragment {

    private List<SelectCompany> companies;
    /**
     * Compared by id both when rows are drawn and when a row is tapped; no list entry needs to
     * match it.
     */
    private int selectedId;

    public static SelectCompanyDialog newInstance(List<SelectCompany> companies, int selectedId) {
        SelectCompanyDialog dialog = new SelectCompanyDialog();
        dialog.companies = companies;
        dialog.selectedId = selectedId;
        return dialog;
    }

    @Override
    protected void bind(View view) {
        tvTitle.setText("切换企业");
        btnConfirm.setVisibility(View.GONE);
        TextRowAdapter<SelectCompany> adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<SelectCompany>() {
            @Override
            public String title(SelectCompany item) {
                return item.getName();
            }

            @Override
            public String detail(SelectCompany item) {
                return item.getId() == selectedId ? "当前企业" : "";
            }
        }, this::onSelected);
        // A null list leaves the adapter empty, so the dialog shows no rows.
        if (companies != null) {
            adapter.items.addAll(companies);
        }
        showList(adapter);
    }

    private void onSelected(int position) {
        // The adapter reports the holder's position at tap time, which can be -1 while rows
        // change, so out-of-range positions are ignored.
        if (companies == null || position < 0 || position >= companies.size()) return;
        SelectCompany company = companies.get(position);
        // Picking the company already current saves and posts nothing; it only closes the dialog.
        if (company.getId() != selectedId) {
            // The id is stored in UserStore and the name under "company_s_name" in ConfigStore
            // before the event is posted, so subscribers that read either store see the new
            // company.
            UserStore.saveCompanySId(company.getId());
            ConfigStore.getInstance().putString2("company_s_name", company.getName());
            ActivityTracker.getInstance().loaded = false;
            RxBus.getInstance().post(new RefreshCompanyShow(company.getName()));
        }
        dismissAllowingStateLoss();
    }
}
