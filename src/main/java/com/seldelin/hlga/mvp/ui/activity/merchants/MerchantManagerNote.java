/*
 * Shows four role descriptions, each in its own RecyclerView. initView sets the title and the back
 * action and asks the injected presenter for the notes. The presenter answers through
 * showManagerNotes, which picks out entries by their exact title text. For each matched role it
 * builds one NoteAdapter from that entry's spec list, and then it attaches all four lists.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.view.ManagerNoteView;
import com.seldelin.hlga.mvp.bean.ManagerNoteBean;
import com.seldelin.hlga.mvp.impl.ManagerNotePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.NoteAdapter;
import com.seldelin.hlga.util.StatusBarUtil;

import java.util.List;

import javax.inject.Inject;

public class MerchantManagerNote extends BaseActivity implements ManagerNoteView {
    @Inject ManagerNotePresenter presenter;
    @BindView(R.id.tv_title)    TextView tvTitle;
    @BindView(R.id.recy_manager)    RecyclerView recyManager;
    @BindView(R.id.recy_financial)
    RecyclerView recyFinalcial;
    @BindView(R.id.recy_store)
    RecyclerView recyStore;
    @BindView(R.id.recy_operator)
    RecyclerView recyOperator;
    /**
     * Each adapter stays null until showManagerNotes finds a matching title. A role missing from
     * the response leaves its list with no adapter set.
     */
    private NoteAdapter managerAdapter;
    private NoteAdapter financialAdapter;
    private NoteAdapter storeAdapter;
    private NoteAdapter operatorAdapter;

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject() {
        activityComponent.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("员工角色权限说明");
        StatusBarUtil.setStatusBarStyle(this, true);
        presenter.getManagerNotes();
        // The back area closes the screen directly from here, because the view binding for this
        // activity installs no click listeners.
        findViewById(R.id.ll_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showManagerNotes(List<ManagerNoteBean> notes) {
        // Titles are compared with equals against fixed strings. An entry with any other title is
        // ignored, a later duplicate title replaces the earlier adapter, and a null title throws
        // at this comparison.
        for(ManagerNoteBean bean:notes) {
            if (bean.getTitle().equals("管理员")) {
                managerAdapter = new NoteAdapter(R.layout.adapter_manager_note, bean.getSpec());
            } else if(bean.getTitle().equals("财务员")) {
                financialAdapter = new NoteAdapter(R.layout.adapter_manager_note, bean.getSpec());
            } else if(bean.getTitle().equals("主管")) {
                storeAdapter = new NoteAdapter(R.layout.adapter_manager_note, bean.getSpec());
            } else if(bean.getTitle().equals("收银员")) {
                operatorAdapter = new NoteAdapter(R.layout.adapter_manager_note, bean.getSpec());
            }
        }

        // Layout managers are set after the loop, on every call, so each list gets a fresh
        // vertical LinearLayoutManager whenever notes arrive.
        recyManager.setLayoutManager(new LinearLayoutManager(this));
        recyFinalcial.setLayoutManager(new LinearLayoutManager(this));
        recyStore.setLayoutManager(new LinearLayoutManager(this));
        recyOperator.setLayoutManager(new LinearLayoutManager(this));

        recyManager.setAdapter(managerAdapter);
        recyFinalcial.setAdapter(financialAdapter);
        recyStore.setAdapter(storeAdapter);
        recyOperator.setAdapter(operatorAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_note;
    }
}
