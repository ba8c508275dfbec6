/*
 * Collects either a start and end day or a single month and returns it to the caller. A toggle
 * switches between the two modes by swapping which layout is visible. isDayMode decides both which
 * fields the 完成 button checks and which result it sends: 101 with date_start and date_end, or 102
 * with date_month. Three picker dialogs are created in initViews; each writes the chosen value
 * into its text view, and all are released in onDestroy.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.DateUtil;
import com.seldelin.hlga.widget.datepicker.DateFormatUtils;
import com.seldelin.hlga.widget.datepicker.DatePickerDialog;

public class SelectDateActivity extends BaseActivity {


    @BindView(R.id.title_left_txt)
    TextView tvLeft;
    @BindView(R.id.title_right_txt)
    TextView tvRight;
    @BindView(R.id.tv_day_select)
    TextView tvDaySelect;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.tv_end_day)
    TextView tvEndDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    private DatePickerDialog startDayPicker;
    private DatePickerDialog monthPicker;
    private DatePickerDialog endDayPicker;
    /**
     * Seconds, not milliseconds, since the epoch at start-up; used only to format the date each
     * picker is shown with.
     */
    private long currentTimeSeconds;
    /**
     * True while the day-range layout is showing; the screen starts in day mode.
     */
    private boolean isDayMode = true;

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void injectDependencies() {
        ActivityInjector.injectSelectDate(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvLeft.setText("选择时间");
        tvRight.setText("完成");

        currentTimeSeconds = System.currentTimeMillis() / 1000;

        // The pickers must exist before any tap, because the click cases call show on them without
        // a null check.
        initStartDayPicker();
        initEndDayPicker();
        initMonthPicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each picker gets its own onDestroy call; the null checks cover an activity destroyed
        // before initViews ran.
        if (startDayPicker != null) {
            startDayPicker.onDestroy();
        }
        if (endDayPicker != null) {
            endDayPicker.onDestroy();
        }
        if (monthPicker != null) {
            monthPicker.onDestroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_data;
    }

    @OnClick({R.id.title_left_btn, R.id.title_right_txt, R.id.ll_change_select, R.id.tv_start_day, R.id.tv_end_day, R.id.tv_month, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.title_right_txt:
                Intent intent = new Intent();
                if (isDayMode) {
                    // a 4-character text is still the placeholder label
                    if (tvStartDay.getText().toString().length() == 4) {
                        Toast.makeText(this, "请选择开始日期", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (tvEndDay.getText().toString().length() == 4) {
                        Toast.makeText(this, "请选择结束日期", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        long endTime = DateUtil.parseDate(tvEndDay.getText().toString());
                        long startTime = DateUtil.parseDate(tvStartDay.getText().toString());
                        // Dates are compared after DateUtil.parseDate; an equal start and end are
                        // accepted.
                        if (endTime < startTime) {
                            Toast.makeText(this, "开始日期不能大于结束日期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        intent.putExtra("date_start", tvStartDay.getText().toString());
                        intent.putExtra("date_end", tvEndDay.getText().toString());
                        // Result 101 means a day range, and the texts are returned as displayed.
                        setResult(101, intent);
                    }
                } else {
                    if (tvMonth.getText().toString().length() == 4) {
                        Toast.makeText(this, "请选择日期", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        intent.putExtra("date_month", tvMonth.getText().toString());
                        // Result 102 means a single month, returned as the picker's month text.
                        setResult(102, intent);
                    }
                }
                finish();
                break;
            case R.id.ll_change_select:
                // Switching modes keeps the other mode's text, so switching back shows the earlier
                // picks again.
                if (isDayMode) {
                    isDayMode = !isDayMode;
                    tvDaySelect.setText("按月选择");
                    llDay.setVisibility(View.GONE);
                    llMonth.setVisibility(View.VISIBLE);
                } else {
                    isDayMode = !isDayMode;
                    tvDaySelect.setText("按日选择");
                    llDay.setVisibility(View.VISIBLE);
                    llMonth.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_start_day:
                // Each picker is shown with the start-up time formatted by DateUtil (day, or month
                // for the month picker), not with the field's current text.
                startDayPicker.show(DateUtil.formatDay(currentTimeSeconds));
                break;
            case R.id.tv_end_day:
                endDayPicker.show(DateUtil.formatDay(currentTimeSeconds));
                break;
            case R.id.tv_month:
                monthPicker.show(DateUtil.formatMonth(currentTimeSeconds));
                break;
            case R.id.img_delete:
                if (isDayMode) {
                    // Restoring the four-character labels is what makes the 完成 checks treat the
                    // fields as empty again.
                    tvStartDay.setText("开始日期");
                    tvStartDay.setTextColor(getResources().getColor(R.color.text_hint));
                    tvEndDay.setText("结束日期");
                    tvEndDay.setTextColor(getResources().getColor(R.color.text_hint));
                } else {
                    tvMonth.setText("选择日期");
                    tvMonth.setTextColor(getResources().getColor(R.color.text_hint));
                }
                break;
        }
    }

    private void initStartDayPicker() {
        // The upper bound is the time at start-up, not at each show.
        long end = System.currentTimeMillis();
        String endStr = DateFormatUtils.longToString(end,true);
        startDayPicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onTimeSelected(long timeMillis) {
                // The picked time is formatted with the true flag and written back in the
                // selected-text colour.
                tvStartDay.setText(DateFormatUtils.longToString(timeMillis,true));
                tvStartDay.setTextColor(getResources().getColor(R.color.select_time_color));
            }
        }, "2014-01-01 00:00", endStr);

        startDayPicker.setCancelable(false);
        startDayPicker.setCanShowPreciseTime(true);
        startDayPicker.setScrollLoop(false);
        startDayPicker.setCanShowAnim(true);
    }

    private void initEndDayPicker() {
        // Same bounds and settings as the start picker, but it writes into tvEndDay.
        String end = DateFormatUtils.longToString(System.currentTimeMillis(), true);
        endDayPicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onTimeSelected(long timeMillis) {
                tvEndDay.setText(DateFormatUtils.longToString(timeMillis,true));
                tvEndDay.setTextColor(getResources().getColor(R.color.select_time_color));
            }
        }, "2014-01-01 00:00", end);
        endDayPicker.setCancelable(false);
        endDayPicker.setCanShowPreciseTime(true);
        endDayPicker.setScrollLoop(false);
        endDayPicker.setCanShowAnim(true);
    }

    private void initMonthPicker() {
        long begin = 0L;
        long end = System.currentTimeMillis();
        // The month picker takes its bounds as milliseconds, parsed from the same lower date
        // without the time part.
        begin = DateFormatUtils.stringToLong("2014-01-01",false);

        monthPicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onTimeSelected(long timeMillis) {
                tvMonth.setText(DateFormatUtils.longToString(timeMillis,false));
                tvMonth.setTextColor(getResources().getColor(R.color.select_time_color));
            }
        }, begin, end);

        // Unlike the day pickers, it turns off precise time and animation.
        monthPicker.setCancelable(false);
        monthPicker.setCanShowPreciseTime(false);
        monthPicker.setScrollLoop(false);
        monthPicker.setCanShowAnim(false);
    }
}
