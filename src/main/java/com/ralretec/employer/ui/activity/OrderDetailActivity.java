/*
 * Shows one order's details to an employer. The order ids come from the intent extras "MID" and
 * "ORDER_ID", and the presenter is asked for the detail on every resume. Presenter results come
 * back through onSuccess and onFailure, keyed by tag. The "ORDER_DETAIL" result is handed to the
 * embedded date fragment and drawn by refreshView, and it also starts a push-analysis request
 * whose result fills the push counters. Cancelling takes two presenter calls, cancelRemind and
 * then orderCancel after the user confirms. The title bar's share icon opens a share dialog, and a
 * one-time hint popup beside that icon closes itself after three seconds.
 */
package com.ralretec.employer.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.OrderDetailAddressBean;
import com.ralretec.employer.bean.OrderDetailBean;
import com.ralretec.employer.bean.OrderDetailDateBean;
import com.ralretec.employer.bean.OrderDetailPushBean;
import com.ralretec.employer.presenter.OrderDetailPresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.ui.fragment.OrderDetailDateFragment;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomSharedOrderDialog;
import com.ralretec.employer.widget.TitleBar;
import com.ralretec.employer.widget.smartpopupwindow.SmartPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 * */

@Route(path = "/app/order_detail")
public class OrderDetailActivity extends BaseYsbActivity<OrderDetailPresenter> {
    /**
     * Date fragment found in initView by the id fm_date. onSuccess drops the detail result while
     * this is null, and the fee-detail button and every share link read its oid, getOid,
     * clickPosition and currentOid.
     */
    OrderDetailDateFragment fragment;
    /**
     * Read from the "MID" extra, default 0. onResume only fetches when it is above 0, and the same
     * value is passed to cancelRemind, orderCancel and the cost-detail screen.
     */
    int mid;//订单id
    /**
     * Read from the "ORDER_ID" extra. It is passed to the detail request and is the fallback id
     * handed to the fragment when the detail's oids string is empty.
     */
    int oid;//订单id

