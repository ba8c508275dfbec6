/*
 * Hosts the user-center page. It requests the "userCenter" decoration model from
 * DecorationPresenter, keeps the parsed UserCenter in a field, and shows it through a single
 * MyFragment child placed in frame_layout. A cached copy under "DecorateResultU" is parsed and
 * shown at once in initViews while the network request is pending. Each onDecorateResult replaces
 * the model and rebinds. Becoming visible again or resuming requests the model again, but only
 * once a model is held.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;
import com.seldelin.hlga.mvp.bean.decoration.UserCenter;
import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.util.CacheManager;
import com.seldelin.hlga.util.StringUtils;

import contract.LoadingView;

import javax.inject.Inject;

import app.mvp.interactor.DecorationJsonParser;

public class FragmentMyManager extends BaseFragment implements LoadingView {

    @BindView(R.id.frame_layout) FrameLayout frameLayout;

    @Inject
    DecorationPresenter presenter;

    UserCenter userCenter;
    private Fragment currentFragment;
    /**
     * Set on the first resume after a model exists, so that resume does not repeat the request
     * initViews already made. Every later resume refetches.
     */
    private boolean hasResumed;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_manager;
    }

    @Override
    public void inject() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        presenter.netGetDecorationModel("userCenter");

        String s = CacheManager.getInstance().getString("DecorateResultU");
        if(StringUtils.isNotEmpty(s)) {
            userCenter = DecorationJsonParser.parseUserCenter(s);
            this.bindUserCenter();
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // With no model yet, the request from initViews is left to supply it.
        if (userCenter == null) {
            return;
        }
        if (!isHidden) {
            presenter.netGetDecorationModel("userCenter");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (userCenter == null) {
            return;
        }
        if (!hasResumed) {
            hasResumed = true;
        } else {
            presenter.netGetDecorationModel("userCenter");
        }
    }

    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    private void bindUserCenter() {
        if (userCenter == null) {
            return;
        }
        UserCenter.Header.BG bg =  userCenter.getHeader().getBg();
        if (bg != null && bg.getData() != null) {
            String type = bg.getData().getBgType();
            if (StringUtils.isNotEmpty(type)) {
                if (type.equals("IMG")) {
                } else if (type.equals("GRADIENT")) {
                }
            } else {
                if (StringUtils.isNotEmpty(bg.getData().getIcon())) {
                } else {
                }
            }
        }

        MyFragment fragment = MyFragment.newInstance(userCenter);
        // Every call builds a new MyFragment. Once a MyFragment is attached, though, it is kept
        // and only redecorated with the new model, and the new instance is dropped.
        if (currentFragment != null && currentFragment.getClass().equals(fragment.getClass())) {
            if (currentFragment instanceof MyFragment) {
                ((MyFragment)currentFragment).decorateUserCenter(userCenter);
            }
            return;
        }
        // When the fragment type differs, the old child is removed before the new one is added, so
        // frame_layout holds one child.
        if (currentFragment != null) {
            getChildFragmentManager().beginTransaction().remove(currentFragment).commit();
        }
        getChildFragmentManager().beginTransaction().add(R.id.frame_layout, fragment)
                .commit();
        currentFragment = fragment;
    }

    @Override
    public void onDecorateResult(DecorateResult result) {
        userCenter = result.getUserCenter();
        bindUserCenter();
    }
}
