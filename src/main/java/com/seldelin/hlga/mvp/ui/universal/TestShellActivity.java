/*
 * Base for the single-column demo screens. initData sets the title bar from title(), finds the
 * content column and then calls fill, where subclasses add their views, often through addButton.
 * No presenter is used.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.widget.TitleBarView;

/**
 * Base of the test shell's widget demos: a title and a content column the demo fills.
 */
public abstract class TestShellActivity extends BaseActivity {

    /**
     * Stays null until initData assigns it, so subclasses may use it only from fill or later.
     */
    protected LinearLayout content;

    protected abstract String title();

    protected abstract void fill();

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_container;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView2() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText(title());
        content = findViewById(R.id.ll_content);
        fill();
    }

    /**
     * Buttons stack in the order they are added, and the button is returned for further setup.
     */
    protected Button addButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        content.addView(button);
        return button;
    }
}
