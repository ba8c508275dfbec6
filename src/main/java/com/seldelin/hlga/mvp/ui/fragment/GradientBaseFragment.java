/*
 * Abstract base that gives subclasses a title alpha starting at 0 and four preset text colors,
 * plus two empty hooks: initGradient runs right after the base onCreate, and releaseGradient right
 * after the base onDestroyView.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;

import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;

public abstract class GradientBaseFragment extends BaseFragment {
    protected float titleAlpha = 0f;
    protected int colorDark = Color.parseColor("#333333");
    protected int colorLight = Color.parseColor("#ffffff");
    protected int colorAccent = Color.parseColor("#ff1423");
    protected int colorGray = Color.parseColor("#999999");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGradient();
    }

    protected void initGradient() {

    }

    protected void releaseGradient() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseGradient();
    }
}
