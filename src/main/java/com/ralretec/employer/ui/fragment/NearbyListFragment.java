/*
 * Shows a paged list of nearby people, filtered by name, gender, age range and distance. The first
 * location fix fills `lat` and `lon` and triggers the first refresh. The filter fields are set by
 * the search box and the bottom filter dialog, and `loadData` passes them all to the presenter's
 * `nearbyPeople` call. Results come back through `onSuccess` under the tag "nearby_people" and are
 * bound row by row in `convertData`. One `onClick` serves both the bound filter link and the
 * dialog's views, which are created lazily.
 */
package com.ralretec.employer.ui.fragment;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Joiner;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.bean.NearbyBean;
import com.ralretec.employer.presenter.InterviewsPresenter;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.amap.BgLocationUtils;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.CustomBottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NearbyListFragment extends BaseYsbListFragment<InterviewsPresenter, NearbyBean> implements BgLocationUtils.IOnlocationListener, View.OnClickListener {

    public static NearbyListFragment getInstance() {
        return new NearbyListFragment();
    }

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    private EditText ed_min_age;
    private EditText ed_max_age;


    private BgLocationUtils location;

    /**
     * Zero marks "no fix yet"; `locationres` checks `lon` against it to accept only the first fix.
     */
    private double lat = 0, lon = 0;
    private String name = "";
    /**
     * 0 means either gender, 1 and 2 are the single-gender choices, and -1 is set by a filter
     * reset.
     */
    private int gender = 0;
    /**
     * Distance is one of 3, 5 or 9 from the dialog, or 0 after a reset.
     */
    private int distance = 0;
    /**
     * Either empty or "min,max", built in `commit`.
     */
    private String age = "";

    @Override
    public void initViews(View view) {
        super.initViews(view);
        tv_select_date.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing search on the keyboard refreshes at once. Typing alone goes through the
                // delayed `searchAction` path.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = v.getText().toString().trim();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change schedules its own refresh, so a burst of keystrokes leads to
                // one refresh per keystroke, each run 500 ms after that keystroke.
                searchAction();
            }
        });
        startLocation();
    }

    private void searchAction() {
        final Timer timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // This timer runs a single task, so its thread is ended once the task starts.
                timer.cancel();
                // The timer fires on a background thread, so reading the EditText and refreshing
                // are moved to the UI thread.
                com.blankj.utilcode.util.Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        name = et_search.getText().toString().trim();
                        onRefresh();
                    }
                });
            }
        };
        timer.schedule(task, 500);
    }

    public void startLocation() {
        // The location helper is created once and reused, so repeated calls restart location
        // without adding another listener.
        if (location == null) {
            location = new BgLocationUtils();
            location.setListener(this);
        }
        location.startLocation(getActivity());
    }

    @Override
    public void locationres(AMapLocation aMapLocation) {
        // Only the first fix sets the coordinates and refreshes. Later fixes are ignored, so the
        // list does not reload as the device moves.
        if (lon == 0) {
            lat = aMapLocation.getLatitude();
            lon = aMapLocation.getLongitude();
            onRefresh();
        }
    }

    @Override
    @OnClick(R.id.tv_select_date)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                selectDialog.dismiss();
                break;
            case R.id.tv_select_date:
                showMoreDialog();
                break;
            case R.id.tv_item_1:
                // The three distance items map to 3, 5 and 9; `selectDis` stores the value and
                // highlights the matching item.
                selectDis(3);
                break;
            case R.id.tv_item_2:
                selectDis(5);
                break;
            case R.id.tv_item_3:
                selectDis(9);
                break;
            case R.id.tv_item_4:
                selectSex(0);
                break;
            case R.id.tv_item_5:
                selectSex(1);
                break;
            case R.id.tv_item_6:
                selectSex(2);
                break;
            case R.id.d_tv_clear:
                reSetSelect();
                break;
            case R.id.d_tv_commit:
                commit();
                break;
        }
    }

    /**
     * Setting `gender` takes effect on the next load even without `commit`. -1 deselects all three
     * items.
     */
    private void selectSex(int num) {
        gender = num;
        tv_item_4.setSelected(num == 0);
        tv_item_5.setSelected(num == 1);
        tv_item_6.setSelected(num == 2);
    }

    private void commit() {
        String min_age = ed_min_age.getText().toString();
        String max_age = ed_max_age.getText().toString();
        // A minimum without a maximum is rejected with a toast and the dialog stays open. For
        // example, min "20" with max "" stops here, while min "20" with max "35" yields age
        // "20,35".
        if (!min_age.equals("") && max_age.equals("")) {
            ToastUtil.show("最高年龄不能为空");
            return;
        }
        // When the minimum is empty, the age filter is cleared even if a maximum was typed.
        if (!min_age.equals("")) {
            age = min_age + "," + max_age;
        } else {
            age = "";
        }
        onRefresh();
        selectDialog.dismiss();
    }

    /**
     * Resets the dialog and the filter fields but does not reload; the list changes only on the
     * next commit or refresh.
     */
    private void reSetSelect() {
        this.selectDis(0);
        this.selectSex(-1);
        ed_min_age.setText("");
        ed_max_age.setText("");
    }

    private CustomBottomDialog selectDialog;
    private TextView tv_item_1, tv_item_2, tv_item_3, tv_item_4, tv_item_5, tv_item_6;

    private void selectDis(int num) {
        distance = num;
        tv_item_1.setSelected(num == 3);
        tv_item_2.setSelected(num == 5);
        tv_item_3.setSelected(num == 9);
    }

    private void showMoreDialog() {
        // The dialog and its views are built on first use, and later opens reuse them, so earlier
        // selections stay visible. The item fields above stay null until this runs.
        if (selectDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_nearby_select_more, null);
            selectDialog = new CustomBottomDialog(getContext(), view);
            tv_item_1 = (TextView) view.findViewById(R.id.tv_item_1);
            tv_item_2 = (TextView) view.findViewById(R.id.tv_item_2);
            tv_item_3 = (TextView) view.findViewById(R.id.tv_item_3);
            tv_item_4 = (TextView) view.findViewById(R.id.tv_item_4);
            tv_item_5 = (TextView) view.findViewById(R.id.tv_item_5);
            tv_item_6 = (TextView) view.findViewById(R.id.tv_item_6);
            ed_min_age = (EditText) view.findViewById(R.id.ed_min_age);
            ed_max_age = (EditText) view.findViewById(R.id.ed_max_age);
            tv_item_1.setOnClickListener(this);
            tv_item_2.setOnClickListener(this);
            tv_item_3.setOnClickListener(this);
            tv_item_4.setOnClickListener(this);
            tv_item_5.setOnClickListener(this);
            tv_item_6.setOnClickListener(this);
            view.findViewById(R.id.img_close).setOnClickListener(this);
            view.findViewById(R.id.d_tv_clear).setOnClickListener(this);
            view.findViewById(R.id.d_tv_commit).setOnClickListener(this);
        }
        selectDialog.show();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Sends the current filters together with the coordinates, which are still 0 until the
        // first location fix arrives.
        getPresenter().nearbyPeople(page, lat, lon, gender, age, distance, name);
    }

    @Override
    protected void convertData(BaseViewHolder helper, NearbyBean item) {
        super.convertData(helper, item);
        final NearbyBean data = item;
        ImageView iv_head = helper.getView(R.id.iv_head);
        GlideManager.showImage(getContext(), data.getHead_img(), iv_head);
        //是否显示消息
        helper.setGone(R.id.rl_msg, false);
        helper.setText(R.id.tv_employee_name, data.getReal_name());
        // Shows uid, gender and birthday joined by "|" inside parentheses, for example
        // "(12|1|1990-01-01)".
        helper.setText(R.id.tv_info, "(" + data.getUid() + "|" + data.getGender() + "|" + data.getBirthday() + ")");
        helper.setText(R.id.tv_positons, "期望从事工作：" + data.getWant_work());
        helper.setText(R.id.tv_time, "浏览岗位：" + getPositions(data.getTag()));
        helper.getView(R.id.tv_read_resume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.intentToUserResumeActivity(data.getUid());
            }
        });
        helper.getView(R.id.tv_send_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.intentToCharImActivity(new ImBean(data.getUid(), data.getReal_name(), data.getHead_img()));
            }
        });
    }

    /**
     * Joins the tag titles with commas, so tags titled "A" and "B" become "A,B".
     */
    private String getPositions(List<NearbyBean.TagBean> tag) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < tag.size(); i++) {
            list.add(tag.get(i).getTitle());
        }
        return Joiner.on(",").join(list);
    }

    @Override
    public void onFailure(String tag, int code, String message) {
        super.onFailure(tag, code, message);
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        if (tag.equals("nearby_people")) {
            // The data for this tag is taken to be a list of `NearbyBean`. `validPageAndSetData`
            // receives the list along with the empty-state text.
            List<NearbyBean> list = (List<NearbyBean>) data;
            validPageAndSetData(list, "暂无数据", "");
        }
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_communicate_list;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_nearby_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates when the fragment is destroyed, so callbacks stop reaching it.
        if (location != null) {
            location.stopThisLocation();
        }
    }
}
