/*
 * Drives the first step of publishing a job position: the user picks a position tag, then an
 * interview schedule, either as recurring weekdays or as specific calendar dates, and then an
 * interview time range. checkData validates these choices and hands a PositionDetailBean to the
 * next screen. Presenter results come back through onSuccess, keyed by an action string. These
 * results open the tag dialog, trigger the duplicate-position prompt and fill the form when an
 * existing position is edited. A purchase record kept in shared preferences sets the last
 * selectable calendar day and can redirect the user before submission.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.common.base.Joiner;
import com.ralretec.employer.Constants;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.BannerBean;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.bean.UserInfo;
import com.ralretec.employer.bean.WelfareBean;
import com.ralretec.employer.presenter.ReleasePositionPresenter;
import com.ralretec.employer.ui.view.CalendarView;
import com.ralretec.employer.util.LableSelectView;
import com.ralretec.employer.util.SharePreferenceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommon3Dialog;
import com.ralretec.employer.widget.picker.TimeChooseBean;
import com.ralretec.employer.widget.picker.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Receives calendar callbacks as its own CalendarView listener. Button clicks are routed through
 * the single onClick switch below.
 */
public class PositionReleaseFragment extends BaseFragment<ReleasePositionPresenter> implements View.OnClickListener, CalendarView.IonItemSelectListener {

