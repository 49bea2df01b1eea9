/*
 * Shows the employer's posted positions as a paged list and lets each row submit, edit, open,
 * close or refresh a position through the presenter. Every presenter call reports back through
 * onSuccess or onFailure, keyed by a tag string. onSuccess stores the plan quota details in puBean
 * and fills the list, and after any change of state it reloads both the quotas and the list. Row
 * buttons record the clicked row in item before calling out, so later dialogs and the submit
 * result can name that position.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Joiner;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.PositionManagerBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.presenter.PositionManagerPresenter;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/Position_Manager")
public class PositionManagerActivity extends BaseYsbListActivity<PositionManagerPresenter, PositionManagerBean> {

    /**
     * Weekday names, indexed from Sunday at 0 through Saturday at 6, used to turn numeric meeting
     * days into text.
     */
    private String[] week = new String[]{"周日","周一","周二","周三","周四","周五","周六"};
    /**
     * Plan quota details from the latest get_my_purchase_detail result; null until that result
     * arrives.
     */
    private PurchaseDetailBean puBean;
    /**
     * The row bean that a row button last acted on; it is read by the open dialog and by the
     * submit-success dialog.
     */
    private PositionManagerBean item;

    @Override
    protected String initTitleContent() {
        return "职位管理";
    }

    @Override
    public int getListItemLayoutId() {
        return R.layout.item_position_manager;
    }

    @Override
    public void loadData() {
        super.loadData();
        // page is kept by the list base class, and the result comes back in onSuccess under the
        // tag recruitment_list.
        getPresenter().load_list(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume, the first one included, reloads the list after the user
        // returns from the edit or detail screens.
        onRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout containerBody) {
        super.initView(savedInstanceState, containerBody);
        // Quotas are fetched once here; openOrder and showOnfreshTip read them from puBean.
        getPresenter().getPurchaseDetail();
    }

    @Override
    protected void convertData(BaseViewHolder helper, final PositionManagerBean bean) {
        super.convertData(helper, bean);
        helper.setText(R.id.tv_title, bean.getTitle());
        // The schedule line reads start~end, followed by the meeting days from getDate in
        // full-width brackets.
        helper.setText(R.id.tv_content, bean.getStart_time() + "~" + bean.getEnd_time() + "（" + getDate(bean) + "）");
        helper.setText(R.id.tv_num, bean.getInterview_count() + "人");
        helper.setText(R.id.tv_money, bean.getExpect_salary() + "元/月");
        LinearLayout llAction = helper.getView(R.id.ll_action);
        TextView tvAction1 = helper.getView(R.id.tv_action_1);
        TextView tvAction2 = helper.getView(R.id.tv_action_2);
        ImageView img_swich = helper.getView(R.id.img_swich);
        // The switch image shows as on when is_open is 1 and as off for any other value.
        img_swich.setBackgroundResource(bean.getIs_open() == 1 ? R.mipmap.icon_btn_on : R.mipmap.icon_btn_off);
        final int state = bean.getStatus();
        helper.setText(R.id.tv_state, getState(state));
        // Every visibility is reset before the state checks, because a row view is reused for
        // other beans.
        tvAction1.setVisibility(View.GONE);
        img_swich.setVisibility(View.GONE);
        llAction.setVisibility(View.VISIBLE);
        // State -3 offers submission, and 0, -1 and -2 offer editing. States 1 and 2 show the open
        // switch and, only while the position is open, the refresh button. For state 2 the label
        // becomes 报名中 when open and 待上架 when not, overriding the getState text.
        if (state == -3) {
            tvAction2.setText("提交审核");
        } else if (state == 0 || state == -2 || state == -1) {
            tvAction2.setText("修改招聘信息");
        } else if (state == 1 || state == 2) {
            img_swich.setVisibility(View.VISIBLE);
            tvAction1.setVisibility(bean.getIs_open() == 1 ? View.VISIBLE : View.GONE);
            if (state == 2) {
                helper.setText(R.id.tv_state, bean.getIs_open() == 1 ? "报名中" : "待上架");
            }
        }
        tvAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnfreshTip(bean);
            }
        });
        tvAction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recorded before the presenter call, so that releasePosition can show this
                // position's name when position_submit_release succeeds.
                item = bean;
                // state was captured at bind time, so a -3 row submits its id and any other row
                // opens the edit screen for its id.
                if (state == -3) {
                    getPresenter().positionSubmitRelease(bean.getId());
                } else {
                    IntentManager.intentToPositionAddActivity(bean.getId());
                }
            }
        });
        img_swich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item = bean;
                // An is_open of 0 goes through the quota check and a confirm dialog; any other
                // value closes the position at once, with no dialog.
                if (bean.getIs_open() == 0) {
                    openOrder();
                } else {
                    getPresenter().positionCloseOrder(bean.getId());
                }
            }
        });
    }

    private void openOrder() {
        // Opening is offered only while jobs_num is above zero; otherwise the dialog's confirm
        // button leads to the upgrade screen instead.
        if (puBean.getJobs_num() > 0) {
            new CustomCommonDialog(context).setTitle("开启招聘确认")
                    .setContent("你确认要开启【" + item.getTitle() + "】的对外报名入口么， 开启后，雇员可对你的职位进行报名")
                    .setCancle("取消").setSure("我要开启")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onCancle() {

                        }

                        @Override
                        public void onSure() {
                            getPresenter().positionOpenOrder(item.getId());
                        }
                    }).show();
        } else {
            new CustomCommonDialog(context).setTitle("开启招聘确认")
                    .setContent("你可上架职位数已满，建议关闭其他上架职 位或者升级套餐获取更多上架数")
                    .setCancle("取消").setSure("升级")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onCancle() {

                        }

                        @Override
                        public void onSure() {
                            IntentManager.intentToUpgradeServiceActivity();
                        }
                    }).show();
        }
    }

    private String getDate(PositionManagerBean bean) {
        String date = "";
        // Only type 0 dates are reformatted; any other type shows meet_date unchanged.
        if(bean.getMeet_date_type() == 0 ){
            date =  bean.getMeet_date();
            // A comma separated list of weekday indexes becomes weekday names
            if(!date.contains("-") && !date.contains("周")){
                String[] d = date.split(",");
                List<String> list = new ArrayList<>();
                for (int i = 0; i <d.length ; i++) {
                    String s = d[i];
                    // Empty pieces, such as the one before a leading comma, are skipped. For
                    // example ",1,3" gives 周一 and 周三, and the result is 每周一,周三.
                    if(!s.equals("")){
                        list.add(week[Integer.valueOf(s)]);
                    }
                }
                date = "每"+Joiner.on(",").join(list);
            }
        } else {
            date = bean.getMeet_date();
        }

        return date;
    }

    private void showOnfreshTip(final PositionManagerBean bean) {
        // fresh_num is the remaining refresh count, and the dialog shows it. At zero the user gets
        // only a notice.
        if (puBean.getFresh_num() > 0) {
            new CustomCommonDialog(context).setTitle("刷新招聘")
                    .setContent("刷新招聘信息可将你的招聘信息置顶，你当 前套餐今日剩余刷新次数：" + puBean.getFresh_num() + "次")
                    .setCancle("取消").setSure("确定刷新")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onCancle() {

                        }

                        @Override
                        public void onSure() {
                            // fresh_num is read again on confirm, because a newer quota result may
                            // have replaced puBean while the dialog was open.
                            if (puBean.getFresh_num() > 0) {
                                getPresenter().positionRefresh(bean.getId());
                            }
                        }
                    }).show();
        } else {
            new CustomCommonDialog(context).setTitle("刷新失败")
                    .setContent("你今天的刷新次数已用完，建议明天再刷新 或者升级套餐")
                    .setSure("我知道了")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onCancle() {

                        }

                        @Override
                        public void onSure() {

                        }
                    }).show();
        }
    }

    @Override
    public void onFailure(String tag, int responseCode, String msg) {
        super.onFailure(tag, responseCode, msg);
        // Every failed request, whatever its tag, shows the server's message as a toast.
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(String tag, Object dataBean) {
        super.onSuccess(tag, dataBean);
        switch (tag) {
            // Refresh, close and open all change quotas or status, so both the quota details and
            // the list are reloaded.
            case "position_refresh":
                ToastUtil.show("刷新成功");
                getPresenter().getPurchaseDetail();
                onRefresh();
                break;
            case "position_close_order":
                ToastUtil.show("已下架");
                getPresenter().getPurchaseDetail();
                onRefresh();
                break;
            case "position_open_order":
                ToastUtil.show("已上架");
                getPresenter().getPurchaseDetail();
                onRefresh();
                break;
            case "get_my_purchase_detail":
                // The result is only stored here; dialogs read it when a row button is tapped.
                puBean = (PurchaseDetailBean) dataBean;
                break;
            case "position_submit_release":
                // After a submit only the list is reloaded; the quotas are not fetched again.
                releasePosition();
                onRefresh();
                break;
            case "recruitment_list":
                // The base class handles paging and shows the empty text when no positions come
                // back.
                validPageAndSetData((List<PositionManagerBean>) dataBean, "暂无发布职位", "");
                break;
        }
    }

    private void releasePosition() {
        // item is the row whose submit button was tapped last.
        new CustomCommonDialog(context).setTitle("提交成功")
                .setContent("你提交的【" + item.getPosition() + "】已经进入系统审核，审 核通过后即可上架")
                .setSure("我知道了")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onSure() {

                    }
                }).show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Opens the detail screen for the tapped row's id; the second argument is always 0 here.
        IntentManager.intentToPositionDetailActivity(((PositionManagerBean) adapter.getData().get(position)).getId(),0);
    }

    /**
     * Maps status codes to labels; any code outside -3 to 5 gives an empty label.
     */
    private String getState(int state) {
        if (state == 0) {
            return "待审核";
        } else if (state == 1) {
            return "已审核";
        } else if (state == 2) {
            return "报名中";
        } else if (state == 3) {
            return "面试中";
        } else if (state == 4) {
            return "待发录用通知";
        } else if (state == 5) {
            return "招聘完成";
        } else if (state == -1) {
            return "已取消";
        } else if (state == -2) {
            return "审核不通过";
        } else if (state == -3) {
            return "待提交";
        }
        return "";
    }
}
