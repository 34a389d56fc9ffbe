/*
 * Bottom popup for choosing a time on three wheels: period, hour and minute. The period wheel
 * decides which hour list the hour wheel shows (listHour for 上午, list24Time otherwise) and resets
 * the hour wheel to its first entry. Each wheel's listener records its choice in fields. OK closes
 * the popup and, 100 ms later, passes the hour index, the year and the chosen strings to the
 * OnClickOkListener. The initial period and the year come from the clock when the popup is built.
 */
package com.renrinor.beveragewholesale.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.Calendar;
import java.util.List;

public class PopAlarmHelper {
    private OnClickOkListener onClickOkListener;

    private PopupWindow pop;
    private Context context;
    private View view;
    /**
     * These stay false until the period or minute wheel's listener first runs; that first call
     * ignores the item it is given.
     */
    boolean periodInitialized = false;
    boolean minuteInitialized = false;

    /**
     * Set once from the Calendar in initView.
     */
    private String year;//年
    private String stage;//分别代表（上午、下午）
    private String hour;//小时
    private String minute;//分钟
    /**
     * Raw index last reported by the hour wheel, sent unchanged by OK.
     */
    private int position = 0;//定时位置

    /**
     * 存放小时数据
     */
    private List<String> listHour;
    /**
     * 存放分钟数据
     */
    private List<String> listMinute;
    /**
     * 存放时段（上午、下午）数据
     */
    private List<String> ListPeriod;
    /**
     * 24小时的时间
     */
    private List<String> list24Time;

    public PopAlarmHelper(Context context) {
        this.context = context;
        this.view = ((LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alarm_date, null);
        this.pop = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        initPop();
        initData();
        initView();
    }

    private void initPop() {
        this.pop.setAnimationStyle(android.R.style.Animation_InputMethod);
        this.pop.setFocusable(true);
        this.pop.setOutsideTouchable(true);
        this.pop.setBackgroundDrawable(new BitmapDrawable());
        this.pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The code relies on ListPeriod index 0 being the AM entry and index 1 the PM entry.
     */
    private void initData() {
        listHour = DatePackerUtil.getHourList();
        listMinute = DatePackerUtil.getMinuteList();
        ListPeriod = DatePackerUtil.getPeriodAllList();
        list24Time = DatePackerUtil.getTime24AllList();
    }

    private void initView() {
        // A single Calendar read serves the whole popup, so the initial period, the first-call
        // period and the year all reflect construction time, not show time.
        final Calendar c = Calendar.getInstance();

        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnOk = (Button) view.findViewById(R.id.btnOK);

        final LoopView loopView1 = (LoopView) view.findViewById(R.id.loopView1);
        final LoopView loopView2 = (LoopView) view.findViewById(R.id.loopView2);
        final LoopView loopView3 = (LoopView) view.findViewById(R.id.loopView3);

        // In the afternoon the period wheel starts on index 1 and the hour wheel shows list24Time;
        // in the morning it starts on index 0 with listHour.
        int apm = c.get(Calendar.AM_PM);
        loopView1.setList(ListPeriod);
        loopView1.setNotLoop();
        switch (apm) {
            case Calendar.AM:
                loopView1.setCurrentItem(0);
                loopView2.setList(listHour);
                break;
            case Calendar.PM:
                loopView1.setCurrentItem(1);
                loopView2.setList(list24Time);
                break;
        }
        loopView2.setNotLoop();
        loopView2.setCurrentItem(0);
        loopView3.setList(listMinute);
        loopView3.setNotLoop();
        loopView3.setCurrentItem(0);

        year = c.get(Calendar.YEAR) + "";
        loopView1.setListener(new com.renrinor.beveragewholesale.pickerview.LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // The first call takes the period from the clock rather than from item, then marks
                // the wheel initialized; later calls use item.
                if (!periodInitialized) {
                    int apm = c.get(Calendar.AM_PM);
                    switch (apm) {
                        case Calendar.AM:
                            stage = ListPeriod.get(0);
                            loopView2.setList(listHour);
                            break;
                        case Calendar.PM:
                            stage = ListPeriod.get(1);
                            loopView2.setList(list24Time);
                            break;
                    }
                    loopView2.setNotLoop();
                    loopView2.setCurrentItem(0);
                    periodInitialized = true;
                } else {
                    stage = ListPeriod.get(item);
                    // The period string picks the hour list: 上午 selects listHour and any other
                    // value list24Time. Either way the hour wheel resets to index 0.
                    if (stage.equals("上午")) {
                        loopView2.setList(listHour);
                        loopView2.setNotLoop();
                        loopView2.setCurrentItem(0);
                    } else {
                        loopView2.setList(list24Time);
                        loopView2.setNotLoop();
                        loopView2.setCurrentItem(0);
                    }
                }
            }
        });

        loopView2.setListener(new com.renrinor.beveragewholesale.pickerview.LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // If Tools.isNull reports stage unset, 上午 is assumed, so the hour is read from
                // listHour.
                if (Tools.isNull(stage)) {
                    stage = "上午";
                }
                if (stage.equals("上午")) {
                    hour = listHour.get(item);
                } else {
                    hour = list24Time.get(item);
                }
                // The same index can mean a different hour depending on which list is showing.
                position = item;
            }
        });

        loopView3.setListener(new com.renrinor.beveragewholesale.pickerview.LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // The first call records listMinute's first entry whatever item is.
                if (!minuteInitialized) {
                    minute = listMinute.get(0);
                    minuteInitialized = true;
                } else {
                    minute = listMinute.get(item);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then fires the callback 100 ms later on the tapping thread's
                // looper. onClickOkListener must be set before OK is pressed, since it is called
                // without a check.
                pop.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClickOkListener.onClickOk(position, year, stage, hour, minute);
                    }
                }, 100);
            }
        });
    }

    /**
     * Anchors the popup at the bottom of the window holding the given view, with no offset.
     */
    public void show(View view) {
        this.pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.pop.setOnDismissListener(onDismissListener);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    /**
     * Gets the hour index, year, period, hour and minute. The hour or minute may be null if its
     * wheel's listener never ran.
     */
    public interface OnClickOkListener {
        void onClickOk(int position, String year, String stage, String hour, String minute);
    }
}
