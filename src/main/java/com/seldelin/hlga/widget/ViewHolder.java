/*
 * Wraps an inflated view and caches child lookups by id in a SparseArray, so repeated calls for
 * the same id skip findViewById. Each chained setter goes through findView.
 */
package com.seldelin.hlga.widget;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

public class ViewHolder {

    private View rootView;
    private SparseArray<View> views;

    public ViewHolder(View rootView) {
        this.rootView = rootView;
        this.views = new SparseArray<>();
    }

    public <T extends View> T findView(@IdRes int id) {
        View view = views.get(id);
        // A missing id stores null, so later calls for that id search the tree again.
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: the caller's T must match the real view type, or a ClassCastException
        // appears where the result is used.
        return ((T) view);
    }

    public ViewHolder setClickListener(@IdRes int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        return setClickListener(id, listener);
    }

    public ViewHolder setText2(@IdRes int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
        return this;
    }

    public ViewHolder hideView(@IdRes int id) {
        // GONE also removes the view's space from the layout, unlike INVISIBLE.
        findView(id).setVisibility(View.GONE);
        return this;
    }
}
