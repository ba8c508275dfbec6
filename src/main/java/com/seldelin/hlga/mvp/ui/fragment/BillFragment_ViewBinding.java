package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;

public class BillFragment_ViewBinding implements Unbinder {
  @UiThread
  public BillFragment_ViewBinding(BillFragment target, View source) {
    target.recyclerview = Utils.c(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
  }
}
