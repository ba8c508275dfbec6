/*
 * Collects a new staff member and sends it to the server. On open it requests the current user's
 * info and fills the store list from it; tapping a store toggles its id in selectedStores. Tapping
 * one of four role images sets role to 0-3, which picks both the ROLES text sent and whether the
 * store list is shown (supervisor and cashier only). save() checks name, phone, role and stores in
 * that order, sends the add command and closes on success, which lets MerchantManager reload.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.interactor.Requests;
import app.net.ApiClient;
import callback.RequestCallback2;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.UserInfoBean;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.message.TextRowAdapter;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Adds a staff member: name, phone, one role (administrator, supervisor, finance, cashier) and,
 * for supervisors and cashiers, the stores they work in.
 */
public class MerchantManagerAdd extends BaseActivity {

    static final int CMD_STAFF_ADD = 1203;
    private static final int CMD_USER_INFO = 1187;
    /**
     * Indexed by role: the order must match the selectRole arguments in onViewClicked, and the
     * text at the chosen index is what goes out as roleName.
     */
    private static final String[] ROLES = {"管理员", "主管", "财务员", "收银员"};

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.img_merchant)
    ImageView imgMerchant;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.img_financial)
    ImageView imgFinancial;
    @BindView(R.id.img_operator)
    ImageView imgOperator;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.recy_view)
    RecyclerView recyView;

    /**
     * -1 means no role chosen yet; save() refuses until one of the role images has been tapped.
     */
    private int role = -1;
    /**
     * Holds store ids rather than row positions; the set is kept when the role changes, but save()
     * sends an empty list for roles without stores.
     */
    private final List<String> selectedStores = new ArrayList<>();
    private TextRowAdapter<UserInfoBean.StoresBean> storeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_manager_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加员工");
        // Hidden until a supervisor (1) or cashier (3) role is picked.
        llStore.setVisibility(View.GONE);
        storeAdapter = new TextRowAdapter<>(new TextRowAdapter.Binder<UserInfoBean.StoresBean>() {
            @Override
            public String title(UserInfoBean.StoresBean item) {
                return item.getName();
            }

            @Override
            public String detail(UserInfoBean.StoresBean item) {
                // Re-evaluated on each bind, so a row shows its selected mark as soon as
                // toggleStore asks for that row to be redrawn.
                return selectedStores.contains(item.getId()) ? "已选" : "";
            }
        }, this::toggleStore);
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(storeAdapter);
        // Request with no parameters; the stores are appended to the adapter's items, not
        // replacing them.
        Requests.typed(ApiClient.getInstance().getApi(), CMD_USER_INFO, Requests.map(), UserInfoBean.class,
                new RequestCallback2<UserInfoBean>() {
                    @Override
                    public void beforeRequest(Disposable d) {
                    }

                    @Override
                    public void onSuccess(UserInfoBean info) {
                        if (info != null && info.getStores() != null) {
                            storeAdapter.items.addAll(info.getStores());
                            storeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    private void toggleStore(int position) {
        String id = storeAdapter.items.get(position).getId();
        // remove returns false when the id was absent, so this toggles: with [a] selected, tapping
        // a leaves [], tapping b gives [a, b].
        if (!selectedStores.remove(id)) selectedStores.add(id);
        // Redraws only the tapped row so its detail text updates.
        storeAdapter.notifyItemChanged(position);
    }

    private void selectRole(int newRole) {
        role = newRole;
        // Array order matches the ROLES indices, so image i is highlighted exactly when role
        // equals i; with role -1 none is.
        ImageView[] images = {imgMerchant, imgStore, imgFinancial, imgOperator};
        for (int i = 0; i < images.length; i++) {
            images[i].setSelected(i == role);
        }
        llStore.setVisibility(role == 1 || role == 3 ? View.VISIBLE : View.GONE);
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Each check shows its own toast and stops at the first failure, so only one message
        // appears per tap.
        if (name.isEmpty()) {
            ToastUtils.show("请输入员工姓名");
            return;
        }
        // Phone format is judged by MoneyUtils.isMobileNumber on the trimmed text.
        if (!MoneyUtils.isMobileNumber(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (role < 0) {
            ToastUtils.show("请选择员工角色");
            return;
        }
        // Example: finance (2) with stores ticked earlier as supervisor sends an empty storeIds
        // list, while supervisor (1) with none ticked is stopped here.
        boolean needsStore = role == 1 || role == 3;
        if (needsStore && selectedStores.isEmpty()) {
            ToastUtils.show("请选择所属门店");
            return;
        }
        // roleName is the role's text from ROLES, not its index; storeIds is the live
        // selectedStores list.
        Requests.typed(ApiClient.getInstance().getApi(), CMD_STAFF_ADD,
                Requests.map("name", name, "phone", phone, "roleName", ROLES[role],
                        "storeIds", needsStore ? selectedStores : new ArrayList<String>()),
                Object.class, new RequestCallback2<Object>() {
                    @Override
                    public void beforeRequest(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show("添加成功");
                        // Closing returns to MerchantManager, whose onResume reloads the staff
                        // list.
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    @OnClick({R.id.title_left_btn, R.id.ll_right, R.id.tv_note, R.id.img_merchant, R.id.img_store, R.id.img_financial, R.id.img_operator})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.ll_right:
                save();
                break;
            case R.id.tv_note:
                startActivity(new Intent(this, MerchantManagerNote.class));
                break;
            case R.id.img_merchant:
                selectRole(0);
                break;
            case R.id.img_store:
                selectRole(1);
                break;
            case R.id.img_financial:
                selectRole(2);
                break;
            case R.id.img_operator:
                selectRole(3);
                break;
        }
    }
}
