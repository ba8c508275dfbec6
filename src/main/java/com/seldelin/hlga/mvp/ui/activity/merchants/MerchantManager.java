/*
 * Lists the merchant's staff, fetched from the server with the phone field's text as a filter, and
 * links to the screen that adds a member. Every load goes through search(), which sends the query
 * and, on success, replaces the adapter's rows with the returned maps. It runs on each resume, so
 * the list is fresh on first show and again after returning from MerchantManagerAdd, and the
 * search button runs it on demand.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.interactor.Requests;
import app.net.ApiClient;
import callback.RequestCallback2;

import com.google.gson.reflect.TypeToken;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.util.ToastUtils;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Staff of the merchant, searchable by phone; the right button adds a member.
 */
public class MerchantManager extends BaseActivity {

    /**
     * Command number passed to Requests.typed to select the staff-list query; package-visible like
     * the add command in MerchantManagerAdd.
     */
    static final int CMD_STAFF_LIST = 1202;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.recy_view)
    RecyclerView recyView;

    /**
     * Rows are the raw response maps; the title joins name and phone with two spaces and the
     * detail is roleName, so a missing key shows as the text "null".
     */
    private TextRowAdapter<Map<String, Object>> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("员工管理");
        // The second argument is null, so rows get no click action here.
        adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<Map<String, Object>>() {
            @Override
            public String title(Map<String, Object> item) {
                return item.get("name") + "  " + item.get("phone");
            }

            @Override
            public String detail(Map<String, Object> item) {
                return String.valueOf(item.get("roleName"));
            }
        }, null);
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume is what makes a member saved in MerchantManagerAdd appear once that
        // screen finishes.
        search();
    }

    private void search() {
        // The phone is trimmed and sent even when empty; the TypeToken keeps the generic List<Map>
        // type, which Gson cannot recover from a plain class.
        Requests.typed(ApiClient.getInstance().getApi(), CMD_STAFF_LIST,
                Requests.map("phone", etPhoneNum.getText().toString().trim()),
                new TypeToken<List<Map<String, Object>>>() { }.getType(),
                new RequestCallback2<List<Map<String, Object>>>() {
                    @Override
                    public void beforeRequest(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<Map<String, Object>> staff) {
                        // Clearing first makes each search replace the list rather than append; a
                        // null body leaves it empty and triggers the "no staff" toast.
                        adapter.items.clear();
                        if (staff != null) adapter.items.addAll(staff);
                        adapter.notifyDataSetChanged();
                        if (adapter.items.isEmpty()) ToastUtils.show("暂无员工");
                    }

                    @Override
                    public void onError(String msg) {
                        // On error only the message is shown, and the previous rows stay on
                        // screen.
                        ToastUtils.show(msg);
                    }
                });
    }

    @OnClick({R.id.title_left_btn, R.id.tv_right, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, MerchantManagerAdd.class));
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
