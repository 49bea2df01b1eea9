/*
 * Lets the user set rest periods inside a working span, which arrives as the "dakaiTimeStr" intent
 * extra and is parsed into dakaiTimeBean. A rest can be set either as fixed time ranges (at most
 * three rows in vg_guding) or as a non-fixed length picked in half-hour steps. Each fixed row
 * opens a time picker, and jisuan checks the chosen TimeChooseBean against the working span and
 * the neighbouring entries in times before it is stored at that row's index. Index tags on each
 * row keep rows and times aligned and are renumbered after a delete. Submitting returns the
 * strings from times with result code 1001 and closes the screen.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.OrderFastBillingPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.picker.TimeChooseBean;
import com.ralretec.employer.widget.picker.TimePickerDialog1;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/SettingXiuXiTimeActivity")
public class SettingXiuXiTimeActivity extends BaseYsbActivity<OrderFastBillingPresenter> {

    @BindView(R.id.vg_luxian)
    RadioGroup vg_luxian;
    @BindView(R.id.vg_guding)
    ViewGroup vg_guding;
    @BindView(R.id.vg_feiguding)
    ViewGroup vg_feiguding;
    @BindView(R.id.tv_showtitle)
    TextView tv_showtitle;
    @BindView(R.id.tv_feiguding_showTime1)
    TextView tv_feiguding_showTime1;

    /**
     * One chosen period per fixed row, kept at the row's position; a row gets an entry only after
     * jisuan accepts a pick for it.
     */
    private List<TimeChooseBean> times = new ArrayList<>();

    String dakaiTimeStr;

    /**
     * Its min and max are the working-span bounds that every range check in jisuan and the
     * one-hour check compare against.
     */
    TimeChooseBean dakaiTimeBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_setxiuxi;
    }

    @Override
    protected String initTitleContent() {
        return "休息时段设置";
    }


    /**
     * Labels for the non-fixed picker; the picker's selected index is used directly as a position
     * in this list.
     */
    List<String> doubles = new ArrayList();

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout layout_container) {

        doubles.add("0.0小时");
        doubles.add("0.5小时");
        doubles.add("1.0小时");
        doubles.add("1.5小时");
        doubles.add("2.0小时");
        doubles.add("2.5小时");
        doubles.add("3.0小时");
        doubles.add("3.5小时");
        doubles.add("4.0小时");

        dakaiTimeStr = getIntent().getStringExtra("dakaiTimeStr");
        dakaiTimeBean = new TimeChooseBean(dakaiTimeStr);
        SpanUtils.with(tv_showtitle)
                .append("请在 ")
                .append(dakaiTimeStr)
                .setForegroundColor(getResources().getColor(R.color.text_blue))
                .append("之间设置休息时间段").create();

        // Only the panel matching the checked button is visible; any other checked id hides both
        // panels.
        vg_luxian.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                vg_feiguding.setVisibility(checkedId == R.id.rb_feiguding ? View.VISIBLE : View.GONE);
                vg_guding.setVisibility(checkedId == R.id.rb_guding ? View.VISIBLE : View.GONE);
            }
        });

        // Creates the first fixed row up front, so vg_guding always has at least one row; delete
        // refuses to remove the last one.
        addGudingTime();


    }

    /**
     * Inflates one fixed-period row and appends it to vg_guding. Its index is the child count
     * before the add, so the first row is 0.
     */
    public void addGudingTime() {

        View contentview = LayoutInflater.from(this).inflate(R.layout.layout_setxiuxi, null);
        ViewGroup vg_guding_time1 = contentview.findViewById(R.id.vg_guding_time1);
        // The index is read from the tag at click time rather than captured, so the renumbering
        // done after a delete takes effect.
        vg_guding_time1.setTag(R.string.tagFirstKey, vg_guding.getChildCount());
        TextView tv_guding_showTime1 = contentview.findViewById(R.id.tv_guding_showTime1);

        vg_guding_time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //给用户提示最小时间为1小时
                if (dakaiTimeBean.getMaxTime() - dakaiTimeBean.getMinTime() < 60 * 60 * 1000L) {
                    ToastUtil.show("工作时间最低也要1个小时，否则无需设置休息时间");
                    return;
                }

                int index = (int) v.getTag(R.string.tagFirstKey);

                // Passes this row's display view so the picker callback writes the accepted period
                // back into the same row.
                showTimePicker(index, tv_guding_showTime1);

            }
        });

        TextView tv_guding_addxiuxi1 = contentview.findViewById(R.id.tv_guding_addxiuxi1);
        tv_guding_addxiuxi1.setTag(R.string.tagFirstKey, vg_guding.getChildCount());
        tv_guding_addxiuxi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int childCount = vg_guding.getChildCount();
                // Caps the list at three rows; the third row is also created with its add button
                // hidden.
                if (childCount >= 3) {
                    ToastUtil.show("添加休息时间段最多能添加3段");
                    return;
                }
                //仅当前一个时间段已经设置完成时才能添加新的时间段
                TextView textView = (TextView) vg_guding.getChildAt(childCount - 1).findViewById(R.id.tv_guding_showTime1);
                if (textView.getTag(R.string.tagFirstKey) == null) {
                    ToastUtil.show("请先设置好这个休息时间段");
                    return;
                }
                addGudingTime();
            }
        });

        TextView tv_guding_delete1 = contentview.findViewById(R.id.tv_guding_delete1);
        tv_guding_delete1.setTag(R.string.tagFirstKey, vg_guding.getChildCount());
        tv_guding_delete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the row's current position after any earlier renumbering, which is
                // also its slot in times.
                int index = (int) view.getTag(R.string.tagFirstKey);

                if (vg_guding.getChildCount() == 1) {
                    ToastUtil.show("留点时间休息吧，不能再删除了");
                    return;
                }

                // times can be shorter than the row count when the row was never set, so the entry
                // is removed only if one exists.
                if (times.size() > index) {
                    times.remove(index);
                }

                //删除该时间段
                vg_guding.removeViewAt(index);

                //显示最后一个添加按钮
                vg_guding.getChildAt(vg_guding.getChildCount() - 1).findViewById(R.id.tv_guding_addxiuxi1).setVisibility(View.VISIBLE);

                //数据And视图等替换
                for (int i = 0; i < vg_guding.getChildCount(); i++) {
                    ((ViewGroup) vg_guding.getChildAt(i).findViewById(R.id.vg_guding_time1)).setTag(R.string.tagFirstKey, i);
                    ((TextView) vg_guding.getChildAt(i).findViewById(R.id.tv_guding_addxiuxi1)).setTag(R.string.tagFirstKey, i);
                    ((TextView) vg_guding.getChildAt(i).findViewById(R.id.tv_guding_delete1)).setTag(R.string.tagFirstKey, i);
                    ((TextView) vg_guding.getChildAt(i).findViewById(R.id.tv_unUesed)).setText("休息时间段" + (i + 1));
                }

            }
        });
        TextView tv_unUesed = contentview.findViewById(R.id.tv_unUesed);

        // The label uses the count before this row is added: with two rows present, the new one is
        // labelled 3.
        tv_unUesed.setText("休息时间段" + (vg_guding.getChildCount() + 1));

        // A row created as the third one (count 2) gets no add button, matching the three-row cap.
        tv_guding_addxiuxi1.setVisibility(vg_guding.getChildCount() == 2 ? View.GONE : View.VISIBLE);


        // Added last so that every child-count read above gives this row's own index.
        vg_guding.addView(contentview);
    }

    private void showTimePicker(int index, TextView tv_guding_showTime1) {

        int minClockInt = dakaiTimeBean.getMinClockInt();
        int minMinuteInt = dakaiTimeBean.getMinMinuteInt();
        // For a row already set, the picker's start hour is that row's saved start hour instead of
        // the working start.
        if (times.size() > index) {//已设置过该时间段，则以其已有的开始时间为起点
            minClockInt = times.get(index).getMinClockInt();
            minMinuteInt = times.get(index).getMaxMinuteInt();
        }

        // The dialog gets the list of periods. An accepted pick replaces or appends the entry at
        // index, and its bean is stored as the display view's tag, which the add button checks.
        new TimePickerDialog1(this)
                .setTile("请选择休息时间段")
                .setTimes(times)
                .setOnTimeChangedListener(new TimePickerDialog1.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimeChooseBean bean) {
                        // A rejected pick leaves times and the row unchanged; jisuan has already
                        // shown the reason.
                        if (!jisuan(index, bean)) {
                            return;
                        }

                        if (times.size() > index) {
                            times.set(index, bean);
                        } else {
                            times.add(bean);
                        }
                        tv_guding_showTime1.setText(bean.getTimeStr());
                        tv_guding_showTime1.setTag(R.string.tagFirstKey, bean);
                    }
                })
                .setClock(minClockInt, dakaiTimeBean.getMaxClockInt())
                .builder().show();

    }


    @OnClick({R.id.btn_commit, R.id.vg_feiguding})
    void onClick(View view) {

        // Skips clicks that DoubleClickUtil reports as too close together.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_commit: {
                Intent intent = new Intent();
                // rest_type is set to 2 on this path, whichever panel is checked.
                intent.putExtra("rest_type", 2);

                List<String> objects = new ArrayList<String>();
                for (int i = 0; i < times.size(); i++) {
                    objects.add(times.get(i).getTimeStr());
                }

                // The same strings are sent twice, as a JSON array string and as a string list;
                // the cast holds because objects was built as an ArrayList.
                intent.putExtra("rest_time", JSON.toJSONString(objects));
                intent.putStringArrayListExtra("rest_timelist", (ArrayList<String>) objects);

                // The caller must check result code 1001 to read these extras.
                setResult(1001, intent);
                finish();
            } //数据提交，返回上一页
                break;
            case R.id.vg_feiguding:
                addFeiGuDingTime();
                break;
        }
    }

    /**
     * 核心代码，需要根据index与times中的数据进行比较
     */
    private boolean jisuan(int index, TimeChooseBean bean) {
        // A pick must start at least 30 minutes (1,800,000 ms) after the working start or the
        // previous period's end. It must also end at least 30 minutes before the next period's
        // start or the working end. For example, with a span of 09:00–18:00 and only row 0 set,
        // the period must lie within 09:30–17:30.
        int size = times.size();
        //不允许设置相同的时间段
        if (bean.getMaxTime() == bean.getMinTime()) {
            ToastUtils.setGravity(Gravity.TOP, 0, 80);
            ToastUtils.showLong("不能设置相同的时间");
            return false;
        }


        // 第一段休息时间,不同数据和不同逻辑
        if (index == 0) {
            //休息时间段跨越到第二天
            if (bean.getMinClockInt() < dakaiTimeBean.getMinClockInt() && bean.getMinTime() < dakaiTimeBean.getMinTime()) {
                // A start hour and start time both earlier than the working start mark the bean as
                // wholly on the next day. dealDoubleTimeData is then re-run with the bean's own
                // clock and minute values, so the checks below use the next-day times.
                bean.setAllNextDay(true);
                bean.dealDoubleTimeData(bean.getMinClock(), bean.getMinMinute(), bean.getMaxClock(), bean.getMaxMinute());
            }

            TimeChooseBean nextBean = null;
            if (size > 1) {
                nextBean = (this.times.get(1));
            } else {
                nextBean = dakaiTimeBean;
            }

            //开始时间须晚于上班时间30分钟，结束时间须早于下一段开始时间(或下班时间)30分钟
            boolean w3 = bean.getMinTime() >= dakaiTimeBean.getMinTime() + 30 * 60 * 1000;
            // The upper bound is the second period's start when one exists, otherwise the working
            // end.
            boolean w4 = bean.getMaxTime() + 30 * 60 * 1000 <= (size > 1 ? this.times.get(1).getMinTime() : dakaiTimeBean.getMaxTime());
            if (!(w3 && w4)) {
                ToastUtils.setGravity(Gravity.TOP, 0, 80);
                ToastUtils.showLong("请将时段设置在" +
                        "【" + dakaiTimeBean.getMinClockMinuteStr(true) + "~" + (size > 1 ? nextBean.getMinClockMinuteStr(false) : nextBean.getMxnClockMinuteStr(false)) + "】" +
                        "之间");
                return false;
            }
        }

        //两个以上了,休息时间1设置判断
        if (index == 1) {
            // Relies on row 0 being set, which the add button's check ensures before row 1 can
            // exist.
            TimeChooseBean fristBean = this.times.get(0);

            //前一段已跨天，或本段开始时间早于前一段，则本段视为跨天
            boolean w0 = fristBean.isNextDay() || fristBean.isAllNextDay();
            // The bean is treated as next-day when the first period already crosses into the next
            // day. It is also treated that way when it starts before the first period and is not
            // itself next-day.
            boolean w1 = w0 || (!bean.isNextDay() && bean.getMinTime() < fristBean.getMinTime());

            //第二段跨越一天了？
            if (w1) {
                bean.setAllNextDay(true);
                bean.dealDoubleTimeData(bean.getMinClock(), bean.getMinMinute(), bean.getMaxClock(), bean.getMaxMinute());
            }


            //须在第三段开始时间30分钟之前结束，//size < 3无第三段
            TimeChooseBean nextBean = null;
            if (size < 3) {
                nextBean = dakaiTimeBean;
            } else {
                nextBean = this.times.get(2);
            }
            // The lower bound is the first period's end plus 30 minutes; the upper bound is the
            // third period's start when set, otherwise the working end.
            boolean w2 = bean.getMinTime() >= fristBean.getMaxTime() + 30 * 60 * 1000;
            boolean w3 = bean.getMaxTime() + 30 * 60 * 1000 <= (size < 3 ? dakaiTimeBean.getMaxTime() : this.times.get(2).getMinTime());

            if (!(w2 && w3)) {
                ToastUtils.setGravity(Gravity.TOP, 0, 80);
                ToastUtils.showLong(
                        "请将时段设置在" +
                                "【" + fristBean.getMxnClockMinuteStr(true) + "~" + (size < 3 ? dakaiTimeBean.getMxnClockMinuteStr(false) : nextBean.getMinClockMinuteStr(false)) + "】" +
                                "之间");
                return false;
            }
        }

        //两个以上了,休息时间2设置判断,在上一个完了，就是下班时间了
        if (index == 2) {
            // The third period has no later neighbour, so its upper bound is always the working
            // end minus 30 minutes.
            TimeChooseBean frist2Bean = times.get(1);

            //前一段已跨天，或本段开始时间早于前一段，则本段视为跨天
            boolean w0 = frist2Bean.isNextDay() || frist2Bean.isAllNextDay();
            boolean w1 = w0 || (!bean.isNextDay() && bean.getMinTime() < frist2Bean.getMinTime());

            //第三段跨越一天了？
            if (w1) {
                bean.setAllNextDay(true);
                bean.dealDoubleTimeData(bean.getMinClock(), bean.getMinMinute(), bean.getMaxClock(), bean.getMaxMinute());
            }

            //须在下班时间30分钟之前结束
            TimeChooseBean nextBean = dakaiTimeBean;
            boolean w2 = bean.getMinTime() >= frist2Bean.getMaxTime() + 30 * 60 * 1000;
            boolean w3 = bean.getMaxTime() + 30 * 60 * 1000 <= nextBean.getMaxTime();

            if (!(w2 && w3)) {
                ToastUtils.setGravity(Gravity.TOP, 0, 80);
                ToastUtils.showLong(
                        "请将时段设置在" +
                                "【" + frist2Bean.getMxnClockMinuteStr(true) + "~" + nextBean.getMxnClockMinuteStr(false) + "】" +
                                "之间");

                return false;
            }
        }

        // Reaching here means every check for this index passed; an index outside 0–2 gets only
        // the equal-time check.
        return true;
    }

    /**
     * 选择非固定休息时间段
     */
    private void addFeiGuDingTime() {
        // A single-column picker over doubles; the choice only changes the displayed text and is
        // neither added to times nor returned on submit.
        OptionsPickerView timNum = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_feiguding_showTime1.setText(doubles.get(options1));
            }
        }).setTitleText("非固定休息时间段")//标题文字
                .setDividerColor(ResourceUtil.getColor(R.color.text_color_666666))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(18)
                .build();
        timNum.setPicker(doubles);//一级选择器
        timNum.show();
    }

}
