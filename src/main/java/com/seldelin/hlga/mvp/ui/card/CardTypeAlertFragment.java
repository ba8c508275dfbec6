/*
 * Bottom dialog that lists the card types held by the owning MyCardListActivity and lets the user
 * pick one. onCreateDialog sets the layout, binds the views and pins the window to the bottom at
 * full width, then calls initView. initView reads activity.cardTypes, finds the pre-selected row
 * and wires the list and the buttons. A row tap rewrites the selected flag on every CardType.
 * Confirm posts a SelectIndex event with the chosen index through RxBus and dismisses; close only
 * dismisses. The CardType objects belong to the activity's list, so flags changed here stay
 * changed there even if the user closes without confirming.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.CardType;
import com.seldelin.hlga.mvp.bean.event.SelectIndex;
import com.seldelin.hlga.mvp.ui.adapter.CardTypeDialogAdapter;
import com.seldelin.hlga.util.RxBus;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CardTypeAlertFragment extends DialogFragment{
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The same list object as activity.cardTypes, not a copy, so setSelected calls here change the
     * activity's data.
     */
    List<CardType> cardTypes;
    /**
     * Starts at the row already marked selected, else 0, so confirming without tapping a row
     * posts that index.
     */
    int selectedIndex;
    /**
     * Set by ButterKnife.bind in onCreateDialog and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set by the constructor or by onAttach; initView dereferences it, so it must be non-null by
     * the time onCreateDialog runs.
     */
    MyCardListActivity activity;

    /**
     * Leaves activity null; onAttach fills it in when the host is a MyCardListActivity.
     */
    public CardTypeAlertFragment(){
    }

    public CardTypeAlertFragment(MyCardListActivity activity){
        this.activity = activity;
    }

    /**
     * Takes the first flagged row, e.g. flags [false, true, true] give selectedIndex 1; with no
     * flagged row or a null list it keeps its default of 0.
     */
    private void initView() {
        cardTypes = activity.cardTypes;
        for(int i=0; cardTypes != null && i<cardTypes.size(); i++){
            if(cardTypes.get(i).isSelected()){
                selectedIndex = i;
                break;
            }
        }
        CardTypeDialogAdapter adapter = new CardTypeDialogAdapter(R.layout.adapter_dialog_card_type, cardTypes);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Sets only the tapped row's flag and clears all others, so one row is flagged;
        // notifyDataSetChanged redraws every row so the old mark disappears too.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            for(int i=0; i<cardTypes.size(); i++){
                if(i == position){
                    selectedIndex = i;
                    cardTypes.get(i).setSelected(true);
                }else{
                    cardTypes.get(i).setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        });

        // The event is posted before dismiss and carries a position in cardTypes, not the CardType
        // itself, so subscribers must index into the same list.
        tvConfirm.setOnClickListener(v -> {
            RxBus.getInstance().post(new SelectIndex(selectedIndex));
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The arguments Bundle stays empty; the activity lives only in a field, so after recreation it
     * comes from onAttach instead.
     */
    public static CardTypeAlertFragment newInstance(MyCardListActivity activity){
        CardTypeAlertFragment f = new CardTypeAlertFragment(activity);
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    /**
     * Delegates to show2, which shows the dialog tagged with this class's canonical name.
     */
    public static void showDialog(MyCardListActivity activity) {
        show2(activity);
    }

    public static void show2(MyCardListActivity activity) {
        CardTypeAlertFragment dialog = newInstance(activity);
        dialog.show(activity.getSupportFragmentManager(), CardTypeAlertFragment.class.getCanonicalName());
    }

    /**
     * Replaces any activity given to the constructor when the host is a MyCardListActivity; other
     * hosts leave the field unchanged.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MyCardListActivity) {
            activity = (MyCardListActivity) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The BottomDialog style, the transparent window background and bottom gravity below leave
        // the layout's own background as the visible sheet. Binding must follow setContentView so
        // the ids resolve inside the dialog, and initView needs the bound views, so it runs last.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_card_type);
        dialog.setCanceledOnTouchOutside(true);
        unbinder = ButterKnife.bind(this, dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setAttributes(wlp);
        }

        initView();

        return dialog;
    }

    /**
     * unbind nulls the three view fields; clearing unbinder stops a second unbind, which would
     * throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * These lifecycle overrides only forward to the superclass and report the state change to the
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
