/*
 * Builds its children in code inside a FrameLayout: a 48dp back icon at the start, a single-line
 * title in the centre, and an end-aligned box with a text and a 48dp icon that stay hidden until
 * set. The constructor reads android:text from the layout attributes and records the background
 * colour. setBackgroundColor is overridden so every colour change, the alpha variant included,
 * keeps bgColor current for getBgColor.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldelin.hlga.R;

/**
 * Title bar: a back button on the left, the title in the middle, and a text, an icon or a custom
 * view on the right. Its title comes from android:text in the layout or from setTitleText.
 */
public class TitleBarView extends FrameLayout {

    /**
     * Namespace for reading the standard android attributes straight from the AttributeSet,
     * without a styleable declaration.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final ImageView leftBtn;
    private final TextView titleText;
    private final TextView rightText;
    private final ImageView rightBtn;
    private final LinearLayout rightBox;
    /**
     * Copy of the background colour, updated only through setBackgroundColor.
     */
    private int bgColor = Color.WHITE;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp padding shared by both icons and the right text.
        int pad = dp(12);
        leftBtn = new ImageView(context);
        leftBtn.setImageResource(R.mipmap.ic_back);
        leftBtn.setPadding(pad, pad, pad, pad);
        addView(leftBtn, new LayoutParams(dp(48), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setSingleLine(true);
        titleText.setGravity(Gravity.CENTER);
        // Centred on the whole bar, not between the side items, so a long title can run under
        // them.
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightBox = new LinearLayout(context);
        rightBox.setGravity(Gravity.CENTER_VERTICAL);
        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(Color.parseColor("#333333"));
        rightText.setPadding(pad, 0, pad, 0);
        // The right text and icon start as GONE; their setters show them.
        rightText.setVisibility(GONE);
        rightBtn = new ImageView(context);
        rightBtn.setPadding(pad, pad, pad, pad);
        rightBtn.setVisibility(GONE);
        rightBox.addView(rightText);
        rightBox.addView(rightBtn, new LinearLayout.LayoutParams(dp(48), LayoutParams.MATCH_PARENT));
        addView(rightBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            // A string resource reference yields its id. A literal yields 0 and is read as plain
            // text, which is null when the attribute is absent.
            int textRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            titleText.setText(textRes != 0 ? context.getString(textRes) : attrs.getAttributeValue(ANDROID_NS, "text"));
        }
        // A plain colour background from the layout is kept and recorded; any other background, or
        // none, is replaced with white.
        Drawable bg = getBackground();
        if (bg instanceof ColorDrawable) {
            bgColor = ((ColorDrawable) bg).getColor();
        } else {
            setBackgroundColor(bgColor);
        }
    }

    private int dp(int value) {
        // Adds 0.5 to round to the nearest pixel, e.g. 12dp at density 2.625 is 31.5 and becomes
        // 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Recorded after the super call, so the constructor's white fallback also passes through
        // here.
        bgColor = color;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Sets the background to the color with the given opacity (0..1).
     */
    public void setBackgroundColorAlpha(int color, float alpha) {
        // Alpha is clamped to 0..1 and scaled to 0..255, e.g. 0.5 becomes 128; the colour's own
        // alpha is dropped.
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        setBackgroundColor(Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * Pads the bar by the status bar height, for screens drawn under the status bar.
     */
    public void fitStatusBar() {
        // Looks up the platform status bar height dimension by name; if it is not found, the top
        // padding becomes 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // The top padding is replaced rather than added to, but a fixed layout height grows by the
        // status bar height on each call.
        setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
        // Only a fixed positive height is extended, so the content keeps its room under the
        // padding; match_parent and wrap_content are negative constants and are left alone.
        if (getLayoutParams() != null && getLayoutParams().height > 0) {
            getLayoutParams().height += height;
            requestLayout();
        }
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public String getTitleText() {
        return titleText.getText().toString();
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setLeftBtnSrc(int resId) {
        leftBtn.setImageResource(resId);
    }

    public void setOnLeftBtnClickListener(OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setTitleRightStr(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    public void setTitleRightText(int resId) {
        // Resolves the string resource, then shows it as setTitleRightStr does.
        setTitleRightStr(getContext().getString(resId));
    }

    public String getTitleRightText() {
        return rightText.getText().toString();
    }

    public void setTitleRightColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightTextVisibility(int visibility) {
        rightText.setVisibility(visibility);
    }

    public void setOnRightTextClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    /**
     * Accessing the icon makes it visible, so callers can set its image on the returned view
     * directly.
     */
    public ImageView getTitleRightBtn() {
        rightBtn.setVisibility(VISIBLE);
        return rightBtn;
    }

    public void setOnRightBtnClickListener(OnClickListener listener) {
        // Setting a listener also shows the icon.
        rightBtn.setVisibility(VISIBLE);
        rightBtn.setOnClickListener(listener);
    }

    /**
     * Puts a custom view at the right end in place of the text and icon.
     */
    public void setRightView(View view, OnClickListener listener) {
        // Takes rightText and rightBtn out of the box, so their setters later change views that
        // are no longer shown.
        rightBox.removeAllViews();
        rightBox.addView(view);
        view.setOnClickListener(listener);
    }
}
