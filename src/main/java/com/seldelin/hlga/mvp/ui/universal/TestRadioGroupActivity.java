/*
 * Builds a radio group of three options, with a text line below it that shows the checked option's
 * name.
 */
package com.seldelin.hlga.mvp.ui.universal;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * A radio group whose choice is echoed below it.
 */
public class TestRadioGroupActivity extends TestShellActivity {

    private static final String[] OPTIONS = {"微信", "支付宝", "余额"};

    @Override
    protected String title() {
        return "单选";
    }

    @Override
    protected void fill() {
        RadioGroup group = new RadioGroup(this);
        TextView tvChoice = new TextView(this);
        for (int i = 0; i < OPTIONS.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 1, so the listener's checkedId - 1 is the index into OPTIONS.
            button.setId(i + 1);
            button.setText(OPTIONS[i]);
            group.addView(button);
        }
        group.setOnCheckedChangeListener((g, checkedId) -> tvChoice.setText("已选择：" + OPTIONS[checkedId - 1]));
        content.addView(group);
        content.addView(tvChoice);
        // Called after the listener is set, so the first option is checked and echoed straight
        // away.
        group.check(1);
    }
}
