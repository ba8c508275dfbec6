/*
 * Builds the TextView that the toast library shows as a toast. createView asks a set of protected
 * getters for gravity, colour, text size, padding, background, elevation and line limit, so a
 * subclass can restyle the toast by overriding single getters without rewriting view creation.
 * Sizes given in dp or sp are turned into pixels with the context's display metrics.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

public class DefaultToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        // Gives the view the platform's message id, so code that looks the message up by that id
        // finds this TextView.
        textView.setId(android.R.id.message);
        textView.setGravity(getGravity(context));
        textView.setTextColor(getTextColor(context));
        // getTextSize already returns pixels, so the unit here is PX; passing SP would scale the
        // size a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context));
        int paddingHorizontal = getPaddingHorizontal(context);
        int paddingVertical = getPaddingVertical(context);

        textView.setPaddingRelative(paddingHorizontal, paddingVertical,
                paddingHorizontal, paddingVertical);
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setBackground(createBackground(context));
        textView.setZ(getElevation(context));
        textView.setMaxLines(getMaxLines(context));
        return textView;
    }

    protected Drawable createBackground(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        // ARGB colour: alpha 0x88 over black, a translucent dark box behind the text.
        drawable.setColor(0x88000000);
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 获取最大行数
     */
    protected int getMaxLines(Context context) {
        return 10;
    }

    /**
     * 获取文本颜色
     */
    protected int getTextColor(Context context) {
        return 0xEEFFFFFF;
    }

    /**
     * 获取重心
     */
    protected int getGravity(Context context) {
        return Gravity.CENTER;
    }

    /**
     * 获取文本大小
     */
    protected float getTextSize(Context context) {
        // For example, 14 sp at density 2 and font scale 1 gives 28 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取水平方向内边距
     */
    protected int getPaddingHorizontal(Context context) {
        // The cast drops the fraction: 12 dp at density 1.5 gives 18 px, and at density 1.75 it
        // gives 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 获取垂直方向内边距
     */
    protected int getPaddingVertical(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 获取深度
     */
    protected float getElevation(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
    }
}
