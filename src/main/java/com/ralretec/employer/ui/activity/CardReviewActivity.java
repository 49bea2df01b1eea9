/*
 * Shows a searchable, paged list of card review records for employees, and lets the employer act
 * on each record. loadData asks the presenter for one page using the trimmed search text, and
 * onSuccess fills the list when the "cardreview_list" action arrives. convertData binds each row,
 * and the layout of that row depends mostly on the integer t_status. Row buttons open dialogs
 * whose confirm calls go to the presenter, and onSuccess dispatches their results by action
 * string. A row click records the bean and its position in fields, so that later results can
 * update that row in place and can adjust the shared counters held in FireFeelNumLiveDate.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CardReviewBean;
import com.ralretec.employer.bean.EmployeeSignBean;
import com.ralretec.employer.bean.FireFeelNumLiveDate;
import com.ralretec.employer.bean.LDateFireFeelNumsBean;
import com.ralretec.employer.presenter.CardReviewPresenter;
import com.ralretec.employer.ui.adapter.EmployeeSignAdapter;
import com.ralretec.employer.ui.view.ViewStar;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomBalanceNotifyDialog;
import com.ralretec.employer.widget.CustomBlackInputDialog;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomJieGuInputDialog;
import com.ralretec.employer.widget.panel.ActionSheetPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 审卡
 */
@Route(path = "/app/CardReview")
public class CardReviewActivity extends BaseYsbListActivity<CardReviewPresenter, CardReviewBean> {

