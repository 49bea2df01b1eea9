/*
 * Shows one long-term order's details and lets the user cancel it. Each time the screen resumes,
 * it asks the presenter for the order detail, using the id from the launching intent. When the
 * detail arrives in onSuccess, the activity passes it to the date fragment, starts a second
 * request for push statistics keyed by the order's extra oid, and fills the views through
 * refreshView. When the statistics arrive, the push counters and the four reason labels are
 * filled. The cancel button opens a confirmation dialog; a successful cancel shows a toast and
 * closes the screen.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.CompanyWelfareBean;
import com.ralretec.employer.bean.OrderDetailBean;
import com.ralretec.employer.bean.OrderDetailPushBean;
import com.ralretec.employer.presenter.OrderDetailPresenter;
import com.ralretec.employer.ui.adapter.CompanywelfareAdapter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.ui.fragment.OrderDetailDateFragment;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/long_time_order_detail")
public class LongTimeOrderDetailActivity extends BaseYsbActivity<OrderDetailPresenter> {
    @BindView(R.id.invite_tip2)
    ImageView invite_tip2;
    @BindView(R.id.invite_tip3)
    TextView invite_tip3;
    @BindView(R.id.invite_tip5)
    TextView invite_tip5;
    @BindView(R.id.invite_tip6)
    TextView invite_tip6;
    @BindView(R.id.post_tip3)
    TextView post_tip3;
    @BindView(R.id.post_tip2)
    RecyclerView post_tip2;
    @BindView(R.id.company_tip3)
    TextView company_tip3;
    @BindView(R.id.company_tip5)
    TextView company_tip5;
    @BindView(R.id.company_tip7)
    TextView company_tip7;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.order_tip3)
    TextView order_tip3;
    @BindView(R.id.order_tip5)
    TextView order_tip5;
    @BindView(R.id.tv_cle_order)
    TextView tv_cle_order;
    @BindView(R.id.tv_pushNum)
    TextView tv_pushNum;
    @BindView(R.id.tv_pushNum2)
    TextView tv_pushNum2;
    @BindView(R.id.tv_pushRease2)
    TextView tv_pushRease2;
    /**
     * 已接单
     */
    @BindView(R.id.tv_pushNum1)
    TextView tv_pushNum1;
    @BindView(R.id.tv_pushRease1)
    TextView tv_pushRease1;
    @BindView(R.id.tv_pushRease3)
    TextView tv_pushRease3;
    @BindView(R.id.tv_pushRease4)
    TextView tv_pushRease4;


    CompanywelfareAdapter mAdapter;
    private ImageGridAdapter imageAdapter;
    OrderDetailDateFragment fragment;
    /**
     * Read from the "MID" intent extra with a default of 0; only a positive value triggers loading
     * in onResume.
     */
    int mid; // 详情id
    /**
     * type and oid are passed unchanged, together with mid, to both the detail request and the
     * date fragment.
     */
    int type = 2;
    int oid;
    /**
     * Holds -9999 until the first detail response; refreshView then overwrites it with the order's
     * status.
     */
    int midState = -9999; // 主订单状态
    /**
     * This same list instance backs mAdapter, so refreshView clears and refills it in place and
     * then notifies the adapter; replacing the list with a new one would leave the adapter showing
     * the old one.
     */
    List<CompanyWelfareBean> welfareBeans = new ArrayList<>();
    private OrderDetailBean bean;

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.order_detail);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_long_time_order_detail_layout;
    }


    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentContainer) {
        // Taken from the layout rather than created here; if it is null, onSuccess ignores detail
        // responses entirely.
        fragment = (OrderDetailDateFragment) getSupportFragmentManager().findFragmentById(R.id.fm_date);
        mid = getIntent().getIntExtra("MID", 0);
        // Welfare tags are laid out five per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        post_tip2.setLayoutManager(manager);
        mAdapter = new CompanywelfareAdapter(welfareBeans);
        post_tip2.setAdapter(mAdapter);

        //多张图片显示
        rv_photo.setLayoutManager(new GridLayoutManager(this, 5));
        // Only picture clicks do anything; the add and delete callbacks are empty, so the photo
        // grid is view-only on this screen.
        imageAdapter = new ImageGridAdapter(this, 2, 5, new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onPicClick(int pos, String url) {
                // The adapter's data is cast to ArrayList, so getData must return an ArrayList
                // instance or this cast throws ClassCastException.
                Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(LongTimeOrderDetailActivity.this)
                        .previewPhotos((ArrayList<String>) imageAdapter.getData()) // 当前预览的图片路径集合
                        .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
                        .currentPosition(pos) // 当前预览图片的索引
                        .build();
                photoPickerPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(photoPickerPreviewIntent);
            }

            @Override
            public void onAddPic() {
            }

            @Override
            public void onDelete(int pos, String url) {
            }
        });
        imageAdapter.setImageWidthDP(57);
        rv_photo.setAdapter(imageAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the detail reloads whenever the user returns to this screen; a
        // missing extra leaves mid at 0 and skips the request.
        if (mid > 0) {
            getPresenter().getOrderDetailDate(mid, type, oid);
        }
    }


    @OnClick({R.id.tv_cle_order})
    void onClick(View view) {
        // This check adds to the debouncing already done by the binding's click listener.
        if (DoubleClickUtil.getInstance().enableClick()) {    // 防止双击
            switch (view.getId()) {
                case R.id.tv_cle_order:
                    CustomCommonDialog dialog = new CustomCommonDialog(this);
                    dialog.setContent("确定取消本订单吗?")
                            .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    // The outcome comes back through onSuccess with "ORDER_CANCEL"
                                    // or through onFailure.
                                    getPresenter().orderCancel(mid);
                                }

                                @Override
                                public void onCancle() {

                                }
                            })
                            .show();
                    break;

            }
        }
    }

    @Override
    public void onSuccess(String apiCode, Object obj) {
        // Responses are told apart only by apiCode, so these strings must match exactly the ones
        // the presenter reports.
        if ("ORDER_DETAIL".equals(apiCode)) { // 详情
            if (fragment != null && obj != null) {
                // Stored in the field before refreshView runs, because refreshView reads the field
                // and not a parameter.
                bean = (OrderDetailBean) obj;
                fragment.initData(bean, mid, type, oid);
                // The statistics request needs the oid from the detail response, so it can only be
                // sent after the detail has arrived.
                getPresenter().orderAnalysis(bean.getExtra().getOid());
                refreshView();
            }
        } else if ("ORDER_CANCEL".equals(apiCode)) {
            ToastUtil.show("取消成功");
            finish();
        } else if ("ORDER_analysis".equals(apiCode)) {
            // This local variable shadows the bean field, so the order detail stored there is left
            // untouched.
            OrderDetailPushBean bean = (OrderDetailPushBean) obj;
            // Prefixing with "" turns the value into a String, so the text overload of setText is
            // used whatever type the getter returns.
            tv_pushNum.setText("" + bean.getPush());
            tv_pushNum1.setText("" + bean.getTake());
            tv_pushNum2.setText("" + bean.getAbandon());
            // Indexes 0 to 3 are read directly, so the reason list must hold at least four
            // entries; a shorter list throws IndexOutOfBoundsException.
            tv_pushRease1.setText(getString(R.string.push_rease1) + "(" + bean.getReason().get(0) + ")");
            tv_pushRease2.setText(getString(R.string.push_rease2) + "(" + bean.getReason().get(1) + ")");
            tv_pushRease3.setText(getString(R.string.push_rease3) + "(" + bean.getReason().get(2) + ")");
            tv_pushRease4.setText(getString(R.string.push_rease4) + "(" + bean.getReason().get(3) + ")");
        }
    }

    @Override
    public void onFailure(String apiCode, int code, String msg) {
        // Every failed request, including a failed cancel, only shows the message and leaves the
        // screen as it is.
        ToastUtil.show(msg);
    }

    /**
     * 数据填充
     */
    private void refreshView() {
        if (bean == null) {
            return;
        }
        midState = bean.getInfo().getStatus();
        // Status 1 shows the cancel button, and -1, 2 and 3 hide it; any other status leaves its
        // visibility unchanged.
        switch (midState) {
            case -1:
                tv_cle_order.setVisibility(View.GONE);
                break;
            case 1:
                tv_cle_order.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_cle_order.setVisibility(View.GONE);
                break;
            case 3:
                tv_cle_order.setVisibility(View.GONE);
                break;
        }

        // type_int is compared with a localized string resource, so its value must equal that text
        // exactly to get label 1.
        if (ResourceUtil.getString(R.string.home_ui_casual_laborer).equals(bean.getInfo().getType_int())) {
            invite_tip2.setImageResource(R.mipmap.order_label_1);
        } else {
            invite_tip2.setImageResource(R.mipmap.order_label_2);
        }
        invite_tip3.setText(bean.getInfo().getTitle());

        List<String> work_date = bean.getInfo().getWork_date();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the dates with commas and no spaces; for example ["a","b","c"] gives "a,b,c", and
        // an empty list gives "".
        for (int i = 0; i < work_date.size(); i++) {
            stringBuilder.append(work_date.get(i));
            if (i < work_date.size() - 1) {
                stringBuilder.append(",");
            }
        }
        invite_tip5.setText(stringBuilder + "");
        invite_tip6.setText(bean.getInfo().getPrice() + "元/" + bean.getInfo().getPayment_type());
        // 地址信息
        company_tip3.setText(bean.getInfo().getAddress().getName());
        // Province, city, area and street are concatenated with no separator between them.
        company_tip5.setText(bean.getInfo().getAddress().getProvince() + bean.getInfo().getAddress().getCity() + bean.getInfo().getAddress().getArea() + bean.getInfo().getAddress().getAddress());
        company_tip7.setText(bean.getInfo().getAddress().getLinkman() + "      " + bean.getInfo().getAddress().getMobile());

        List<String> imgs = bean.getInfo().getAddress().getImgs();
        // When the image list is empty, the adapter keeps whatever it showed before instead of
        // being cleared.
        if (ListUtils.isNotEmpty(imgs)) {
            imageAdapter.setNewData(imgs);
        }

        // 详情
        post_tip3.setText(bean.getInfo().getContents());
        // The list is cleared first so that repeated responses do not pile up duplicate tags.
        welfareBeans.clear();
        List<String> benefit = bean.getInfo().getBenefit();
        // Gender and the age range are appended to the bean's own benefit list so they go through
        // the same icon matching; for example age_s 18 and age_e 45 give "18-45".
        benefit.add(bean.getInfo().getGender());
        benefit.add(bean.getInfo().getAge_s() + "-" + bean.getInfo().getAge_e());
        // Each string is matched against the welfare resource strings in order. Tip 7 is matched
        // by substring and all the others by exact equality; a string that matches none of them
        // gets no tag.
        for (int i = 0; i < benefit.size(); i++) {
            String s = benefit.get(i);
            if (ResourceUtil.getString(R.string.welface_tip1).equals(s)) {
                welfareBeans.add(new CompanyWelfareBean(R.mipmap.order_detail_ic_1, s));
            } else if (ResourceUtil.getString(R.string.welface_tip2).equals(s)) {
                welfareBeans.add(new CompanyWelfareBean(R.mipmap.order_detail_ic_2, s));
            } else if (ResourceUtil.getString(R.string.welface_tip3).equals(s)) {
                welfareBeans.add(new CompanyWelfareBean(R.mipmap.order_detail_ic_3, s));
            } else if (ResourceUtil.getString(R.string.welface_tip4).equals(s)) {
                welfareBeans.add(new CompanyWelfareBean(R.mipmap.order_detail_ic_4, s));
            } else if (ResourceUtil.getString(R.string.welface_tip5).equals(s)) {
                welfareBeans.add(new CompanyWelfareBean(R.mipmap.order_detail_ic_5, s));
            } else if (ResourceUtil.getString(R.string.welface_tip6).equals(s)) {
                welfareBeans.add(new CompanyWelfareBean(R.mipmap.order_detail_ic_6, s));
            } else if (s.contains(ResourceUtil.getString(R.string.welface_tip7))) {
                welfareBeans.add(new CompanyWelfareBean(R.mipmap.order_detail_ic_7, s));
            } else if (ResourceUtil.getString(R.string.welface_tip8).equals(s)) {
                welfareBeans.add(new CompanyWelfareBean(R.mipmap.order_detail_ic_8, s));
            } else if (ResourceUtil.getString(R.string.welface_tip9).equals(s)) {
                welfareBeans.add(new CompanyWelfareBean(R.mipmap.order_detail_ic_9, s));
            }

        }

        // The tag grid is hidden when no string matched an icon.
        if (welfareBeans.size() > 0) {
            post_tip2.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            post_tip2.setVisibility(View.GONE);
        }


        order_tip3.setText(bean.getInfo().getMission_no());
        order_tip5.setText(bean.getInfo().getCreated_at());
    }

}
