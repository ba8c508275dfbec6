package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;

public class NewsItemFragment_ViewBinding implements Unbinder {
  @UiThread
  public NewsItemFragment_ViewBinding(NewsItemFragment target, View source) {
    target.customRecyclerView = Utils.c(source, R.id.recycler, "field 'customRecyclerView'", CustomRecyclerView.class);
  }
}
