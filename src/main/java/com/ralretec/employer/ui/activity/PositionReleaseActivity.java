/*
 * Shows a job position's summary next to a grid of service packages and runs the purchase of one.
 * initView reads the position id, asks the presenter for the position detail (only when an id was
 * given) and for the package list. The results come back through onSuccess, keyed by string, and
 * are drawn by refreshUI and refreshUI2. Pressing buy shows a confirmation: continuing opens a
 * pay-way dialog that calls payPurchase with the selected package id, and declining asks for a
 * reason and calls cancelpay. A successful payment arrives as an event, which opens the success
 * screen and closes this one.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Joiner;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.bean.ServiceBean;
import com.ralretec.employer.presenter.PositionManagerPresenter;
import com.ralretec.employer.ui.adapter.ServerItemAdapter;
import com.ralretec.employer.util.PayUtil.AlipayLocgic;
import com.ralretec.employer.util.PayUtil.WxPayLocgic;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomPayWayDialog;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/PositionRelease")
public class PositionReleaseActivity extends BaseYsbActivity<PositionManagerPresenter> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Position id from the "position_id" extra; 0 means none was passed, which hides the info
     * block and skips the detail request.
     */
    private int id;
    @BindView(R.id.top_bar)
    TitleBar top_bar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.ll_info)
    RelativeLayout ll_info;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_expect_salary)
    TextView tv_expect_salary;
    @BindView(R.id.tv_other_salary)
    TextView tv_other_salary;
    @BindView(R.id.tv_meet_date)
    TextView tv_meet_date;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_price_2)
    TextView tv_price_2;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_refresh_num)
    TextView tv_refresh_num;

    private CustomPayWayDialog dialog;
    private ServerItemAdapter adapter;
    /**
     * Backing list for the grid adapter; it is refilled on every service_list result, and
     * onItemClick positions index into it.
     */
    private List<ServiceBean> list = new ArrayList<>();
    /**
     * Pay way code last chosen in the pay dialog; onSuccess hands a pay_purchase result to
     * WxPayLocgic for 3 and AlipayLocgic for 4, and does nothing for other values. It starts at 4
     * and reaches the dialog only when the dialog is first built.
     */
    private int pay_way = 4;
    /**
     * Position detail shown at the top; it stays null until recruitment_info arrives, so edit does
     * nothing before that.
     */
    private PositionDetailBean bean;
    /**
     * Id of the package currently shown, sent to payPurchase; it stays 0 until refreshUI2 has run.
     */
    private int pid;
    private ServiceBean serverBean;

    private CustomBottomDialog cancleDialog;
    private EditText et_content;

    /**
     * Day labels indexed 0 to 6, used by getDate to turn day numbers into labels.
     */
    private String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Fields must be non-null, and an empty string means absent: only non-empty extra-pay fields
     * become lines. For example, hourly "20" and other "100" with the rest empty gives
     * "工作期加班:20元/月;其它薪酬:100元/月。". When all four are empty, tv_other_salary keeps whatever text it
     * had.
     */
    private void refreshUI(PositionDetailBean bean) {
        this.bean = bean;
        tv_position.setText(bean.getPosition().getTitle());
        tv_title.setText(bean.getTitle());
        tv_expect_salary.setText(bean.getExpect_salary() + "元/月");
        List<String> list = new ArrayList<>();
        if (!bean.getHourly_salary().equals(""))
            list.add("工作期加班:" + bean.getHourly_salary() + "元/月");
        if (!bean.getWeekend_hourly_salary().equals(""))
            list.add("周末加班:" + bean.getWeekend_hourly_salary() + "元/月");
        if (!bean.getHoliday_hourly_salary().equals(""))
            list.add("法定假日加班:" + bean.getHoliday_hourly_salary() + "元/月");
        if (!bean.getOther_salary().equals(""))
            list.add("其它薪酬:" + bean.getOther_salary() + "元/月");
        if (list.size() > 0) tv_other_salary.setText(Joiner.on(";").join(list) + "。");
        tv_meet_date.setText(bean.getStart_time() + "-" + bean.getEnd_time() + "(" + getDate(bean) + ")");
    }

    /**
     * Shows one package and records it as the one to buy, so pid always follows the last package
     * displayed.
     */
    private void refreshUI2(ServiceBean serverBean) {
        this.serverBean = serverBean;
        pid = serverBean.getId();
        tv_content.setText(serverBean.getMark());
        tv_price_2.setText("￥" + serverBean.getFavorable_price());
        // The saving is the customary price minus the favorable price, both parsed from strings (a
        // non-numeric value throws NumberFormatException). For example, 100 and 80.5 give
        // "已省19.50元", which is shown; a zero or negative saving hides the tip.
        double v = Double.valueOf(serverBean.getCustomary_price()) - Double.valueOf(serverBean.getFavorable_price());
        tv_tip.setText("已省" + String.format("%.2f", v) + "元");
        tv_tip.setVisibility(v > 0 ? View.VISIBLE : View.GONE);
        tv_date.setText(serverBean.getValid_days() + "天");
        tv_count.setText(serverBean.getJobs_num() + "个");
        tv_num.setText(serverBean.getInvite_num() + "人/天");
        tv_refresh_num.setText(serverBean.getFresh_num() + "次/天");
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.text_blue)
                .statusBarDarkFont(true, 0.3f)
                .init();
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {
        id = getIntent().getIntExtra("position_id", 0);
        setTitleBarVisible(false);
        initStatusBar();
        top_bar.setOnBackButtonClickListener(this);
        EventBusManager.post("update_home_tab");
        adapter = new ServerItemAdapter();
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview.setAdapter(adapter);
        ll_info.setVisibility(id == 0 ? View.GONE : View.VISIBLE);
        if (id != 0)
            getPresenter().load_detail(id);
        // The package list is requested whatever the id, so a purchase is possible even without a
        // position.
        getPresenter().load_info();
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected String initTitleContent() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_position_release;
    }

    @OnClick({R.id.tv_edit, R.id.tv_buy, R.id.ll_xieyi})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                if (bean == null) break;
                IntentManager.intentToPositionAddActivity(bean.getId());
                finish();
                break;
            case R.id.tv_buy:
                commit();
                break;
            case R.id.ll_xieyi:
                // The agreement box keeps its state in the view's selected flag; the background is
                // swapped to match after toggling.
                img_check.setSelected(!img_check.isSelected());
                img_check.setBackgroundResource(img_check.isSelected() ? R.mipmap.ic_select : R.mipmap.ic_select_no);
                break;
            case R.id.d_tv_cancle:
                cancleDialog.dismiss();
                break;
            case R.id.d_tv_sure:
                String str = et_content.getText().toString().trim();
                // An empty or whitespace-only reason shows a toast and returns before dismiss, so
                // the dialog stays open for another try.
                if (str.equals("")) {
                    ToastUtil.show("取消理由不能为空");
                    return;
                }
                canclePay(str);
                cancleDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * For meet_date_type 0, a value with neither "-" nor "周" is read as comma-separated day
     * numbers. Each number must be 0 to 6 or the week lookup throws, and empty pieces from stray
     * commas are skipped. For example, "1,3," becomes "每周一,周三". Any other value, or any other
     * type, is returned unchanged.
     */
    private String getDate(PositionDetailBean bean) {
        if (bean.getMeet_date_type() == 0) {
            String date = bean.getMeet_date();
            if (!date.contains("-") && !date.contains("周")) {
                String[] split = date.split(",");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    String d = split[i];
                    if (!d.equals("")) {
                        list.add(week[Integer.valueOf(d)]);
                    }
                }
                date = "每" + Joiner.on(",").join(list);
            }
            return date;
        }
        return bean.getMeet_date();
    }

    //取消支付
    private void canclePay(String str) {
        getPresenter().cancelpay(str);
    }

    /**
     * Asks before paying: continue goes to buy, while cancel does not just close but asks for a
     * reason for giving up.
     */
    private void commit() {
        new CustomCommonDialog(this).setTitle("支付服务确认")
                .setContent("你确认要购买正式工招聘服务吗？").setCancle("取消").setSure("继续支付")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        buy();
                    }

                    @Override
                    public void onCancle() {
                        showCancleReasonDialog();
                    }
                }).show();
    }

    /**
     * The pay-way dialog is built once and reused. Every choice stores its code in pay_way. The
     * offline option then opens the offline pay screen and skips payPurchase, and any other choice
     * requests payment for pid, whose result returns as pay_purchase.
     */
    private void buy() {
        if (dialog == null) {
            dialog = new CustomPayWayDialog(context, R.style.MyDialog, pay_way).setListener((i, s) -> {
                pay_way = i;
                if (ResourceUtil.getString(R.string.offline).equals(s)) {
                    IntentManager.intentToOfflinePayActivity(s);
                    return;
                }
                getPresenter().payPurchase(pid, pay_way);
            });
            dialog.setOtherPayGone(true);
        }
        dialog.show();
    }

    //取消理由
    private void showCancleReasonDialog() {
        // Built on first use only; later calls show the same dialog again, keeping any reason
        // already typed.
        if (cancleDialog == null) {
            View dView = LayoutInflater.from(context).inflate(R.layout.dialog_cancle_reason, null);
            cancleDialog = new CustomBottomDialog(context, dView);
            ((TextView) dView.findViewById(R.id.tv_title)).setText("真的要放弃购买吗？");
            et_content = (EditText) dView.findViewById(R.id.et_content);
            et_content.setHint("你放弃购买的原因是什么？");
            dView.findViewById(R.id.d_tv_cancle).setOnClickListener(this);
            dView.findViewById(R.id.d_tv_sure).setOnClickListener(this);
        }
        cancleDialog.show();
    }

    @Override
    public void onFailure(String key, int code, String message) {
        super.onFailure(key, code, message);
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(String key, Object result) {
        super.onSuccess(key, result);
        switch (key) {
            case "cancel_pay":
                //取消支付成功
                showCancleSuccess();
                break;
            case "recruitment_info":
                refreshUI((PositionDetailBean) result);
                break;
            case "service_list":
                // The list is cleared and refilled with the result's items. When the result is not
                // empty, the first package is marked selected and shown, so pid is set before buy
                // can be pressed. An empty result leaves pid and the detail panel as they were.
                list.clear();
                List<ServiceBean> l = (List<ServiceBean>) result;
                list.addAll(l);
                adapter.setNewData(list);
                if (l.size() > 0) {
                    adapter.setIndex(0);
                    ServiceBean bean = l.get(0);
                    bean.setIs_select(true);
                    l.set(0, bean);
                    refreshUI2(bean);
                }
                break;
            case "pay_purchase":
                // A null result is ignored; otherwise pay_way picks the payment handler that
                // receives it.
                if (result == null) return;
                if (pay_way == 3) {
                    new WxPayLocgic(context, result);
                } else if (pay_way == 4) {
                    new AlipayLocgic(context, result);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shown after a successful cancel_pay; confirming closes the screen, and the dialog's cancel
     * callback does nothing.
     */
    private void showCancleSuccess() {
        new CustomCommonDialog(this).setTitle("温馨提示")
                .setContent("您已放弃购买服务权利。").setSure("我知道了")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                }).show();
    }

    @Override
    public void onEventMainThread(EventBusParams p) {
        // The success screen gets the position only when one was passed in (id non-zero), plus the
        // package last shown by refreshUI2.
        if (p.key == "PAY_SUCCEED") {
            IntentManager.intentToServerBuySuccessActivity(id == 0 ? null : bean, serverBean);
            finish();
        }
    }

    /**
     * Moves the adapter's selection to the tapped cell and shows that package, which also changes
     * pid for the next purchase.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setIndex(position);
        refreshUI2(list.get(position));
    }

    /**
     * Returns true to opt this screen into event-bus delivery, which onEventMainThread needs for
     * the payment-success event.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

}