    /**
     * Last detail received from the presenter. refreshView returns early while it is null, but
     * shapeText reads it without a null check.
     */
    OrderDetailBean bean;
    /**
     * Status of the detail's extra block, or 0 when the detail has no extra.
     */
    public  int mSubOrderStatus;
    @BindView(R.id.ll_insurance_info)
    LinearLayout ll_insurance_info;
    /**
     * The cancel button goes through the double-click guard and then calls cancelRemind with mid
     * and 3. The answer comes back under the tag "CANCELReminde". The insurance name toggles the
     * insurance info block and swaps the arrow shown at its right.
     */
    @OnClick({R.id.tv_cle_order,
            R.id.tv_insurance_name,
            R.id.tv_insurance_phone
    })
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_cle_order:
                if (DoubleClickUtil.getInstance().enableClick()) {
                    getPresenter().cancelRemind(mid, 3);
                }
                break;
            case R.id.tv_insurance_name:
                if (ll_insurance_info.getVisibility() == View.VISIBLE) {
                    ll_insurance_info.setVisibility(View.GONE);
                    Drawable drawableRight = ResourceUtil.getDrawable(R.mipmap.ic_triangle_down);
                    // setCompoundDrawables uses the drawable's own bounds, so they are set to the
                    // minimum size first; with empty bounds the arrow would not be drawn.
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    tv_insurance_name.setCompoundDrawables(null, null, drawableRight, null);
                } else {
                    ll_insurance_info.setVisibility(View.VISIBLE);
                    Drawable drawableRight = ResourceUtil.getDrawable(R.mipmap.ic_triangle_up);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    tv_insurance_name.setCompoundDrawables(null, null, drawableRight, null);
                }
                break;
        }
    }

    /**
     * Thumbnail adapter for the address images, filled in refreshView.
     */
    private ImageGridAdapter imageAdapter;

    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    /**
     * Always 1 in this class; sent with every detail request and to fragment.initData.
     */
    int type = 1;
    /**
     * Order status from the last detail, or -9999 until the first refreshView.
     */
    int midState = -9999;
    /***任务类型*/
    @BindView(R.id.invite_tip2)
    ImageView invite_tip2;
    /***有效期*/
    @BindView(R.id.invite_tip3)
    ImageView invite_tip3;
    /***标题*/
    @BindView(R.id.invite_tip4)
    TextView invite_tip4;
    /***价格*/
    @BindView(R.id.invite_tip5)
    TextView invite_tip5;
    /***性别*/
    @BindView(R.id.invite_tip6)
    TextView invite_tip6;
    /***年龄范围*/
    @BindView(R.id.invite_tip7)
    TextView invite_tip7;
    /***雇佣人数*/
    @BindView(R.id.invite_tip8)
    TextView invite_tip8;
    /***工作日期*/
    @BindView(R.id.invite_tip10)
    TextView invite_tip10;
    /***工作时间*/
    @BindView(R.id.invite_tip12)
    TextView invite_tip12;
    /***  位置大地址 */
    @BindView(R.id.company_tip5)
    TextView company_tip5;
    /***  位置地址 */
    @BindView(R.id.tv_addr_detail)
    TextView tv_addr_detail;
    /***  公司地址省市区 */
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    /***  联系人- 职位 - 电话 */
    @BindView(R.id.company_tip7)
    TextView company_tip7;

    /***任务编号*/
    @BindView(R.id.order_tip3)
    TextView order_tip3;
    /***发布时间*/
    @BindView(R.id.order_tip5)
    TextView order_tip5;
    @BindView(R.id.tv_contents)
    TextView tv_contents;
    @BindView(R.id.tv_need_content)
    TextView tv_need_content;

    /***保险*/
    @BindView(R.id.cl_insurance)
    ConstraintLayout cl_insurance;

    /***保险名称*/
    @BindView(R.id.tv_insurance_name)
    TextView tv_insurance_name;

    /***保险电话*/
    @BindView(R.id.tv_insurance_phone)
    TextView tv_insurance_phone;

    @BindView(R.id.tv_cle_order)
    TextView tv_cle_order;

    @BindView(R.id.tv_order_cancle_time_hint)
    TextView tv_order_cancle_time_hint;
    @BindView(R.id.tv_order_cancle_time)
    TextView tv_order_cancle_time;
    @BindView(R.id.cl_job_description) ConstraintLayout cl_job_description;
    @BindView(R.id.cl_job_need) ConstraintLayout cl_job_need;

    /**
     * Share dialog, created on first use in shapeText, reused after that, and dismissed in
     * onDestroy.
     */
    private CustomSharedOrderDialog shapeDailog;

    /**
     * Push, abandon and take counts, filled from the "ORDER_analysis" result.
     */
    @BindView(R.id.tv_pushNum) TextView tv_pushNum;
    @BindView(R.id.tv_pushNum1) TextView tv_pushNum1;
    @BindView(R.id.tv_pushNum2) TextView tv_pushNum2;

    /**
     * Reason labels, each showing its count in parentheses.
     */
    @BindView(R.id.tv_pushRease1) TextView tv_pushRease1;
    @BindView(R.id.tv_pushRease2) TextView tv_pushRease2;
    @BindView(R.id.tv_pushRease3) TextView tv_pushRease3;
    @BindView(R.id.tv_pushRease4) TextView tv_pushRease4;

    /**
     * Reset to true on each refresh, then set false when status is 2 and any date has status 4 or
     * 5.
     */
    boolean clickable = true;
    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.order_detail);

    }

    @Override
    public int layoutId() {
        return R.layout.activity_order_detail_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fatherContainer) {
        // Hides the share icon at start. Because isShow is false, no hint popup appears here.
        isShowSharedOrder(false);
        mTitleBar.setRightImage1Bg(R.mipmap.icon_shared_black);
        mTitleBar.setOnRightImage1ClickListener(new TitleBar.OnRightImage1ClickListener() {
            @Override
            public void onRightButtonClick() {
                // Closes the hint popup and stops its timer before opening the share dialog.
                disSmartPopupWindow();
                shapeText();
            }
        });

        mTitleBar.setRightButtonText("费用明细");
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                // Sends the oid selected in the date fragment, not the oid extra.
                IntentManager.intentToCostDetailActivity(mid,fragment.getOid());
            }
        });
        fragment = (OrderDetailDateFragment) getSupportFragmentManager().findFragmentById(R.id.fm_date);
        // A missing extra leaves 0, and onResume then skips the request.
        mid = getIntent().getIntExtra("MID", 0);
        oid = getIntent().getIntExtra("ORDER_ID", 0);

        // Five columns, matching the 5 passed to the adapter.
        rv_photo.setLayoutManager(new GridLayoutManager(this, 5));
        imageAdapter = new ImageGridAdapter(this, 2, 5, new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onPicClick(int position, String picPath) {
                //点击图片预览大图
                Intent photoPickerPreviewIntent =  new BGAPhotoPreviewActivity.IntentBuilder(OrderDetailActivity.this)
                        .previewPhotos((ArrayList<String>) imageAdapter.getData()) // 当前预览的图片路径集合
                        .saveImgDir(null)
                        .currentPosition(position) // 当前预览图片的索引
                        .build();
                photoPickerPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(photoPickerPreviewIntent);

            }

            @Override
            public void onAddPic() {

            }

            @Override
            public void onDelete(int position, String picPath) {

            }
        });
        // Each thumbnail is 57dp wide.
        imageAdapter.setImageWidthDP(57);
        rv_photo.setAdapter(imageAdapter);

        // ScrollingMovementMethod lets the text scroll inside its own bounds. The touch listener
        // stops the parent scroller from taking those drags.
        tv_contents.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_contents.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // mLastTouchY is shared by both text listeners and is only set on ACTION_DOWN.
                    mLastTouchY = event.getY();
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float y = event.getY();
                    // Any movement from the down point keeps the parent from intercepting. For
                    // example, a down at y=120 and a move at y=100 give diffY 20. Only a move back
                    // to exactly the down y releases the parent.
                    float diffY = mLastTouchY - y;
                    if (Math.abs(diffY) > 0) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the movement method, so the text still
                // scrolls.
                return false;
            }
        });

        // Same scrolling setup and touch handling as the job description text.
        tv_need_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_need_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastTouchY = event.getY();
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float y = event.getY();
                    float diffY = mLastTouchY - y;
                    if (Math.abs(diffY) > 0) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the page reloads after coming back from the
        // cost-detail screen or a share.
        if (mid > 0) {
            getPresenter().getOrderDetailDate(mid, type, oid);
        }
    }

    /**
     * Shows or hides the share icon. The first time it is shown, the hint popup opens once, and
     * isFirst stops it from opening again.
     */
    public void isShowSharedOrder(boolean isShow){
        mTitleBar.setRightImage1Visiable(isShow);

        if (isShow && !isFirst){
            showPopupWindow();
            isFirst = true;
        }
    }


    @Override
    public void onSuccess(String tag, Object o) {
        if ("ORDER_DETAIL".equals(tag)) {
            // A null fragment or payload drops the result, so the page keeps its previous
            // contents.
            if (fragment == null || o == null) {
                return;
            }

            bean = (OrderDetailBean) o;

            // The extra's status is read before refreshView; a missing extra counts as status 0.
            mSubOrderStatus = bean.getExtra() == null ? 0 :  bean.getExtra().getStatus();

            // The oids string has its brackets stripped and its first comma-separated item parsed
            // as a double. For example, "[12.0,15.0]" becomes "12.0,15.0", then 12.0, then id 12.
            // A first item that is not a number throws NumberFormatException. An empty list keeps
            // id at oid and skips the analysis request.
            String ids = bean.getInfo().getOids().replaceAll("\\[","").replaceAll("]","");
            int id = oid;
            if (ids.length() > 0){
                Double showDianI = Double.parseDouble(ids.split(",")[0]);
                id = showDianI.intValue();
                getPresenter().orderAnalysis(showDianI.intValue());
            }

            // The fragment is given the detail before refreshView runs, and shapeText and the fee
            // button later rely on its state.
            fragment.initData(bean, mid, type,id);


            refreshView();
        } else if ("CANCELReminde".equals(tag)) {
            // A successful cancelRemind only opens this confirmation. orderCancel is sent only
            // when the user presses confirm.
            new CustomCommonDialog(this)
                    .setContent("确定取消本订单吗?")
                    .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                    .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            getPresenter().orderCancel(mid);
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
        } else if ("ORDER_CANCEL".equals(tag)) {
            // After a successful cancel the screen closes.
            ToastUtil.show("取消成功");
            finish();
        } else if ("ORDER_analysis".equals(tag)) {
            OrderDetailPushBean orderDetailPushBean = (OrderDetailPushBean) o;
            tv_pushNum.setText(""+orderDetailPushBean.getPush());
            tv_pushNum1.setText(""+orderDetailPushBean.getAbandon());
            tv_pushNum2.setText(""+orderDetailPushBean.getTake());

            // The reason list is read by position: refuse, income, full, not received. It must
            // hold at least four entries, or get throws IndexOutOfBoundsException.
            int refuse = orderDetailPushBean.getReason().get(0);
            int income =  orderDetailPushBean.getReason().get(1);
            int full  = orderDetailPushBean.getReason().get(2);
            int not_received = orderDetailPushBean.getReason().get(3);

            // A count below 10 is shown as is, and 10 or more gets a "+" appended after the real
            // count. For example, 7 gives "(7)" and 12 gives "(12+)".
            tv_pushRease1.setText(getString(R.string.push_rease1)+"("+(refuse<10?refuse:(refuse+"+"))+")");
            tv_pushRease2.setText(getString(R.string.push_rease2)+"("+(income<10?income:(income+"+"))+")");
            tv_pushRease3.setText(getString(R.string.push_rease3)+"("+(full<10?full:(full+"+"))+")");
            tv_pushRease4.setText(getString(R.string.push_rease4)+"("+(not_received<10?not_received:(not_received+"+"))+")");
        }
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        // Code 201 on "CANCELReminde" shows the server message in a dialog with only a confirm
        // button that cannot be closed by tapping outside. Other codes and every other tag show
        // the message as a toast.
        switch (tag) {
            case "CANCELReminde":
                if (code == 201) {
                    CustomCommonDialog customCommonDialog = new CustomCommonDialog(this)
                            .setSure("知道了")
                            .setContent(msg)
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                }

                                @Override
                                public void onCancle() {
                                }
                            });
                    customCommonDialog.setCanceledOnTouchOutside(false);
                    customCommonDialog.show();
                } else {
                    ToastUtil.show(msg);
                }
                break;

                default:ToastUtil.show(msg);
                    break;
        }
    }

    /**
     * Draws the detail from bean. Status picks which cancel and end-time views are shown, and the
     * info block fills the labels, address, images, insurance and job texts.
     */
    private void refreshView() {
        if (bean == null) {
            return;
        }
        midState = bean.getInfo().getStatus();
        clickable = true;

        // Status 1 and 2 show the cancel button. Status -1 and 3 hide it and show the end time,
        // labelled as completion time for 3 and cancel time for -1. Status 4 and any other value
        // change nothing here.
        switch (midState) {
            case 1:
                tv_cle_order.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_cle_order.setVisibility(View.VISIBLE);
                List<OrderDetailDateBean> dates = bean.getDates();
                // bean.getDates() must not be null. The loop stops at the first date with status 4
                // or 5.
                for (OrderDetailDateBean date: dates) {

                    int state = date.getStatus();
                    if (state == 4 || state == 5) {
                        clickable = false;
                        break;
                    }
                }
                break;
            case -1:
            case 3:
                tv_order_cancle_time_hint.setVisibility(View.VISIBLE);
                tv_order_cancle_time_hint.setText(midState ==3?R.string.complete_time:R.string.cancle_time);
                tv_order_cancle_time.setVisibility(View.VISIBLE);
                tv_cle_order.setVisibility(View.GONE);
                tv_order_cancle_time.setText(bean.getInfo().getEnd_time());
                break;
            case 4:
                break;
            default:
                break;
        }
        //任务类型
        if (bean.getInfo().getType_int() == 1) {
            invite_tip2.setImageResource(R.mipmap.order_label_1);
            invite_tip3.setVisibility(View.VISIBLE);
            //有效期
            if (bean.getInfo().getTime_type_int() == 1) {
                invite_tip3.setImageResource(R.mipmap.order_label_2);
            } else {
                invite_tip3.setImageResource(R.mipmap.order_label_3);
            }
        } else {
            invite_tip2.setImageResource(R.mipmap.order_label_4);
            invite_tip3.setVisibility(View.GONE);
        }

        invite_tip4.setText(bean.getInfo().getTitle());
        invite_tip5.setText(bean.getInfo().getPrice() + "元/" + bean.getInfo().getPayment_type());
        invite_tip6.setText(bean.getInfo().getGender());
        invite_tip7.setText(bean.getInfo().getAge_s() + "-" + bean.getInfo().getAge_e());
        invite_tip8.setText(bean.getInfo().getNumber() + "人");
        // Work dates are joined with "~". For example, ["A","B"] gives "A~B", a single entry has
        // no separator, and an empty list gives empty text.
        List<String> w = bean.getInfo().getWork_date();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < w.size(); i++) {
            sb.append(w.get(i));
            if (i < w.size() - 1) {
                sb.append("~");
            }
        }
        invite_tip10.setText(sb+"");
        // Work times are joined with "; ", so ["A","B","C"] gives "A; B; C".
        List<String> w1 = bean.getInfo().getWork_time();
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < w1.size(); i++) {
            sb1.append(w1.get(i));
            if (i < w1.size() - 1) {
                sb1.append("; ");
            }
        }
        invite_tip12.setText(sb1+"");

        OrderDetailAddressBean orderAddress = bean.getInfo().getAddress();
        company_tip5.setText(orderAddress.getLocation_address());
        // Province, city and area are joined with no separator.
        tv_company_address.setText(orderAddress.getProvince() + orderAddress.getCity() + orderAddress.getArea());
        tv_addr_detail.setText(orderAddress.getAddress());
        String position;
        // The linkman position must be non-null. An empty position adds no parentheses. For
        // example, linkman L, position P and mobile M give "L (P)      M", and without a position
        // "L      M".
        if (bean.getInfo().getAddress().getLinkman_position().length() > 0){
            position = " ("+bean.getInfo().getAddress().getLinkman_position() +")" ;
        }else {
            position = "";
        }
        company_tip7.setText(bean.getInfo().getAddress().getLinkman()+position
                +"      "+bean.getInfo().getAddress().getMobile());
        List<String> imgs = bean.getInfo().getAddress().getImgs();
        // The adapter is replaced only for a non-empty list; an empty or null list leaves the
        // thumbnails already shown.
        if (ListUtils.isNotEmpty(imgs)) {
            imageAdapter.setNewData(imgs);
        }
        order_tip3.setText(bean.getInfo().getMission_no());
        order_tip5.setText(bean.getInfo().getCreated_at());


        if (bean.getInfo().getInsurance()) {
            cl_insurance.setVisibility(View.VISIBLE);
        } else {
            cl_insurance.setVisibility(View.GONE);
        }

        String contents = bean.getInfo().getContents();
        if (TextUtils.isEmpty(contents)){
            cl_job_description.setVisibility(View.GONE);
        } else {
            cl_job_description.setVisibility(View.VISIBLE);
            tv_contents.setText(contents);
        }

        // Hides the title bar's right image button on every refresh.
        mTitleBar.setShowRightImageButton(false);
        // The text is set even when the block is hidden for empty content.
        cl_job_need.setVisibility(TextUtils.isEmpty(bean.getInfo().getOther_contents())?View.GONE:View.VISIBLE);
        tv_need_content.setText(bean.getInfo().getOther_contents());
    }


    /**
     * Opens the share dialog for the date selected in the fragment. Sharing is refused when
     * clickPosition is outside the date list, or when that date has pay_type 1. For example, with
     * 3 dates and clickPosition 3 the toast is shown and nothing opens.
     */
    private void shapeText(){
        if (bean.getDates().size() <= fragment.clickPosition || bean.getDates().get(fragment.clickPosition).getPay_type() == 1){
            ToastUtil.show("免提现订单不能分享");
            return;
        }

        String shareTitle = bean.getInfo().getTitle();
        // Share text is price per payment type, then " | ", then the share address.
        String shareContent = "工种:"+bean.getInfo().getPrice()+"元/"+bean.getInfo().getPayment_type() + " | " +
                bean.getInfo().getShare_address();


        if (shapeDailog == null){
            shapeDailog = new CustomSharedOrderDialog(OrderDetailActivity.this, R.style.MyDialog);
        }
        // A dialog already on screen is left as is and keeps its earlier listener.
        if (shapeDailog.isShowing()) return;

        // The listener is replaced on each call so it captures this call's title and content.
        shapeDailog.setListener(new CustomSharedOrderDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                switch (id){
                    case R.id.ll_item1:
                        try {
                            // Share link: the configured share URL plus oid from the fragment,
                            // share_uid, role=1 and s set to the current milliseconds, so each
                            // link is different. Errors while building or sending are printed, and
                            // the dialog is closed either way.
                            String url = UserUtil.getInstance().getSystemConfigBean().getEmployer_order_share().getUrl()+"?oid=" +fragment.currentOid +
                                    "&share_uid=" +UserUtil.getInstance().getUserId() + "&role=" +"1"+ "&s="+ TimeUtils.getNowMills();
                            shapeDailog.wxShare("微信" ,url,shareTitle,shareContent);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        shapeDailog.dismiss();
                        break;
                    case R.id.ll_item2:
                        try {

                            String url = UserUtil.getInstance().getSystemConfigBean().getEmployer_order_share().getUrl()+"?oid=" +fragment.currentOid +
                                    "&share_uid=" +UserUtil.getInstance().getUserId() + "&role=" +"1" + "&s="+ TimeUtils.getNowMills();
                            // Same link as the first item; only the first argument to wxShare
                            // differs.
                            shapeDailog.wxShare("朋友圈" ,url,shareTitle,shareContent);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        shapeDailog.dismiss();
                        break;
                    case R.id.ll_item3:
                        // Shares the link to Douyin contacts through sharedImg.
                        sharedImg();
                        shapeDailog.dismiss();
                        break;
                    case R.id.ll_item4:

                        // Copies the same link to the clipboard. Unlike the first two items, this
                        // is not wrapped in try, so an exception here propagates and the dialog is
                        // not dismissed.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(UserUtil.getInstance().getSystemConfigBean().getEmployer_order_share().getUrl()+"?oid=" +fragment.currentOid +
                                "&share_uid=" +UserUtil.getInstance().getUserId() + "&role=" +"1"+ "&s="+ TimeUtils.getNowMills());

                        ToastUtils.setGravity(Gravity.TOP, 0, 0);
                        ToastUtil.show("已复制到剪切板");

                        shapeDailog.dismiss();
                        break;
                    default:
                        break;

                }

            }
        });
        shapeDailog.show();
    }

    /**
     * Sends the order share link, built the same way as in the share dialog, as an HTML card with
     * a fixed title and description. It is sent only when the installed Douyin app supports
     * sharing to contacts; otherwise a toast is shown.
     */
    public void sharedImg(){
        // 1. init 获取实例
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);
        //2. create params
        ContactHtmlObject htmlObject = new ContactHtmlObject();
        //分享的网页链接
        htmlObject.setHtml(UserUtil.getInstance().getSystemConfigBean().getEmployer_order_share().getUrl()+"?oid=" +fragment.currentOid +
                "&share_uid=" +UserUtil.getInstance().getUserId() + "&role=" +"1"+ "&s="+ TimeUtils.getNowMills());
        //discription为分享标题下的文字
        htmlObject.setDiscription("余时保订单分享");
        //title为分享标题
        htmlObject.setTitle("余时保订单分享");

        ShareToContact.Request request = new ShareToContact.Request();
        request.htmlObject = htmlObject;

        //3. send request
        if (douYinOpenApi.isAppSupportShareToContacts()) {
            douYinOpenApi.shareToContacts(request);
        } else {
            Toast.makeText(this, "当前抖音版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

     /**
      * Hint popup beside the share icon, created on first show and set back to null by
      * disSmartPopupWindow.
      */
     private SmartPopupWindow popupWindow;

    /**
     * Set once the hint popup has been shown through isShowSharedOrder, so it appears at most once
     * per activity.
     */
    boolean isFirst = false;
    public void showPopupWindow() {
        if (popupWindow == null) {
            // Tapping the popup closes it at once.
            ViewGroup popupView = (ViewGroup) getLayoutInflater().inflate(R.layout.popup_shared, null, false);
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            popupWindow = SmartPopupWindow.Builder
                    .build(this, popupView)
                    .createPopupWindow();
        }
        // An already showing popup is not shown again, but the three-second close is still queued.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtAnchorView(mTitleBar.findViewById(R.id.right_image_button1), 2, 4);
        }

        // 3秒后自动关闭提示
        handler0.sendEmptyMessageDelayed(10 , 3000);
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity. Any message closes the popup; the message code is not checked.
     */
    Handler handler0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            disSmartPopupWindow();
        }
    };

    /**
     * Dismisses and drops the popup, so the next show inflates a new one. It also clears all
     * pending messages and sets handler0 to null. Each step is guarded, so repeated calls are
     * harmless.
     */
    public void disSmartPopupWindow(){
        if (popupWindow != null){
            popupWindow.dismiss();
        }

        popupWindow = null;

        if (handler0 != null){
            handler0.removeCallbacksAndMessages(null);
        }
        handler0 = null;
    }

    /**
     * Last ACTION_DOWN y shared by both scrolling text listeners.
     */
    float mLastTouchY = 0;
    /**
     * Closes an open share dialog and the hint popup when the activity is destroyed, and clears
     * the pending close message.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shapeDailog != null && shapeDailog.isShowing()){
            shapeDailog.dismiss();
        }
        shapeDailog = null;

        disSmartPopupWindow();
    }

    /**
     * Back finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