    /**
     * Bound by ButterKnife. Its trimmed text is the keyword sent with every page request in
     * loadData, so a refresh always searches with whatever is currently typed.
     */
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Calls super first so that the inherited title bar and list exist before they are styled. The
     * first load then starts through autoRefresh.
     */
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout flContainer) {
        super.initView(savedInstanceState, flContainer);
        mTitleBar.setTextBold();
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.color_f4f5f7));
        initStatusBar();
        autoRefresh();
        handle = new MyHandle();

        // Makes the keyboard's search key reload the list. onRefresh goes back through loadData,
        // which reads the current text of et_search.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 软键盘中的搜索（回车）按钮被点击
                    onRefresh();
                    // Returning true consumes the search action. Any other action returns false,
                    // so the editor's default handling still runs for it.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化标题
     */
    @Override
    protected String initTitleContent() {
        return "审卡";
    }

    /**
     * Uses the same color_f4f5f7 as the title bar background set in initView, so the status bar
     * and the title bar look like one strip.
     */
    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f4f5f7)
                .init();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_card_review;
    }

    @Override
    public void loadData() {
        super.loadData();
        // page comes from the list base class. The keyword is trimmed, so a search of only spaces
        // is sent as an empty keyword.
        getPresenter().getList(page,et_search.getText().toString().trim());
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_card_review;
    }

    @Override
    protected void convertData(BaseViewHolder helper, CardReviewBean item) {
        // Binds one row. Rows are recycled, so every view whose visibility or text depends on the
        // item is set again on each bind.
        super.convertData(helper, item);

        helper.setText(R.id.tv_lable, item.getTitle());
        // For example, a price of 25 is shown as "25元/小时".
        helper.setText(R.id.invite_tip1, item.getPrice() + "元/小时");
        helper.setText(R.id.invite_tip2, item.getWork_date());
        helper.setText(R.id.invite_tip3, item.getWork_type());
        helper.setText(R.id.invite_tip4, item.getO_gender_str());
        helper.setText(R.id.invite_tip5, item.getDuration() + "小时");
        ViewStar viewStar = helper.getView(R.id.mRatingStarView);
        // The star view is display only here. It shows getRatingFloat and is disabled so that taps
        // cannot change it.
        viewStar.setRating(item.getRatingFloat());
        viewStar.setEnabled(false);//默认不可点击

        // Prefixing "" turns the int score into text, so the helper shows the number itself
        // instead of treating it as a string resource id.
        helper.setText(R.id.tv_xinyongNum, "" + item.getCredit_score());

        String userName = item.getReal_name();
        // Loads the head image at 50×50. img_user is shown while the image loads and again if
        // loading fails.
        Glide.with(this)
                .load(item.getHead_img()).apply(new RequestOptions()
                .placeholder(R.mipmap.img_user)
                .error(R.mipmap.img_user)
                .override(50, 50)
                .dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_head));//头像
        int status = item.getT_status();
        // Builds a line such as "name( 1001 | 男 | 30 )". The bold, color and 14sp settings follow
        // only the first append, so only the name is styled.
        SpanUtils.with((TextView) helper.getView(R.id.tv_employee_name))
                .append(userName).setForegroundColor(ResourceUtil.getColor(R.color.text_color_222222)).setBold().setFontSize(14, true)
                .append("( ")
                .append(item.getStaff_uid() + " | ")
                .append(item.getGender_str() + " | ")
                .append(item.getAge() + "")
                .append(" )")
                .create();
        // In BaseQuickAdapter's helper, setGone(id, true) shows a view and false hides it. So the
        // talent tag shows only for talents, and the fire icon shows only for status 2, 3 or 4
        // when has_dismiss is not 1. Every child id listed in addOnClickListener is delivered to
        // onItemChildClick.
        helper.setBackgroundRes(R.id.tv_employee_gender, item.getGender_str().equals("女") ? R.mipmap.icon_girl : R.mipmap.icon_boy) //性别
                .setText(R.id.tv_employee_age, item.getAge() + "岁")
                .setGone(R.id.tv_employee_pson, item.isIs_talent())//是否这里是“人才” 标签，和员工名字是否显示小喇叭标签不是一个意思
                .setGone(R.id.iv_fire, ((status == 4 || status == 2 || status == 3) && item.getHas_dismiss() != 1 && item.getT_status() != 7 && item.getT_status() != 5 && item.getT_status() != 6 && item.getT_status() != 1))
                .addOnClickListener(R.id.tv_lable, R.id.iv_fire, R.id.iv_phone_call, R.id.tv_duration, R.id.btn_pay, R.id.btn_joinBlack, R.id.btn_joinPson);//加入黑名单 人才库
        // The two lists exclude each other. A blacklisted row hides the talent button, and a
        // talent row hides the blacklist button.
        helper.getView(R.id.btn_joinPson).setVisibility(item.isIs_black() ? View.GONE : View.VISIBLE);
        helper.getView(R.id.btn_joinBlack).setVisibility(item.isIs_talent() ? View.GONE : View.VISIBLE);
        // Statuses below 4 other than 1 (for example 2 or 3) hide both buttons, whatever the flags
        // say. Status 1 and statuses from 4 up keep the visibility chosen just above.
        if (item.getT_status() < 4 && item.getT_status() != 1 ) {
            helper.getView(R.id.btn_joinPson).setVisibility(View.GONE);
            helper.getView(R.id.btn_joinBlack).setVisibility(View.GONE);
        }
        // The label matches the current flag, so the same button serves both to add and to remove.
        // The click handler checks the same flag.
        if (!item.isIs_talent()) {
            helper.setText(R.id.btn_joinPson, "加入人才库");
        } else {
            helper.setText(R.id.btn_joinPson, "移出人才库");
        }
        if (!item.isIs_black()) {
            helper.setText(R.id.btn_joinBlack, "拉黑");
        } else {
            helper.setText(R.id.btn_joinBlack, "移除黑名单");
        }

        // A dismissed record always shows the dismissed image. Otherwise getStatusImg picks one
        // image, or returns 0 when the status has no image.
        int statusImgRes = item.getHas_dismiss() == 1 ? R.mipmap.order_state_dismissed : getStatusImg(status);
        // With a result of 0 the status image is hidden. This stops a recycled row from keeping
        // the image of its previous item.
        helper.setGone(R.id.iv_employee_status, statusImgRes != 0);
        if (statusImgRes > 0) {
            helper.setImageResource(R.id.iv_employee_status, statusImgRes);
        }
        // The pay button is reset to hidden on every bind. Only the status 5 branch below shows it
        // again.
        helper.setVisible(R.id.btn_pay, false);
        // Statuses 3 and 4 share the punch display; every other status not listed hides the punch
        // group, the divider, the hours line and the pay button.
        switch (status) {
            //待工作
            case 3:
            //工作中
            case 4:
                // working shows the punch grids. For a status 3 or 4 row it shows the salary line
                // only if has_dismiss is 1.
                working(helper, item);
                break;
            //未支付
            case 5:
                unpay(helper, item);
                // Set after unpay, so the pay button is visible only on unpaid rows.
                helper.setVisible(R.id.btn_pay, true);
                break;
            //结算中
            case 6:
                // Status 6 shows the punch grids and the salary line, but no pay button.
                complete(helper, item);
                break;
            default:
                // Any other status, including 1, 2 and 7, hides the salary line, the pay button,
                // the punch group and the divider.
                helper.setGone(R.id.tv_duration, false).setGone(R.id.btn_pay, false)
                        .setGone(R.id.group_punch, false).setGone(R.id.v_bottom_divider, false);
        }
    }

