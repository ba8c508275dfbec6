/*
 * Wraps a RecyclerView in a SmartRefreshLayout and stacks an empty/error panel and a centred
 * progress bar over it in one FrameLayout. Pull-down and pull-up gestures go to notifyRefresh and
 * notifyLoadMore, which call whichever of the two listener kinds is set, or both. Callers end each
 * cycle with stopRefresh, stopLoading or showNoMoreData; many public methods simply forward to
 * these. The empty panel and the refresh layout are shown alternately, never together.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A RecyclerView inside a pull-to-refresh layout, with load-more at the bottom, an empty/error
 * view and a loading indicator. The listener hears refreshes and load-more requests.
 */
public class CustomRecyclerView extends FrameLayout {

    /**
     * Hears refreshes and load-more requests, either as onRefresh/onLoadMore or as
     * onRecyclerRefresh/onRecyclerReady; a listener implements one pair.
     */
    public interface RecyclerRefreshListener {
        /**
         * By default onRefresh forwards to onRecyclerRefresh, so a listener that overrides only
         * the second pair still hears pull-to-refresh. A listener that overrides onRefresh
         * replaces this forwarding.
         */
        default void onRefresh(RecyclerView recyclerView) {
            onRecyclerRefresh(recyclerView);
        }

        default void onLoadMore(RecyclerView recyclerView) {
            onRecyclerReady(recyclerView);
        }

        /**
         * Empty by default, so a listener that overrides neither method of a pair ignores that
         * event.
         */
        default void onRecyclerRefresh(RecyclerView recyclerView) {
        }

        default void onRecyclerReady(RecyclerView recyclerView) {
        }
    }

    public interface CustomRecyclerViewListener extends RecyclerRefreshListener {
    }

    /**
     * Second listener kind. It hears onLoadStart just before each request, and onLoadFinish from
     * stopRefresh and stopLoading; showNoMoreData sends no onLoadFinish.
     */
    public interface LoadListener {
        void onRefreshRecycler(RecyclerView recyclerView);

        void onLoadMore(RecyclerView recyclerView);

        void onLoadStart();

