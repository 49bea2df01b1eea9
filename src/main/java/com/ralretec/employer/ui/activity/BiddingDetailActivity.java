/*
 * Shows one recruitment order, picked by the bidding_id intent extra, and lets the user close,
 * reopen, cancel or edit it. Each time the screen resumes it asks the presenter for the details.
 * Results come back by method name through onSuccess, which either draws the returned bean with
 * refreshUI, or shows the returned message and requests the details again. Cancelling goes through
 * a reusable dialog whose reason must be non-empty, and closing goes through a confirmation
 * dialog.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.BiddingDetailBean;
import com.ralretec.employer.presenter.BiddingPresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.ui.view.FixGridLayout;
import com.ralretec.employer.util.TextColorUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so the screen can be opened through ARouter by path rather than by
 * class.
 */
@Route(path = "/app/BiddingDetailActivity")
public class BiddingDetailActivity extends BaseYsbActivity<BiddingPresenter> implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_state)
    TextView tv_state;
    /**
     * Holds one inflated tag view per label. refreshUI empties it before adding, so repeated loads
     * do not stack labels.
     */
    @BindView(R.id.ll_lable)
    FixGridLayout ll_lable;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_demand)
    TextView tv_demand;

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_addr_detail)
    TextView tv_addr_detail;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_release)
    TextView tv_release;

    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;

    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    /**
     * Reused across refreshes: it is cleared, refilled from the bean's images, then handed to the
     * adapter.
     */
    private List<String> imgs = new ArrayList<>();

    @BindView(R.id.tv_cancle)
    Button tv_cancle;
    private BiddingDetailBean bean;
    /**
     * Order id read from the intent in initView. It is 0 when the extra is absent, and that 0 is
     * then sent with every presenter request.
     */
    private int id;

    @Override
    protected int layoutId() {
        return R.layout.activity_bidding_detail;
    }

    @Override
    protected String initTitleContent() {
        return "招人详情";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentContainer) {
        id = getIntent().getIntExtra("bidding_id",0);

        // Photos are laid out five per row. Tapping one opens a full-screen preview, while the add
        // and delete callbacks do nothing, so the grid only displays.
        rv_photo.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new ImageGridAdapter(context, 2, 5, new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onAddPic() {
            }

            @Override
            public void onPicClick(int position, String picPath) {
                // The preview gets every image currently in the adapter and starts at the tapped
                // index; for example, tapping the third photo passes position 2.
                Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(context)
                        .previewPhotos((ArrayList<String>) adapter.getData())
                        .saveImgDir(null)
                        .currentPosition(position) // 当前预览图片的索引
                        .build();
                photoPickerPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(photoPickerPreviewIntent);
            }

            @Override
            public void onDelete(int position, String path) {
            }
        });
        adapter.setImageWidthDP(57);
        rv_photo.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here, not only in initView, means returning from the edit screen or the photo
        // preview fetches the order again, so changes made elsewhere show up.
        getPresenter().demand_show(id);
    }

    private ImageGridAdapter adapter;

    /**
     * Rebuilds the whole screen from bean. It runs on each demand_show success, so every step
     * overwrites or clears what the previous load drew.
     */
    private void refreshUI(BiddingDetailBean bean) {
        this.bean = bean;
        tv_title.setText(bean.getTitle());
        ll_lable.removeAllViews();
        addView(ll_lable, bean.getPosition().getTitle());
        addView(ll_lable, bean.getPeople_num() + "人");
        // The age label joins the two bounds with a tilde; for example, min 18 and max 45 give
        // 18~45.
        addView(ll_lable, bean.getMin_age() + "~" + bean.getMax_age() + "");
        addView(ll_lable, bean.getGender_text());

        tv_state.setText(bean.getOrder_status_text());

        // Each of the three rows passes TextColorUtil the full line, the part after the colon, and
        // a color. For example, a salary of 25 gives 工价：25元/小时, with 25元/小时 as the second
        // argument.
        String altSrvice = "工价：" + bean.getSalary() + "元/小时";
        tv_price.setText(TextColorUtil.getColorSpannableString(altSrvice,
                bean.getSalary() + "元/小时", Color.parseColor("#333333")));
        altSrvice = "结算方式：" + bean.getPay_style_text();
        tv_way.setText(TextColorUtil.getColorSpannableString(altSrvice,
                bean.getPay_style_text(), Color.parseColor("#333333")));
        // The remaining days go in brackets after the end date; for example, 3 days left appends
        // （剩余3天）, and that bracketed part is also in the second argument.
        altSrvice = "截止报名：" + bean.getEnd_date() + "（剩余" + bean.getSurplus_days() + "天）";
        tv_end_date.setText(TextColorUtil.getColorSpannableString(altSrvice,
                bean.getEnd_date() + "（剩余" + bean.getSurplus_days() + "天）", Color.parseColor("#333333")));

        tv_info.setText(bean.getFactory_info());
        tv_demand.setText(bean.getDemand());
        tv_content.setText(bean.getJob_info());
        tv_addr_detail.setText(bean.getAddress_info());

        // Receiver and phone are separated by five spaces, while the address joins province, city,
        // area and detail with no separator.
        tv_name.setText(bean.getReceiver() + "     " + bean.getReceiver_phone());
        tv_addr.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress_info());

        // getImages must return a list; an empty one leaves the grid empty. Clearing first keeps
        // images from an earlier load out of the new set.
        imgs.clear();
        List<BiddingDetailBean.Images> images = bean.getImages();
        for (int i = 0; i < images.size(); i++) {
            imgs.add(images.get(i).getImg());
        }
        adapter.setNewData(imgs);

        // Status -3 or -2 hides the cancel button, and every other status shows it. Only -1 shows
        // the reason row, but the reason text is set in every case.
        int status = bean.getStatus();
        tv_cancle.setVisibility(status== -3||status == -2?View.GONE:View.VISIBLE);
        ll_reason.setVisibility(status==-1?View.VISIBLE:View.GONE);
        tv_reason.setText(bean.getCancel_reason());

    }

    /**
     * The annotation wires tv_cancle, tv_edit, tv_release and tv_down. d_tv_cancle and d_tv_sure reach this
     * method through listeners set in showCancleDialog.
     */
    @OnClick({R.id.tv_cancle,R.id.tv_edit,R.id.tv_release,R.id.tv_down})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_down:
                demand_down();
                break;
            // Reopening goes straight to the presenter with no confirmation, unlike closing and
            // cancelling, which each show a dialog first.
            case R.id.tv_release:
                getPresenter().open_demand_order(id);
                break;
            case R.id.tv_cancle:
                showCancleDialog();
                break;
            //触动修改界面
            case R.id.tv_edit:
                // Opens the add screen with this order id; the details reload in onResume on
                // return.
                IntentManager.intentToBiddingAddActivity(id);
                break;
            // Only hides the dialog. The typed reason stays in et_content because the same dialog
            // is shown again next time.
            case R.id.d_tv_cancle:
                cancleDialog.dismiss();
                break;
            case R.id.d_tv_sure:
                commit();
                break;
        }
    }

    /**
     * Both are created together in showCancleDialog and reused. commit and the dialog-button cases
     * in onClick rely on that method having run at least once.
     */
    private EditText et_content;
    private CustomDialog cancleDialog;

    private void commit() {
        // Only the exact empty string is rejected, so a reason made only of spaces is sent as
        // typed. On rejection the dialog stays open for another try.
        String reason = et_content.getText().toString();
        if (reason.equals("")) {
            ToastUtil.show("取消原因不能为空");
            return;
        }
        getPresenter().cancel_demand_order(id, reason);
        // The dialog closes as soon as the request is sent; its outcome arrives later through
        // onSuccess or onFailure.
        cancleDialog.dismiss();

    }

    private void showCancleDialog() {
        // Built only on first use; later calls show the same dialog again, keeping any text
        // already typed.
        if (cancleDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancle_position_release, null);
            cancleDialog = new CustomDialog(context,view);

            // This local tv_title is the dialog's title view and hides the activity's bound field
            // of the same name inside this block.
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("取消订单原因");
            et_content = view.findViewById(R.id.et_content);

            // Pointing both dialog buttons at this activity's onClick is what makes the
            // d_tv_cancle and d_tv_sure cases there reachable.
            view.findViewById(R.id.d_tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.d_tv_sure).setOnClickListener(this);
        }
        cancleDialog.show();

    }

    private void demand_down() {
        // The order closes only after the user confirms; cancelling the dialog sends nothing.
        new CustomCommonDialog(context)
                .setTitle("关闭招聘")
                .setContent("确认关闭当前招聘吗？")
                .setCancle("取消")
                .setSure("确认")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        getPresenter().close_demand_order(id);
                    }

                    @Override
                    public void onCancle() {
                    }
                }).show();
    }

    @Override
    public void onFailure(String method, int code, String msg) {
        // Shows the failure message after the base class has handled it; no retry or reload
        // follows.
        super.onFailure(method, code, msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(String method, Object t) {
        super.onSuccess(method, t);
        // Maps the presenter method name to a type, with -1 for any other name, so unlisted
        // methods reach only the base handler.
        int type = -1;
        switch (method) {
            case "demand_show":
                type = 3;
                break;
            case "cancel_demand_order":
                type = 0;
                break;
            case "open_demand_order":
                type = 1;
                break;
            case "close_demand_order":
                type = 2;
                break;
        }
        // For the three actions, t is the message string to show, and the details are then
        // requested again so state and buttons reflect the change. For demand_show, t is the bean
        // itself.
        switch (type) {
            case 0:
            case 1:
            case 2:
                ToastUtil.show((String) t);
                getPresenter().demand_show(id);
                break;
            case 3:
                refreshUI((BiddingDetailBean) t);
                break;
        }
    }

    /**
     * Inflates one tag view holding lable and appends it to ll. refreshUI calls it in a fixed
     * order, so tags appear as position, headcount, age range, gender.
     */
    private void addView(FixGridLayout ll, String lable) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv_welfare, null);
        TextView tv_lable = view.findViewById(R.id.tv_lable);
        tv_lable.setText(lable);
        ll.addView(view);
    }
}
