/*
 * Lets the user change their nickname. The field is pre-filled with the current name, a non-empty
 * entry is sent to UserInfoPresenter, and a success stores the name in preferences under
 * "nickname" and closes the screen. A progress dialog is shown from the request until either
 * callback dismisses it.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.UserView;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.PreferenceUtil;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

public class ModifyNickNameActivity extends BaseActivity implements UserView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.email_login_form)
    LinearLayout emailLoginForm;
    /**
     * Holds the text that was sent, so onSaveSuccess stores exactly what the presenter received
     * even if the field has changed since.
     */
    private String nickName;
    @Inject
    UserInfoPresenter presenter;

    private void onSaveClick(View view) {
        nickName = etNickname.getText().toString();
        // An empty entry only shows a toast; no request is made and no dialog opens.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.show("输入为空");
        } else {
            showProgressDialog("");
            presenter.updateNickName(nickName);
        }
    }

    @Override
    public void setListener() {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setOnRightTextClickListener((view) -> onSaveClick(view));
        String oldNickName = UserManager.getUser().getNickName();
        etNickname.setText(oldNickName);
        // Places the cursor after the existing name, ready for editing.
        etNickname.setSelection(oldNickName.length());
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onSaveSuccess() {
        dismissProgressDialog();
        PreferenceUtil.getInstance().putString("nickname", nickName);
        finish();
    }

    @Override
    public void onSaveFailure() {
        // On failure the screen stays open with the typed text, so the user can try again.
        dismissProgressDialog();
    }
}
