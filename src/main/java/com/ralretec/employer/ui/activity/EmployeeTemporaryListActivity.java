/*
 * Shows the workers of one order, split into a normal-punch and an abnormal-punch tab, and lets
 * the employer settle or dock pay, dismiss, rate, call, or move a worker in or out of the talent
 * pool or blacklist. initViews reads the order id, order status, search text and punch state from
 * the intent and starts the first load. Each load calls the presenter's getEmployeeList with oid,
 * sign and the search box text, and results and failures come back through onSuccess and onFailure
 * keyed by tag strings. Row taps record the tapped bean and position in fields so that a later
 * response can patch just that row. orderStatus starts from the intent, is overwritten by every
 * list response, and decides the title button, the bottom button and which row sections are bound.
 * MyHandle runs a five-second countdown before the refund confirm button is enabled.
 */
package com.ralretec.employer.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.EmployeeBean;
import com.ralretec.employer.bean.EmployeeMatchBean;
import com.ralretec.employer.bean.EmployeePages;
import com.ralretec.employer.bean.EmployeeSalaryBean;
import com.ralretec.employer.bean.EmployeeSignBean;
import com.ralretec.employer.bean.FireFeelNumLiveDate;
import com.ralretec.employer.bean.LDateFireFeelNumsBean;
import com.ralretec.employer.presenter.EmployeeTemporaryListPresenter;
import com.ralretec.employer.ui.adapter.EmployeeSignAdapter;
import com.ralretec.employer.ui.view.EmployeeListHeadView;
import com.ralretec.employer.ui.view.ViewStar;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomBalanceNotifyDialog;
import com.ralretec.employer.widget.CustomBlackInputDialog;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomJieGuInputDialog;
import com.ralretec.employer.widget.TitleBar;
import com.ralretec.employer.widget.panel.ActionSheetPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 临时工 (打卡员工列表)
 */
@Route(path = "/app/EMPLOYEE_TEMPORARY_LIST")
public class EmployeeTemporaryListActivity extends BaseYsbListActivity<EmployeeTemporaryListPresenter, EmployeeBean> {

    /**
     * Bottom button whose action depends on orderStatus: in status 3 or 4 a click asks to keep
     * matching, otherwise it batch-settles every normal-punch worker. It is only made visible for
     * status 5 on the normal tab, and after a list response only when that page has rows.
     */
    @BindView(R.id.btn_pay_all)
    TextView btn_pay_all;

    /**
     * Holds the search box and the tab bar; its getSearchDate supplies the keyword that loadData
     * sends.
     */
    private EmployeeListHeadView head;
    /**
     * Comes from the ORDER_ID extra and is 0 when that extra is missing; every presenter call for
     * this order passes it.
     */
    private int oid;// 订单ID
    /**
     * Built lazily on the first pay tap and then reused; its click listener is replaced on every
     * tap so it captures that row.
     */
    private ActionSheetPanel panel;
    /**
     * Extra data from the latest list response; KEEP_MATCHING success sets its matching flag to 1
     * and pushes it back into the head view.
     */
    private EmployeeMatchBean matchBean;// 匹配情况的数据
    /**
     * Read throughout: 1 to 3 give the refund title button, 4 gives early leave and dismissal
     * through the pay page, 5 allows pay-all, and 4, 5 and 6 choose the row sections in
     * convertData. initViews overwrites the initializer, with 0 when STATUS is missing.
     */
    private int orderStatus = 1;// 当前打卡员工列表所处的订单状态（从上一个页面传递来）
    /**
     * Sent to getEmployeeList as the tab argument and also picks the empty-list message.
     */
    private int sign = 0;       // 当前打卡员工 是否异常打卡标识（0-正常打卡，1-异常打卡）
    /**
     * -1 means no row chosen yet. Set when a single settle, a dock or a dismissal from the working
     * state is confirmed, and read by REFRESH_EMPLOYEE_INFO and the REFRESH_EMPLOYEE_LIST event to
     * know which row to replace. It is never reset after use.
     */
    private int currentSettlePosition = -1;// 当前打卡结算的条目

    /**
     * Set true by the pay-all confirm and false by a single settle; SETTLEMENT_FULL success reads
     * it to choose between leaving the page and refreshing one row.
     */
    private boolean isSettleAll = false; // 是否为全部结算
    /**
     * The refund dialog whose confirm label MyHandle rewrites each second; it is assigned before
     * the first countdown message is sent.
     */
    CustomCommonDialog customCommonDialog;
    /**
     * Created in initViews and set to null in onDestroy after its pending messages are removed.
     */
    MyHandle handle;

    /**
     * The success handlers for comments, talent pool and blacklist change this bean and rebind
     * mOnItemChildClickPosition, so each response lands on whichever row was tapped last.
     */
    EmployeeBean mOnItemChildClickBean;// 每个条目子控件点击后，可以识别哪个条目
    int mOnItemChildClickPosition = -1;

