/*
 * Counts down a number of seconds and shows it as hours, minutes and seconds, each split into a
 * tens and a units digit. setTime loads the count, and startTimer runs dispatchTick once a second
 * on one background thread. Each tick consumes a second under the view's lock, builds a
 * TimeSnapshot and posts it to the handler, which writes the digits and calls the listener at
 * zero. The zero tick shuts the scheduler down and sets finished; detaching also shuts it down,
 * and reattaching restarts it only while finished is false.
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

public class HomeTimeCounterViewV1 extends LinearLayout {
    private TextView hourDecadeView;
    private TextView hourUnitView;
    private TextView minDecadeView;
    private TextView minUnitView;
    private TextView second_decadeView;
    private TextView second_unitView;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_title;

    private LinearLayout ll_hour;
    private LinearLayout ll_min;
    private LinearLayout ll_sec;
    
    private Context context;

    /**
     * Built fresh on every tick and handed to the handler inside a Message, so the handler never
     * reads an object the ticker thread is still changing.
     */
    public class TimeSnapshot {
        public long hours;
        public long minutes;
        public long seconds;
    }

    long msPerDay = 24 * 60 * 60 * 1000;
    long msPerHour = 60 * 60 * 1000;
    long msPerMinute = 60 * 1000;
    long msPerSecond = 1000;

    private ScheduledExecutorService scheduler;
    private Runnable tickTask;

    /**
     * Written by setTime and decremented by dispatchTick, both under the view's monitor; volatile
     * lets getTime read it without the lock.
     */
    private volatile long remainingSeconds = 0;
    /**
     * Cleared only by setTime with a positive value, and set again by the zero tick.
     */
    private boolean finished = true;

    /**
     * Handler() binds to the looper of the thread that constructs the view, so the digit views are
     * written there rather than on the scheduler thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                TimeSnapshot snapshot = (TimeSnapshot) message.obj;
                // Integer division gives the tens digit and the remainder gives the units, e.g. 37
                // minutes shows 3 and 7; hours never exceed 99, so two digits suffice.
                long hours10 = snapshot.hours / 10;
                long minutes10 = snapshot.minutes / 10;
                long seconds10 = snapshot.seconds / 10;

                HomeTimeCounterViewV1.this.hourDecadeView.setText(hours10 + "");
                HomeTimeCounterViewV1.this.hourUnitView.setText((snapshot.hours - (10 * hours10)) + "");
                HomeTimeCounterViewV1.this.minDecadeView.setText(minutes10 + "");
                HomeTimeCounterViewV1.this.minUnitView.setText((snapshot.minutes - (10 * minutes10)) + "");
                HomeTimeCounterViewV1.this.second_decadeView.setText(seconds10 + "");
                HomeTimeCounterViewV1.this.second_unitView.setText((snapshot.seconds - (10 * seconds10)) + "");
                // The listener fires on the tick that shows 00:00:00.
                if (HomeTimeCounterViewV1.this.listener != null && snapshot.hours == 0L && snapshot.minutes == 0L && snapshot.seconds == 0L) {
                    HomeTimeCounterViewV1.this.listener.onCountdownFinished();
                }
            }
        }
    };
    CountdownListener listener;

    private void ensureTickTask() {
        if (this.tickTask == null) {
            this.tickTask = () -> dispatchTick();
        }

    }

    private void dispatchTick() {
        // At zero, further ticks are stopped. shutdown() lets this run finish, so a final zero
        // snapshot is still posted for the display and the listener. The counter is read and
        // consumed here under a lock, so each tick shows the next value.
        long current;
        synchronized (this) {
            if (remainingSeconds <= 0) {
                this.finished = true;
                remainingSeconds = 0;
                if (this.scheduler != null) {
                    if (!this.scheduler.isShutdown()) {
                        this.scheduler.shutdown();
                    }
                }
            }
            // Because reading and decrementing share one block, setTime(3) shows 3, 2, 1 and 0
            // over four ticks, and the counter ends at -1.
            current = remainingSeconds;
            remainingSeconds--;
        }

        // Example: 3725 seconds gives 0 days, 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
        long remainMilSeconds = current * 1000;
        long remainDay = remainMilSeconds / msPerDay;
        long remainHour = (remainMilSeconds % msPerDay) / msPerHour;
        long remainMin = (remainMilSeconds % msPerDay % msPerHour) / msPerMinute;
        long remainSec = (remainMilSeconds % msPerDay % msPerHour % msPerMinute) / msPerSecond;

        TimeSnapshot snapshot = new TimeSnapshot();
        // Days are folded into hours, capped at two digits
        snapshot.hours = remainHour + 24 * remainDay;
        // 400000 seconds is 4 days and 15 hours, so hours would be 111 and is capped at 99, while
        // minutes and seconds still show 06:40.
        if (snapshot.hours >= 99) {
            snapshot.hours = 99;
        }
        snapshot.minutes = remainMin;
        snapshot.seconds = remainSec;

        Message msg = this.handler.obtainMessage(1, snapshot);
        handler.sendMessage(msg);
    }

    /**
     * Returns the next value to show, which is normally one below the digits on screen, and -1
     * once the countdown has ended.
     */
    public long getTime() {
        return this.remainingSeconds;
    }

    public HomeTimeCounterViewV1(Context context) {
        super(context);
        ensureTickTask();
    }

    @SuppressLint("MissingInflatedId")
    public HomeTimeCounterViewV1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = layoutInflater.inflate(R.layout.home_view_timer_v1, this);
        this.hourDecadeView = (TextView) root.findViewById(R.id.tv_hour_decade);
        this.hourUnitView = (TextView) root.findViewById(R.id.tv_hour_unit);
        this.minDecadeView = (TextView) root.findViewById(R.id.tv_min_decade);
        this.minUnitView = (TextView) root.findViewById(R.id.tv_min_unit);
        this.second_decadeView = (TextView) root.findViewById(R.id.tv_second_decade);
        this.second_unitView = (TextView) root.findViewById(R.id.tv_second_unit);
        tv_1 = (TextView) root.findViewById(R.id.tv_1);
        tv_2 = (TextView) root.findViewById(R.id.tv_2);
        tv_title = (TextView) root.findViewById(R.id.tv_title);
        
        ll_hour = (LinearLayout) root.findViewById(R.id.ll_hour);
        ll_min = (LinearLayout) root.findViewById(R.id.ll_min);
        ll_sec = (LinearLayout) root.findViewById(R.id.ll_sec);

        ensureTickTask();
    }

    /**
     * A scheduler that is not shut down means ticking already runs, so a repeated call adds no
     * second ticker; a new scheduler fires at once, then every second.
     */
    public void startTimer() {
        if (this.scheduler != null) {
            if (!this.scheduler.isShutdown()) {
                return;
            }
        }

        this.scheduler = Executors.newScheduledThreadPool(1);
        this.scheduler.scheduleAtFixedRate(this.tickTask, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.scheduler != null && this.scheduler.isShutdown() && !this.finished) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.scheduler != null && !this.scheduler.isShutdown()) {
            this.scheduler.shutdown();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setSelected(boolean selected) {
        if(selected){
            ll_hour.setBackgroundResource(R.drawable.shape_timer_v1_selected);
            ll_sec.setBackgroundResource(R.drawable.shape_timer_v1_selected);
            ll_min.setBackgroundResource(R.drawable.shape_timer_v1_selected);
            tv_1.setTextColor(context.getResources().getColor(R.color.theme_color));
            tv_2.setTextColor(context.getResources().getColor(R.color.theme_color));
            tv_title.setTextColor(context.getResources().getColor(R.color.text_title));
        }else{
            ll_hour.setBackgroundResource(R.drawable.shape_timer_v1_unselected);
            ll_sec.setBackgroundResource(R.drawable.shape_timer_v1_unselected);
            ll_min.setBackgroundResource(R.drawable.shape_timer_v1_unselected);
            tv_1.setTextColor(context.getResources().getColor(R.color.white));
            tv_2.setTextColor(context.getResources().getColor(R.color.white));
            tv_title.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    public void setShowListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Shares the monitor with dispatchTick so a new value cannot land between a tick's read and
     * its decrement. It does not start ticking; startTimer does.
     */
    public synchronized void setTime(long seconds) {
        remainingSeconds = seconds;
        if (seconds > 0) {
            this.finished = false;
        }
    }

    public interface CountdownListener {
        void onCountdownFinished();
    }

}
