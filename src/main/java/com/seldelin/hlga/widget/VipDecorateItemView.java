/*
 * Stacks a centre-cropped background image under a vertically centred column of two texts. setData
 * unwraps each config entry, a DecorateValue, to its data string. It fills the two texts, applies
 * the colour string to both, and loads the background URL with Glide. A null item or config hides
 * the whole view, and an activity given through setActivity, when present, is what Glide is bound
 * to instead of the view's context.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.mvp.bean.decoration.DecorateValue;
import com.seldelin.hlga.mvp.bean.decoration.DecorateVipItem;

/**
 * One decorated VIP block: its background image with the description and the saved amount on it,
 * in the configured text colour.
 */
public class VipDecorateItemView extends FrameLayout {

    private final ImageView bg;
    private final TextView desc;
    private final TextView savePrice;
    /**
     * Optional; while null, Glide starts from the view's context.
     */
    private FragmentActivity activity;

    public VipDecorateItemView(Context context) {
        this(context, null);
    }

    public VipDecorateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bg = new ImageView(context);
        bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With adjustViewBounds and a wrap-content height, the image height follows the picture's
        // proportions at full width.
        bg.setAdjustViewBounds(true);
        addView(bg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(32, 24, 32, 24);
        desc = new TextView(context);
        savePrice = new TextView(context);
        // The one-argument setTextSize takes the size in sp.
        savePrice.setTextSize(20);
        texts.addView(desc);
        texts.addView(savePrice);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setData(DecorateVipItem item) {
        DecorateVipItem.Config config = item == null ? null : item.getConfig();
        // Hidden rather than left showing old content; a later call with data makes it visible
        // again.
        if (config == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // A missing value gives null, which the TextView shows as empty text.
        desc.setText(value(config.getDesc()));
        savePrice.setText(value(config.getSavePrice()));
        String color = value(config.getTextColor());
        // An empty or missing colour keeps the current text colour, which may be one set by an
        // earlier call.
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor takes forms such as #RRGGBB and a few colour names, and throws
            // IllegalArgumentException for anything else.
            try {
                desc.setTextColor(Color.parseColor(color));
                savePrice.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
                // an unreadable colour keeps the default text colour
            }
        }
        String url = value(config.getBgUrl());
        // Without a URL, any image loaded before stays.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(activity != null ? activity : getContext()).load(url).into(bg);
        }
    }

    private static String value(DecorateValue value) {
        // Unwraps with a null check, so any config entry may be absent.
        return value == null ? null : value.getData();
    }
}
