/*
 * start disables the view and runs a 60-second CountDownTimer that writes the seconds left as its
 * text. Finishing, reset or detaching cancels and clears the timer, enables the view and restores
 * the idle text. A non-null timer marks a running countdown, so the start and isRunning aliases
 * all share that one test.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Get code" button that counts down 60 seconds after a code is sent and is disabled meanwhile.
 */
public class TimerLayout extends AppCompatTextView {

    private static final int SECONDS = 60;
    private CharSequence idleText;
    private CountDownTimer timer;

    public TimerLayout(Context context) {
        this(context, null);
    }

    public TimerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Text from the layout becomes the idle text; without any, a default label is used.
        idleText = getText().length() > 0 ? getText() : "获取验证码";
        setText(idleText);
    }

    public void start() {
        // A second start during a countdown is ignored rather than restarting it.
        if (isRunning()) {
            return;
        }
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the first tick reads 60s, e.g. 59,990 ms becomes (59,990 + 999) /
                // 1000 = 60.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // reset also clears the timer, so isRunning is false once the count ends.
                reset();
            }
        }.start();
    }

    /**
     * Stops a running countdown and shows the idle text again.
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
        setText(idleText);
    }

    public boolean isRunning() {
        return timer != null;
    }

    public boolean isCounting() {
        return isRunning();
    }

    public boolean isCountingDown() {
        return isRunning();
    }

    public void startCountDown() {
        start();
    }

    public void startCountdown() {
        start();
    }

    public void startTimer() {
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