//--------------------------------------------发布人员数据处理-----------------------------------------------------

    private String getGenderStr(String gender) {
        // Returns "限男" for "男" and "限女" for "女". Any other value, including an empty string, gives
        // "男女不限".
        return gender.equals("男") ? "限男" : gender.equals("女") ? "限女" : "男女不限";
    }

    /**
     * 已完成
     *
     * @param helper
     * @param item
     */
    private void complete(BaseViewHolder helper, CardReviewBean item) {
        // Shows the punch group and its grids first, then the salary line.
        dealCommonData(helper, item);
        // 实付薪资
        dealMoney(helper, item);
    }

    /**
     * 待工作
     *
     * @param helper
     * @param item
     */
    private void waitwork(BaseViewHolder helper, CardReviewBean item) {
        // Hides the punch group, the salary line and the pay button together.
        helper.setGone(R.id.group_punch, false).
                setGone(R.id.tv_duration, false).
                setGone(R.id.btn_pay, false);
    }

    /**
     * 工作中
     *
     * @param helper
     * @param item
     */
    private void working(BaseViewHolder helper, CardReviewBean item) {
        // The punch grids are always filled. The salary line appears only for a dismissed record
        // or for status 6, 1, 7 or 5; in every other case it is hidden together with the pay
        // button.
        dealCommonData(helper, item);
        if (item.getHas_dismiss() == 1 || item.getT_status() == 6 || item.getT_status() == 1|| item.getT_status() == 7|| item.getT_status() == 5) {
            dealMoney(helper, item);
        } else {
            helper.setGone(R.id.tv_duration, false)
                    .setGone(R.id.btn_pay, false);
        }

    }

    /**
     * 未支付
     *
     * @param helper
     * @param item
     */
    private void unpay(BaseViewHolder helper, CardReviewBean item) {
        // Same display as complete. The convertData branch for status 5 then adds the pay button.
        dealCommonData(helper, item);
        // 上班10工时，预计结算工资800元
        dealMoney(helper, item);
    }

    /**
     * Makes the punch group and the bottom divider visible. The default branch of convertData
     * hides them for statuses that have no punches.
     */
    private void dealCommonData(BaseViewHolder helper, CardReviewBean item) {
        helper.setGone(R.id.group_punch, true).
                setGone(R.id.v_bottom_divider, true);
        // 上班打卡
        setSignImgList(helper.getView(R.id.rv_on_duty), item.getPunches().getUp());
        // 下班打卡
        setSignImgList(helper.getView(R.id.rv_off_duty), item.getPunches().getDown());
    }


    /**
     * 上下班打卡图片List
     *
     * @param recyclerView
     * @param list
     */
    private void setSignImgList(RecyclerView recyclerView, List<EmployeeSignBean> list) {
        // A new three-column grid manager and a new adapter are made on every bind, so a recycled
        // row never shows the punches of its previous item.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        EmployeeSignAdapter signAdapter = new EmployeeSignAdapter();
        recyclerView.setAdapter(signAdapter);
        signAdapter.setNewData(list);
    }

    /**
     * 预计工资
     *
     * @param helper
     * @param item
     */
    private void dealMoney(BaseViewHolder helper, CardReviewBean item) {
        // Forces the salary line visible, because other branches may have hidden this recycled
        // view. With a punch_duration of 8 and a punch_salary of 200 it reads "上班8工时，预计结算工资200元".
        TextView textView = helper.getView(R.id.tv_duration);
        textView.setVisibility(View.VISIBLE);
        textView.setTag(0);
        SpanUtils.with(textView)
                .append("上班" + item.getPunch_duration() + "工时，预计结算工资" + item.getPunch_salary() + "元")
                .create();
    }

