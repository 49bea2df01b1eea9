/*
 * Shows a paged list of employees for the order passed in as "ORDER_ID", lets the user tick
 * employees, and submits the ticked ids to add them to the talent pool. The selection lives in
 * mMapEmployeeBean, keyed by uid. convertData both draws each row and keeps that map and the count
 * on tv_sure in step with the checkboxes and select-all mode. loadData clears the selection when
 * it reloads page 1, then requests the current page. onSuccess drops blacklisted employees before
 * the list shows them, and the screen closes once the "talentBath_add" request succeeds.
 */
package com.ralretec.employer.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.bean.EmployeeBean;
import com.ralretec.employer.bean.EmployeePages;
import com.ralretec.employer.presenter.EmployeeTemporaryListPresenter;
import com.ralretec.employer.ui.view.ViewStar;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CircleImageView;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/JOIN_PSON")
public class JoinPsonListActivity extends BaseYsbListActivity<EmployeeTemporaryListPresenter, EmployeeBean> {

    /**
     * Order id read from the "ORDER_ID" extra in initViews; it is 0 when the extra is absent, and
     * every list request sends it.
     */
    private int oid;

    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Select-all mode. While it is true, each row bound in convertData is checked and added to the
     * selection. Any manual checkbox change or a page-1 reload turns it off.
     */
    private boolean isSettleAll = false;//全选

    /**
     * Selected employees keyed by uid, so binding the same employee again never counts them twice.
     * Its size is the number shown on tv_sure, and its keys are the ids submitted.
     */
    Map<Integer, EmployeeBean> mMapEmployeeBean = new HashMap<>();

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_joinpson;
    }

    @Override
    protected String initTitleContent() {
        return "加人才库提示";
    }

    @Override
    public int layoutId() {
        return R.layout.activity_jsonpson_list;
    }

    @Override
    public void initViews(FrameLayout view) {
        super.initViews(view);
        oid = getIntent().getIntExtra("ORDER_ID", 0);
        enableRefresh(true);
        enableLoadMore(true);
        mTitleBar.setRightButtonText("全选");
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                // Turning the mode off clears the whole selection. Turning it on adds nothing
                // here; rows join the map only as notifyDataSetChanged rebinds them.
                isSettleAll = !isSettleAll;
                if (!isSettleAll) {
                    mMapEmployeeBean.clear();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        autoRefresh();
    }

    @Override
    protected void convertData(BaseViewHolder helper, EmployeeBean item) {
        ViewStar mRatingStarView = helper.getView(R.id.mRatingStarView);
        mRatingStarView.setRating(item.getRatingFloat());
        // Disabled so the stars only display the rating.
        mRatingStarView.setEnabled(false);
        Glide.with(this).load(item.getHead_img())
                .apply(new RequestOptions().placeholder(R.mipmap.img_user).error(R.mipmap.img_user).override(50, 50).dontAnimate())
                .into((CircleImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_xinyongNum, item.getCredit_score() + "");
        String employee_name = item.getEmployee_name();
        SpanUtils.with(helper.getView(R.id.tv_employee_name))
                .append(employee_name)
                .setForegroundColor(ResourceUtil.getColor(R.color.text_color_222222))
                .setBold()
                .setFontSize(14, true)
                .append("( ")
                .append(item.getUid() + " | ")
                .append(item.getGender() + " | ")
                .append(item.getAge() + "")
                .append(" )")
                .setForegroundColor(ResourceUtil.getColor(R.color.text_color_999999))
                .create();

        helper.setGone(R.id.tv_employee_pson, item.getIs_talent() == 1)
                .setBackgroundRes(R.id.tv_employee_gender,
                        item.getGender().equals("女") ? R.mipmap.icon_girl : R.mipmap.icon_boy)
                .setText(R.id.tv_employee_age, item.getAge() + "岁");


        CheckBox iv_moveOut = helper.getView(R.id.iv_moveOut);
        // The listener is removed before setChecked, because a recycled checkbox still holds the
        // previous row's listener and would add or remove that row's uid.
        iv_moveOut.setOnCheckedChangeListener(null);
        if (isSettleAll) {
            iv_moveOut.setChecked(true);
            // In select-all mode only rows that have been bound are in the map. With 10 rows bound
            // so far, tv_sure shows "(10人)", and rows not yet scrolled into view are not counted.
            mMapEmployeeBean.put(item.getUid(), item);
            tv_sure.setText("加入人才库" + "(" + mMapEmployeeBean.size() + "人)");
        } else {
            iv_moveOut.setChecked(mMapEmployeeBean.containsKey(item.getUid()));
            tv_sure.setText("加入人才库" + "(" + mMapEmployeeBean.size() + "人)");
        }
        iv_moveOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A manual toggle leaves select-all mode so that later binds keep per-row state.
                // Employees already in the map stay selected.
                isSettleAll = false;
                if (isChecked) {
                    mMapEmployeeBean.put(item.getUid(), item);
                } else {
                    mMapEmployeeBean.remove(item.getUid());
                }
                tv_sure.setText("加入人才库" + "(" + mMapEmployeeBean.size() + "人)");
            }
        });
    }

    @Override
    public void onSuccess(String tag, Object result) {
        super.onSuccess(tag, result);
        switch (tag) {
            case "EMPLOYEE_LIST":
                // Entries with is_blacklist equal to 1 are skipped. A page of 20 with 2
                // blacklisted employees passes 18 rows on.
                EmployeePages employPage = (EmployeePages) result;
                List<EmployeeBean> dataBeans = employPage.getData();
                List<EmployeeBean> data = new ArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    EmployeeBean employeeBean = dataBeans.get(i);
                    if (employeeBean.getIs_blacklist() != 1) {
                        data.add(employeeBean);
                    }
                }
                validPageAndSetData(data, "暂无数据", "");
                break;
            case "talentBath_add":
                ToastUtil.show("操作成功");
                // After a successful add the screen closes.
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String tag, int code, String result) {
        // Every failing request, whatever its tag, shows only the returned message as a toast.
        ToastUtil.show(result);
    }

    @OnClick({R.id.tv_cancle, R.id.tv_sure})
    public void onClick(View view) {
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        if (view.getId() == R.id.tv_cancle) {
            finish();
        } else if (view.getId() == R.id.tv_sure) {
            // An empty selection stops here with a toast and sends no request.
            if (mMapEmployeeBean.size() == 0) {
                ToastUtil.show("没有选择的人才");
                return;
            }
            List<Integer> employeIds = new ArrayList<>();
            // The ids come from the map's keys, so each uid appears once; their order follows
            // HashMap iteration.
            employeIds.addAll(mMapEmployeeBean.keySet());
            getPresenter().Talentbathadd(employeIds);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Loading the first page drops select-all mode and the whole selection.
        if (page == 1) {
            isSettleAll = false;
            mMapEmployeeBean.clear();
        }
        // Fetches the current page for order oid. page drives both paging and the page == 1 reset
        // above.
        getPresenter().getEmployeeList(oid, 0, 1, "", page);
    }

}
