/*
 * Shows a running countdown as six digit views for hours, minutes and seconds. A single-thread
 * scheduler runs tickTask once a second; each tick turns the remaining seconds into hours, minutes
 * and seconds and posts them through handler, which writes the digits and calls the finish
 * listener at zero. Callers set the seconds with setTime and then call startCountdown; detaching
 * from the window stops the scheduler, and attaching again restarts it while time remains.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldelin.hlga.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 对于一直在运行的倒计时的情况需要算出时分秒，展示到页面上
 */
public class HomeCouponCounterTextView extends LinearLayout {

    private TextView hourTensView;
    private TextView hourUnitsView;
    private TextView minuteTensView;
    private TextView minuteUnitsView;
    private TextView secondTensView;
    private TextView secondUnitsView;
    /**
     * Millisecond constants used to split a tick's value; the tick multiplies seconds by 1000
     * before dividing by them.
     */
    long dayMillis = 24 * 60 * 60 * 1000;
    long hourMillis = 60 * 60 * 1000;
    long minuteMillis = 60 * 1000;
    long secondMillis = 1000;
    private Context context;
    /**
     * Remaining seconds. It is volatile so getTime sees the latest value from any thread, while
     * writes happen under this view's lock.
     */
    private volatile long time = 0;
    OnCountdownFinishListener finishListener;
    /**
     * Starts as true, so attaching a view whose time was never set does not start a scheduler.
     */
    private boolean finished = true;
    private ScheduledExecutorService scheduler;
    /**
     * Set only when detaching stopped a running scheduler, so attaching restarts only a countdown
     * that was actually running.
     */
    private boolean resumeOnAttach;

    private Runnable tickTask;

    public HomeCouponCounterTextView(Context context) {
        this(context, null);
    }

    public HomeCouponCounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_coupon_view_timer, HomeCouponCounterTextView.this);
        hourTensView = inflate.findViewById(R.id.tv_hour_decade);
        hourUnitsView = inflate.findViewById(R.id.tv_hour_unit);
        minuteTensView = inflate.findViewById(R.id.tv_min_decade);
        minuteUnitsView = inflate.findViewById(R.id.tv_min_unit);
        secondTensView = inflate.findViewById(R.id.tv_second_decade);
        secondUnitsView = inflate.findViewById(R.id.tv_second_unit);
        initTicker();
    }

    /**
     * The task runs on the scheduler thread and reads and decrements time under a lock, so each
     * tick shows the next value.
     */
    private void initTicker() {
        if (tickTask == null) {
            tickTask = new Runnable() {
                @Override
                public void run() {
                    long current;
                    synchronized (HomeCouponCounterTextView.this) {
                        if (time <= 0) {
                            finished = true;
                            time = 0;
                            if (scheduler != null && !scheduler.isShutdown()) {
                                scheduler.shutdown();
                            }
                        }
                        current = time;
                        time--;
                    }
                    long h, m, s, t;
                    t = current * 1000;
                    // Whole days are folded into hours, so hours can exceed 23. For example, 90061
                    // seconds gives 1 day and 1 hour, shown as 25 hours, 1 minute and 1 second.
                    h = (t / dayMillis) * 24 + (t % dayMillis) / hourMillis;
                    m = ((t % dayMillis) % hourMillis) / minuteMillis;
                    s = (((t % dayMillis) % hourMillis) % minuteMillis) / secondMillis;

                    TimeParts parts = new TimeParts();
                    parts.hours = h;
                    parts.minutes = m;
                    parts.seconds = s;

                    // The parts are handed to handler under message code 1, so the views are not
                    // touched from the scheduler thread.
                    Message message = handler.obtainMessage(1, parts);
                    handler.sendMessage(message);
                }
            };
        }
    }


    public long getTime() {
        return time;
    }

    /**
     * Created with the no-argument constructor, the handler is bound to the looper of the thread
     * that builds the view, and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                TimeParts parts = (TimeParts) msg.obj;
                long hours = parts.hours;
                // Each value is split into a tens digit and a units digit for its own TextView;
                // for example, 25 becomes 2 and 5.
                long hourTenth = hours / 10;
                long hourUnit = hours - hourTenth * 10;
                long minutes = parts.minutes;
                long minuteTenth = minutes / 10;
                long minuteUnit = minutes - minuteTenth * 10;
                long seconds = parts.seconds;
                long secondTenth = seconds / 10;
                long secondUnit = seconds - secondTenth * 10;
                hourTensView.setText(hourTenth + "");
                hourUnitsView.setText(hourUnit + "");
                minuteTensView.setText(minuteTenth + "");
                minuteUnitsView.setText(minuteUnit + "");
                secondTensView.setText(secondTenth + "");
                secondUnitsView.setText(secondUnit + "");
                if (finishListener != null) {
                    // The listener fires on the update that shows zero. The scheduler stops after
                    // that tick, so it does not fire again.
                    if (hours == 0 && minutes == 0 && seconds == 0) {
                        finishListener.onCountdownFinished();
                    }
                }
            }
        }
    };

    public void startTimer() {
        // Creates a scheduler only when none is running, so repeated calls do not add tickers; the
        // initial delay of 0 shows the current value at once.
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
            scheduler.scheduleAtFixedRate(tickTask, 0, 1, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            if (!finished) {
                startTimer();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // shutdownNow stops ticking but leaves time unchanged, so a restart continues from the
        // remaining count; seconds that pass while the view is detached are not subtracted.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdownNow();
            resumeOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    public void setShowListener(OnCountdownFinishListener l) {
        this.finishListener = l;
    }

    public void setShowListener(ShowListener l) {
        // Adapts a ShowListener to OnCountdownFinishListener through a method reference; each
        // setter replaces whichever listener was set before.
        this.finishListener = l::onHide;
    }

    public void startCountdown() {
        startTimer();
    }

    /**
     * Only a positive value marks the countdown unfinished; zero or a negative value leaves
     * finished as it was. It does not start ticking, so startCountdown must follow.
     */
    public void setTime(long second) {
        synchronized (this) {
            this.time = second;
            if (time > 0) {
                finished = false;
            }
        }
    }

    public interface OnCountdownFinishListener {
        void onCountdownFinished();
    }

    public interface ShowListener {
        void onHide();
    }

    /**
     * Carries one tick's hours, minutes and seconds from the scheduler thread to the handler
     * inside the message.
     */
    public class TimeParts {
        public long hours;
        public long minutes;
        public long seconds;
    }
}
