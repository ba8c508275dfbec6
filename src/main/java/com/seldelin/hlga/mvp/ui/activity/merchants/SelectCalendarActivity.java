/*
 * Lets the user pick one day on a month calendar and returns it to the caller as a padded
 * year-month-day string plus a display string. initView computes today, installs the cell adapter
 * and click listener, and seeds the selection with today, so finishing without a tap returns
 * today. The 完成 button rejects a day after today. Otherwise it finishes with result 101 or 102,
 * depending on the isStart extra.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarView;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.DateUtil;
import com.seldelin.hlga.util.StatusBarUtil;

import java.util.Calendar;

public class SelectCalendarActivity extends BaseActivity {

    @BindView(R.id.title_left_btn)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_right_txt)
    TextView tvRight;
    @BindView(R.id.ll_root)
    LinearLayout llroot;
    @BindView(R.id.calendarDateView)
    CalendarDateView mCalendarDateView;
    /**
     * Display form built as year年month月day日.
     */
    private String selectedDateShow;
    /**
     * Padded yyyy-MM-dd form; it is also shown in the title and compared against today.
     */
    private String selectedDate;
    private String today;
    /**
     * Read from the isStart extra; it only chooses the result code on completion.
     */
    private boolean isStart = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_calendar;
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void injectDependencies() {
        ActivityInjector.injectSelectCalendar(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this, true);
        isStart = getIntent().getBooleanExtra("isStart", false);
        back.setImageResource(R.mipmap.ic_back);
        llroot.setBackgroundColor(getResources().getColor(R.color.select_time_color));
        tvRight.setText("完成");
        tvRight.setTextColor(getResources().getColor(R.color.ysf_white));
        tvTitle.setTextColor(getResources().getColor(R.color.ysf_white));
        initView();
    }

    private void initView() {
        //设置当前日期
        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 before padding.
        int currentMonth = today.get(Calendar.MONTH) + 1;
        String month = "";
        // Month and day are padded to two digits, so month 3 becomes "03" and day 12 stays "12".
        if (currentMonth < 10) {
            month = 0 + "" + currentMonth;
        } else {
            month = "" + currentMonth;
        }
        String day = "";
        if (today.get(Calendar.DAY_OF_MONTH) < 10) {
            day = 0 + "" + today.get(Calendar.DAY_OF_MONTH);
        } else {
            day = "" + today.get(Calendar.DAY_OF_MONTH);
        }
        this.today = currentYear + "-" + month + "-" + day;
        Log.e("select_calenar", "1???" + this.today);

        mCalendarDateView.setAdapter(new com.codbking.calendar.CaledarAdapter() {

            @Override
            public View getView(View convertView, ViewGroup parentView, com.codbking.calendar.CalendarBean bean) {
                // Cells are reused when the calendar passes one back; only a null convertView
                // inflates a new item.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_xiaomi, null);
                }
                TextView chinaView = (TextView) convertView.findViewById(R.id.chinaText);
                TextView textView = (TextView) convertView.findViewById(R.id.text);
                textView.setText(bean.day + "");
                // Cells with a nonzero mothFlag get the lighter grey, and the rest get the dark
                // text colour.
                if (bean.mothFlag != 0) {
                    textView.setTextColor(0xff9299a1);
                } else {
                    textView.setTextColor(0xff444444);
                }

                chinaView.setText(bean.chinaDay);
                return convertView;
            }
        });

        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, com.codbking.calendar.CalendarBean date) {
                // The display form uses the unpadded month and day, while selectedDate and the
                // title use the padded ones.
                selectedDateShow = date.year + "年" + date.moth + "月" + date.day + "日";
                String month = "";
                if (date.moth < 10) {
                    month = 0 + "" + date.moth;
                } else {
                    month = "" + date.moth;
                }
                String day = "";
                if (date.day < 10) {
                    day = 0 + "" + date.day;
                } else {
                    day = "" + date.day;
                }
                selectedDate = date.year + "-" + month + "-" + day;
                tvTitle.setText(date.year + "-" + month + "-" + day);
            }
        });
        // Both forms are seeded with today so 完成 works before any day is tapped.
        tvTitle.setText(this.today);
        selectedDate = this.today;
        selectedDateShow = currentYear + "年" + month + "月" + day + "日";
    }


    @OnClick({R.id.title_left_btn, R.id.title_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.title_right_txt:
                // Compares parsed today against the parsed selection. A later day only shows the
                // toast and keeps the screen open; an equal or earlier day is returned.
                if (DateUtil.parseDate(this.today) <DateUtil.parseDate(selectedDate)) {
                    Log.e("select_calenar", "3???" + this.today + "\n" + selectedDate);
                    Toast.makeText(this, "选择的日期不能大于当前日期", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("calendar", selectedDate);
                    intent.putExtra("calendar_show", selectedDateShow);
                    // Both result codes carry the same two extras, so the caller tells start from
                    // end by the code.
                    if (isStart) {
                        setResult(101, intent);
                    } else {
                        setResult(102, intent);
                    }
                    finish();
                }
                break;
        }
    }
}
