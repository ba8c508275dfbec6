/*
 * Shows a feedback form for one item whose id comes from the launching intent. The form has a list
 * of preset correction phrases fetched by the injected FeedbackPresenter, a text box with a live
 * character counter, and a submit button. The feedbackPresenter field is null until initView2
 * injects it, so createPresenter and initData rely on running after that. The presenter answers
 * through the FeedbackView callbacks, showFeedbackList for the presets and onSubmitSuccess after a
 * send.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.FeedBackList;
import com.seldelin.hlga.mvp.bean.SelectFeed;
import com.seldelin.hlga.mvp.presenter.FeedbackPresenter;
import com.seldelin.hlga.mvp.ui.adapter.FeedBackItemAdapter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginChecker;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.jakewharton.rxbinding2.widget.RxTextView;

import contract.FeedbackView;

public class StoreFeedbackActivity extends BaseActivity implements FeedbackView {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_bind)
    Button btnOk;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Id sent along with every submission; stays 0 when the intent is null or has no "id" extra.
     */
    long feedbackId;

    FeedBackItemAdapter feedbackAdapter;

    /**
     * Filled by activityComponent.inject in initView2, and createPresenter hands this same
     * instance to the base class.
     */
    @Inject
    FeedbackPresenter feedbackPresenter;

    @Override
    public BasePresenter2 createPresenter() {
        return feedbackPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_feed;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            feedbackId = intent.getLongExtra("id", 0L);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedbackAdapter = new FeedBackItemAdapter(this);
        recyclerView.setAdapter(feedbackAdapter);
        // Choosing a preset replaces whatever was typed instead of appending, and moves the cursor
        // to the end; for example, a 6-character phrase leaves the selection at 6.
        feedbackAdapter.setOnItemClickListener(select -> {
            etContent.setText(select);
            etContent.setSelection(select.length());
        });
        btnOk.setOnClickListener(this::onSubmitClick);

        // RxTextView emits the current text on subscription as well as on each change, so the
        // counter reads "0/500" for an empty box from the start.
        RxTextView.textChanges(etContent).subscribe(this::updateCountText);

        // Only requests the presets; the list is filled later when the presenter calls
        // showFeedbackList.
        feedbackPresenter.feedbackList();
    }

    /**
     * Shows the length against a fixed 500, so 37 characters gives "37/500"; this only displays
     * the count and does not trim the text.
     */
    private void updateCountText(CharSequence charSequence) throws Exception {
        int size = charSequence.length();
        tvNum.setText(size + "/500");
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        // A signed-out user is sent to the login screen and nothing is submitted, while the typed
        // text stays in the box.
        if (LoginChecker.isSessionValid()) {
            String content = etContent.getText().toString();
            // Empty input shows a toast instead of reaching the presenter.
            if (StringUtils.isNotEmpty(content)) {
                feedbackPresenter.doFeedback(feedbackId, content);
            } else {
                ToastUtils.show("输入内容为空");
            }
        } else {
            ActivityNavigator.startActivity(this, LoginActivity.class);
        }

        // Reached on every branch, so the click is reported even for the login redirect and the
        // empty-text toast.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.show("发送成功，感谢您的反馈！");
        // The screen closes right after the success toast, so the form cannot be submitted again
        // from here.
        finish();
    }

    @Override
    public void showFeedbackList(FeedBackList feedbackList) {
        List<String> correction = feedbackList.getCorrection();
        // When correction has no items, the adapter keeps its current data and no refresh happens.
        if (ListUtils.isNotEmpty(correction)) {
            List<SelectFeed> selectFeeds = new ArrayList<>();
            // Each phrase becomes an unselected SelectFeed in the same order, so adapter position
            // i matches correction.get(i).
            for (int i = 0; i < correction.size(); i++) {
                SelectFeed feed = new SelectFeed();
                feed.setSelect(false);
                feed.setName(correction.get(i));
                selectFeeds.add(feed);
            }
            feedbackAdapter.setData(selectFeeds);
            feedbackAdapter.notifyDataSetChanged();
        }
    }
}
