/*
 * Shows a read-only summary of an offline job order filled in on an earlier screen and publishes
 * it through the presenter. initView copies the map passed in the "map_data" extra and takes out
 * the image list and the company bean for display. It removes both keys, so the remaining map is
 * what commit hands to offline_publish. A successful publish stores the returned
 * OrderOfflineResBean, posts an event and shows a tip dialog: sure closes the screen, cancel calls
 * offline_tpl with the mission id, and that call's success also closes the screen. Failures show
 * their message as a toast.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.CompanyBaseBean;
import com.ralretec.employer.bean.OrderOfflineResBean;
import com.ralretec.employer.presenter.OrderOfflineTemplatePresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ShowDialogTipUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离线闪招模板提交
 */
@Route(path = "/app/OrderFastBillingOffLineCommit")
public class OrderFastBillingOffLineCommitActivity extends BaseYsbActivity<OrderOfflineTemplatePresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_punch)
    TextView tv_punch;
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_hours)
    TextView tv_hours;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_salary_method)
    TextView tv_salary_method;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.tv_salary_other_demand)
    TextView tv_salary_other_demand;

    @BindView(R.id.company_tip3)
    TextView company_tip3;
    @BindView(R.id.company_tip5)
    TextView company_tip5;
    @BindView(R.id.company_tip7)
    TextView company_tip7;

    /**
     * Copy of the caller's data; initData reads keys such as number, price, gender, salary_method,
     * title, work_date and bean from it.
     */
    private Map<String, Object> map;
    private List<String> imgs = new ArrayList<>();

    /**
     * Indexed directly by the gender value, so gender must be 0, 1 or 2.
     */
    private String[] genders = {"男女不限", "仅限男", "仅限女"};
    /**
     * Indexed by salary_method minus one, so salary_method is 1-based: 1 picks the first entry and
     * 3 the last, while 0 or 4 would be out of range.
     */
    private String[] salary_methods = {"小时", "天", "件"};
    private ShowDialogTipUtil dialog_tip;
    private ImageGridAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_orderfast_billingoffline_commit;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout content) {
        // Copies the extra into a new HashMap, so removing imgs and bean below leaves the intent's
        // own map object alone; the extra must be a Map or the cast fails.
        map = new HashMap<>((Map<String, Object>) getIntent().getSerializableExtra("map_data"));
        // imgs must be present as a list of strings; if the key is missing, addAll receives null
        // and throws.
        imgs.addAll((List<String>) map.get("imgs"));
        map.remove("imgs");
        mTitleBar.setBackIconView(ResourceUtil.getDrawable(R.mipmap.nav_ic_back_white));
        mTitleBar.setTitleTextColor(ResourceUtil.getColor(R.color.white));
        mTitleBar.setTitleBackground(ResourceUtil.getDrawable(R.color.common_color_1e8dff));
        initData();
        initImg();
        // Must follow initImg, which creates the adapter.
        adapter.setNewData(imgs);
        dialog_tip = new ShowDialogTipUtil(activity);
        // The dialog is shown only from showSuccessTip, after bean has been set, so onCancle can
        // read its mission id.
        dialog_tip.setListener2(new ShowDialogTipUtil.IOnDialogClickListener2() {
            @Override
            public void onSure(int type) {
                finish();
            }

            @Override
            public void onCancle(int type) {
                getPresenter().offline_tpl(bean.getMission_id(),1);
            }
        });
    }
    private void initImg() {
        rv_photo.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new ImageGridAdapter(this, 2, 5, new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onAddPic() {

            }

            @Override
            public void onDelete(int position, String photo) {
            }

            @Override
            public void onPicClick(int position, String url) {
                // Previews the adapter's current list, starting at the tapped image; the cast
                // requires getData to return an ArrayList.
                Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(context)
                        .previewPhotos((ArrayList<String>) adapter.getData()) // 当前预览的图片路径集合
                        .saveImgDir(null) // 保存图片的目录
                        .currentPosition(position) // 当前预览图片的索引
                        .build();
                photoPickerPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(photoPickerPreviewIntent);
            }
        });
        adapter.setImageWidthDP(57);
        rv_photo.setAdapter(adapter);
    }

    @Override
    public void initRootStatus() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.common_color_1e8dff)
                .statusBarDarkFont(false, 0.3f)
                .keyboardEnable(true)
                .init();
    }
    @OnClick({R.id.btn_commit})
    void onClick(View view) {
        if (view.getId() == R.id.btn_commit) {
            commit();
        }
    }

    private void commit() {
        // Sends the map that is left after initView removed imgs and bean; the result comes back
        // in onSuccess under "offline_publish".
        getPresenter().offline_publish(map);
    }
    @Override
    protected String initTitleContent() {
        return "确认订单";
    }



    @Override
    public void onFailure(String what, int codeType, String message) {
        super.onFailure(what, codeType, message);
        ToastUtil.show(message);
    }

    private void initData() {
        tv_num.setText("招聘人数：" + map.get("number"));
        tv_salary_other_demand.setText("发薪要求与周期：" +map.get("salary_other_demand"));
        // Prefixing an empty string makes the check work whether is_use_punch holds the number 0
        // or the text "0". Any other value, including null (which becomes "null"), shows the
        // second label.
        tv_punch.setText("考勤系统：" + (("" + map.get("is_use_punch")).equals("0") ? "关闭" : "开启"));
        // For example, price 150 with salary_method 2 shows 150 followed by the second unit label,
        // salary_methods[1].
        tv_price.setText("薪      资：" + map.get("price") + "元/" + salary_methods[(Integer) map.get("salary_method") - 1]);
        // The gender value is cast to Integer, so it must be stored as an Integer; for example, 0
        // shows genders[0].
        tv_gender.setText("员工性别：" + genders[(Integer) map.get("gender")]);
        tv_salary_method.setText("计薪方式：" + salary_methods[(Integer) map.get("salary_method") - 1]);
        tv_age.setText("年龄要求：" + map.get("age_s") + "~" + map.get("age_e"));
        tv_zhiwei.setText((String) map.get("skill_name"));
        tv_title.setText((String) map.get("title"));
        tv_date.setText("上班日期：" + map.get("work_date"));
        tv_time.setText("上班时间：" + map.get("work_time"));
        tv_desc.setText(map.get("contents")+"");

        // The bean is read here only for display and must be a CompanyBaseBean, or the cast fails.
        CompanyBaseBean bean = (CompanyBaseBean) map.get("bean");
        company_tip3.setText(bean.getName());
        // When add_addr is null or empty, the address is built by joining province, city, area and
        // address.
        if(bean.getAdd_addr()==null||bean.getAdd_addr().isEmpty()){
            company_tip5.setText(bean.getProvince()+bean.getCity()+bean.getArea()+bean.getAddress());
        }else{
            company_tip5.setText(bean.getAdd_addr());
        }
        company_tip7.setText(bean.getLinkman()+"  " + bean.getMobile());
        // Removed after use so the bean is not part of the map that commit later publishes.
        map.remove("bean");
    }



    private OrderOfflineResBean bean;
    @Override
    public void onSuccess(String what, Object result) {
        // what names the presenter call that finished; any other value is ignored.
        switch (what){
            case "offline_tpl":
                ToastUtil.show("操作成功");
                finish();
                break;
            case "offline_publish":
                showSuccessTip((OrderOfflineResBean) result);
                break;
        }
    }
    private void showSuccessTip(OrderOfflineResBean bean) {
        this.bean = bean;
        EventBusManager.post("offline_publish_success");
        dialog_tip.showDialogTip(2);
    }

}
