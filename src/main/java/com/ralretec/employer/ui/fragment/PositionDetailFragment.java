/*
 * Shows the detail screen of one recruitment position and runs the actions on it. After loadInfo
 * stores the position id, initFragmentView asks the presenter for the position detail and the
 * purchase detail, and onSuccess routes each reply by its url key. The "recruitment_info" reply
 * goes to refreshUI, which fills the texts, the label and welfare chips and the image grid, and
 * picks which actions show from status and is_open. Button handlers call presenter methods; each
 * successful action reloads the detail, and opening or closing also reloads the purchase detail.
 * The click paths read the bean and puBean fields, so they assume both replies have already
 * arrived.
 */
package com.ralretec.employer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.google.common.base.Joiner;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.presenter.PositionManagerPresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.ui.view.FixGridLayout;
import com.ralretec.employer.util.SelectDataView;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class PositionDetailFragment extends BaseFragment<PositionManagerPresenter> implements View.OnClickListener, SelectDataView.IOnSelectDayListener {
    /**
     * Returns a fresh fragment whose id stays 0 until loadInfo is called.
     */
    public static PositionDetailFragment getInstance() {
        return new PositionDetailFragment();
    }

    /**
     * Reused list of image URLs that is cleared and refilled on every refresh, then handed to the
     * grid adapter.
     */
    private List<String> imgs = new ArrayList<>();
    private ImageGridAdapter imageAdapter;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.tv_state_1)
    TextView tv_state_1;
    @BindView(R.id.ll_bottom_btn_1)
    LinearLayout ll_bottom_btn_1;
    @BindView(R.id.tv_meet_time)
    TextView tv_meet_time;
    @BindView(R.id.tv_meet_addr)
    TextView tv_meet_addr;
    @BindView(R.id.tv_meet_info)
    TextView tv_meet_info;
    @BindView(R.id.ll_tip_info)
    LinearLayout ll_tip_info;
    @BindView(R.id.tv_xinchou)
    TextView tv_xinchou;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.ll_welfare)
    FixGridLayout ll_welfare;
    @BindView(R.id.ll_lable)
    FixGridLayout ll_lable;

    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_state_tip)
    TextView tv_state_tip;
    @BindView(R.id.tv_state_action)
    TextView tv_state_action;
    @BindView(R.id.tv_edit_date)
    TextView tv_edit_date;
    @BindView(R.id.ll_action)
    LinearLayout ll_action;

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_action_3)
    TextView tv_action_3;
    @BindView(R.id.tv_action_1)
    TextView tv_action_1;
    @BindView(R.id.tv_action_2)
    TextView tv_action_2;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    @BindView(R.id.tv_num_4)
    TextView tv_num_4;

    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_can_msg)
    TextView tv_can_msg;

    /**
     * Index 0 is Sunday, so getDate can only map weekday digits 0 to 6 into these names.
     */
    private String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private PositionDetailBean bean;

    /**
     * Stores the bean for later click handlers, then writes every field of the screen; it runs
     * again after each successful action, so it has to overwrite every view it sets.
     */
    private void refreshUI(PositionDetailBean bean) {
        this.bean = bean;
        tv_num_1.setText(bean.getVisit_total_nums() + "");
        tv_num_2.setText(bean.getVisit_total_persons() + "");
        tv_num_3.setText(bean.getCancel_interview_count() + "");
        tv_num_4.setText(bean.getInterview_count() + "");
        tv_state.setText(bean.getRecruitment_status_text());

        // The interview line has the form start~end followed by getDate's text in full-width
        // parentheses.
        tv_meet_time.setText(bean.getStart_time() + "~" + bean.getEnd_time() + "（" + getDate(bean) + "）");
        tv_meet_addr.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress() + bean.getAddress_info());
        tv_meet_info.setText(bean.getReceiver() + " " + bean.getReceiver_phone());
        tv_area.setText(bean.getProvince() + "-" + bean.getCity() + "-" + bean.getArea());
        tv_position.setText(bean.getPosition().getTitle());
        tv_title.setText(bean.getTitle());
        tv_money.setText(bean.getExpect_salary() + "元/月");
        tv_desc.setText(bean.getInfo());
        //薪酬
        String xinchou = "综合薪酬:" + bean.getExpect_salary() + "元/月，底薪:" + bean.getBase_salary() + "元/月";
        // Each optional pay part is added only when its string is non-empty; e.g. expect 5000,
        // base 3000, hourly "20" and the rest empty gives "综合薪酬:5000元/月，底薪:3000元/月，工作日加班:20元/小时".
        if (!bean.getHourly_salary().equals("")) {
            xinchou += "，工作日加班:" + bean.getHourly_salary() + "元/小时";
        }
        if (!bean.getWeekend_hourly_salary().equals("")) {
            xinchou += "，周末加班:" + bean.getWeekend_hourly_salary() + "元/小时";
        }
        if (!bean.getHoliday_hourly_salary().equals("")) {
            xinchou += "，法定节假日:" + bean.getHoliday_hourly_salary() + "元/小时";
        }
        if (!bean.getOther_salary().equals("")) {
            xinchou += "，其它薪酬:" + bean.getOther_salary() + "元/小时";
        }


        // The fixed prefix means xinchou is never empty, so the full stop is always added.
        tv_xinchou.setText(xinchou + (xinchou.length() > 0 ? "。" : ""));
        tv_tip.setText(bean.getOther_demand());

        List<PositionDetailBean.WelfareBean> lable = bean.getWelfare();
        // Both grids are emptied first so that a repeated refresh does not duplicate chips.
        ll_lable.removeAllViews();
        ll_welfare.removeAllViews();
        // Type 2 selects the label layout; four label chips are added: position title, education,
        // gender and an age range such as "18-35".
        addView(2, ll_lable, bean.getPosition().getTitle());
        addView(2, ll_lable, getEducation(bean.getEducation()));
        addView(2, ll_lable, getSex(bean.getGender()));
        addView(2, ll_lable, bean.getMin_age() + "-" + bean.getMax_age());


        // Type 1 selects the welfare layout, with one chip per welfare entry.
        for (int i = 0; i < lable.size(); i++) {
            addView(1, ll_welfare, lable.get(i).getTitle());
        }
        imgs.clear();
        List<PositionDetailBean.Images> imgList = bean.getImages();
        for (int i = 0; i < imgList.size(); i++) {
            imgs.add(imgList.get(i).getImg());
        }
        imageAdapter.setNewData(imgs);

        int status = bean.getStatus();

        // Edit shows for status 0, 2 or -2, and cancel shows for status 0, 1 or 2.
        tv_edit.setVisibility(status == 0 || status == 2 || status == -2 ? View.VISIBLE : View.GONE);
        tv_cancle.setVisibility(status == 0 || status == 1 || status == 2 ? View.VISIBLE : View.GONE);

        // These defaults apply before the status branches below, which only hide some views or
        // override some texts.
        tv_state_1.setVisibility(View.GONE);
        ll_tip_info.setVisibility(View.VISIBLE);
        tv_edit_date.setVisibility(View.VISIBLE);
        tv_state_tip.setText("报名中");
        // is_open 1 means recruiting is open, so the button offers to close it; when it is 0 the
        // button is selected and uses the blue background.
        tv_state_action.setText(bean.getIs_open() == 1 ? "关闭招聘  " : "开启招聘  ");
        tv_action_3.setText(bean.getIs_open() == 1 ? "关闭招聘" : "开启招聘");
        tv_action_3.setSelected(bean.getIs_open() == 0);
        tv_action_3.setBackgroundResource(bean.getIs_open() == 0 ? R.drawable.rectangle_round5_blue : R.drawable.rectangle_round5_gray2);

        // Status 0 is under review and hides the actions. Statuses 3, 4 and 5 hide the date edit,
        // and 5 also hides the action bar. Status -3 turns both buttons into submit for review,
        // matching the onClick branch. Statuses 1 and 2 keep the defaults.
        if (status == 0) {
            tv_state_tip.setText("审核中");
            tv_state_action.setVisibility(View.GONE);
            ll_tip_info.setVisibility(View.GONE);
            tv_action_3.setVisibility(View.GONE);

        } else if (status == 3) {
            tv_state_tip.setText("面试中");
            tv_edit_date.setVisibility(View.GONE);
        } else if (status == 4) {
            tv_state_tip.setText("待发录取通知");
            tv_edit_date.setVisibility(View.GONE);

        } else if (status == 5) {
            tv_state_tip.setText("招聘完成");
            ll_tip_info.setVisibility(View.GONE);
            ll_action.setVisibility(View.GONE);
            tv_state.setVisibility(View.GONE);
            tv_state_action.setVisibility(View.GONE);
            tv_edit_date.setVisibility(View.GONE);

        } else if (status == -2) {
            tv_state_tip.setText("审核不通过");

        } else if (status == -3) {
            ll_tip_info.setVisibility(View.GONE);
            tv_action_3.setText("提交审核");
            tv_state_action.setText("提交审核");
            tv_state_tip.setText("待提交审核");

        } else if (status == -1) {
            tv_state_tip.setText("已取消");
            ll_tip_info.setVisibility(View.GONE);
            tv_action_3.setVisibility(View.GONE);

        }


    }


    /**
     * For date type 0, a meet_date with no "-" and no "周" is read as comma-separated weekday
     * indices; e.g. "1,3,5," becomes "每周一,周三,周五", with the empty piece after the trailing comma
     * skipped. Any other value is returned unchanged.
     */
    private String getDate(PositionDetailBean bean) {
        if (bean.getMeet_date_type() == 0) {
            String desc = bean.getMeet_date();
            if (!desc.contains("-") && !desc.contains("周")) {
                String[] strings = desc.split(",");
                List<String> s = new ArrayList<>();
                for (int i = 0; i < strings.length; i++) {
                    String a = strings[i];
                    if (!a.equals("")) {
                        s.add(week[Integer.valueOf(a)]);
                    }
                }

                desc = "每" + Joiner.on(",").join(s);

            }
            return desc;
        } else {
            return bean.getMeet_date();
        }
    }


    /**
     * Position id used for loading, cancelling and editing the interview date; other actions use
     * bean.getId() instead.
     */
    private int id = 0;

    /**
     * Only stores the id. It must be called before initFragmentView runs, because the first load
     * starts there and only when id is non-zero.
     */
    public void loadInfo(int id) {
        this.id = id;
    }

    @OnClick({R.id.tv_communicate, R.id.tv_cancle, R.id.tv_edit, R.id.tv_edit_date, R.id.tv_state_action, R.id.tv_action_1, R.id.tv_action_2, R.id.tv_action_3})
    @Override
    public void onClick(View v) {
        // One handler serves both the ButterKnife-bound buttons and the cancel dialog's two
        // buttons, which showCancleDialog wires to this.
        switch (v.getId()) {
            case R.id.d_tv_cancle:
                cancleDialog.dismiss();
                break;
            case R.id.d_tv_sure:
                commit_cancle();
                break;
            case R.id.tv_communicate:
                IntentManager.intentToCommunicateListActivity(bean.getId());
                break;
            case R.id.tv_cancle:
                showCancleDialog();
                break;
            case R.id.tv_state_action:
            case R.id.tv_action_3:
                // A position awaiting submission (status -3) is submitted. Otherwise the button
                // toggles: a closed position goes through openOrder's check, and an open one is
                // closed directly.
                if (bean.getStatus() == -3) {
                    getPresenter().positionSubmitRelease(bean.getId());
                } else {
                    if (bean.getIs_open() == 0) {
                        openOrder();
                    } else {
                        getPresenter().positionCloseOrder(bean.getId());
                    }
                }

                break;
            case R.id.tv_action_2:
                IntentManager.intentToPositionAddActivity(bean.getId());
                break;

            case R.id.tv_action_1:
            case R.id.tv_edit_date:
                showEditDateDialog();
                break;
            case R.id.tv_edit:
                IntentManager.intentToReleasePositionActivity(bean);
                break;
        }

    }


    /**
     * Filled by the "get_my_purchase_detail" reply; openOrder reads jobs_num from it.
     */
    private PurchaseDetailBean puBean;

    private void openOrder() {
        // With jobs_num above 0, the user confirms and the position is opened; at 0 or below, the
        // dialog offers the upgrade screen instead.
        if (puBean.getJobs_num() > 0) {

            new CustomCommonDialog(getContext()).setTitle("开启招聘确认").setContent("你确认要开启【" + bean.getTitle() + "】的对外报名入口么， 开启后，雇员可对你的职位进行报名").setCancle("取消").setSure("我要开启").setListener(new CustomCommonDialog.OnItemClickListener() {
                @Override
                public void onCancle() {

                }

                @Override
                public void onSure() {
                    getPresenter().positionOpenOrder(bean.getId());
                }
            }).show();
        } else {
            new CustomCommonDialog(getContext()).setTitle("开启招聘确认").setContent("你可上架职位数已满，建议关闭其他上架职 位或者升级套餐获取更多上架数").setCancle("取消").setSure("升级").setListener(new CustomCommonDialog.OnItemClickListener() {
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


    private SelectDataView selectData;

    /**
     * The picker is built once with this fragment as its listener; setData runs on every show so
     * it reflects the latest bean.
     */
    private void showEditDateDialog() {
        if (selectData == null) {
            selectData = new SelectDataView();
            selectData.showEditDateDialog(getContext(), this);
        }
        selectData.setData(bean);
        selectData.show();
    }

    @Override
    public void onSelectDay(int resultNum, String day) {
        // Passes the picker result through; the "edit_interview_date" reply then reloads the
        // detail.
        getPresenter().editInterviewDate(id, resultNum, day);
    }

    /**
     * Set when the cancel dialog is first built; commit_cancle is only reached from that dialog's
     * confirm button.
     */
    EditText et_content;

    private void commit_cancle() {

        // The reason is trimmed, and a blank reason stops with a toast, so no request is sent.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请说明取消的原因");
            return;
        }
        getPresenter().cancel_recruitment(id, content);

    }

    private CustomDialog cancleDialog;

    /**
     * The dialog is inflated once and reused, so text typed in et_content stays between showings
     * until a reload.
     */
    private void showCancleDialog() {
        if (cancleDialog == null) {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancle_position_release, null);
            cancleDialog = new CustomDialog(getContext(), dialogView);

            et_content = dialogView.findViewById(R.id.et_content);
            dialogView.findViewById(R.id.d_tv_cancle).setOnClickListener(this);
            dialogView.findViewById(R.id.d_tv_sure).setOnClickListener(this);
        }
        cancleDialog.show();
    }

    @Override
    protected void initFragmentView(View rootView, @Nullable Bundle savedInstanceState) {
        // Five-column grid; the adapter is also built with 5.
        rv_photo.setLayoutManager(new GridLayoutManager(getContext(), 5));
        imageAdapter = new ImageGridAdapter(getContext(), 2, 5, new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onAddPic() {

            }

            @Override
            public void onDelete(int position, String url) {

            }

            @Override
            public void onPicClick(int position, String url) {
                // The preview gets the adapter's current URL list and starts at the tapped
                // position; a null save directory turns off saving.
                Intent photoPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                        .previewPhotos((ArrayList<String>) imageAdapter.getData()) // 当前预览的图片路径集合
                        .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
                        .currentPosition(position) // 当前预览图片的索引
                        .build();
                // Adds the new-task flag to the preview intent before it is started.
                photoPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(photoPreviewIntent);
            }
        });
        imageAdapter.setImageWidthDP(57);
        rv_photo.setAdapter(imageAdapter);
        // With id 0 nothing is requested and the screen stays empty.
        if (id != 0) {
            getPresenter().load_detail(id);
            getPresenter().getPurchaseDetail();
        }
    }


    @Override
    public void onFailure(String url, int state, String msg) {
        super.onFailure(url, state, msg);
        ToastUtil.show(msg);
    }


    @Override
    public void onSuccess(String url, Object result) {
        super.onSuccess(url, result);
        // Replies are told apart by their url key; keys not listed are ignored here beyond the
        // base class handling.
        switch (url) {

            case "recruitment_info":
                refreshUI((PositionDetailBean) result);
                break;
            case "cancel_recruitment":
                // On a successful cancel the result string is shown, the dialog is closed and the
                // detail is reloaded to show the new status.
                ToastUtil.show((String) result);
                if (cancleDialog != null) {
                    cancleDialog.dismiss();
                }
                getPresenter().load_detail(id);
                break;
            case "edit_interview_date":
                ToastUtil.show("修改成功");
                getPresenter().load_detail(id);
                break;
            case "position_close_order":
                ToastUtil.show("已下架");
                // The purchase detail is fetched again so that the jobs_num read by openOrder
                // reflects the change.
                getPresenter().getPurchaseDetail();
                getPresenter().load_detail(id);
                break;
            case "position_open_order":
                ToastUtil.show("已上架");
                getPresenter().getPurchaseDetail();
                getPresenter().load_detail(id);
                break;
            case "position_submit_release":
                // Shows the submitted notice with the current title, then reloads so the status
                // moves off -3.
                releasePosition();
                getPresenter().load_detail(id);
                break;
            case "get_my_purchase_detail":
                puBean = (PurchaseDetailBean) result;
                // Shows avail_communicate_num followed by "人".
                tv_can_msg.setText(puBean.getAvail_communicate_num() + "人");
                break;
        }

    }

    private void releasePosition() {

        new CustomCommonDialog(getContext()).setTitle("提交成功").setContent("你提交的【" + bean.getTitle() + "】已经进入系统审核，审 核通过后即可上架").setSure("我知道了").setListener(new CustomCommonDialog.OnItemClickListener() {
            @Override
            public void onCancle() {

            }

            @Override
            public void onSure() {

            }
        }).show();
    }

    private void addView(int type, FixGridLayout fixGridLayout, String lable) {

        // Type 1 inflates the welfare chip layout and any other type the label layout; both
        // layouts must contain a tv_lable text view.
        View view = LayoutInflater.from(getContext()).inflate(type == 1 ? R.layout.item_tv_welfare : R.layout.item_tv_lable, null);
        ((TextView) view.findViewById(R.id.tv_lable)).setText(lable);
        fixGridLayout.addView(view);
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        // Only the "refresh_position_detail" key triggers a reload; other events are ignored.
        if ("refresh_position_detail".equals(event.key)) {
            getPresenter().load_detail(id);
        }
    }

    /**
     * Maps education ids 1 to 7 to their names; any other id gives an empty string and so an empty
     * chip.
     */
    private String getEducation(int educationId) {
        String title = "";
        if (educationId == 1) {
            title = "学历不限";
        } else if (educationId == 2) {
            title = "初中/中专";
        } else if (educationId == 3) {
            title = "高中/职高";
        } else if (educationId == 4) {
            title = "大专";
        } else if (educationId == 5) {
            title = "本科";
        } else if (educationId == 6) {
            title = "硕士";
        } else if (educationId == 7) {
            title = "博士";
        }
        return title;
    }

    /**
     * 1 gives male, 2 female, and any other value, 0 included, gives no restriction.
     */
    private String getSex(int genderId) {
        String title = "";

        if (genderId == 1) {
            title = "男";
        } else if (genderId == 2) {
            title = "女";
        } else {
            title = "男女不限";
        }
        return title;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_position_detail;
    }

    @Override
    protected boolean getEventBusEnable() {
        return true;
    }
}
