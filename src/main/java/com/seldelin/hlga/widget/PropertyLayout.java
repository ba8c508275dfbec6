/*
 * describe reads the bean's own declared instance fields by reflection and joins them into
 * newline-separated name and value lines. setValue splits that text again and adds one TextView
 * per line, replacing the earlier content.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Shows the properties of a bean as "name: value" lines, one per field.
 */
public class PropertyLayout extends LinearLayout {

    public PropertyLayout(Context context) {
        this(context, null);
    }

    public PropertyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setValue(Object bean) {
        removeAllViews();
        // A null bean gives an empty string, whose split yields one empty line, so one blank
        // TextView is added; a value that contains newlines spreads over several TextViews.
        for (String line : describe(bean).split("\n")) {
            TextView text = new TextView(getContext());
            text.setText(line);
            addView(text);
        }
    }

    /**
     * The bean's fields as "name: value" lines.
     */
    public static String describe(Object bean) {
        StringBuilder sb = new StringBuilder();
        if (bean == null) {
            return "";
        }
        // Only fields declared on the bean's own class are read; inherited fields are not listed.
        for (Field field : bean.getClass().getDeclaredFields()) {
            // Skips static fields and synthetic ones, such as a reference to an enclosing
            // instance.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // Lifts the access check so private fields can be read.
            field.setAccessible(true);
            try {
                Object value = field.get(bean);
                // A newline goes before every line except the first, and a null value leaves the
                // text after the colon empty.
                sb.append(sb.length() > 0 ? "\n" : "").append(field.getName()).append(": ").append(value == null ? "" : value);
            } catch (IllegalAccessException e) {
                // If reading fails, the field name is listed alone.
                sb.append(sb.length() > 0 ? "\n" : "").append(field.getName());
            }
        }
        return sb.toString();
    }
}
