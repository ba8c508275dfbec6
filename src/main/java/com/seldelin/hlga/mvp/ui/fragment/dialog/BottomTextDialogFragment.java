/*
 * ButterKnife binds the three views of dialog_bottom_text in onCreateView, which fills them from
 * the arguments right away; onDestroyView releases the binding.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldelin.hlga.R;

/**
 * Bottom sheet showing a title and a text ("title", "content"); the right corner closes it.
 */
public class BottomTextDialogFragment extends DialogFragment {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Set in onCreateView and used in onDestroyView, which therefore relies on onCreateView having
     * run.
     */
    private Unbinder unbinder;

    public static BottomTextDialogFragment newInstance(String title, String content) {
        BottomTextDialogFragment fragment = new BottomTextDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_text, container, false);
        unbinder = ButterKnife.bind(this, view);
        // When there are no arguments an empty Bundle stands in, so both texts are set to null and
        // show as empty.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        titleView.setText(args.getString("title"));
        tvContent.setText(args.getString("content"));
        // The right corner is the only control here that closes the sheet.
        rlRight.setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields, so they must not be used once the
        // view is destroyed.
        unbinder.unbind();
    }
}