        void onLoadFinish();
    }

    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView mRecycler;
    private final LinearLayoutManager mLayoutManager;
    private final LinearLayout mEmptyResult;
    private final TextView emptyText;
    private final Button emptyAction;
    private final ProgressBar progress;
    /**
     * Both listeners may be set at once: each notify method calls the refresh listener first, then
     * the load listener.
     */
    private RecyclerRefreshListener refreshListener;
    private LoadListener loadListener;
    /**
     * Set only by startLoading and cleared by stopLoading, showNoMoreData and reset. This class
     * reads it only in isLoading.
     */
    private boolean loading;
    /**
     * Read only in notifyLoadMore; set through setLoadMoreNotRefreshing.
     */
    private boolean loadMoreNotRefreshing;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        // Kept in a field, so getmLayoutManager keeps returning this manager even after
        // setLayoutManager gives the RecyclerView another one.
        mLayoutManager = new LinearLayoutManager(context);
        mRecycler.setLayoutManager(mLayoutManager);
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(layout -> notifyRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> notifyLoadMore());
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Empty/error panel: a message with an optional drawable above it and an action button. It
        // stays hidden until showEmptyViewWithAction.
        mEmptyResult = new LinearLayout(context);
        mEmptyResult.setOrientation(LinearLayout.VERTICAL);
        mEmptyResult.setGravity(Gravity.CENTER);
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        emptyAction = new Button(context);
        mEmptyResult.addView(emptyText);
        mEmptyResult.addView(emptyAction);
        mEmptyResult.setVisibility(GONE);
        addView(mEmptyResult, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added last, so it draws above both the list and the empty panel.
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(mRecycler);
        }
        if (loadListener != null) {
            loadListener.onLoadStart();
            loadListener.onRefreshRecycler(mRecycler);
        }
    }

    private void notifyLoadMore() {
        // With the flag on, a load-more fired during a refresh is closed at once, and neither
        // listener hears it.
        if (loadMoreNotRefreshing && refreshLayout.isRefreshing()) {
            refreshLayout.finishLoadMore();
            return;
        }
        if (refreshListener != null) {
            refreshListener.onLoadMore(mRecycler);
        }
        if (loadListener != null) {
            loadListener.onLoadStart();
            loadListener.onLoadMore(mRecycler);
        }
    }

    public void setListener(RecyclerRefreshListener listener) {
        refreshListener = listener;
    }

    public void setListener(LoadListener listener) {
        loadListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycler.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public RecyclerView getRecycler() {
        return mRecycler;
    }

    public RecyclerView getmRecycler() {
        return mRecycler;
    }

    public LinearLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public View getmEmptyResult() {
        return mEmptyResult;
    }

    public void setRefreshEable(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    /**
     * Same effect as setRefreshEable: both toggle only pull-to-refresh.
     */
    public void setSwipeEable(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    /**
     * When true, a load-more that starts while a refresh runs is dropped.
     */
    public void setLoadMoreNotRefreshing(boolean notRefreshing) {
        loadMoreNotRefreshing = notRefreshing;
    }

    /**
     * Shows the refresh indicator and asks the listener for the first page.
     */
    public void startRefresh() {
        hideEmptyView();
        // Clears any no-more-data state left by showNoMoreData, so load-more works again for the
        // new first page.
        refreshLayout.resetNoMoreData();
        // autoRefresh() returns false when it does not start its animated refresh. If no refresh
        // is running either, the listeners are called directly so the request is not lost. When it
        // returns true, the layout's refresh listener calls notifyRefresh instead.
        if (!refreshLayout.autoRefresh() && !refreshLayout.isRefreshing()) {
            notifyRefresh();
        }
    }

    public void autoRefresh() {
        startRefresh();
    }

    /**
     * Ends only the refresh animation; a running load-more keeps its footer state. stopLoading
     * ends both.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        if (loadListener != null) {
            loadListener.onLoadFinish();
        }
    }

    public void stopRefreshing() {
        stopRefresh();
    }

    public void finishRefresh() {
        stopRefresh();
    }

    public void startLoading() {
        loading = true;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Ends both refresh and load-more, so it suits whichever one was started. The load listener
     * then hears onLoadFinish.
     */
    public void stopLoading() {
        loading = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (loadListener != null) {
            loadListener.onLoadFinish();
        }
    }

    public void finishLoading() {
        stopLoading();
    }

    public void finishLoad() {
        stopLoading();
    }

    public void finishLoadMore() {
        stopLoading();
    }

    public void completeLoading() {
        stopLoading();
    }

    /**
     * Leaves the footer in no-more-data state until startRefresh or reset clears it. Unlike
     * stopLoading, it sends no onLoadFinish.
     */
    public void showNoMoreData() {
        loading = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void showNoMore() {
        showNoMoreData();
    }

    public void reset() {
        loading = false;
        refreshLayout.resetNoMoreData();
        hideEmptyView();
    }

    public void resetState() {
        reset();
    }

    public void showLoading() {
        progress.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        progress.setVisibility(GONE);
    }

    /**
     * Calls stopLoading first, so any running refresh or load-more ends, and the load listener
     * gets onLoadFinish before the panel shows.
     */
    public void showEmptyViewWithAction(String msg, Drawable drawable, String action, OnClickListener listener) {
        stopLoading();
        emptyText.setText(msg);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        emptyAction.setText(action);
        emptyAction.setOnClickListener(listener);
        // A null action hides the button; this is how showEmptyView gets a text-only panel.
        emptyAction.setVisibility(action == null ? GONE : VISIBLE);
        mEmptyResult.setVisibility(VISIBLE);
        // The whole refresh layout is hidden, so pulling is impossible while the panel shows.
        // hideEmptyView, startRefresh or reset brings it back.
        refreshLayout.setVisibility(GONE);
    }

    public void showEmptyView(String msg, Drawable drawable) {
        showEmptyViewWithAction(msg, drawable, null, null);
    }

    public void showEmpty(String msg, Drawable drawable) {
        showEmptyView(msg, drawable);
    }

    public void showEmptyResult(String msg, Drawable drawable) {
        showEmptyView(msg, drawable);
    }

    public void setEmptyView(String msg, Drawable drawable) {
        showEmptyView(msg, drawable);
    }

    /**
     * The error variants show the same panel as showEmptyView; only the message and drawable
     * passed in differ.
     */
    public void showError(String msg, Drawable drawable) {
        showEmptyView(msg, drawable);
    }

    public void showErrorView(String msg, Drawable drawable) {
        showEmptyView(msg, drawable);
    }

    public void showErrorResult(String msg, Drawable drawable) {
        showEmptyView(msg, drawable);
    }

    public void hideEmptyView() {
        mEmptyResult.setVisibility(GONE);
        refreshLayout.setVisibility(VISIBLE);
    }

    public void hideEmpty() {
        hideEmptyView();
    }
}
