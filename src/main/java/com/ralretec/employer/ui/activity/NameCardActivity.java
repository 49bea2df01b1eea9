/*
 * Shows one employee's profile card. initView reads employee_id from the intent, styles the title
 * and status bars, and asks the presenter for the employee's info. onSuccess casts the response to
 * NameCardBean and fills in the avatar, name, contact line, work area, first special label, self
 * description, three counters and the skill-level grid. Tapping the "more" area opens the full
 * level list for the same employee, but only when the skill list was non-empty.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.JiNengBean;
import com.ralretec.employer.bean.NameCardBean;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.ui.adapter.JiNengLevelAdapter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CircleImageView;

import java.util.List;

@Route(path = "/app/nameCard")
public class NameCardActivity extends BaseYsbActivity<SplashPresenter> {


    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_psonname)
    TextView tv_psonname;
    @BindView(R.id.tv_psonInfo)
    TextView tv_psonInfo;
    @BindView(R.id.tv_workArea)
    TextView tv_workArea;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_psonInStro)
    TextView tv_psonInStro;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item3)
    TextView tv_item3;


    /**
     * Visible only when the skill list is non-empty. onClick uses this visibility as the condition
     * for opening the detailed list.
     */
    @BindView(R.id.tv_unUesed)
    TextView tv_unUesed;

    @BindView(R.id.rv_jiNengLevel)
    RecyclerView rv_jiNengLevel;


    /**
     * Passed to both the info request and the more-details screen.
     */
    String employee_id;

    @Override
    protected int layoutId() {
        return R.layout.activity_namecard;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout flContent) {

        employee_id = getIntent().getStringExtra("employee_id");
        mTitleBar.setBackgroundColor(ResourceUtil.getColor(R.color.colorPrimary));
        mTitleBar.setBackIconView(ResourceUtil.getDrawable(R.mipmap.nav_ic_back_white));
        mTitleBar.setTitleTextColor(ResourceUtil.getColor(R.color.white));

        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_1e8dff)//修改状态栏颜色
                .statusBarDarkFont(false, 0.3f)//修改状态栏深色字体样式
                .init();
        // Vertical scrolling is turned off for this manager, but setSignList replaces it on each
        // response with a plain four-column GridLayoutManager that lacks the override.
        rv_jiNengLevel.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        getPresenter().employeeinfo(employee_id);
    }

    @Override
    protected String initTitleContent() {
        return "名片";
    }


    @OnClick({R.id.vg_more})
    void onClick(View view) {
        // A click that DoubleClickUtil does not enable is ignored before any navigation.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.vg_more:
                if (tv_unUesed.getVisibility() == View.VISIBLE) {
                    IntentManager.intentToNameCardMoreActivity(employee_id);
                }
                break;
        }
    }

    //设置技能等级列表
    private void setSignList(RecyclerView recyclerView, List<JiNengBean> lists) {
        recyclerView.setVisibility(lists.size() == 0 ? View.GONE : View.VISIBLE);
        tv_unUesed.setVisibility(lists.size() == 0 ? View.GONE : View.VISIBLE);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        JiNengLevelAdapter adapter = null;
        if (recyclerView.getAdapter() == null) {
            adapter = new JiNengLevelAdapter();
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (JiNengLevelAdapter) recyclerView.getAdapter();
        }
        adapter.setNewData(lists);
    }

    @Override
    public void onSuccess(String url, Object response) {
        super.onSuccess(url, response);

        // Glide loads the avatar with the launcher icon as both placeholder and error image,
        // caching on disk.
        NameCardBean bean = (NameCardBean) response;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(bean.getHead_img()).apply(options).into(iv_head);
        tv_psonname.setText(bean.getNick_name());
        // Mobile and gender are joined with " | ", and a null value would show as the text "null".
        tv_psonInfo.setText(bean.getMobile() + " | " + bean.getGender() );
        tv_workArea.setText("活跃工作位置：" + bean.getActive_address());
        // Only the first special label is displayed. The tag view is hidden when there are none.
        tv_tag.setVisibility(bean.getSpecial_label().size() > 0 ? View.VISIBLE : View.GONE);
        if (bean.getSpecial_label().size() > 0) {
            tv_tag.setText(bean.getSpecial_label().get(0).getLabel_name());
        }
        tv_psonInStro.setText(bean.getSelf_desc());


        // Concatenating with "" hands setText text, which matters because setText given a plain
        // int reads it as a resource id.
        tv_item1.setText(bean.getCredit_score() + "");
        tv_item2.setText(bean.getActive_day() + "");
        tv_item3.setText(bean.getReceiving_num() + "");

        // Nested scrolling is disabled for the grid. setSignList then sets the same visibility
        // again from the same list.
        rv_jiNengLevel.setVisibility(bean.getLabel_list().size() == 0 ? View.GONE : View.VISIBLE);
        rv_jiNengLevel.setNestedScrollingEnabled(false);
        setSignList(rv_jiNengLevel, bean.getLabel_list());
    }

    @Override
    public void onFailure(String url, int code, String msg) {
        // Unlike onSuccess, this does not call super and only shows the message.
        ToastUtil.show(msg);
    }

}
