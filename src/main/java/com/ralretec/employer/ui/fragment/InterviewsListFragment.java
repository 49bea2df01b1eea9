/*
 * Shows one position's interview candidates as a paged list, filtered by a status tab, a name
 * search and an optional date range, and lets the employer open a resume or send an offer at a
 * chosen time. Clicks and the search key change the filter fields, then call onRefresh so that
 * loadData passes the current filters to the presenter. Results return through onSuccess, keyed by
 * a type string. The list response also carries the evaluation counts and the send-offer flag,
 * while the per-tab counts are requested separately after each tab change.
 */
package com.ralretec.employer.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.InterviewsBean;
import com.ralretec.employer.bean.InterviewsItemBean;
import com.ralretec.employer.bean.InterviewsStateNumsBean;
import com.ralretec.employer.presenter.InterviewsPresenter;
import com.ralretec.employer.ui.adapter.InterviewsAdapter;
import com.ralretec.employer.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InterviewsListFragment extends BaseYsbListFragment<InterviewsPresenter, InterviewsItemBean> {

    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_send_msg)
    LinearLayout ll_send_msg;
    @BindView(R.id.tv_item_1)
    TextView tv_item_1;
    @BindView(R.id.tv_item_2)
    TextView tv_item_2;
    @BindView(R.id.tv_item_3)
    TextView tv_item_3;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.tv_show_cancle)
    TextView tv_show_cancle;

    /**
     * Taken from the first item of the latest list response, and kept unchanged when a response is
     * empty. It gates the batch-message row, which appears only while the second tab (index 1) is
     * selected.
     */
    private boolean can_send_offer;
    /**
     * Evaluation counts from the latest list response; refreshUi reads them, so this must be set
     * before refreshUi runs.
     */
    private InterviewsBean.EvaluateDataBean evaluate;

    /**
     * Stores the index under "position_id" in the fragment's arguments, but initViews reads id
     * from the host activity's intent extra of the same key, not from these arguments.
     */
    public static InterviewsListFragment getInstance(int index) {
        InterviewsListFragment interviewsListFragment = new InterviewsListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("position_id", index);
        interviewsListFragment.setArguments(arguments);
        return interviewsListFragment;
    }

    /**
     * status is the filter code sent to the server: 1, 2 and 4 for the three tabs, and 0 for the
     * cancelled view. index is the selected tab, from 0 to 2, or -1 when the cancelled view is
     * shown. is_employ is 1 only on the third tab.
     */
    private int id, status = 1, index = 0, is_employ;
    /**
     * Empty strings mean no filter. selectChildTab resets both dates, and cancleSearch resets the
     * name.
     */
    private String start_date = "", end_date = "", staff_name = "";

    /**
     * Prints the three intention counts as plain numbers. evaluate must be non-null when this
     * runs.
     */
    private void refreshUi() {
        tv_item_1.setText("" + evaluate.getHave_intention());
        tv_item_2.setText("" + evaluate.getNo_intention());
        tv_item_3.setText("" + evaluate.getNeed_consider());
    }

    /**
     * Labels each tab with its count; for example, a punch count of 3 gives "已到面(3)".
     */
    private void refreshUI2(InterviewsStateNumsBean data) {
        tv_tab_1.setText("已报名(" + data.getInterviews_count() + ")");
        tv_tab_2.setText("已到面(" + data.getPunch_count() + ")");
        tv_tab_3.setText("已录用(" + data.getSend_offer_count() + ")");
    }

    /**
     * Status codes are not tab indexes. The third tab sends status 4, and the cancelled link sends
     * 0 while clearing every tab's selection with -1.
     */
    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.ll_send_msg, R.id.btn_cancle, R.id.tv_select_date, R.id.tv_show_cancle})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                cancleSearch();
                break;
            case R.id.ll_send_msg:
                IntentManager.intentToBatchadmissionActivity(id);
                break;
            case R.id.tv_select_date:
                showSelectDateDialog(0);
                break;
            case R.id.tv_show_cancle:
                status = 0;
                selectChildTab(-1);
                break;
            case R.id.tv_tab_1:
                status = 1;
                selectChildTab(0);
                break;
            case R.id.tv_tab_2:
                status = 2;
                selectChildTab(1);
                break;
            case R.id.tv_tab_3:
                status = 4;
                selectChildTab(2);
                break;
        }
    }

    /**
     * Clears both the field and the stored name, because loadData reads staff_name rather than the
     * text field.
     */
    private void cancleSearch() {
        et_search.setText("");
        staff_name = "";
        onRefresh();
    }

    /**
     * Only sets fields and does not reload; values other than 0 and 1 are ignored. If called
     * before initViews, it chooses the tab that initViews opens on.
     */
    public void updataState(int state) {
        if (state == 0) {
            status = 1;
            index = 0;
        } else if (state == 1) {
            status = 2;
            index = 1;
        }
    }

    /**
     * Also clears any date range, so every tab switch reloads without a date filter and then
     * requests fresh tab counts. The info row shows only on index 1.
     */
    private void selectChildTab(int i) {
        this.index = i;
        tv_tab_1.setSelected(i == 0);
        tv_tab_2.setSelected(i == 1);
        tv_tab_3.setSelected(i == 2);
        ll_info.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
        ll_send_msg.setVisibility((can_send_offer && i == 1) ? View.VISIBLE : View.GONE);
        is_employ = i == 2 ? 1 : 0;
        start_date = "";
        end_date = "";
        onRefresh();
        getPresenter().getStatusNums(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so changes made in screens opened from here
        // appear on return.
        onRefresh();
    }

    @Override
    public void initViews(View inflate) {
        super.initViews(inflate);
        // Defaults to 0 when the extra is missing.
        id = getActivity().getIntent().getIntExtra("position_id", 0);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action runs the query. Returning false for any other action
                // leaves it to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    staff_name = textView.getText().toString().trim();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
        // Applies the starting tab, which also triggers the first list load and the first count
        // request.
        selectChildTab(index);
        tv_select_date.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_show_cancle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void loadData() {
        super.loadData();
        // page comes from the base class; the other arguments are the current filter fields.
        getPresenter().load_list(staff_name, page, status, id, start_date, end_date);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new InterviewsAdapter(getContext());
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        super.onItemClick(baseQuickAdapter, view, i);
        // Opens the resume of the tapped candidate, looked up by uid.
        IntentManager.intentToUserResumeActivity(((InterviewsItemBean) baseQuickAdapter.getData().get(i)).getUid());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // A child-view click on a row starts the offer flow by asking for the interview time.
        showSelectDataDialog((InterviewsItemBean) adapter.getData().get(position));
    }

    @Override
    public void onFailure(String type, int code, String error) {
        super.onFailure(type, code, error);
        ToastUtil.show(error);
    }

    @Override
    public void onSuccess(String type, Object data) {
        super.onSuccess(type, data);
        switch (type) {
            case "interviews_list":
                InterviewsBean interviewsBean = (InterviewsBean) data;
                evaluate = interviewsBean.getEvaluate_data();
                List<InterviewsItemBean> list = interviewsBean.getList();
                validPageAndSetData(list, "暂时没有数据", "");
                // An empty page leaves can_send_offer and the row's visibility as they were.
                if (list.size() > 0) {
                    can_send_offer = list.get(0).getIs_send_offer() == 1;
                    ll_send_msg.setVisibility((can_send_offer && index == 1) ? View.VISIBLE : View.GONE);
                }
                refreshUi();
                break;
            case "send_offer":
                ToastUtil.show("发送成功");
                onRefresh();
                break;
            case "get_status_nums":
                refreshUI2((InterviewsStateNumsBean) data);
                break;
        }
    }

    /**
     * formatter2 produces the date-only filter values. formatter produces the offer time,
     * including hours and minutes.
     */
    private SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Type 0 picks the start date and, once a date is chosen, opens this dialog again with type 1
     * for the end date; only the second choice triggers a reload. Dismissing the second dialog
     * leaves start_date set and end_date empty. Only year, month and day are shown, matching
     * yyyy-MM-dd, and the range runs from now to a fixed upper bound, so past days cannot be
     * picked.
     */
    private void showSelectDateDialog(int type) {
        Date mData = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(mData);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 2, 28);
        selectedDate.setTime(mData);
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = formatter2.format(date);
                if (type == 0) {
                    start_date = time;
                    showSelectDateDialog(1);
                } else {
                    end_date = time;
                    onRefresh();
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(-14373475)
                .isCyclic(false)
                .build();
        pvTime.show();
        pvTime.setTitleText(type == 0 ? "选择开始还日期" : "选择结束日期");
    }

    /**
     * Same picker setup, but with hours and minutes enabled. The choice is formatted as yyyy-MM-dd
     * HH:mm and sent together with the row's id as a string. The reply arrives in onSuccess as
     * "send_offer", which shows a toast and reloads.
     */
    private void showSelectDataDialog(InterviewsItemBean item) {
        Date mData = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(mData);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 2, 28);
        selectedDate.setTime(mData);
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = formatter.format(date);
                getPresenter().send_offer(item.getId() + "", time);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(-14373475)
                .isCyclic(false)
                .build();
        pvTime.show();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_interviews_list;
    }
}