// --------------------------------------------------点击事件----------------------------------------------------

    int mOnItemChildClickPosition = -1;
    /**
     * Bean and position of the row whose child was last clicked. The talent and blacklist results
     * in onSuccess change this bean and write it back at this position, so a later click
     * overwrites the target.
     */
    private CardReviewBean mOnItemChildClickBean;

    /**
     * Stores the clicked row before branching. Each dialog callback captures employeeBean,
     * position and orderStatus as they were at click time.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        final CardReviewBean employeeBean = (CardReviewBean) adapter.getData().get(position);
        mOnItemChildClickBean = employeeBean;
        mOnItemChildClickPosition = position;
        final int orderStatus = employeeBean.getT_status();
        switch (view.getId()) {
            case R.id.iv_phone_call:
                final String phone = employeeBean.getMobile();
                // Shows the name and phone number. Only the confirm button starts the call screen
                // with that number.
                new CustomCommonDialog(this)
                        .setContent(employeeBean.getReal_name() + " \n " + phone + " ")
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                // 界面跳转 拨号
                                IntentManager.intentToCallPhone(context, phone);
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;
            case R.id.tv_lable:
                // Opens the order detail for the record's mid, with -1 as the second argument.
                IntentManager.intentToOrderDetailActivity(employeeBean.getMid(), -1);
                break;
            // 结算 - 全额
            case R.id.btn_pay:
                // The sheet is built once, with items "1" for full pay and "2" for reduced pay.
                // Its listener is replaced on every click so that it acts on the row just clicked.
                if (panel == null) {
                    panel = new ActionSheetPanel(this);
                    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", ResourceUtil.getString(R.string.employee_list_ui_pay_all)));
                    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", ResourceUtil.getString(R.string.employee_list_ui_pay_reduce)));
                }
                panel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
                    @Override
                    public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem sheetItem) {
                        switch (sheetItem.getId()) {
                            case "1":
                                // Asks to confirm a full settlement of punch_salary.
                                new CustomBalanceNotifyDialog(context)
                                        .setTitle(employeeBean.getReal_name() + "结算工资")
                                        .setAcount(String.valueOf(employeeBean.getPunch_salary()))
                                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                                        .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                                        .setListener(new CustomBalanceNotifyDialog.OnItemClickListener() {
                                            @Override
                                            public void onSure() {
                                                // Stores the row position before the request, so
                                                // that a later "REFRESH_EMPLOYEE_INFO" result
                                                // replaces this row.
                                                CardReviewActivity.this.currentSettlePosition = position;
                                                // 全额结算
                                                List<Integer> list = new ArrayList<Integer>();
                                                list.add(employeeBean.getStaff_uid());
                                                // Settles one employee. The list holds only this
                                                // staff_uid, and 0 is passed as the last argument.
                                                getPresenter().settlementFull(employeeBean.getOid(), list, 0);
                                            }

                                            @Override
                                            public void onCancle() {

                                            }
                                        }).show();
                                break;
                            case "2":
                                // 扣减结算
                                CardReviewActivity.this.currentSettlePosition = position;
                                // Opens the pay salary screen in "buckle" mode for this order and
                                // staff member, after storing the row position.
                                IntentManager.intentToPaySalaryActivity(employeeBean.getOid(), employeeBean.getStaff_uid(), 1, "buckle");
                                break;
                            default:
                                break;
                        }
                    }
                });
                panel.showPanel();
                break;
            case R.id.tv_nameCard:
                // This id is not among those registered in convertData.
                IntentManager.intentToNameCardActivity("" + employeeBean.getStaff_uid());
                break;
            //结算  ------ 解雇
            case R.id.iv_fire:
                // For status 4 the employer confirms, and the pay salary screen then opens in
                // "dismiss" mode. Since orderStatus is 4 on this path, isWorking is passed as
                // true.
                if (orderStatus == 4) { //已开工
                    new CustomCommonDialog(context).setContent("确定解雇" + employeeBean.getReal_name())
                            .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    CardReviewActivity.this.currentSettlePosition = position;
                                    // 界面跳转
                                    boolean isWorking = (orderStatus == 4 || orderStatus == 3);
                                    IntentManager.intentToPaySalaryActivity(employeeBean.getOid(), employeeBean.getStaff_uid(), 1, "dismiss", isWorking);
                                }

                                @Override
                                public void onCancle() {
                                }
                            }).show();


                } else if (orderStatus == 3 || orderStatus == 2) {  //未开工
                    // For status 3 or 2 a reason is typed instead. The text passed to onSure goes
                    // to settlementDismiss as the last argument, with 0 before it. Any other
                    // status does nothing.
                    new CustomJieGuInputDialog(this)
                            .setTitle("解雇原因")
                            .setEtHintStr("请填写合理的解雇原因")
                            .setListener(new CustomJieGuInputDialog.OnItemClickListener() {
                                @Override
                                public void onSure(String money) {
                                    // 解雇的是未开工的
                                    getPresenter().settlementDismiss(employeeBean.getOid(), employeeBean.getStaff_uid(), 0, money);
                                }

                                @Override
                                public void onCancle() {

                                }
                            }).show();
                }
                break;
            // 拉黑
            case R.id.btn_joinBlack:
                // A row not yet blacklisted asks for a reason and calls Blacklistadd. A
                // blacklisted row asks for confirmation and calls BlacklistDel.
                if (!employeeBean.isIs_black()) {
                    CustomBlackInputDialog customBlackInputDialog = new CustomBlackInputDialog(this).setListener(new CustomBlackInputDialog.OnItemClickListener() {
                        @Override
                        public void onSure(String reason) {
                            //拉黑原因
                            getPresenter().Blacklistadd(employeeBean.getStaff_uid(), reason);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    customBlackInputDialog.show();

                } else {
                    new CustomCommonDialog(this)
                            .setTitle("取消拉黑")
                            .setContent("你确定把【" + employeeBean.getReal_name() + "】移出黑名单，移出后，他将能继续匹配接你的订单.")
                            .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    getPresenter().BlacklistDel(employeeBean.getStaff_uid());
                                }

                                @Override
                                public void onCancle() {

                                }
                            }).show();
                }
                break;
            // 人才库
            case R.id.btn_joinPson:
                // Adds to or removes from the talent pool after a confirmation. The result comes
                // back as "GET_TALENT_ADD" or "TALENT_DEL".
                if (!employeeBean.isIs_talent()) {
                    new CustomCommonDialog(this).setTitle("人才库提示").setContent("你确定把【" + employeeBean.getReal_name() + "】加入人才库，加入后将订单优先推送给TA").setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    getPresenter().TalentAdd(employeeBean.getStaff_uid());
                                }

                                @Override
                                public void onCancle() {

                                }
                            }).show();
                } else {
                    new CustomCommonDialog(this).setTitle("移出人才库").setContent("你确定把【" + employeeBean.getReal_name() + "】移出人才库？移出后你发单后将不在提醒他接单。").setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    getPresenter().Talentdel(employeeBean.getStaff_uid());
                                }

                                @Override
                                public void onCancle() {

                                }
                            }).show();
                }
                break;
            default:
                break;
        }
    }
//--------------------------------------------底部结算操作---------------------------------------------------------

    int count = 5;
    /**
     * Created in initView. handleMessage uses it to post the next countdown tick.
     */
    MyHandle handle;
    /**
     * Built lazily on the first pay click and then reused.
     */
    private ActionSheetPanel panel;

    /**
     * The guard drops clicks that DoubleClickUtil does not allow. The commit button reloads the
     * list with the current search text.
     */
    @OnClick({R.id.btn_commit})
    void onClick(View v) {
        // 防止重复点击
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (v.getId()) {
            // 搜索
            case R.id.btn_commit:
                autoRefresh();
                break;
        }
    }


    /**
     * The dialog whose confirm button MyHandle counts down. It must be set before the first
     * message reaches the handler.
     */
    private CustomCommonDialog customCommonDialog;

    /**
     * Counts down the confirm button. Each message lowers count, so starting from 5 the button
     * reads "倒计时4" down to "倒计时1", one second apart. At 0 the button is enabled and labelled "确定",
     * pending messages are cleared, and count goes back to 5 for the next use.
     */
    class MyHandle extends android.os.Handler {
        @Override
        public void handleMessage(Message msq) {
            super.handleMessage(msq);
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


// ---------------------------------------------------------提前下班、解雇、一键结算--------------------------------------------------------

    @Override
    public void onSuccess(String action, Object data) {
        // Reads the shared counter list once for this call. Talent results change index 0 and
        // blacklist results change index 1.
        super.onSuccess(action, data);
        LDateFireFeelNumsBean livedata =   FireFeelNumLiveDate.getInstance().getValue(); //如果人才或者拉黑成功，首页的这两个数字也要更新
        switch (action) {
            case "cardreview_list":
                // Hands the page to the base class, with "暂无记录" as the empty-state text.
                validPageAndSetData((List<CardReviewBean>) data, "暂无记录", "");
                break;
            // 刷新某个员工的信息
            case "REFRESH_EMPLOYEE_INFO":
                // Replaces only the row saved in currentSettlePosition, using the first returned
                // element. It does nothing while the position is still -1 or the list is empty.
                List<CardReviewBean> list = (List<CardReviewBean>) data;
                if (ListUtils.isNotEmpty(list) && currentSettlePosition >= 0) {
                    mAdapter.setData(currentSettlePosition, list.get(0));

                }
                break;
            // The settlement, early-finish and dismissal results each show a toast and reload the
            // whole list from the first page.
            case "SETTLEMENT_FULL":
                ToastUtil.show("结算成功");
                autoRefresh();
                break;
            case "advanceendworker":
                ToastUtil.show("已提前下班");
                autoRefresh();
                break;

            case "SETTLEMENT_DISMISS":
                ToastUtil.show("解雇成功");
                autoRefresh();
                break;
            // Adds 1 to index 0 and publishes the same object again with setValue, so its
            // observers are notified. The row is then marked as talent and not blacklisted and
            // rebound, which flips its button labels.
            case "GET_TALENT_ADD":
                if (livedata != null) {
                    List<Double> list1 =  livedata.getFireFeelNums();
                    list1.set(0,list1.get(0) + 1);
                    FireFeelNumLiveDate.getInstance().setValue(livedata);
                }
                mOnItemChildClickBean.setIs_talent(true);
                mOnItemChildClickBean.setIs_black(false);
                mAdapter.setData(mOnItemChildClickPosition, mOnItemChildClickBean);

                break;
            case "TALENT_DEL":
                if (livedata != null) {
                    List<Double> list1 =  livedata.getFireFeelNums();
                    // Subtracts 1 but never goes below 0. For example, 3 becomes 2 and 0 stays 0.
                    list1.set(0,list1.get(0) >= 1 ? list1.get(0) - 1 : 0);
                    FireFeelNumLiveDate.getInstance().setValue(livedata);
                }
                mOnItemChildClickBean.setIs_talent(false);
                mAdapter.setData(mOnItemChildClickPosition, mOnItemChildClickBean);

                break;
            // Adds 1 to the blacklist count. The row becomes blacklisted and not a talent, so
            // convertData hides its talent button.
            case "blacklist_add":
                if (livedata != null) {
                    List<Double> list1 =  livedata.getFireFeelNums();
                    list1.set(1,list1.get(1)  + 1);
                    FireFeelNumLiveDate.getInstance().setValue(livedata);
                }
                mOnItemChildClickBean.setIs_talent(false);
                mOnItemChildClickBean.setIs_black(true);
                mAdapter.setData(mOnItemChildClickPosition, mOnItemChildClickBean);

                break;

            case "blacklist_del":
                if (livedata != null) {
                    List<Double> list1 =  livedata.getFireFeelNums();
                    // Same clamp as above, applied to index 1.
                    list1.set(1,list1.get(1) >= 1 ? list1.get(1) - 1 : 0);
                    FireFeelNumLiveDate.getInstance().setValue(livedata);
                }
                mOnItemChildClickBean.setIs_black(false);
                mAdapter.setData(mOnItemChildClickPosition, mOnItemChildClickBean);

                break;
        }
    }

    /**
     * Row to replace after a settlement or dismissal. It is set only by the pay and fire paths,
     * and -1 means no row.
     */
    private int currentSettlePosition = -1;

    @Override
    public void onFailure(String action, int code, String errorMsg) {
        super.onFailure(action, code, errorMsg);
        // Any failed action shows the server's error message as a toast, after the base class
        // handles it.
        ToastUtil.show(errorMsg);
    }

    //-----------------------------------------工具------------------------------------------

    private int getStatusImg(int status) {
        // Statuses 1, 3, 4, 5 and 6 have images. Any other status, such as 2, returns 0, and
        // convertData then hides the status image.
        int statusImg = 0;
        switch (status) {
            case 1:
                statusImg = R.mipmap.order_state_settled;
                break;
            case 3:
                statusImg = R.mipmap.ic_dgz;
                break;
            case 4:
                statusImg = R.mipmap.ic_gzz;
                break;
            case 5:
                statusImg = R.mipmap.ic_djs;
                break;
            case 6:
                statusImg = R.mipmap.order_state_wait;
                break;
            default:
                break;
        }
        return statusImg;
    }

}
