/*
 * Shows one membership benefit page as an image. newInstance stores an EquityPageBean in the
 * arguments, and initView reads it back and has Glide load the bean's content value into ivBg. The
 * fragment has no presenter and injects nothing.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.EquityPageBean;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;

public class VipEquityViewFragment extends BaseFragment {

    /**
     * Set only in initView, from the "equityPageBean" argument.
     */
    EquityPageBean equityPageBean;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;

    public static VipEquityViewFragment newInstance(EquityPageBean equityPageBean) {
        VipEquityViewFragment fragment = new VipEquityViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("equityPageBean", equityPageBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public BasePresenter2 getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_equity_desc;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView(View view) {
        equityPageBean = (EquityPageBean) getArguments().getSerializable("equityPageBean");

        // The content field is used as the image source; the three text views are bound but not
        // filled here.
        Glide.with(this).load(equityPageBean.getContent()).into(ivBg);
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
