/*
 * Counts down a number of seconds and shows it as digit pairs for days, hours, minutes and
 * seconds. setTime stores the seconds, and start launches a one-thread scheduler that runs the
 * tick every second. The tick reads and decrements the count under the view's lock, splits it into
 * a TimeParts and posts it to a Handler. The Handler writes the digits and shows the days block
 * instead of the seconds block when at least a day remains. When the count is used up the tick
 * stops the scheduler and the zero reading fires the finish listener; detaching stops the ticks
 * and attaching resumes an unfinished countdown.
 */
package com.seldelin.hlga.widget;

import android.annotation.SuppressLint;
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

public class HomeTimeCounterView extends LinearLayout {
    private TextView hourTensView;
    private TextView hourOnesView;
    private TextView minTensView;
    private TextView minOnesView;
    private TextView secTensView;
    private TextView secOnesView;
    private TextView titleView;
    private LinearLayout dayLayout;
    private TextView dayFlagView;
    private LinearLayout secondLayout;
    private TextView secondFlagView;
    private TextView dayTensView;
    private TextView dayOnesView;

    /**
     * 一天总毫秒数
     */
    long dayMillis = 24 * 60 * 60 * 1000;

    /**
     * 一小时总毫秒数
     */
    long hourMillis = 60 * 60 * 1000;

    /**
     * 一分钟总毫秒数
     */
    long minuteMillis = 60 * 1000;

    /**
     * 一秒钟总毫秒数
     */
    long secondMillis = 1000;

    /**
     * Seconds left. The tick converts this to milliseconds and subtracts one, under a lock.
     */
    private volatile long remainingTime = 0l;

    private Context context;

    public interface OnFinishListener {
        public void onFinish();
    }

    /**
     * Starts true, so a view that never got a positive time is not restarted on attach. setTime
     * clears it and the last tick sets it again.
     */
    private boolean finished = true;
    OnFinishListener finishListener;

    public long getTime() {
        return remainingTime;
    }

    public void setShowListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * Synchronized on the view, the same lock the tick takes, so a new time never interleaves with
     * a decrement. A time of zero or less leaves finished unchanged.
     */
    public synchronized void setTime(long time) {
        this.remainingTime = time;
        if (time > 0) {
            finished = false;
        }
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /**
     * This constructor prepares only the tick task and inflates no layout.
     */
    public HomeTimeCounterView(Context context) {
        super(context);
        initTicker();
    }

    private void initTicker() {
        // Created once per view; start and every later restart reuse the same task.
        if (tickTask == null) {
            tickTask = new Runnable() {
                @Override
                public void run() {
                    long current;
                    synchronized (HomeTimeCounterView.this) {
                        // A used-up count is clamped to 0 and the scheduler is told to stop. This
                        // run still posts a zero reading, which fires the finish listener, and
                        // shutdown prevents further runs.
                        if (remainingTime <= 0) {
                            finished = true;
                            remainingTime = 0;
                            if (scheduler != null && !scheduler.isShutdown()) {
                                scheduler.shutdown();
                            }
                        }
                        current = remainingTime;
                        // The decrement follows the read, so the first tick shows the full time:
                        // setTime(5) then start shows 5, 4, 3, 2, 1 and 0.
                        remainingTime--;
                    }
                    long leftTime = current * 1000;
                    // For example, 90061 seconds is 90,061,000 ms, which gives 1 day, 1 hour, 1
                    // minute and 1 second.
                    long days = leftTime / dayMillis;

                    long hours = (leftTime % dayMillis) / hourMillis;

                    long minutes = (leftTime % dayMillis % hourMillis) / minuteMillis;

                    long seconds = (leftTime % dayMillis % hourMillis % minuteMillis) / secondMillis;

                    // A new object is made each tick, so the Handler never reads values that a
                    // later tick is changing.
                    TimeParts timeParts = new TimeParts();
                    timeParts.hours = hours;
                    timeParts.minutes = minutes;
                    timeParts.seconds = seconds;
                    timeParts.days = days;

                    Message message = handler.obtainMessage(1, timeParts);
                    handler.sendMessage(message);
                }
            };
        }
    }


    public HomeTimeCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        @SuppressLint("MissingInflatedId") View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_view_timer, this);
        hourTensView = view.findViewById(R.id.tv_hour_decade);
        hourOnesView = view.findViewById(R.id.tv_hour_unit);
        minTensView = view.findViewById(R.id.tv_min_decade);
        minOnesView = view.findViewById(R.id.tv_min_unit);
        secTensView = view.findViewById(R.id.tv_second_decade);
        secOnesView = view.findViewById(R.id.tv_second_unit);
        titleView = view.findViewById(R.id.tv_title);


