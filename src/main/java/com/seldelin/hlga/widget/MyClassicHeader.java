package com.seldelin.hlga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * Pull-to-refresh header of the home pages: the classic arrow and text, without the last-update
 * line, put back to its pulling state on reset.
 */
public class MyClassicHeader extends ClassicsHeader {

    public MyClassicHeader(Context context) {
        this(context, null);
    }

    public MyClassicHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public void initHeader() {
        setEnableLastTime(false);
        resetHeader();
    }

    public void resetHeader() {
        mTitleText.setText(mTextPulling);
        mArrowView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mArrowView.animate().rotation(0);
    }
}
