/*
 * Holds the remaining seconds, shows them as minutes and seconds, and runs an Android
 * CountDownTimer that ticks once a second from that value. setTime must come before start, since
 * start reads the stored seconds. Each tick writes the whole seconds left back and notifies the
 * ShowListener. Finishing zeroes the value and notifies the OnTimeOutListener. Starting cancels
 * any earlier timer, and detaching from the window cancels the running one.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Payment deadline countdown: shows the remaining seconds as mm:ss and tells its listener when the
 * time is up.
 */
public class PayTimeCounterTextView extends AppCompatTextView {

    public interface OnTimeOutListener {
        void onTimeOut();
    }

    public interface ShowListener {
        void onShow();
    }

    private long seconds;
    private CountDownTimer timer;
    private OnTimeOutListener timeOutListener;
    private ShowListener showListener;

    public PayTimeCounterTextView(Context context) {
        super(context);
    }

    public PayTimeCounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(long seconds) {
        // Negative input is clamped to zero, so the text reads 00:00 and a later start has zero
        // duration.
        this.seconds = Math.max(0, seconds);
        show(this.seconds);
    }

    /**
     * This overload stores the time-out listener, and the ShowListener overload stores the
     * per-tick one; Java picks between them by argument type.
     */
    public void setShowListener(OnTimeOutListener listener) {
        timeOutListener = listener;
    }

    public void setShowListener(ShowListener listener) {
        showListener = listener;
    }

    private void show(long remaining) {
        // E.g. 125 seconds shows 02:05; from 100 minutes up the minute field grows to three
        // digits.
        setText(String.format(Locale.CHINA, "%02d:%02d", remaining / 60, remaining % 60));
    }

    public void start() {
        stop();
        // Duration in milliseconds from the stored seconds, with a tick every second.
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 59,600 ms left shows 59.
                seconds = millisUntilFinished / 1000;
                show(seconds);
                if (showListener != null) {
                    showListener.onShow();
                }
            }

            @Override
            public void onFinish() {
                seconds = 0;
                show(0);
                // Cleared so that a later stop finds nothing to cancel.
                timer = null;
                if (timeOutListener != null) {
                    timeOutListener.onTimeOut();
                }
            }
        }.start();
    }

    public void startCountDown() {
        start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void stopCountDown() {
        stop();
    }

    public void cancel() {
        stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before detaching so the timer stops updating a view that has left the window.
        stop();
        super.onDetachedFromWindow();
    }
}