        dayLayout = view.findViewById(R.id.ll_day);
        dayFlagView = view.findViewById(R.id.tv_flag_day);

        secondLayout = view.findViewById(R.id.ll_second);
        secondFlagView = view.findViewById(R.id.tv_flag_second);

        dayTensView = view.findViewById(R.id.tv_day_decade);
        dayOnesView = view.findViewById(R.id.tv_day_unit);

        initTicker();
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the view, which is
     * where the digit views are updated.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //计时状态判断
            switch (msg.what) {
                case 1:
                    TimeParts timeParts = (TimeParts)msg.obj;

                    long hours = timeParts.hours;
                    // Each value is split into a tens and a ones digit, so 7 hours shows 0 and 7.
                    long hoursTens = (hours / 10);
                    long hoursOnes = ((hours - hoursTens * 10));

                    //设置小时
                    hourTensView.setText(hoursTens + "");
                    hourOnesView.setText(hoursOnes + "");

                    long minutes = timeParts.minutes;
                    long minutesTens = (minutes / 10);
                    long minutesOnes = (minutes - minutesTens * 10);

                    minTensView.setText(minutesTens + "");
                    minOnesView.setText(minutesOnes + "");


                    long seconds = timeParts.seconds;
                    long secondsTens = (seconds / 10);
                    long secondsOnes = (seconds - secondsTens * 10);

                    secTensView.setText(secondsTens + "");
                    secOnesView.setText(secondsOnes + "");

                    long days = timeParts.days;
                    // Days go into two views, so 123 days shows 12 and 3.
                    long daysTens = (days / 10);
                    long daysOnes = (days - daysTens * 10);

                    // Only one of the days and seconds blocks is visible: with a day or more left,
                    // the seconds are hidden.
                    if (days > 0l) {
                        dayLayout.setVisibility(View.VISIBLE);
                        dayFlagView.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.GONE);
                        secondFlagView.setVisibility(View.GONE);
                    } else {
                        dayFlagView.setVisibility(View.GONE);
                        secondLayout.setVisibility(View.VISIBLE);
                        secondFlagView.setVisibility(View.VISIBLE);
                        dayLayout.setVisibility(View.GONE);
                    }

                    dayTensView.setText(daysTens + "");
                    dayOnesView.setText(daysOnes + "");


                    if (finishListener != null) {
                        // Fires on the all-zero reading, which the tick posts after the count is
                        // used up; it runs on the Handler's thread.
                        if (days == 0l && hours == 0l && minutes == 0l && seconds == 0l) {
                            finishListener.onFinish();
                        }
                    }
                    break;
            }
        }
    };


    /**
     * 任务线程池定时更新计时
     */
    private ScheduledExecutorService scheduler;
    /** 任务运行线程 */
    private Runnable tickTask;

    /**
     * Does nothing while a scheduler is running, so repeated calls never add a second tick. The
     * first tick runs at once, so setTime must come first or the zero reading fires the listener
     * straight away.
     */
    public void start() {
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
            scheduler.scheduleAtFixedRate(tickTask, 0, 1, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if start was called before and the countdown is unfinished. remainingTime
        // kept its value, so the count resumes where it stopped.
        if (scheduler != null && !finished) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scheduler != null && !scheduler.isShutdown()) {
            // shutdownNow stops the ticks while the view is off screen and leaves the remaining
            // seconds unchanged.
            scheduler.shutdownNow();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Carries one tick's breakdown from the scheduler thread to the Handler.
     */
    public class TimeParts {
        public long days;
        public long hours;
        public long minutes;
        public long seconds;
    }
}