    /**
     * Reads the extras, builds the head view, sets the title button and starting tab, then
     * triggers the first load. The handler is created first so it exists before any dialog can use
     * it.
     */
    @Override
    public void initViews(FrameLayout layout) {
        super.initViews(layout);
        handle = new MyHandle();
        // Missing extras fall back to 0 for both the order id and the status.
        oid = getIntent().getIntExtra("ORDER_ID", 0);
        orderStatus = getIntent().getIntExtra("STATUS", 0);
        searchKey = getIntent().getStringExtra("searchKey");
        // -1 when absent; 2 means the page was opened from an abnormal-punch entry.
        punchState = getIntent().getIntExtra("punchStatus", -1);
        // The head is built with the incoming search text, so the first load already filters by
        // it.
        head = new EmployeeListHeadView(findViewById(R.id.cl_head), searchKey);
        head.setStatus(orderStatus);
        head.et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported when Enter is pressed in the box; the
                // keyboard is hidden and the list reloads. Returning false leaves the event to the
                // default handling.
                if (actionId == EditorInfo.IME_NULL) {
                    KeyboardUtils.hideSoftInput(head.et_search);
                    autoRefresh();
                }
                return false;
            }
        });

        enableLoadMoreEnd(false);
        setFooterView(R.layout.layout_list_bottom_empty);// 使用空数据统计

        // "申请退款"选项
        if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3) {
            // Orders in status 1 to 3 get a refund button. It calls cancelRemind with type 1, and
            // the CANCELReminde reply then opens the refund countdown dialog because orderStatus
            // is not 4.
            mTitleBar.setRightButtonText(ResourceUtil.getString(R.string.employee_list_ui_refund));
            mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    getPresenter().cancelRemind(oid,1);// 退款
                }
            });
        }
        //若从异常打卡员工条目进入此页面 自动定位到当前tab的异常列表
        if (punchState == 2) {
          // Selecting the abnormal tab before the first load means that load already sends sign 1.
          sign = 1;
          head.setTab(sign);
          // 异常打卡员工
            if (btn_pay_all.isShown()) {
                btn_pay_all.setVisibility(View.GONE);
            }
         }
        // Hidden unconditionally first, so the check below is the only way it shows; with
        // punchState 2, sign is 1 and it stays hidden.
        btn_pay_all.setVisibility(View.GONE);

        // 该订单如果是【待结算】状态 底部显示【全部结算】的按钮
        if (orderStatus == 5 && sign == 0) {
            btn_pay_all.setVisibility(View.VISIBLE);
        }
        // First load of the list, using the tab and search text set above.
        autoRefresh();
    }

    /**
     * May be null when the extra is absent; it is only handed to the head view.
     */
    String searchKey = "";

    // 打卡状态：2为异常打卡
    int punchState = -1;

    /**
     * Layout used for every worker row bound in convertData.
     */
    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_employee_temporary;
    }

    // 条目数据设置
    @SuppressLint("CheckResult")
    @Override
    protected void convertData(BaseViewHolder helper, final EmployeeBean employeeBean) {

        // Rows are recycled, so each branch here sets visibility both ways instead of relying on
        // the layout default; the rating widget is display-only.
        ViewStar mRatingStarView = (ViewStar) helper.getView(R.id.mRatingStarView);
        mRatingStarView.setRating(employeeBean.getRatingFloat());
        mRatingStarView.setEnabled(false);
        // Concatenating with an empty string turns the score into text, so setText does not treat
        // the int as a string resource id.
        helper.setText(R.id.tv_xinyongNum, "" + employeeBean.getCredit_score());

        // The name is bold, followed by uid, gender and age in parentheses, all inside one
        // TextView.
        String name = employeeBean.getEmployee_name();
        // 头像
        Glide.with(this).load(employeeBean.getHead_img()).apply(new RequestOptions().placeholder(R.mipmap.img_user).error(R.mipmap.img_user).override(50, 50).dontAnimate()).into((ImageView) helper.getView(R.id.iv_head));
        // 姓名/UID/性别/年龄
        SpanUtils.with((TextView) helper.getView(R.id.tv_employee_name)).append(name)
                .setForegroundColor(ResourceUtil.getColor(R.color.text_color_222222))
                .setBold()
                .setFontSize(14, true)
                .append("( ")
                .append(employeeBean.getUid() + " | ")
                .append(employeeBean.getGender() + " | ")
                .append(employeeBean.getAge() + "")
                .append(" )")
                .create();

        // Comment icons are filled only for the matching status (1 good, 2 bad). The talent tag
        // shows when is_talent is 1. The fire icon shows only for orders in status 2, 3 or 4 whose
        // worker is not dismissed and not in status 1, 5, 6 or 7; for example order 4 with worker
        // status 3 shows it. The name card shows when orderStatus is above 0, and the talent
        // button is hidden for a blacklisted worker.
        helper.setBackgroundRes(R.id.tv_employee_gender, employeeBean.getGender().equals("女") ?
                R.mipmap.icon_girl : R.mipmap.icon_boy)
                //评论
                .setImageResource(R.id.btn_haoping, employeeBean.getComment_status() == 1 ? R.mipmap.icon_good :
                        R.mipmap.icon_nogood)
                .setImageResource(R.id.btn_chaping, employeeBean.getComment_status() == 2 ? R.mipmap.icon_bad :
                        R.mipmap.icon_nobad)
                // 年龄
                .setText(R.id.tv_employee_age, employeeBean.getAge() + "岁")
                // 人才
                .setGone(R.id.tv_employee_pson, employeeBean.getIs_talent() == 1)
                // 开除
                .setGone(R.id.iv_fire, (orderStatus == 4 || orderStatus == 2 || orderStatus == 3) &&
                        !(employeeBean.getHas_dismiss() == 1 || employeeBean.getStatus() == 7 || employeeBean.getStatus() ==
                                5 || employeeBean.getStatus() == 6 || employeeBean.getStatus() == 1))
                // 点击监听
                .addOnClickListener(R.id.btn_haoping, R.id.btn_chaping, R.id.tv_nameCard, R.id.iv_fire,
                        R.id.iv_phone_call, R.id.tv_duration, R.id.btn_pay, R.id.btn_joinBlack,
                        R.id.btn_joinPson)
                // 名片
                .setGone(R.id.tv_nameCard, orderStatus > 0)
                // 人才库
                .getView(R.id.btn_joinPson).setVisibility(employeeBean.getIs_blacklist() == 1 ? View.GONE : View.VISIBLE);
        // A worker in the talent pool gets no blacklist button, so a worker in one list sees only
        // the toggle for that list and a worker in neither sees both.
        helper.getView(R.id.btn_joinBlack).setVisibility(employeeBean.getIs_talent() == 1 ? View.GONE : View.VISIBLE);
        // 员工状态小于5且不为1时隐藏人才库和黑名单按钮
        if (employeeBean.getStatus() < 5 && employeeBean.getStatus() != 1) {
            // This overrides the two lines above: a worker in status 2, 3 or 4 never gets either
            // button, whatever the list flags say.
            helper.getView(R.id.btn_joinPson).setVisibility(View.GONE);
            helper.getView(R.id.btn_joinBlack).setVisibility(View.GONE);
        }
        // The same button adds or removes depending on the flag; onItemChildClick reads the flag
        // again to choose the action.
        if (employeeBean.getIs_talent() == 0) {
            helper.setText(R.id.btn_joinPson, "加入人才库");
        } else {
            helper.setText(R.id.btn_joinPson, "移出人才库");
        }
        // Label follows is_blacklist the same way the talent label follows is_talent.
        if (employeeBean.getIs_blacklist() == 0) {
            helper.setText(R.id.btn_joinBlack, "加入黑名单");
        } else {
            helper.setText(R.id.btn_joinBlack, "移除黑名单");
        }
        // 评价
        if (employeeBean.getStatus() == 6 || employeeBean.getStatus() == 5 || employeeBean.getStatus
                () == 4) {
            // Only worker statuses 4, 5 and 6 can be rated. Status 0 shows both buttons, 1 keeps
            // only the good one and 2 only the bad one; after rating, the other button disappears
            // on rebind.
            helper.setGone(R.id.btn_haoping, employeeBean.getComment_status() == 0 || employeeBean.getComment_status() == 1)
                    .setGone(R.id.btn_chaping, employeeBean.getComment_status() == 0 || employeeBean.getComment_status() == 2);
        } else {
            helper.setGone(R.id.btn_haoping, false).setGone(R.id.btn_chaping, false);
        }
        // 状态角标
        int statusImg;
        // A dismissal badge takes precedence over the status badge.
        if (employeeBean.getHas_dismiss() == 1) {
            statusImg = R.mipmap.order_state_dismissed;
        } else {
            statusImg = getStatusImg(employeeBean.getStatus());
        }
        // 0 from getStatusImg means no badge, so the view is hidden.
        helper.setGone(R.id.iv_employee_status, statusImg != 0);

        if (statusImg > 0) {
            helper.setImageResource(R.id.iv_employee_status, statusImg);
        }
        // Orders in status 1, 2 or 3 match no case, so their rows get neither punch images nor pay
        // text here.
        switch (orderStatus) {
            case 4: // 工作中
                // 正常打卡员工状态显示
                working(helper, employeeBean);
                break;
            case 5: // 未付款
                // 正常打卡员工状态显示
                unpay(helper, employeeBean);
                break;
            case 6:  //已完成
                // 完成的状态
                complete(helper, employeeBean);
                break;
        }
        // is_safe 1 gives a green in-range banner, 2 a red out-of-range banner, and any other
        // value hides it.
        helper.setGone(R.id.vg_showIsSafeRangle, employeeBean.getIs_safe() == 1 || employeeBean.getIs_safe() == 2)
                .setText(R.id.tv_showSafeStr, employeeBean.getIs_safe() == 1 ? "该员工在工作范围内" : "该员工不在工作范围内")
                .setBackgroundColor(R.id.vg_showIsSafeRangle, Color.parseColor(employeeBean.getIs_safe() == 1 ? "#53D9B9" : "#EE7C6C"));
        // Closes any open range pages, opens the range page for this order with the worker's
        // status, then finishes this list.
        helper.getView(R.id.vg_showIsSafeRangle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.finishActivity(SafeRangleActivity.class);
                ActivityUtil.finishActivity(RangleDefailActivity.class);
                IntentManager.intentToSafeRangleActivity(oid, employeeBean.getStatus());
                ActivityUtil.finishActivity(EmployeeTemporaryListActivity.class);
            }
        });
    }

    /**
     * 当前 订单是工作中状态
     */
    private void working(BaseViewHolder helper, EmployeeBean employeeBean) {
        // Punch images always show while working. Pay text shows only for a dismissed worker or
        // status 1, 5, 6 or 7; a worker in status 3 has all three pay views hidden.
        dealCommonData(helper, employeeBean);

        if (employeeBean.getHas_dismiss() == 1 || employeeBean.getStatus() == 6 || employeeBean.getStatus() == 1 || employeeBean.getStatus() == 7 || employeeBean.getStatus() == 5) {
            dealMoney(helper, employeeBean);
        } else {
            helper.setGone(R.id.tv_duration, false).
                    setGone(R.id.tv_pay, false).
                    setGone(R.id.btn_pay, false);
        }
    }

    /**
     * 当前 订单是待结算
     */
    private void unpay(BaseViewHolder helper, EmployeeBean employeeBean) {
        // Pending settlement always shows punch images and pay.
        dealCommonData(helper, employeeBean);
        dealMoney(helper, employeeBean);
    }

    /**
     * Same binding as the pending-settlement case.
     */
    private void complete(BaseViewHolder helper, EmployeeBean employeeBean) {
        dealCommonData(helper, employeeBean);
        dealMoney(helper, employeeBean);
    }


    /**
     * 打卡记录列表
     */
    private void dealCommonData(BaseViewHolder helper, EmployeeBean employeeBean) {
        // Clearing the appeal text here matters for recycled rows: dealMoney only sets it again
        // for a settled worker with an appeal amount.
        helper.setGone(R.id.group_punch, true)
                .setGone(R.id.v_bottom_divider, true);
        // 上班打卡
        setSignImgList((RecyclerView) helper.getView(R.id.rv_on_duty), employeeBean.getUp());
        // 下班打卡
        setSignImgList((RecyclerView) helper.getView(R.id.rv_off_duty), employeeBean.getDown());

        // 申诉金额信息置空
        helper.setText(R.id.tv_appeal_money, "");
    }

    /**
     * 待结算工资和正常上班都显示这一块工资
     */
    private void dealMoney(BaseViewHolder helper, EmployeeBean employeeBean) {
        EmployeeSalaryBean moneyBean = employeeBean.getMoney();
        // Without money data the pay views are hidden, whatever the recycled row showed before.
        if (moneyBean == null) {
            helper.setGone(R.id.tv_duration, false).setGone(R.id.tv_pay, false).setGone(R.id.btn_pay, false);
            return;
        }

        // Made visible explicitly because an earlier bind of this recycled view may have hidden
        // it.
        TextView tv_duration = helper.getView(R.id.tv_duration);
        tv_duration.setVisibility(View.VISIBLE);
        tv_duration.setTag(0);

        SpanUtils sb = SpanUtils.with(tv_duration);
        // 误工费
        String delayWorkFee = moneyBean.getDelay_work_fee() > 0 ? ("误工费" + moneyBean.getDelay_work_fee() + "元，") : "";
        //交通费
        String trafficFee = moneyBean.getTraffic_fee() > 0 ? ("交通费" + moneyBean.getTraffic_fee() + "元，") : "";

        // Fees appear only when positive and each ends in a comma. With duration 8, traffic fee 10
        // and punch salary 200 the line reads 上班8工时，交通费10元，预计结算工资200元.
        if (moneyBean.getBuckle_salary() <= 0) { // 扣工资 <= 0 表示还没有申请扣工资
            sb.append("上班" + moneyBean.getDuration() + "工时，" + delayWorkFee + trafficFee + "预计结算工资" + moneyBean.getPunch_salary() + "元").create();
            // button的显示
            if (employeeBean.getStatus() == 5) {
                // The single pay button appears only for a worker in status 5 with no docking
                // recorded.
                helper.setGone(R.id.btn_pay, true);
            } else {
                helper.setGone(R.id.btn_pay, false);
            }
        } else {
            // With docking the text gets two lines, a small 5dp spacer and then the docked amount
            // with an arrow. Tapping this text opens the pay page (see tv_duration), and the pay
            // button is hidden because docking replaces the plain settle.
            sb.appendLine("上班" + moneyBean.getDuration() + "工时，" + delayWorkFee + trafficFee + "预计结算工资" + moneyBean.getPunch_salary() + "元").appendLine("").setFontSize(ConvertUtils.dp2px(5)).append("扣工资" + moneyBean.getBuckle_salary() + "元 ").appendImage(R.mipmap.order_arrow_gray, SpanUtils.ALIGN_CENTER).create();
            helper.setGone(R.id.btn_pay, false);
        }

        // 已结算的员工显示实际结算金额
        if (employeeBean.getStatus() == 1) {
            // A settled worker (status 1) shows the paid amount, plus the back-pay note only when
            // appeal_salary is above 0.
            helper.setGone(R.id.tv_pay, true);
            SpanUtils.with((TextView) helper.getView(R.id.tv_pay))
                    .append("实际结算金额：")
                    .append(moneyBean.getSalary() + "元")
                    .setFontSize(ConvertUtils.dp2px(16)).setBold()
                    .create();
            helper.setGone(R.id.tv_appeal_money, moneyBean.getAppeal_salary() > 0);
            if (moneyBean.getAppeal_salary() > 0) {
                helper.setText(R.id.tv_appeal_money, "(已补工资" + moneyBean.getAppeal_salary() + "元)");
            }
        } else {
            // Hidden for every other status so a recycled row does not keep a previous amount.
            helper.setGone(R.id.tv_pay, false);
        }
    }

    /**
     * 上班、下班打卡图片设置（九宫格样式）
     */
    private void setSignImgList(RecyclerView rv, List<EmployeeSignBean> data) {
        // A three-column grid is set on each bind. An existing adapter is reused, so rebinding a
        // recycled row only swaps its data.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        EmployeeSignAdapter adapter;
        if (rv.getAdapter() == null) {
            adapter = new EmployeeSignAdapter();
            rv.setAdapter(adapter);
        } else {
            adapter = (EmployeeSignAdapter) rv.getAdapter();
        }
        adapter.setNewData(data);
    }

    /**
     * 刷新员工信息
     */
    private void refreshEmployeeInfo(int uid) {
        // Wraps one uid in a list. The REFRESH_EMPLOYEE_INFO reply puts the first returned bean at
        // currentSettlePosition.
        List<Integer> list = new ArrayList<>();
        list.add(uid);
        getPresenter().refreshEmployeeInfo(oid, list);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean and position are stored before the switch so that the async handlers in
        // onSuccess can update this row.
        EmployeeBean employeeBean = (EmployeeBean) adapter.getData().get(position);
        mOnItemChildClickBean = employeeBean;
        mOnItemChildClickPosition = position;
        switch (view.getId()) {
            case R.id.iv_fire: // 开除别人
                // For orders in status 2 or 3 a reason dialog sends settlementDismiss with 0 and
                // the reason, and SETTLEMENT_DISMISS success reloads the list. Order 4 goes
                // through the pay page; other statuses do nothing.
                if (orderStatus == 3 || orderStatus == 2) {
                    new CustomJieGuInputDialog(this).setTitle("解雇原因").setEtHintStr("请填写合理的解雇原因").setListener(new
                            CustomJieGuInputDialog.OnItemClickListener() {
                        @Override
                        public void onSure(String content) {
                            getPresenter().settlementDismiss(oid, employeeBean.getUid(), 0, content);
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();

                } else if (orderStatus == 4) { // 工作中
                    new CustomCommonDialog(this).setContent("确定解雇" + employeeBean.getReal_name())
                            .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    // Recording the position lets the REFRESH_EMPLOYEE_LIST event
                                    // refresh this row when the pay page reports back.
                                    currentSettlePosition = position;
                                    // isAtWork is true only when the order is working and this
                                    // worker is in status 3.
                                    boolean isAtWork = orderStatus == 4 && employeeBean.getStatus() == 3;// 正常工作中
                                    IntentManager.intentToPaySalaryActivity(oid, employeeBean.getUid(), 1, "dismiss", isAtWork);
                                }

                                @Override
                                public void onCancle() {

                                }
                            }).show();
                }
                break;
            case R.id.btn_chaping://差评
                // Rating is allowed once. A bad rating needs a reason and is sent with type 2;
                // onSuccess sets status 2 under tag usercomment1 and 1 under usercomment.
                if (employeeBean.getComment_status() != 0)
                    return;
                new CustomJieGuInputDialog(this).setTitle("差评原因").setEtHintStr("请填写差评的原因").setListener(new
                        CustomJieGuInputDialog.OnItemClickListener() {
                    @Override
                    public void onSure(String content) {

                        getPresenter().usercomment(oid, employeeBean.getUid(), 2, content);

                    }

                    @Override
                    public void onCancle() {

                    }
                }).show();

                break;
            case R.id.btn_haoping://好评
                if (employeeBean.getComment_status() != 0)
                    return;
                // A good rating is sent with type 1 and an empty reason.
                getPresenter().usercomment(oid, employeeBean.getUid(), 1, "");
                break;

            case R.id.btn_joinPson:// 加入人才库
                // Joins or leaves the talent pool after a confirm; GET_TALENT_ADD and TALENT_DEL
                // then update the row and the shared counters.
                if (employeeBean.getIs_talent() == 0) {
                    new CustomCommonDialog(this).setTitle("人才库提示").setContent("你确定把【" + employeeBean
                            .getReal_name() + "】加入人才库，加入后将订单优先推送给TA").setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    getPresenter().TalentAdd(employeeBean.getUid());
                                }

                                @Override
                                public void onCancle() {

                                }
                            }).show();
                } else {
                    new CustomCommonDialog(this).setTitle("移出人才库").setContent("你确定把【" + employeeBean
                            .getReal_name() + "】移出人才库？移出后你发单后将不在提醒他接单。").setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    getPresenter().Talentdel(employeeBean.getUid());

                                }

                                @Override
                                public void onCancle() {

                                }
                            }).show();
                }

                break;
            case R.id.btn_joinBlack: // 加入黑名单
                // Adding to the blacklist asks for a reason through the input dialog; removing
                // only needs a confirm.
                if (employeeBean.getIs_blacklist() == 0) {
                    new CustomBlackInputDialog(this).setListener(new CustomBlackInputDialog.OnItemClickListener() {
                        @Override
                        public void onSure(String content) {
                            getPresenter().Blacklistadd(employeeBean.getUid(), content);
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();
                } else {
                    new CustomCommonDialog(this).setTitle("取消拉黑").setContent("你确定把【" + employeeBean
                            .getReal_name() + "】移出黑名单，移出后，他将能继续匹配接你的订单.").setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    getPresenter().BlacklistDel(employeeBean.getUid());
                                }

                                @Override
                                public void onCancle() {

                                }
                            }).show();
                }
                break;
            case R.id.iv_phone_call: // 电话
                // Shows the name and number, and the confirm button dials the number.
                new CustomCommonDialog(this).setContent(employeeBean.getReal_name() + " \n " + employeeBean
                        .getMobile() + " ").setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                IntentManager.intentToCallPhone(EmployeeTemporaryListActivity.this, employeeBean.getMobile());
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;
            case R.id.tv_nameCard: // 名片
                // The uid is passed as a string.
                IntentManager.intentToNameCardActivity(employeeBean.getUid() + "");
                break;
            case R.id.tv_duration: // 扣工资
                // Acts only when docking is already recorded; otherwise the tap does nothing. A
                // dismissed worker opens mode 2 with dismiss and isAtWork, any other opens mode 2
                // with buckle. This path does not set currentSettlePosition.
                if (employeeBean.getMoney() != null && employeeBean.getMoney().getBuckle_salary() > 0) { // 已经扣了工资
                    if (employeeBean.getHas_dismiss() == 1) {// 解雇
                        boolean isAtWork = orderStatus == 4 && employeeBean.getStatus() == 3;
                        IntentManager.intentToPaySalaryActivity(oid, employeeBean.getUid(), 2, "dismiss", isAtWork);
                    } else {
                        IntentManager.intentToPaySalaryActivity(oid, employeeBean.getUid(),
                                2, "buckle");
                    }
                }
                break;
            case R.id.btn_pay: // 结算工资
                // Item id 1 is full settle and 2 is docking; the ids are matched in the listener
                // below.
                if (panel == null) {
                    panel = new ActionSheetPanel(this);
                    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", ResourceUtil.getString(R.string
                            .employee_list_ui_pay_all)));
                    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", ResourceUtil.getString(R.string
                            .employee_list_ui_pay_reduce)));
                }
                // The listener is replaced on every tap so that it acts on the bean and position
                // of this tap.
                panel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
                    @Override
                    public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem item) {
                        switch (item.getId()) {
                            case "1": //全部结算
                                // The confirm shows punch_salary. The pay button only exists when
                                // money data is present, because dealMoney hides it and returns
                                // early when that data is null.
                                new CustomBalanceNotifyDialog(EmployeeTemporaryListActivity.this)
                                        .setTitle(employeeBean.getReal_name() + "结算工资")
                                        .setAcount(String.valueOf(employeeBean.getMoney().getPunch_salary()))
                                        .setCancle(ResourceUtil.getString(R.string
                                                .comm_dialog_cancle))
                                        .setSure(ResourceUtil.getString(R.string
                                                .comm_dialog_sure))
                                        .setListener(new CustomBalanceNotifyDialog.OnItemClickListener() {
                                            @Override
                                            public void onSure() {
                                                // Recorded for REFRESH_EMPLOYEE_INFO, which places
                                                // the refreshed worker back at this row.
                                                currentSettlePosition = position; // 结算哪个员工，设为当前位置

                                                List<Integer> list = new ArrayList<>();
                                                list.add(employeeBean.getUid());
                                                // A single settle sends a one-uid list with flag 0
                                                // and clears isSettleAll, so the success handler
                                                // refreshes one row instead of leaving the page.
                                                isSettleAll = false;
                                                getPresenter().settlementFull(oid, list, 0);
                                            }

                                            @Override
                                            public void onCancle() {

                                            }
                                        }).show();
                                break;
                            case "2": //扣工资
                                // Docking happens on the pay page (mode 1, buckle); the position
                                // is stored so the REFRESH_EMPLOYEE_LIST event can refresh this
                                // row afterwards.
                                currentSettlePosition = position; // 结算哪个员工，设为当前位置
                                IntentManager.intentToPaySalaryActivity(oid, employeeBean.getUid(), 1, "buckle");
                                break;
                        }
                    }
                });
                panel.showPanel();
                break;
        }
    }

    /**
     * 申请退款确认倒计时秒数，5s后允许退款
     */
    int count = 5;
    /**
     * Each message lowers count. While count is above 0 the confirm label shows what is left and
     * another message is posted one second later; at 0 the button is enabled and count goes back
     * to 5. Starting from 5, labels 4, 3, 2, 1 appear and the button enables after five seconds.
     */
    @SuppressLint("HandlerLeak")
    class MyHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            count--;
            if (count > 0) {
                customCommonDialog.setSure("倒计时" + count);
                handle.sendEmptyMessageDelayed(0, 1000);
            } else {
                customCommonDialog.setSureEnable(true);
                customCommonDialog.setSure("确定");
                handle.removeCallbacksAndMessages(null);
                count = 5;
            }
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        // Shared counters read before the switch: index 0 is changed by the talent tags and index
        // 1 by the blacklist tags.
        LDateFireFeelNumsBean lDateFireFeelNumsBean = FireFeelNumLiveDate.getInstance().getValue();
        switch (tag) {
            case "usercomment":
                // Setting the status locally and notifying the row rebinds it, so the bad-rating
                // button disappears without a reload.
                mOnItemChildClickBean.setComment_status(1);
                ToastUtil.show("评论成功");
                mAdapter.notifyItemChanged(mOnItemChildClickPosition);
                break;
            case "usercomment1":
                ToastUtil.show("评论成功");
                mOnItemChildClickBean.setComment_status(2);
                mAdapter.notifyItemChanged(mOnItemChildClickPosition);
                break;
            case "CANCELReminde": // 申请取消(退款)/提前下班
                // A working order is asked about leaving early, which calls advanceendworker. Any
                // other status gets the refund dialog, whose confirm stays disabled until the
                // countdown ends.
                if (orderStatus == 4) { // 工作中时显示“是否提前下班”
                    CustomCommonDialog cancelRemindDialog = new CustomCommonDialog(this).setSure("确定")
                            .setContent("确定是否提前下班")
                            .setCancle("取消")
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    getPresenter().advanceendworker(oid);
                                }

                                @Override
                                public void onCancle() {
                                }
                            });
                    cancelRemindDialog.setCanceledOnTouchOutside(false);
                    cancelRemindDialog.show();
                } else {
                    // Reset because a cancelled dialog stops the countdown partway and leaves
                    // count lower.
                    count = 5;
                    customCommonDialog = new CustomCommonDialog(this).setSureEnable(false)
                            .setContent("确定申请退款")
                            .setCancle("取消")
                            .setSure("倒计时" + count)
                            .setListener(new CustomCommonDialog.OnItemClickListener() {

                                @Override
                                public void onCancle() {
                                    // Pending ticks are removed so MyHandle stops rewriting a
                                    // dialog that is closing.
                                    handle.removeCallbacksAndMessages(null);
                                }

                                @Override
                                public void onSure() {
                                    // Stops the countdown, then requests the refund; ORDER_REFUND
                                    // success closes this page.
                                    handle.removeCallbacksAndMessages(null);
                                    // 申请退款接口
                                    getPresenter().orderRefund(oid);
                                }
                            });

                    customCommonDialog.show();
                    // The first tick is one second later; the message id is not read by MyHandle.
                    handle.sendEmptyMessageDelayed(10, 1000);
                }
                break;
            case "blacklist_del":
                if (lDateFireFeelNumsBean != null) {
                    // The blacklist counter drops by 1 but not below 0, so 3.0 becomes 2.0 and 0.0
                    // stays 0. setValue republishes the bean so observers get the new counts.
                    List<Double> fireFeelNums = lDateFireFeelNumsBean.getFireFeelNums();
                    fireFeelNums.set(1, (fireFeelNums.get(1) >= 1 ?
                            fireFeelNums.get(1) - 1 : 0));
                    FireFeelNumLiveDate.getInstance().setValue(lDateFireFeelNumsBean);
                }
                mOnItemChildClickBean.setIs_blacklist(0);
                // setData replaces the item at the tapped position, which rebinds the row and
                // flips the button labels.
                mAdapter.setData(mOnItemChildClickPosition, mOnItemChildClickBean);
                break;
            case "GET_TALENT_ADD":
                if (lDateFireFeelNumsBean != null) {
                    List<Double> fireFeelNums = lDateFireFeelNumsBean.getFireFeelNums();
                    fireFeelNums.set(0, fireFeelNums.get(0) + 1);
                    FireFeelNumLiveDate.getInstance().setValue(lDateFireFeelNumsBean);
                }
                // Adding to the talent pool also clears the blacklist flag locally, matching the
                // rule in convertData that the two lists exclude each other.
                mOnItemChildClickBean.setIs_talent(1);
                mOnItemChildClickBean.setIs_blacklist(0);
                mAdapter.setData(mOnItemChildClickPosition, mOnItemChildClickBean);
                break;
            case "blacklist_add":
                if (lDateFireFeelNumsBean != null) {
                    List<Double> fireFeelNums = lDateFireFeelNumsBean.getFireFeelNums();
                    fireFeelNums.set(1, fireFeelNums.get(1) + 1);
                    FireFeelNumLiveDate.getInstance().setValue(lDateFireFeelNumsBean);
                }
                // Adding to the blacklist clears the talent flag, the mirror of GET_TALENT_ADD.
                mOnItemChildClickBean.setIs_talent(0);
                mOnItemChildClickBean.setIs_blacklist(1);
                mAdapter.setData(mOnItemChildClickPosition, mOnItemChildClickBean);
                break;
            case "TALENT_DEL":
                if (lDateFireFeelNumsBean != null) {
                    List<Double> fireFeelNums = lDateFireFeelNumsBean.getFireFeelNums();
                    // The talent counter drops by 1 but not below 0.
                    fireFeelNums.set(0, (fireFeelNums.get(0) >= 1 ?
                            fireFeelNums.get(0) - 1 : 0));
                    FireFeelNumLiveDate.getInstance().setValue(lDateFireFeelNumsBean);
                }
                mOnItemChildClickBean.setIs_talent(0);
                mAdapter.setData(mOnItemChildClickPosition, mOnItemChildClickBean);
                break;
            case "REFRESH_EMPLOYEE_INFO":
                List<EmployeeBean> employeeList = (List<EmployeeBean>) data;
                // Needs a non-empty reply and a recorded position; only the first bean is used.
                if (ListUtils.isNotEmpty(employeeList) && currentSettlePosition >= 0) {
                    mAdapter.setData(currentSettlePosition, employeeList.get(0));
                }
                break;
            case "advanceendworker":
                ToastUtil.show("已提前下班");
                // The list reloads so the statuses changed by the early leave appear.
                autoRefresh();
                break;
            case "SETTLEMENT_DISMISS":// 解雇员工
                ToastUtil.show("解雇成功");
                autoRefresh();
                break;
            case "EMPLOYEE_LIST":// 员工列表返回数据
                // List response handler. It adopts the server's order status, picks the empty
                // message, hands the page to the base class, and then resets the title button and
                // the pay-all button for that status.
                EmployeePages employeeData = (EmployeePages) data;

                if (employeeData != null) {

                    if (employeeData.getExtra() != null) {
                        // From here on, row binding and every button follow the server's status,
                        // not the intent value.
                        orderStatus = employeeData.getExtra().getStatus();
                    }
                    head.setStatus(orderStatus);
                    String emptyStr = "";
                    switch (orderStatus) {
                        case 1:
                            emptyStr = "为确保招聘的临时工能正常来上班，我们将在上班的前一天0:00开始匹配";
                            break;
                        case 2:
                            emptyStr = "小保正在努力给你匹配中...";
                            break;
                        case 4:
                        case 5:
                        case 6:
                            // For statuses 4 to 6 the empty message depends on the tab: sign 1
                            // names abnormal punches, 0 normal ones. Status 3 and others leave it
                            // empty.
                            if (sign == 1) {
                                emptyStr = "暂无异常打卡员工";
                            } else {
                                emptyStr = "暂无正常打卡员工";
                            }
                            break;
                    }
                    // The page is passed on with the empty message chosen above.
                    validPageAndSetData(employeeData.getData(), emptyStr, "");
                    matchBean = employeeData.getExtra();
                    if (matchBean != null) {
                        head.setData(matchBean);
                    }
                    // A working order gets an early-leave button sending cancelRemind type 2.
                    // Statuses 1 to 3 get refund with type 1, and other statuses keep whatever
                    // button was set before.
                    if (orderStatus == 4) {
                        mTitleBar.setRightButtonText("提前下班");
                        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
                            @Override
                            public void onRightButtonClick() {
                                getPresenter().cancelRemind(oid, 2);
                            }
                        });
                    }
                    // "申请退款"选项
                    if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3) {
                        mTitleBar.setRightButtonText(ResourceUtil.getString(R.string.employee_list_ui_refund));
                        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
                            @Override
                            public void onRightButtonClick() {
                                getPresenter().cancelRemind(oid, 1);// 退款
                            }
                        });
                    }

                    // Hidden first, then shown only for status 5 on the normal tab with at least
                    // one row on this page.
                    btn_pay_all.setVisibility(View.GONE);

                    // 该订单如果是【待结算】状态 并且打卡员工列表有数据 底部显示【全部结算】的按钮
                    if (orderStatus == 5 && sign == 0 && employeeData.getData().size() > 0) {
                        btn_pay_all.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "ORDER_REFUND":
                ToastUtil.show("申请退款成功");
                // Posts E_OrderLists through EventBusManager, then closes this page.
                EventBusManager.post("E_OrderLists");
                finish();
                break;
            case "KEEP_MATCHING": //持续为你匹配中
                ToastUtil.show("持续为你匹配中...");
                // The matching flag in the header changes only for orders in status 3 or 4 that
                // already have match data.
                if (orderStatus == 3 || orderStatus == 4) {
                    if (matchBean != null) {
                        matchBean.setMatching(1);
                        head.setData(matchBean);
                    }
                }
                btn_pay_all.setVisibility(View.GONE);
                break;
            case "SETTLEMENT_FULL":// 结算员工
                List<EmployeeBean> dataList = (List<EmployeeBean>) data;
                // 结算员工返回的员工数据集合为空时提示
                if (ListUtils.isEmpty(dataList)) {
                    new CustomCommonDialog(this)
                            .setContent("正常打卡列表中暂无可结算的员工")
                            .setSure("知道了")
                            .show();
                } else { // 结算成功
                    // After a batch settle, the list reloads, the page opened by
                    // intentToJoinPsonListActivity is shown for this order, and this page closes.
                    // A single settle only refreshes the tapped worker.
                    if (isSettleAll) { //全部结算
                        autoRefresh();
                        IntentManager.intentToJoinPsonListActivity(oid);
                        finish();
                    } else { //单个员工结算
                        // The uid comes from the last tapped bean and the reply is placed at
                        // currentSettlePosition; both were set by the same tap.
                        refreshEmployeeInfo(mOnItemChildClickBean.getUid());
                    }
                    ToastUtil.show("结算成功");
                }
                break;
        }
    }

    @Override
    public void onBegin(String tag) {
        // Only these tags reach super.onBegin; list loads, comments, dismissal, single refreshes
        // and early leave skip it.
        switch (tag) {
            case "ORDER_REFUND"://申请退款
            case "KEEP_MATCHING":
            case "GET_TALENT_ADD":
            case "TALENT_DEL":
            case "blacklist_del":
            case "blacklist_add":
            case "SETTLEMENT_FULL":// 结算员工
                super.onBegin(tag);
                break;
        }
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        switch (tag) {
            case "CANCELReminde":
                // Code 201 shows the server message as a confirm. Confirming runs early leave for
                // a working order and otherwise requests the refund directly, with no countdown.
                // Other codes only show a toast.
                if (code == 201) {
                    CustomCommonDialog cDialog = new CustomCommonDialog(this).setSure("确定")
                            .setContent(msg)
                            .setCancle("取消")
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    if (orderStatus == 4) {
                                        getPresenter().advanceendworker(oid);
                                    } else {
                                        getPresenter().orderRefund(oid);
                                    }
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                    cDialog.setCanceledOnTouchOutside(false);
                    cDialog.show();
                } else {
                    ToastUtil.show(msg);
                }
                break;
            case "SETTLEMENT_DISMISS":// 解雇员工
            case "ORDER_REFUND":
            case "KEEP_MATCHING":
            case "SETTLEMENT_FULL":
                // These tags only show a toast and skip super.onFailure; every unlisted tag does
                // both.
                ToastUtil.show(msg);
                break;
            default:
                ToastUtil.show(msg);
                super.onFailure(tag, code, msg);
        }
    }

    @OnClick({R.id.tv_normal_card, R.id.tv_exception_card, R.id.tv_search, R.id.btn_pay_all})
    void onClick(View v) {
        // Taps that come too soon after the last one, as judged by DoubleClickUtil, are dropped.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_normal_card: //正常打卡
                //正常打卡 sign为0
                sign = 0;
                // Switching tabs updates the head view and reloads with the new sign; the
                // EMPLOYEE_LIST reply decides whether pay-all shows again.
                head.setTab(sign);
                autoRefresh();
                break;
            case R.id.tv_exception_card: //异常打卡
                //异常打卡 sign为1
                sign = 1;
                head.setTab(sign);
                autoRefresh();
                // The abnormal tab never offers pay-all, so it is hidden right away instead of
                // waiting for the reply.
                if (btn_pay_all.isShown()) {
                    btn_pay_all.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_search:
                // The reload sends the search text (head.getSearchDate()) as its keyword.
                KeyboardUtils.hideSoftInput(head.et_search);
                autoRefresh();
                break;
            case R.id.btn_pay_all: // 全部结算
                // In status 3 or 4 this button means keep matching (KEEP_MATCHING reply).
                // Otherwise it settles everyone with a null list and flag 1, and isSettleAll makes
                // the reply leave the page.
                if (orderStatus == 3 || orderStatus == 4) {
                    new CustomCommonDialog(this)
                            .setContent("将一直持续为你匹配员工到结束工作前2两小时，确定继续匹配吗？")
                            .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    getPresenter().keepMatching(oid);
                                }

                                @Override
                                public void onCancle() {

                                }
                            })
                            .show();
                } else {
                    new CustomCommonDialog(this)
                            .setContent("所有正常打卡的员工将会批量结算，确定吗？")
                            .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure("确定结算")
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    isSettleAll = true;
                                    getPresenter().settlementFull(oid, null, 1);
                                }

                                @Override
                                public void onCancle() {
                                }
                            })
                            .show();
                }
                break;
        }
    }

    /**
     * 加载列表数据
     */
    @Override
    public void onRefresh() {
        // Clearing the adapter before the base refresh keeps the old rows from showing while the
        // first page loads.
        mAdapter.setNewData(new ArrayList<>());
        super.onRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The fixed 1 is passed with oid, the tab sign, the search text and the base class page
        // counter.
        getPresenter().getEmployeeList(oid, sign, 1, head.getSearchDate(), page);
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        switch (event.key) {
            case "REFRESH_EMPLOYEE_LIST":
                // Refreshes the row recorded at tap time, but only when that position still exists
                // in the current data.
                if (mAdapter != null && currentSettlePosition >= 0 && currentSettlePosition < mAdapter.getData()
                        .size()) {
                    refreshEmployeeInfo(((EmployeeBean) mAdapter.getItem(currentSettlePosition)).getUid());
                }
                break;
        }
    }

    /**
     * 接收刷新员工列表的消息，刷新对应员工的信息
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected String initTitleContent() {
        // Title text comes from the string resources.
        return ResourceUtil.getString(R.string.employee_list_ui_title);
    }

    @Override
    public void onDestroy() {
        // Removing pending countdown messages before nulling the handler means no tick runs after
        // the page is destroyed.
        if (handle != null)
            handle.removeCallbacksAndMessages(null);
        handle = null;
        super.onDestroy();
    }

    @Override
    public int layoutId() {
        // Content layout holding the head view, the list and btn_pay_all.
        return R.layout.activity_employee_temporary_list;
    }

    /**
     * 打卡员工列表状态角标
     */
    private int getStatusImg(int status) {
        // Worker status 1 gets the settled badge and 6 the waiting badge; any other value returns
        // 0, which convertData treats as no badge.
        switch (status) {
            case 1: // 已结算
                return R.mipmap.order_state_settled;
            case 6:
                return R.mipmap.order_state_wait;
            default:
                return 0;
        }
    }
}