    @BindView(R.id.ll_content_1)
    LinearLayout ll_content_1;
    @BindView(R.id.tv_action_1)
    TextView tv_action_1;
    @BindView(R.id.tv_item_1)
    TextView tv_item_1;
    @BindView(R.id.tv_item_2)
    TextView tv_item_2;
    @BindView(R.id.tv_item_3)
    TextView tv_item_3;
    @BindView(R.id.tv_item_4)
    TextView tv_item_4;
    @BindView(R.id.tv_item_5)
    TextView tv_item_5;
    @BindView(R.id.tv_item_6)
    TextView tv_item_6;
    @BindView(R.id.tv_item_7)
    TextView tv_item_7;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.calendarview)
    CalendarView calendarview;
    @BindView(R.id.tv_action_2)
    TextView tv_action_2;
    @BindView(R.id.ll_content_2)
    LinearLayout ll_content_2;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.tv_pisition)
    TextView tv_pisition;

    /**
     * Unselected and selected backgrounds for the seven weekday buttons, applied by selectView.
     */
    private int backgroundResource = R.drawable.shape_border_gray_bg_fff_round_8;
    private int checkBackgroundResource = R.drawable.shape_blue_8r_178afb;
    /**
     * Chosen position tags, filled by the tag dialog, by the "add_tag" result or by refreshUI;
     * checkData reads only the first entry's id.
     */
    private List<TagBean> select_tag = new ArrayList();
    /**
     * Holds the loaded position when editing, so checkData updates it in place; stays null for a
     * new position until checkData creates one.
     */
    private PositionDetailBean bean;


    /**
     * 0 shows the weekday panel (ll_content_1) and 1 shows the calendar panel (ll_content_2);
     * checkData reads only the data of the current type.
     */
    private int meet_date_type = 0;//面试类型
    /**
     * Parsed in onResume from shared preferences; a non-empty end date becomes the last selectable
     * calendar day.
     */
    private PurchaseDetailBean pbean;
    /**
     * Days picked on the calendar, replaced wholesale on each onSelectDay callback.
     */
    private List<CalendarView.Day> day_list = new ArrayList<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Year and 1-based month of the calendar page being shown; this_year stays at the current year
     * so the label can omit it.
     */
    private int year;
    private int month;
    private int day;
    private int this_year;
    /**
     * Selection list handed to the time picker; emptied each time the picker opens.
     */
    private List<TimeChooseBean> times = new ArrayList<>();

    /**
     * An id of 0 means a new position; a positive id makes initFragmentView load that position for
     * editing.
     */
    public static PositionReleaseFragment getInstance(int id) {
        PositionReleaseFragment fragment = new PositionReleaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_position_release;
    }

    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        // Defaults to 0 when no argument was set.
        int position_id = getArguments().getInt("position_id", 0);
        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean bannerBean, int position) {
                Glide.with(getActivity()).load(bannerBean.getImg()).into(itemView);
            }
        });
        // Any non-zero id hides the card, but only a positive id triggers a detail load.
        if (position_id != 0) {
            cardview.setVisibility(View.GONE);
        }
        if (position_id > 0) {
            getPresenter().load_detail(position_id);
        }
        // Starts on the weekday panel; a later "recruitment_info" result may switch it.
        selectDateType(meet_date_type);
        Calendar date = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added, e.g. March gives 2 and is stored as 3.
        this_year = year = date.get(Calendar.YEAR);
        month = date.get(Calendar.MONTH) + 1;
        day = date.get(Calendar.DAY_OF_MONTH);
        calendarview.setSelect_more(true);
        calendarview.setShow_today(false);
        calendarview.setListener(this);

        // Sets the default window here; onResume rebuilds it only when a purchase record is
        // stored.
        initDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        String string = SharePreferenceUtil.getString(getContext(), Constants.PURCHASEDETAIL, "");
        // An empty string means nothing is stored, so pbean and the calendar window stay as they
        // are.
        if (!string.equals("")) {
            pbean = JSON.parseObject(string, PurchaseDetailBean.class);
            initDate();
        }
    }

    private void initDate() {
        // Month and day are not zero-padded, e.g. "2024-3-5"; the pattern "yyyy-MM-dd" still
        // parses this. The window always starts today, whatever page the calendar shows.
        Calendar today = Calendar.getInstance();
        String start_date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        String end_date;
        try {
            // Without a purchase end date, the window ends 31 days after today: midnight in
            // seconds plus 31 × 86,400 = 2,678,400 seconds, converted back to milliseconds and
            // formatted zero-padded.
            if (pbean == null || pbean.getEnd_date().equals("")) {
                long time = sdf.parse(start_date).getTime();
                long next_month = time / 1000 + 60 * 60 * 24 * 31;
                Date date = new Date();
                date.setTime(1000 * next_month);
                end_date = sdf.format(date);
            } else {
                end_date = pbean.getEnd_date();
            }
            calendarview.setEfective_day(start_date, end_date);
            updataMonthText();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4, R.id.tv_item_5, R.id.tv_item_6, R.id.tv_item_7, R.id.tv_action_1,
            R.id.tv_start, R.id.tv_end, R.id.tv_up, R.id.tv_down, R.id.tv_action_2, R.id.ll_next, R.id.tv_pisition})
    public void onClick(View v) {
        // The week array starts with Sunday, so tv_item_1..tv_item_6 map to indexes 1..6 and
        // tv_item_7 maps to index 0.
        switch (v.getId()) {
            case R.id.tv_action_1:
                selectDateType(0);
                break;
            case R.id.tv_action_2:
                selectDateType(1);
                break;
            case R.id.tv_start:
            case R.id.tv_end:
                showTimePicker();
                break;
            case R.id.tv_item_1:
                selectDate(1);
                break;
            case R.id.tv_item_2:
                selectDate(2);
                break;
            case R.id.tv_item_3:
                selectDate(3);
                break;
            case R.id.tv_item_4:
                selectDate(4);
                break;
            case R.id.tv_item_5:
                selectDate(5);
                break;
            case R.id.tv_item_6:
                selectDate(6);
                break;
            case R.id.tv_item_7:
                selectDate(0);
                break;
            // Steps the page one month; updataMonthText carries a step past January or December
            // into the year.
            case R.id.tv_up:
                month = month - 1;
                updataMonthText();
                break;
            case R.id.tv_down:
                month = month + 1;
                updataMonthText();
                break;
            case R.id.ll_next:
                checkData();
                break;
            // The list comes back as "position_list" in onSuccess, which then opens the tag
            // dialog.
            case R.id.tv_pisition:
                getPresenter().load_position_list();
                break;
        }
    }


    /**
     * Checks run in a fixed order: personal certification, company certification, purchase status,
     * position, dates, then time. Each failure shows a toast and returns, and nothing is
     * submitted.
     */
    private void checkData() {
        UserInfo user = UserUtil.getInstance().getUser();
        if (user.getHas_certification_p() != 1) {
            ToastUtil.show("尚未进行实名认证");
            return;
        }

        if (user.getHas_certification_c() != 1) {
            ToastUtil.show("尚未进行企业实名认证");
            return;
        }

        String string = SharePreferenceUtil.getString(getContext(), Constants.PURCHASEDETAIL, "");
        if (!string.equals("")) {
            PurchaseDetailBean pBean = JSON.parseObject(string, PurchaseDetailBean.class);
            // A purchase status of 0 redirects instead of submitting: type 1 opens the release
            // activity with id 0, and any other type opens the upgrade screen.
            if (pBean.getStatus() == 0) {
                if (pBean.getType() == 1) {
                    IntentManager.intentToPositionReleaseActivity(0);
                } else {
                    IntentManager.intentToUpgradeServiceActivity();
                }
                return;
            }
        }

        if (select_tag.size() == 0) {
            ToastUtil.show("请先选择职位");
            return;
        }

        if (bean == null) {
            bean = new PositionDetailBean();
        }
        bean.setTag_id(select_tag.get(0).getId());
        bean.setMeet_date_type(meet_date_type);
        if (meet_date_type == 0) {
            // week_ids holds ascending weekday indexes with Sunday as 0, so Monday and Wednesday
            // are stored as "1,3".
            if (week_ids.size() == 0) {
                ToastUtil.show("请先选择周期");
                return;
            }
            bean.setMeet_date(Joiner.on(",").join(week_ids));
        } else {
            if (day_list.size() == 0) {
                ToastUtil.show("请先选择日期");
                return;
            }
            List<String> arr = new ArrayList<>();
            for (int i = 0; i < day_list.size(); i++) {
                CalendarView.Day day = day_list.get(i);
                // Pads month and day to two digits, e.g. month 3 and day 7 become "03" and "07",
                // so each entry reads yyyy-MM-dd.
                String month_ = day.getMonth() < 10 ? "0" + day.getMonth() : day.getMonth() + "";
                String day_ = day.getDay() < 10 ? "0" + day.getDay() : day.getDay() + "";
                arr.add(day.getYear() + "-" + month_ + "-" + day_);
            }
            bean.setMeet_date(Joiner.on(",").join(arr));
        }
        String start = tv_start.getText().toString();
        String end = tv_end.getText().toString();
        // Only the start text is checked; the picker callback writes start and end together.
        if (start.equals("")) {
            ToastUtil.show("请先选择面试时间");
            return;
        }
        // Stored as start and end joined by "~".
        bean.setMeet_time(start + "~" + end);
        IntentManager.intentToPositionPerfectActivity(bean);
    }

    /**
     * 选择类型
     */
    private void selectDateType(int type) {
        // Switching type leaves the other type's weekdays or days untouched, so switching back
        // restores them.
        meet_date_type = type;
        tv_action_1.setSelected(type == 0);
        tv_action_2.setSelected(type == 1);
        tv_action_1.setBackgroundResource(type == 0 ? R.drawable.rectangle_round5_blue : R.drawable.shape_gray_rectangle_round_5);
        tv_action_2.setBackgroundResource(type == 1 ? R.drawable.rectangle_round5_blue : R.drawable.shape_gray_rectangle_round_5);
        ll_content_1.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ll_content_2.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

    }

    private LableSelectView lableSelectDialog;

    /**
     * 职位选择弹框
     */
    private void selectPositionDialog(WelfareBean w_bean) {
        // The dialog is built once and reused; later calls only refresh its data and preselection.
        if (lableSelectDialog == null) {
            lableSelectDialog = new LableSelectView();
            lableSelectDialog.selectDialog(getContext(), 1, new LableSelectView.IonSelectLableListener() {
                @Override
                public void onselect(List<TagBean> bean) {
                    // The dialog's selection replaces the field list before the local list below
                    // shadows its name.
                    select_tag.clear();
                    select_tag.addAll(bean);

                    // Collects the titles of tags whose id is 0; all titles, whatever their id, go
                    // into the label text.
                    List<String> select_tag = new ArrayList<>();
                    List<String> select_tag_2 = new ArrayList<>();
                    for (int i = 0; i < bean.size(); i++) {
                        select_tag_2.add(bean.get(i).getTitle());
                        if (bean.get(i).getId() == 0) {
                            select_tag.add(bean.get(i).getTitle());
                        }
                    }
                    tv_pisition.setText(Joiner.on(",").join(select_tag_2));
                    if (select_tag.size() == 0) {
                        // Uses the qualified field because the local list shadows it. With no id-0
                        // tags, the first chosen tag is checked for a duplicate position right
                        // away.
                        getPresenter().getHadSameJob(PositionReleaseFragment.this.select_tag.get(0).getId());
                    } else {
                        // Otherwise the id-0 titles are sent with "1"; the "add_tag" result then
                        // replaces select_tag and runs the duplicate check.
                        getPresenter().addTag("1", Joiner.on(",").join(select_tag));
                    }
                }

                @Override
                public void onAddTagbean(String info) {

                }
            });
        }
        // Preselects the current tags in the dialog by title.
        List<String> lable = new ArrayList<>();
        for (int i = 0; i < select_tag.size(); i++) {
            lable.add(select_tag.get(i).getTitle());
        }
        lableSelectDialog.setSelectDat(w_bean, lable);
        lableSelectDialog.show();
    }

    /**
     * 时间选择弹框
     */
    private void showTimePicker() {
        // Cleared so each opening of the picker starts with no prior selection.
        times.clear();
        new TimePickerDialog(getContext(), 8, 19).setTimes(times)
                .setTitleText("选择面试开始时间段").setOnTimeChangedListener(new TimePickerDialog.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimeChooseBean bBean) {
                if (times.size() != 0) {
                    int index = -1;
                    for (int i = 0; i < times.size(); i++) {
                        if (times.get(i).getMinTime() >= bBean.getMinTime()) {
                            index = i;
                            break;
                        }
                    }
                    times.clear();
                    times.add(index == -1 ? times.size() : index, bBean);
                } else {
                    times.add(bBean);
                }

                // The start label comes from the chosen range's min hour and minute, the end label
                // from its max.
                String start = bBean.getMinClock() + ":" + bBean.getMinMinute();
                String end = bBean.getMaxClock() + ":" + bBean.getMaxMinute();
                tv_start.setText(start);
                tv_end.setText(end);

            }
        }).builder().show();
    }

    //星期的选择
    private String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Each slot holds the weekday name at that index when selected and is empty otherwise, so the
     * arrays line up with week.
     */
    private String[] select_week = {"", "", "", "", "", "", ""};
    private List<Integer> week_ids = new ArrayList<>();

    /**
     * Toggles one weekday, repaints all seven buttons, then rebuilds week_ids and the summary in
     * index order, so the stored order is Sunday-first whatever the click order.
     */
    private void selectDate(int index) {
        String w = week[index];
        if (select_week[index].equals(w)) {
            select_week[index] = "";
        } else {
            select_week[index] = w;
        }
        selectView(tv_item_1, select_week[1].equals(week[1]));
        selectView(tv_item_2, select_week[2].equals(week[2]));
        selectView(tv_item_3, select_week[3].equals(week[3]));
        selectView(tv_item_4, select_week[4].equals(week[4]));
        selectView(tv_item_5, select_week[5].equals(week[5]));
        selectView(tv_item_6, select_week[6].equals(week[6]));
        selectView(tv_item_7, select_week[0].equals(week[0]));
        List<String> list = new ArrayList<>();
        week_ids.clear();
        for (int i = 0; i < select_week.length; i++) {
            String week = select_week[i];
            if (!week.equals("")) {
                list.add("每" + week);
                week_ids.add(i);
            }
        }
        // Hides the "已选择" summary when no weekday is selected.
        tv_select_date.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        tv_select_date.setText("已选择：" + Joiner.on(",").join(list));
    }

    private void selectView(TextView tv_item, boolean selected) {
        tv_item.setBackgroundResource(selected ? checkBackgroundResource : backgroundResource);
        tv_item.setSelected(selected);
    }


    /**
     * 更新月份显示，月份越界时调整年份
     */
    private void updataMonthText() {
        // Handles a single step out of range: month 0 becomes December of the previous year, and
        // 13 becomes January of the next.
        if (month <= 0) {
            year = year - 1;
            month = 12;
        } else if (month > 12) {
            year = year + 1;
            month = 1;
        }
        // Shows "5月" in the current year and "<year>年5月" in any other year.
        String monthText = (this_year == year ? "" : year + "年") + month + "月";
        tv_month.setText(monthText);
        calendarview.setYearMonth(year, month);
    }

    @Override
    public void onSelectDay(List<CalendarView.Day> day, int year, int month) {
        this.year = year;
        this.month = month;
        day_list.clear();
        day_list.addAll(day);
        updataMonthText();
    }

    @Override
    public void onUpdataMonth(int position) {
        // The position received is used directly as the month number.
        month = position;
        updataMonthText();
    }


    @Override
    public void onFailure(String action, int code, String msg) {
        // Every failure shows the server message as a toast.
        super.onFailure(action, code, msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(String action, Object object) {
        super.onSuccess(action, object);
        switch (action) {
            case "get_had_same_job":
                // -1 means no duplicate; any other value is the existing position's id, which the
                // prompt uses to open its editor.
                int had_same = (int) object;
                if (had_same != -1) {
                    showHasTipDialog(had_same);
                }
                break;
            case "add_tag":
                // The returned tags replace the chosen ones and carry server ids, which the
                // duplicate check then uses.
                List<TagBean> addbean = (List<TagBean>) object;
                select_tag.clear();
                select_tag.addAll(addbean);
                getPresenter().getHadSameJob(addbean.get(0).getId());
                break;
            case "position_list":
                WelfareBean w_bean = (WelfareBean) object;
                selectPositionDialog(w_bean);
                break;
            case "recruitment_info":
                PositionDetailBean dBean = (PositionDetailBean) object;
                refreshUI(dBean);
                break;
        }
    }

    /**
     * 刷新UI
     */
    private void refreshUI(PositionDetailBean bean) {
        // Keeping the bean makes checkData update this position rather than build a new one. The
        // tag is appended to select_tag, not swapped in.
        this.bean = bean;
        PositionDetailBean.PositionBean position = bean.getPosition();
        TagBean tag = new TagBean(position.getId(), position.getTitle());
        tag.setTitle(position.getTitle());
        select_tag.add(tag);
        tv_pisition.setText(position.getTitle());
        selectDateType(bean.getMeet_date_type());
        if (bean.getMeet_date_type() == 0) {
            // Entries may be weekday names matched against week, or numeric indexes. Each one goes
            // through selectDate's toggle, so an entry that repeats deselects the day again.
            String[] split = bean.getMeet_date().split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (s.contains("周")) {
                    for (int j = 0; j < week.length; j++) {
                        if (s.equals(week[j])) {
                            selectDate(j);
                        }
                    }
                } else if (!s.equals("")) {
                    selectDate(Integer.valueOf(s));
                }
            }
        } else {
            // Each date entry is split on "-" into year, month and day for the calendar.
            String[] split = bean.getMeet_date().split(",");
            for (int i = 0; i < split.length; i++) {
                String[] split1 = split[i].split("-");
                CalendarView.Day day = new CalendarView.Day();
                day.setYear(Integer.valueOf(split1[0]));
                day.setMonth(Integer.valueOf(split1[1]));
                day.setDay(Integer.valueOf(split1[2]));
                day_list.add(day);
            }
            // Marks the restored days on the calendar as selected.
            calendarview.setSelectDay(day_list);
        }
        tv_start.setText(bean.getStart_time());
        tv_end.setText(bean.getEnd_time());


    }

    @Override
    protected boolean getEventBusEnable() {
        // Enables event delivery so onEventMainThread receives banner updates.
        return true;
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        // Only "banner_list" events are handled; their list becomes the banner's images.
        if (event.key.equals("banner_list")) {
            List<BannerBean> b = (List<BannerBean>) event.object;
            banner.setData(b, null);
        }
    }

    /**
     * 如果当前职位已经存在，是否重新编辑一个职位
     */
    private void showHasTipDialog(int id) {
        // "退出" closes the activity, "修改原职位" opens the existing position's editor, and "重新创建" does
        // nothing, so the user stays on this form.
        new CustomCommon3Dialog(getContext()).setTitle("温馨提示")
                .setContent("系统已存在【" + tv_pisition.getText().toString() + "】职位，建议你开启该 职位，避免重复输入")
                .setCancle("退出").setCenter("重新创建").setSure("修改原职位").setListener(new CustomCommon3Dialog.OnItemClickListener() {
            @Override
            public void onCancle() {
                getActivity().finish();
            }

            @Override
            public void onSure() {
                IntentManager.intentToPositionAddActivity(id);
            }

            @Override
            public void onCenter() {

            }
        }).show();
    }
}
