/*
 * Shows a dialog with five NumberPicker wheels (year, month, day, hour, minute) in one row above
 * an OK button. The constructor builds the views. show(String) loads the wheels from a date text
 * held within [begin, end] and applies the loop, precise-time and animation flags, so those
 * setters must be called before show. On OK the dialog dismisses itself and hands selectedTime(),
 * the wheel values clamped into the same range, to the listener.
 */
package com.seldelin.hlga.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Date picker dialog between a start and an end time: year, month and day wheels, plus hour and
 * minute when precise time is on. OK hands the chosen time, kept within the range, to the listener.
 */
public class DatePickerDialog extends Dialog {

    public interface OnDateSetListener {
        void onTimeSelected(long timeMillis);
    }

    private final OnDateSetListener listener;
    private final long begin;
    private final long end;
    private final NumberPicker[] wheels = new NumberPicker[5];
    private final LinearLayout row;
    private boolean preciseTime = true;
    private boolean scrollLoop = true;
    private boolean showAnim = true;

    public DatePickerDialog(Context context, OnDateSetListener listener, String begin, String end) {
        // Both bounds are parsed with the date-and-time format. A text that can't be read becomes
        // -1 and is used as that bound as it is.
        this(context, listener, DateFormatUtils.stringToLong(begin, true), DateFormatUtils.stringToLong(end, true));
    }

    public DatePickerDialog(Context context, OnDateSetListener listener, long begin, long end) {
        super(context);
        this.listener = listener;
        this.begin = begin;
        // The end is raised to the begin so the range is never reversed. For example, begin 5000
        // and end 3000 both become 5000, and every selection then clamps to 5000.
        this.end = Math.max(begin, end);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        // The limits are fixed for every month, so the day wheel always offers 31. selectedTime
        // trims the day to the real length of the month.
        int[][] ranges = {{1970, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(ranges[i][0]);
            wheels[i].setMaxValue(ranges[i][1]);
            row.addView(wheels[i]);
        }
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            listener.onTimeSelected(selectedTime());
        });
        box.addView(row);
        box.addView(ok);
        setContentView(box);
    }

    private long selectedTime() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day, so hour, minute, second and millisecond start at
        // 0. Without precise time the result is therefore midnight.
        c.clear();
        // The month wheel counts from 1 and Calendar counts from 0. The day is set to 1 first so
        // that getActualMaximum reads the chosen month rather than a month already rolled over.
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        // For example, February 2023 with day 31 gives a maximum of 28, so the day becomes 28
        // instead of rolling into early March.
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (preciseTime) {
            c.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
            c.set(Calendar.MINUTE, wheels[4].getValue());
        }
        return Math.max(begin, Math.min(end, c.getTimeInMillis()));
    }

    /**
     * Opens the picker on the given date text ("yyyy-MM-dd[ HH:mm]"), or on the end time when it
     * can't be read.
     */
    public void show(String date) {
        // The text is tried with the date-and-time format first, then date only. A date-only text
        // opens at midnight.
        long time = DateFormatUtils.stringToLong(date, true);
        if (time < 0) {
            time = DateFormatUtils.stringToLong(date, false);
        }
        Calendar c = Calendar.getInstance();
        // When neither format matches, the wheels open on the end time. Otherwise the time is
        // clamped into [begin, end].
        c.setTimeInMillis(time < 0 ? end : Math.max(begin, Math.min(end, time)));
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setValue(values[i]);
            // Wrapping is reapplied on each show, so setScrollLoop takes effect at the next show.
            wheels[i].setWrapSelectorWheel(scrollLoop);
        }
        // The hour and minute wheels are hidden without precise time, and selectedTime also
        // ignores their values then.
        wheels[3].setVisibility(preciseTime ? android.view.View.VISIBLE : android.view.View.GONE);
        wheels[4].setVisibility(preciseTime ? android.view.View.VISIBLE : android.view.View.GONE);
        // getWindow() can be null, so it is checked. Animation 0 opens the dialog with no
        // animation.
        if (getWindow() != null) {
            getWindow().setWindowAnimations(showAnim ? android.R.style.Animation_Dialog : 0);
        }
        show();
    }

    /**
     * Read by show for the wheel visibility and by selectedTime when OK is pressed.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        preciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean canLoop) {
        scrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        showAnim = canShowAnim;
    }

    /**
     * Dismisses only when the dialog is showing.
     */
    public void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }
}
