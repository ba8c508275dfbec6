/*
 * Fetches the category tree for the "id" argument in initView and shows it in two lists: top-level
 * categories on the left and the chosen one's children on the right. The response's list array is
 * parsed into primary entities, and each entry's raw children array is kept at the same index in a
 * parallel list. Those children are turned into entities only when selectPrimary() picks that
 * index. Selecting a top category also posts its name on RxBus as a TitleName, and tapping a
 * sub-category opens the Lynx search page with its name as the keyword.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.interactor.Requests;
import app.net.ApiClient;
import callback.RequestCallback2;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.ClassificationEntity;
import com.seldelin.hlga.mvp.bean.event.TitleName;
import com.seldelin.hlga.mvp.presenter.ClassifyPresenter;
import com.seldelin.hlga.mvp.ui.LynxActivity;
import com.seldelin.hlga.mvp.ui.adapter.ClassifyPrimaryAdapter;
import com.seldelin.hlga.mvp.ui.adapter.ClassifySelectAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Category page of the category "id": top categories on the left, the chosen one's
 * sub-categories on the right; a sub-category searches its goods.
 */
public class ClassificationFragment extends BaseFragment {

    /**
     * Command number given to Requests.typed to select the classify request.
     */
    private static final int CMD_CLASSIFY = 1205;

    /**
     * Filled by fragmentComponent in initInjector() and returned from getPresenter().
     */
    @Inject
    ClassifyPresenter classifyPresenter;

    private final Gson gson = new Gson();
    private final List<ClassificationEntity> primary = new ArrayList<>();
    /**
     * children.get(i) belongs to primary.get(i); both lists are cleared and filled together so
     * their indexes stay aligned.
     */
    private final List<JsonArray> children = new ArrayList<>();
    private ClassifyPrimaryAdapter primaryAdapter;
    private ClassifySelectAdapter selectAdapter;
    /**
     * Replaced by a new list on each selection and handed to the adapter again. The click lambda
     * reads this field when the tap happens, so the position indexes the list currently shown.
     */
    private List<ClassificationEntity> shown = new ArrayList<>();

    public static ClassificationFragment newInstance(String id, String name) {
        ClassificationFragment fragment = new ClassificationFragment();
        Bundle bundle = new Bundle();
        // Both values are read back from the arguments. initView uses id for the request.
        bundle.putString("id", id);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classification;
    }

    @Override
    public BasePresenter2 getPresenter() {
        return classifyPresenter;
    }

    @Override
    public void initInjector() {
        fragmentComponent.injectClassificationFragment(this);
    }

    @Override
    public void initView(View view) {
        RecyclerView rvPrimary = view.findViewById(R.id.rv_primary);
        RecyclerView rvSelect = view.findViewById(R.id.rv_select);
        rvPrimary.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        primaryAdapter = new ClassifyPrimaryAdapter(getContext(), primary);
        // A tap on the left list goes through selectPrimary(), which ignores positions outside the
        // list.
        primaryAdapter.setOnItemClickListener((v, position) -> selectPrimary(position));
        selectAdapter = new ClassifySelectAdapter(getContext());
        selectAdapter.setEntities(shown);
        selectAdapter.setOnItemClickListener((v, position) -> searchGoods(shown.get(position).getName()));
        rvPrimary.setAdapter(primaryAdapter);
        rvSelect.setAdapter(selectAdapter);
        // With no arguments the id is null but is still put in the request map.
        String id = getArguments() != null ? getArguments().getString("id") : null;
        Requests.typed(ApiClient.getInstance().getApi(), CMD_CLASSIFY, Requests.map("id", id), JsonObject.class,
                new RequestCallback2<JsonObject>() {
                    @Override
                    public void beforeRequest(Disposable d) {
                        // The request's Disposable is kept in the fragment's disposables
                        // collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonObject data) {
                        showCategories(data);
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the message is shown as a toast and both lists keep what they
                        // had.
                        ToastUtils.show(msg);
                    }
                });
    }

    private void showCategories(JsonObject data) {
        JsonElement list = data == null ? null : data.get("list");
        // A missing or non-array list returns early and leaves the current categories untouched.
        if (list == null || !list.isJsonArray()) return;
        primary.clear();
        children.clear();
        for (JsonElement item : list.getAsJsonArray()) {
            // An element that is not a JSON object makes getAsJsonObject throw
            // IllegalStateException.
            JsonObject category = item.getAsJsonObject();
            primary.add(gson.fromJson(category, ClassificationEntity.class));
            JsonElement sub = category.get("children");
            // A missing children entry gets an empty array, so indexes stay aligned and selecting
            // that category empties the right list.
            children.add(sub != null && sub.isJsonArray() ? sub.getAsJsonArray() : new JsonArray());
        }
        primaryAdapter.notifyDataSetChanged();
        // The first category is selected automatically; an empty list leaves the right side
        // unchanged.
        if (!primary.isEmpty()) selectPrimary(0);
    }

    private void selectPrimary(int position) {
        // Guards both list lookups below against an out-of-range tap.
        if (position < 0 || position >= primary.size()) return;
        primaryAdapter.setSelectedPosition(position);
        // Redraws every row so that both the previously and the newly highlighted rows update.
        primaryAdapter.notifyDataSetChanged();
        shown = new ArrayList<>();
        // Example: with three categories whose second one has children [a, b], tapping index 1
        // parses two entities, shows them on the right, and posts the second category's name.
        for (JsonElement sub : children.get(position)) {
            shown.add(gson.fromJson(sub, ClassificationEntity.class));
        }
        selectAdapter.setEntities(shown);
        selectAdapter.notifyDataSetChanged();
        RxBus.getInstance().post(new TitleName(primary.get(position).getName()));
    }

    private void searchGoods(String keyword) {
        Intent intent = new Intent(getActivity(), LynxActivity.class);
        // The Lynx page path and the keyword are passed to LynxActivity as intent extras.
        intent.putExtra("path", "/search-extra");
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }
}
