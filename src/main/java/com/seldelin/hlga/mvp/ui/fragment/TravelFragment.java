/*
 * Business-travel tab: it builds its own WebView with JavaScript on and loads a URL from its
 * arguments or a default.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;

/**
 * The old tab bar's business-travel tab: an H5 page in a WebView that the host steps back through.
 */
public class TravelFragment extends BaseFragment {

    /**
     * Public so the host can reach the WebView directly, for example to step back in its history.
     */
    public WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Overrides the base onCreateView, so getLayoutId is never used. The WebView itself is the
        // whole fragment view.
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes links open inside this WebView instead of in an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void initView(View view) {
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url == null) {
            url = System.getProperty("hlga.server", "http://localhost") + "/h5/travel";
        }
        webView.loadUrl(url);
    }
}
