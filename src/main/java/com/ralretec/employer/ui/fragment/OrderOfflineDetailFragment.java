/*
 * Shows the details of one offline order and lets the employer toggle worker matching or cancel
 * the order. The host calls setmTitleBar and then loadData(mid, oid). The presenter's reply
 * arrives in onSuccess as "offline_detail", where refreshUI fills every view, stores the bean and
 * posts it on the event bus. The matching button and the cancel button share one lazily built
 * reason dialog. dialog_type decides whether confirming sends a cancel request or a close-matching
 * request. The stored bean is shared state that click handling and updataBtn read, so those paths
 * assume a detail has already loaded.
 */
package com.ralretec.employer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.OrderOfflineBean;
import com.ralretec.employer.presenter.OrderOffLinePresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.ui.view.ProgressView;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ShareUtil;
import com.ralretec.employer.util.ShowDialogTipUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderOfflineDetailFragment extends BaseFragment<OrderOffLinePresenter> implements View.OnClickListener {
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    private ImageGridAdapter adapter;
    /**
     * Reused list of image URLs, cleared and refilled on each refresh before being handed to the
     * grid adapter.
     */
    private List<String> imgs = new ArrayList<>();
    @BindView(R.id.company_tip5)
    TextView company_tip5;
    @BindView(R.id.company_tip3)
    TextView company_tip3;
    @BindView(R.id.company_tip7)
    TextView company_tip7;
    @BindView(R.id.invite_tip2)
    TextView invite_tip2;
    @BindView(R.id.invite_tip4)
    TextView invite_tip4;
    @BindView(R.id.invite_tip5)
    TextView invite_tip5;
    @BindView(R.id.invite_tip6)
    TextView invite_tip6;
    @BindView(R.id.invite_tip7)
    TextView invite_tip7;
    @BindView(R.id.invite_tip8)
    TextView invite_tip8;
    @BindView(R.id.invite_tip10)
    TextView invite_tip10;
    @BindView(R.id.invite_tip12)
    TextView invite_tip12;
    @BindView(R.id.invite_tip14)
    TextView invite_tip14;
    @BindView(R.id.invite_tip16)
    TextView invite_tip16;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_matching_time)
    TextView tv_matching_time;
    @BindView(R.id.tv_match_number)
    TextView tv_match_number;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_pushNum)
    TextView tv_pushNum;
    @BindView(R.id.tv_pushNum1)
    TextView tv_pushNum1;
    @BindView(R.id.tv_pushNum2)
    TextView tv_pushNum2;
    @BindView(R.id.progress_view)
    ProgressView progress;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_action_1)
    TextView tv_action_1;
    @BindView(R.id.tv_action_2)
    TextView tv_action_2;
    @BindView(R.id.tv_action_3)
    TextView tv_action_3;
    @BindView(R.id.tv_pushRease1)
    TextView tv_pushRease1;
    @BindView(R.id.tv_pushRease2)
    TextView tv_pushRease2;
    @BindView(R.id.tv_pushRease3)
    TextView tv_pushRease3;
    @BindView(R.id.tv_pushRease4)
    TextView tv_pushRease4;
    /**
     * Set by loadData and reused by the cancel, match-status and re-fetch requests, so those
     * requests always target the order last loaded.
     */
    private int mid = 0;
    private int oid = 0;//订单id
    public static OrderOfflineDetailFragment getInstance() {
        return new OrderOfflineDetailFragment();
    }

    /**
     * Last loaded detail; null until the first "offline_detail" reply, and updated in place when
     * the matching flag toggles.
     */
    private OrderOfflineBean bean;
    /**
     * 0 means the reason dialog cancels the order, 1 means it closes matching. Set just before
     * showCancleOrderDialog and read by both the dialog title and cancleOrder.
     */
    private int dialog_type = 0;
    private TextView tv_title;
    /**
     * Both come from the dialog layout and stay null until the dialog is first shown, which is why
     * onSuccess checks et_content before clearing it.
     */
    private EditText et_content;

    /**
     * 取消订单
     */
    private CustomBottomDialog cancleDialog;
    private ShowDialogTipUtil dialog_tip;

    /**
     * Indexed by salary_method minus one: 1 gives 小时, 2 gives 天, 3 gives 件.
     */
    private String[] salary_methods = {"小时","天","件"};
    private String is_show;
    /**
     * Must be called before any detail with status 2 and matching 1 arrives, because showShareBtn
     * writes to mTitleBar.
     */
    public void setmTitleBar(TitleBar titleBar) {
        this.mTitleBar=titleBar;
    }

    private void refreshUI(OrderOfflineBean bean) {
        this.bean = bean;
        int order_status = bean.getOrder_status();
        if (order_status == 2 && bean.getMatching() == 1) {
            showShareBtn();
        }
        if (order_status == 5) {
            // dialog_tip is created in initFragmentView, so the view must be initialised before a
            // detail reply is handled.
            dialog_tip.showDialogTip(3);
        }
        tv_order_num.setText(bean.getOrder_no());
        tv_order_time.setText(bean.getCreated_at());
        company_tip3.setText(bean.getAddress_info().getName());
        company_tip5.setText(bean.getAddress_info().getAddress());
        company_tip7.setText(bean.getAddress_info().getLinkman() + "   " + bean.getAddress_info().getMobile());
        imgs.clear();
        // Copies only the URL of each address image into imgs for the grid.
        List<OrderOfflineBean.AddressInfoBean.ImgsBean>  uri = bean.getAddress_info().getImgs();
        for (int i = 0; i < uri.size(); i++) {
            imgs.add(uri.get(i).getUrl());
        }
        adapter.setNewData(imgs);
        tv_state.setText(bean.getOrder_status_text());
        tv_time.setText(bean.getWork_date());
        tv_matching_time.setText("预计 " + bean.getMatching_time() + " 开启匹配");
        tv_match_number.setText("前进度: " + bean.getMatch_number());
        tv_total.setText("/" + bean.getNumber());
        OrderOfflineBean.AnalysisBean analysis = bean.getAnalysis();
        tv_pushNum.setText(analysis.getPush_nums()+"");
        tv_pushNum1.setText(analysis.getAbandon_nums()+"");
        tv_pushNum2.setText(analysis.getTake_nums()+"");

        invite_tip2.setText(bean.getSkill_label());
        invite_tip4.setText(bean.getTitle());
        invite_tip5.setText(bean.getTitle());
        // For example, price 150 with salary_method 2 shows "150元/天".
        invite_tip5.setText(bean.getPrice()+"元/"+salary_methods[bean.getSalary_method()-1]);
        invite_tip6.setText(bean.getGender_text());
        invite_tip7.setText(bean.getAge_s() + "~" + bean.getAge_e());

        invite_tip8.setText(bean.getNumber() + "人");

        invite_tip10.setText(bean.getWork_date());
        invite_tip12.setText(bean.getWork_time());
        invite_tip14.setText(bean.getSalary_other_demand());
        invite_tip16.setText(bean.getContents());
        progress.setMaxCount(100f);
        // The division is done in int before widening, so 3 matched of 8 needed gives 300/8 = 37,
        // shown as 37.0 on a scale of 100.
        float current = bean.getMatch_number() * 100 / bean.getNumber();
        progress.setCurrentCount(current);
        //匹配状态 0-已关闭 1-已开启
        int match_status = bean.getMatching();
        updataBtn(tv_action_2, match_status);
        // The matching toggle is visible only at status 2; cancel is offered at statuses 1, 2 and
        // 3.
        tv_action_2.setVisibility(order_status != 2 ? View.GONE : View.VISIBLE);
        tv_action_3.setVisibility(order_status == 1 || order_status == 2 || order_status == 3 ? View.VISIBLE : View.GONE);
        OrderOfflineBean.AnalysisBean.ReasonBean reason = bean.getAnalysis().getReason();
        tv_pushRease1.setText("工价太低"+"("+ reason.getLess_money() +")");
        tv_pushRease2.setText("标题不清晰"+"("+reason.getUnclear()+")");
        tv_pushRease3.setText("考虑中"+"("+reason.getCollect()+")");
        tv_pushRease4.setText("放弃接单"+"("+reason.getAbandon()+")");

    }

    /**
     * Replaces the title bar's right button listener; the share link is read from the field bean
     * at click time, so it follows the latest loaded detail.
     */
    private void showShareBtn() {
        mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_shared_black);
        mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                new ShareUtil(getContext()).showShare(bean.getShare_link());
            }
        });
    }


    private TitleBar mTitleBar;

    @Override
    protected int layoutId() {
        return R.layout.fragment_order_offline_detail;
    }

    @Override
    protected void initFragmentView(View inflate, @Nullable Bundle savedInstanceState) {
        initImg();
        // The tip dialog's confirm callback does nothing here, so the dialog only informs.
        dialog_tip = new ShowDialogTipUtil(getActivity());
        dialog_tip.setListener(new ShowDialogTipUtil.IOnDialogClickListener() {
            @Override
            public void onSure(int id) {
            }
        });
    }

    public void loadData(int mid, int oid) {
        this.mid = mid;
        this.oid = oid;
        getPresenter().offline_detail(mid, oid);
    }

    private void initImg() {
        // Five columns per row for the address photos.
        rv_photo.setLayoutManager(new GridLayoutManager(getContext(), 5));
        //返回图片是 list<url
        adapter = new ImageGridAdapter(getContext(), 2, 5, new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onAddPic() {

            }

            @Override
            public void onDelete(int position, String imgPath) {

            }

            @Override
            public void onPicClick(int position, String path) {

                // Opens a preview of the grid's current image list starting at the tapped image,
                // with no save directory, so saving is off.
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                        .previewPhotos((ArrayList<String>) adapter.getData()) // 当前预览的图片路径集合
                        .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
                        .currentPosition(position); // 当前预览图片的索引
                Intent intent = photoPreviewIntentBuilder.build();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        });
        adapter.setImageWidthDP(57);
        rv_photo.setAdapter(adapter);
    }

    @Override
    public void onFailure(String type, int id, String message) {
        super.onFailure(type, id, message);
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(String type, Object data) {
        switch (type) {
            case "offline_order_set_match_status":
                // The local flag is flipped instead of re-fetching the detail, so the button
                // reflects the new state at once; open becomes closed and closed becomes open.
                int matching1 = bean.getMatching();
                bean.setMatching(matching1 == 0 ? 1 : 0);
                updataBtn(tv_action_2, bean.getMatching());
                ToastUtil.show("操作成功");
                if (et_content != null)et_content.setText("");
                break;
            case "offline_order_cancel":
                ToastUtil.show("订单已取消");
                // Re-fetches the detail so the new status redraws the state text and hides or
                // shows the action buttons.
                getPresenter().offline_detail(mid, oid);
                if (et_content != null)et_content.setText("");
                break;
            case "offline_detail":
                // Shadows the field; refreshUI stores it into the field.
                OrderOfflineBean bean = (OrderOfflineBean) data;
                refreshUI(bean);
                EventBusManager.post("order_offline_detail", bean);
                break;
        }
    }

    @Override
    @OnClick({R.id.order_trajectory, R.id.tv_action_1, R.id.tv_action_2, R.id.tv_action_3})
    public void onClick(View v) {
        // d_tv_cancle and d_tv_sure reach here through listeners set in showCancleOrderDialog; the
        // other ids come from the @OnClick binding.
        switch (v.getId()) {
            case R.id.d_tv_cancle:
                cancleDialog.dismiss();
                break;
            case R.id.d_tv_sure:
                cancleOrder();
                break;
            case R.id.order_trajectory:
                //查看轨迹
                IntentManager.intentToOrderTrajectoryActivity(oid);
                break;
            case R.id.tv_action_1:
                IntentManager.intentToChatActivity();
                //联系工人
                break;
            case R.id.tv_action_2:
                // Closing matching needs a reason, so it goes through the dialog with dialog_type
                // 1; opening is sent directly with status 1 and an empty reason.
                if (bean.getMatching() == 1) {
                    dialog_type = 1;
                    showCancleOrderDialog();

                } else {
                    getPresenter().offline_order_set_match_status(oid, 1, "");
                }
                break;
            case R.id.tv_action_3:
                dialog_type = 0;
                showCancleOrderDialog();
                break;
        }
    }

    /**
     * Status 0 shows 开启匹配 on a blue background with white text; status 1 shows 关闭匹配 on gray with
     * gray text. The share button check is repeated so turning matching on at status 2 also adds
     * sharing.
     */
    private void updataBtn(TextView btn, int status) {
        // 0已关闭 1已开启
        tv_action_2.setText(status == 0 ? "开启匹配" : "关闭匹配");
        btn.setBackground(getContext().
                getResources().
                getDrawable(status == 0 ? R.drawable.shape_blue_8r_178afb : R.drawable.shape_gray_666666_5r));
        btn.setTextColor(ResourceUtil.getColor(status == 0 ? R.color.white : R.color.text_color_999999));
        if (bean.getOrder_status() == 2 && bean.getMatching() == 1) {
            showShareBtn();
        }
    }

    private void cancleOrder() {
        String s = et_content.getText().toString().trim();
        // A blank reason after trimming keeps the dialog open and sends nothing.
        if (s.equals("")) {
            ToastUtil.show("请输入原因");
            return;
        }
        cancleDialog.dismiss();
        // Same confirm button, two requests: a cancel for dialog_type 0, or a set-match-status to
        // 0 with the reason for dialog_type 1.
        if (dialog_type == 0) {
            getPresenter().offline_order_cancel(oid, s);
        } else {
            getPresenter().offline_order_set_match_status(oid, 0, s);
        }
    }

    private void showCancleOrderDialog() {
        // Inflated once and then reused; only the title changes between uses, and any text already
        // typed stays until a successful reply clears it.
        if (cancleDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancle_offline_order, null);
            cancleDialog = new CustomBottomDialog(getContext(), view);
            tv_title = view.findViewById(R.id.tv_title);
            et_content = view.findViewById(R.id.et_content);
            view.findViewById(R.id.d_tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.d_tv_sure).setOnClickListener(this);
        }

        tv_title.setText(dialog_type == 0 ? "取消订单" : "关闭匹配");
        cancleDialog.show();
    }
}
