/*
 * Shows the profile header on the service-opening screen. It hides the base title bar, colours the
 * status bar, embeds a HomeTabBuyFragment switched to its second type, and asks MePresenter for
 * the user's info. The GET_MY_INFO result fills the avatar, nickname and mobile number.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.UserInfo;
import com.ralretec.employer.bean.UserInfoBean;
import com.ralretec.employer.presenter.MePresenter;
import com.ralretec.employer.ui.fragment.HomeTabBuyFragment;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.TitleBar;

@Route(path = "/app/Open_Service")
public class OpenServiceActivity extends BaseYsbActivity<MePresenter> {

    @BindView(R.id.top_bar)
    TitleBar top_bar;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    private HomeTabBuyFragment fragment;
    private FragmentManager manager;

    /**
     * Dereferences u directly, so the GET_MY_INFO result must carry a non-null UserInfo; the
     * avatar loads through Glide into img_user.
     */
    private void refreshUI(UserInfo u) {
        GlideManager.showImage(context, u.getHead_img(), img_user);
        tv_user.setText(u.getNick_name());
        tv_phone.setText(u.getMobile());
    }

    @Override
    protected String initTitleContent() {
        // Null because this screen shows its own top_bar; initView hides the base title bar.
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_open_service;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        setTitleBarVisible(false);
        initStatusBar();
        // The activity itself handles the top bar's back button.
        top_bar.setOnBackButtonClickListener(this);
        fragment = new HomeTabBuyFragment();
        manager = getSupportFragmentManager();
        // The commit runs asynchronously, so setType2 below reaches the fragment before it is
        // attached.
        manager.beginTransaction().add(R.id.fl_fragment, fragment).show(fragment).commit();
        fragment.setType2();//设置为开通服务类型
        getPresenter().getMyInfo();
    }

    private void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.common_color_1e8dff).statusBarDarkFont(false, 0.3f).init();
    }

    @Override
    public void onSuccess(String tag, Object object) {
        // Tags other than GET_MY_INFO are ignored.
        switch (tag) {
            case "GET_MY_INFO":
                UserInfoBean bean = (UserInfoBean) object;
                UserInfo u = bean.getUserInfo();
                refreshUI(u);
                break;
        }
    }

}
