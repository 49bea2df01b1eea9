/*
 * Shows reissue-salary applications in four status tabs, pages through them, and opens a detail
 * screen for a tapped row. Each tab position indexes the status array, and both selectTab and
 * loadData send the current page and that tab's status code to the presenter. Results come back
 * through onSuccess, which passes the list to the base class's paging and empty-view handling and
 * refreshes the tab-2 count. The fields index, page and upDateIndex are shared across these
 * callbacks. The tab-switch and refresh-event paths depend on them being set in the right order.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.bean.ReissueSalaryListBean;
import com.ralretec.employer.presenter.ReissueSalaryPresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.util.glide.GlideManager;

import java.util.List;

@Route(path = "/app/REISSUE_SALARY_LIST")
public class ReissueSalaryListActivity extends BaseYsbListActivity<ReissueSalaryPresenter, ReissueSalaryListBean> implements View.OnClickListener {

    @BindView(R.id.tv_tab_s_1)
    TextView tv_tab_s_1;
    @BindView(R.id.tv_tab_s_2)
    TextView tv_tab_s_2;
    @BindView(R.id.tv_tab_s_3)
    TextView tv_tab_s_3;
    @BindView(R.id.tv_tab_s_4)
    TextView tv_tab_s_4;
    @BindView(R.id.ll_tab_1)
    LinearLayout ll_tab_1;
    @BindView(R.id.ll_tab_2)
    LinearLayout ll_tab_2;
    @BindView(R.id.ll_tab_3)
    LinearLayout ll_tab_3;
    @BindView(R.id.ll_tab_4)
    LinearLayout ll_tab_4;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    @BindView(R.id.tv_tab_4)
    TextView tv_tab_4;
    @BindView(R.id.v_tab_1)
    View v_tab_1;
    @BindView(R.id.v_tab_2)
    View v_tab_2;
    @BindView(R.id.v_tab_3)
    View v_tab_3;
    @BindView(R.id.v_tab_4)
    View v_tab_4;
    /**
     * Position of the selected tab, from 0 to 3. It picks the status code for every request and
     * decides whether a response's total updates the tab-2 labels.
     */
    private int index = 0;
    /**
     * Status code sent for each tab position: 0 gives "0", 1 gives "1", 2 gives "-1" and 3 gives
     * "2". The order must match the ll_tab_1..4 click mapping; codes 1, 2 and -1 are the ones
     * getStatus labels.
     */
    private String[] status = new String[]{"0", "1", "-1", "2"};

    @Override
    protected boolean enableEventBus() {
        // Opts this screen into event-bus delivery, which the row update in onEventMainThread
        // depends on.
        return true;
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_reissue_salary;
    }

    @Override
    protected String initTitleContent() {
        return "补工资申请";
    }

    @Override
    public int layoutId() {
        return R.layout.activity_reissue_salary_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, FrameLayout content) {
        super.initView(savedInstanceState, content);
        mTitleBar.setTextBold();
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.color_f4f5f7));
        initStatusBar();
        ll_tab_1.setOnClickListener(this);
        ll_tab_2.setOnClickListener(this);
        ll_tab_3.setOnClickListener(this);
        ll_tab_4.setOnClickListener(this);
        // Issues the first list request (status "0") and shows tab 1 as selected before any tap.
        selectTab(0);

        // The caller's count arrives under "content" and defaults to 0 when absent; any value of 0
        // or less shows the bare label. For example, 3 becomes "待审核(3)". Both tab-2 text views are
        // set so the count stays visible whether or not the tab is selected.
        int content1 = getIntent().getIntExtra("content", 0);
        tv_tab_2.setText(content1 > 0 ? "待审核(" + content1 + ")" : "待审核");
        tv_tab_s_2.setText(content1 > 0 ? "待审核(" + content1 + ")" : "待审核");
    }

    private void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_f4f5f7).init();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Uses the page kept by the base list and the current tab's status, so paging continues
        // within whichever tab selectTab last chose.
        getPresenter().reissueSalaryList(page, status[index]);
    }

    @Override
    public void onClick(View view) {
        // Maps each tab container to its position; clicks from any other view id are ignored.
        switch (view.getId()) {
            case R.id.ll_tab_1:
                selectTab(0);
                break;
            case R.id.ll_tab_2:
                selectTab(1);
                break;
            case R.id.ll_tab_3:
                selectTab(2);
                break;
            case R.id.ll_tab_4:
                selectTab(3);
                break;
        }
    }

    /**
     * Resets page to 1 and stores position before requesting, so later loadData calls page through
     * the newly chosen tab. Re-tapping the current tab also reloads from page 1.
     */
    private void selectTab(int position) {
        page = 1;
        index = position;
        getPresenter().reissueSalaryList(page, status[position]);

        Animation scaleBigAn = AnimationUtils.loadAnimation(context, R.anim.scalebig);
        scaleBigAn.setFillAfter(true);
        Animation scaleNormalAn = AnimationUtils.loadAnimation(context, R.anim.scalesnormal);
        scaleNormalAn.setFillAfter(true);

        // For the selected position the plain label is hidden while its selected label and
        // indicator are shown; every other tab gets the reverse. For example, position 2 hides
        // tv_tab_3 and shows tv_tab_s_3 and v_tab_3.
        tv_tab_1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tv_tab_2.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        tv_tab_3.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        tv_tab_4.setVisibility(position == 3 ? View.GONE : View.VISIBLE);

        tv_tab_s_1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tv_tab_s_2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        tv_tab_s_3.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        tv_tab_s_4.setVisibility(position == 3 ? View.VISIBLE : View.GONE);

        v_tab_1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        v_tab_2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        v_tab_3.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        v_tab_4.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void convertData(BaseViewHolder helper, ReissueSalaryListBean item) {
        // Status 1 colours the status text with the accent colour and every other code with grey.
        // Unknown codes get an empty label from getStatus.
        int status = item.getStatus();
        helper.setText(R.id.tv_apply_time, "申请时间：" + item.getApply_time())
                .setText(R.id.tv_apply_money, "申请补工资：" + item.getAppeal_salary() + "元")
                .setText(R.id.tv_order_status, getStatus(status));// => 1 审核:状态\n-1 驳回 => 2 通过

        GlideManager.showImage(context, item.getHead_img(), (ImageView) helper.getView(R.id.img_head));
        TextView tvApplyMan = ((TextView) helper.getView(R.id.tv_apply_man));
        ((TextView) helper.getView(R.id.tv_order_status)).setTextColor(context.getResources().getColor(status == 1 ? R.color.color_ed6a0c : R.color.text_color_999999));

        // Builds one span: the name in bold at 16 followed by a space, then the employee info at
        // 14 with each "." replaced by "·" (for example "a.b" becomes "a·b").
        SpanUtils.with(tvApplyMan)
                .append(item.getReal_name() + " ").setBold()
                .setFontSize(16, true).setForegroundColor(ResourceUtil.getColor(R.color.black))
                .append(item.getEmployee_info().replace(".", "·")).setFontSize(14, true).setForegroundColor(ResourceUtil.getColor(R.color.text_color_666666))
                .create();
    }

    /**
     * Adapter position of the last tapped row. It stays -1 until a row is tapped.
     */
    int upDateIndex = -1;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Recorded before navigating so the refresh event can update this row without reloading
        // the list.
        upDateIndex = position;
        List<ReissueSalaryListBean> data = adapter.getData();
        IntentManager.intentToReissueSalaryDetailActivity(data.get(position).getId());
    }

    @Override
    public void onEventMainThread(EventBusParams busParams) {
        if (busParams.key.equals("REFRESH_REISSUE_SALARY_LIST")) {
            // Sets the last tapped row to status 1 in place and redraws only that item. It needs
            // both an adapter and a recorded tap; otherwise the event is ignored.
            if (mAdapter != null && upDateIndex != -1) {
                mAdapter.getData().get(upDateIndex).setStatus(1);
                mAdapter.notifyItemChanged(upDateIndex);
            }
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Super runs first for every tag, before the list-specific handling below.
        super.onSuccess(tag, data);
        switch (tag) {
            case "REISSUE_SALARY_LIST":
                String empty = ResourceUtil.getString(R.string.comm_empty_view);
                // A null payload shows the empty view and skips paging and the count update.
                if (data == null) {
                    showNotContentError(empty, "");
                    return;
                }
                Pages<List<ReissueSalaryListBean>> pages = (Pages<List<ReissueSalaryListBean>>) data;
                List list = pages.getData();
                // Passes the page's rows and the empty-view text to the base class, which decides
                // how to apply them to the list.
                validPageAndSetData(list, empty, "");

                // Only while tab 2 is selected, the server total replaces the count taken from the
                // intent. For example, a total of 0 reverts both labels to "待审核".
                if (index == 1) {
                    int total = pages.getTotal();
                    tv_tab_2.setText(total > 0 ? "待审核(" + total + ")" : "待审核");
                    tv_tab_s_2.setText(total > 0 ? "待审核(" + total + ")" : "待审核");
                }
                break;
        }
    }

    @Override
    public void onFailure(String tag, int errorCode, String errorMsg) {
        // Failures of the list request go to the base class's handling; any other tag only shows
        // its message in a toast.
        switch (tag) {
            case "REISSUE_SALARY_LIST":
                super.onFailure(tag, errorCode, errorMsg);
                break;
            default:
                ToastUtil.show(errorMsg);
                break;
        }
    }

    @Override
    public void onBegin(String tag) {
        // The list request skips the base class's begin handling, while every other tag still gets
        // it.
        switch (tag) {
            case "REISSUE_SALARY_LIST":
                break;
            default:
                super.onBegin(tag);
                break;
        }
    }

    /**
     * Codes 1, 2 and -1 map to their labels; anything else, including the tab-1 code 0, yields an
     * empty string.
     */
    private String getStatus(int status) {
        switch (status) {
            case 1:
                return "待审核";
            case 2:
                return "已通过";
            case -1:
                return "已拒绝";
            default:
                return "";
        }
    }
}
