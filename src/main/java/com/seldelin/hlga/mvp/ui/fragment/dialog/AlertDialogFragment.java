/*
 * Shared dialog shell for the subclasses. onCreateView inflates one common layout, and
 * onViewCreated looks up its widgets into the protected fields and makes close, confirm and cancel
 * dismiss by default. It then calls the subclass's bind, which may replace those clicks and reveal
 * the optional parts through showImage, showList and showPasswordInput. onStart widens the window,
 * showDialog adds the fragment to a manager, and onDismiss passes the dismissal on to a listener
 * the caller set.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;

/**
 * Base of the app's pop-ups drawn on dialog_common_alert: an optional image, title, text, list and
 * buttons. Subclasses fill them in bind(); showDialog commits even after the host saved its state.
 */
public abstract class AlertDialogFragment extends DialogFragment {

    /**
     * Held only in memory and called from onDismiss after the base class has run; a dialog the
     * system re-creates starts with no listener.
     */
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * These view fields are assigned in onViewCreated just before bind runs, so subclasses can use
     * them in bind and in callbacks set from there.
     */
    protected ImageView ivImage;
    protected TextView tvTitle;
    protected TextView tvContent;
    protected RecyclerView recyView;
    protected Button btnConfirm;
    protected TextView tvCancel;

    /**
     * Called last in onViewCreated, after every field is set and the default clicks are in place;
     * a click listener set here replaces the default dismiss on that view.
     */
    protected abstract void bind(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common_alert, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivImage = view.findViewById(R.id.iv_image);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        recyView = view.findViewById(R.id.recy_view);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        // Each of these listeners only dismisses; a subclass that needs an action replaces the
        // listener in bind, which runs after these lines.
        btnConfirm.setOnClickListener(v -> dismissAllowingStateLoss());
        tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        bind(view);
    }

    /**
     * The window takes the screen's width; the dialog background's insets leave the margins.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Only the width is forced; the height still follows the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void showImage(String url, View.OnClickListener onClick) {
        // A null or empty url leaves the image view as the layout has it and attaches no click.
        if (TextUtils.isEmpty(url)) return;
        ivImage.setVisibility(View.VISIBLE);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(url).into(ivImage);
        if (onClick != null) {
            ivImage.setOnClickListener(onClick);
        }
    }

    protected void showList(RecyclerView.Adapter<?> adapter) {
        recyView.setVisibility(View.VISIBLE);
        // Each call sets a new vertical LinearLayoutManager, and a second call swaps in the second
        // adapter.
        recyView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyView.setAdapter(adapter);
    }

    /**
     * Shows the 6-digit password entry; the listener gets the password once all 6 are typed.
     */
    protected void showPasswordInput(OnPasswordListener listener) {
        // requireView works from bind because the fragment's view is already set when
        // onViewCreated runs; before that it throws.
        EditText etInput = requireView().findViewById(R.id.et_input);
        etInput.setVisibility(View.VISIBLE);
        // With confirm hidden, the only way to submit is to type the sixth character.
        btnConfirm.setVisibility(View.GONE);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is checked after every edit, so typing the 6th character calls the
                // listener, and any later edit that again leaves exactly 6 calls it again.
                if (s.length() == 6) {
                    listener.onPassword(s.toString());
                }
            }
        });
        etInput.requestFocus();
    }

    protected interface OnPasswordListener {
        void onPassword(String password);
    }

    public void showDialog(FragmentManager manager, String tag) {
        // Returns without doing anything when this instance is already added or the manager is
        // destroyed, so a repeat call or a call after teardown adds nothing.
        if (isAdded() || manager.isDestroyed()) return;
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the fragment's own dismissal is handled before the caller's
        // listener runs.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
