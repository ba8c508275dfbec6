/*
 * Shows a screen whose whole content is a Lynx view that gets its templates from a provider tied
 * to this activity, and renders the template at the "url" intent extra when one is given.
 */
package com.seldelin.hlga.mvp.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldelin.hlga.manage.modules.LynxTemplateProvider;
import com.lynx.tasm.LynxView;
import com.lynx.tasm.LynxViewBuilder;
import com.lynx.tasm.TemplateData;

public class DebugActivity extends AppCompatActivity {

    private LynxView createLynxView() {
        LynxViewBuilder lynxViewBuilder = new LynxViewBuilder();
        lynxViewBuilder.setTemplateProvider(new LynxTemplateProvider(this));
        return lynxViewBuilder.build(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LynxView lynxView = createLynxView();
        setContentView(lynxView);

        String url = getIntent().getStringExtra("url");
        // Without a url the view stays blank, because nothing else starts rendering.
        if (url != null) {
            lynxView.renderTemplateUrl(url, TemplateData.empty());
        }

    }
}
