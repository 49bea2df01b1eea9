/*
 * Shows the status of a signed agreement and lets the user apply to end it. initView asks the
 * presenter for the agreement info, and the presenter reports back through onSuccess or onFailure,
 * keyed by a tag string. setDate renders an agreementinfo result into a notice line, eight
 * label-value rows and the visibility of the apply button. Tapping that button opens a confirm
 * dialog whose sure action calls agreementrelieve. Its result shows a dialog chosen by status and
 * always reloads the info, so the screen reflects the new state.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SpanUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.XieyiStatusBean;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.presenter.XinYongPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.ApplyCancleYueDialog;
import com.ralretec.employer.widget.CustomCommonDialog;

@Route(path = "/app/mXieYiStatusActivity")
public class XieYiStatusActivity extends BaseYsbActivity<XinYongPresenter> {


    @BindView(R.id.tv_promit)
    TextView tv_promit;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item3)
    TextView tv_item3;
    @BindView(R.id.tv_item4)
    TextView tv_item4;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.tv_item6)
    TextView tv_item6;
    @BindView(R.id.tv_item7)
    TextView tv_item7;
    @BindView(R.id.tv_item8)
    TextView tv_item8;
    @BindView(R.id.tv_applyCancleYue)
    TextView tv_applyCancleYue;


    @Override
    protected int layoutId() {
        return R.layout.activity_xieyistatus;
    }


    @Override
    protected String initTitleContent() {
        return "协议状态";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout hideBar) {
        // This is the only load when the screen opens; the views stay as laid out until the
        // agreementinfo response arrives.
        getPresenter().agreementinfo();
    }

    @OnClick({R.id.tv_applyCancleYue})
    void onClick(View v) {
        if (!DoubleClickUtil.getInstance().enableClick()) {//快速点击屏蔽
            return;
        }
        // Only tv_applyCancleYue is bound to this handler, so the switch has one case; the dialog
        // it opens sends the actual request.
        switch (v.getId()) {
            case R.id.tv_applyCancleYue:

                applyCancleYue();

                break;
        }
    }

    @Override
    public void onSuccess(String tag, Object o) {
        // A null agreementinfo result leaves the screen unchanged; no error or empty state is
        // shown.
        if ("agreementinfo".equals(tag)) {
            if (o != null) {
                XieyiStatusBean xieyiStatusBean = (XieyiStatusBean) o;
                setDate(xieyiStatusBean);
            }
        } else if ("agreementrelieve".equals(tag)) {
            // The relieve response is read as a NetWordResult whose data is turned back into JSON
            // text with GsonUtil and then parsed with fastjson, so status can be read from a
            // generic object; getIntValue yields 0 when status is absent, and 0 shows no dialog.
            NetWordResult resultAll = (NetWordResult) o;
            JSONObject jsonObject = JSON.parseObject(GsonUtil.toJsonString(resultAll.getData()));
            int status = jsonObject.getIntValue("status");
            // Reloads the agreement info for every relieve response, before any dialog, so the
            // status rows and apply button update whatever the status is.
            getPresenter().agreementinfo();
            // Status 1 shows a fixed notice that the application was submitted; status 2 shows the
            // server's msg; any other value only triggers the reload.
            if (status == 1) {
                new CustomCommonDialog(this)
                        .setTitle("解约提示")
                        .setContent("你已经成功提交解约申请，预计1~2个工作日内即可解约成功，解约申请期间不可使用信用账户发单。")
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onCancle() {
                            }

                            @Override
                            public void onSure() {

                            }
                        })
                        .setSure("我知道了")
                        .show();
            } else if (status == 2) {
                new CustomCommonDialog(this)
                        .setTitle("解约提示")
                        .setContent(jsonObject.getString("msg"))
                        .setSure("我知道了")
                        .show();
            }

        }

    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        // Every failed request, for either tag, only shows the server message as a toast; the
        // screen keeps whatever it last displayed.
        ToastUtil.show(msg);
    }

    /**
     * The confirm dialog lists the conditions for ending the agreement; only its sure button sends
     * agreementrelieve, and the cancel callback does nothing.
     */
    public void applyCancleYue() {
        new ApplyCancleYueDialog(this)
                .setTitle("申请解约")
                .setContent("1：没有进行中的信用订单\n2：没有未结算完成的信用订单雇员\n\n请确认是否申请解约")
                .setCancle("取消")
                .setSure("申请解约")
                .setListener(new ApplyCancleYueDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        getPresenter().agreementrelieve();
                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .show();

    }

    /**
     * The visibility rules run in order, and later ones win. First the notice is hidden and the
     * button shown. Then status 5 shows the pending-application notice and hides the button.
     * Finally, relieve_status 1 shows the rejection text with its remark. Example: status 5 with
     * relieve_status 1 ends with the rejection text visible and the button hidden.
     */
    public void setDate(XieyiStatusBean xieyiStatusBean) {

        tv_promit.setVisibility(View.GONE);
        tv_applyCancleYue.setVisibility(View.VISIBLE);

        if (xieyiStatusBean.getStatus() == 1) {
            tv_promit.setVisibility(View.GONE);
        }

        if (xieyiStatusBean.getStatus() == 5) {
            tv_promit.setVisibility(View.VISIBLE);
            SpanUtils.with(tv_promit)
                    .append("你已提交解约申请，解约申请预计1~2个工作日进行处理，解约申请期间不可使用授信支付发单。")
                    .create();
            tv_applyCancleYue.setVisibility(View.GONE);
        }

        if (xieyiStatusBean.getRelieve_status() == 1) {
            tv_promit.setVisibility(View.VISIBLE);
            SpanUtils.with(tv_promit)
                    .append("你提交的解约申请已拒绝，拒绝原因是：")
                    .append(xieyiStatusBean.getRemark())
                    .create();
        }

        // Each row is a fixed label followed by the bean value; setForegroundColor applies to the
        // segment just appended, so only the value takes the 333333 color.
        SpanUtils.with(tv_item1)
                .append("签约产品：")
                .append(xieyiStatusBean.getName())
                .setForegroundColor(ResourceUtil.getColor(R.color.common_color_333333))
                .create();
        SpanUtils.with(tv_item2)
                .append("协议编号：")
                .append(xieyiStatusBean.getAgreement_no())
                .setForegroundColor(ResourceUtil.getColor(R.color.common_color_333333))
                .create();
        SpanUtils.with(tv_item3)
                .append("签约时间：")
                .append(xieyiStatusBean.getSign_time())
                .setForegroundColor(ResourceUtil.getColor(R.color.common_color_333333))
                .create();
        // The status row is built in steps so its value can be coloured by status: the 1e8dff
        // color for status 5, the 333333 color otherwise; create then applies the spans to
        // tv_item4.
        SpanUtils sp = SpanUtils.with(tv_item4)
                .append("协议状态：")
                .append(xieyiStatusBean.getStatus_text());
        if (xieyiStatusBean.getStatus() == 5) {
            sp.setForegroundColor(ResourceUtil.getColor(R.color.common_color_1e8dff));
        } else {
            sp.setForegroundColor(ResourceUtil.getColor(R.color.common_color_333333));
        }
        sp.create();
        SpanUtils.with(tv_item5)
                .append("协议有效期：")
                .append(xieyiStatusBean.getInvalid_time())
                .setForegroundColor(ResourceUtil.getColor(R.color.common_color_333333))
                .create();
        SpanUtils.with(tv_item6)
                .append("支付宝账号：")
                .append(xieyiStatusBean.getAlipay_logon_id())
                .setForegroundColor(ResourceUtil.getColor(R.color.common_color_333333))
                .create();
        SpanUtils.with(tv_item7)
                .append("示例平台账号：")
                .append(xieyiStatusBean.getMobile())
                .setForegroundColor(ResourceUtil.getColor(R.color.common_color_333333))
                .create();
        SpanUtils.with(tv_item8)
                .append("记账本名称：")
                .append(xieyiStatusBean.getAccount_book_id())
                .setForegroundColor(ResourceUtil.getColor(R.color.common_color_333333))
                .create();
    }
}
