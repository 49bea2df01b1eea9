/*
 * Hosts two child order-list fragments in one container and switches between them by hiding and
 * showing, not replacing, with the tab texts scaled and selected to match. The face-to-face button
 * appears only on the first tab. Before opening its screen, it checks company certification and
 * then personal certification through UserUtil. Tab clicks also refresh the online child and post
 * an event naming the active tab through EventBusManager. A "show_yindao_img" event toggles a
 * guide image, and clicking that image calls into the GUideFragment found in the host activity.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_face_to_face)
    TextView tv_face_to_face;
    @BindView(R.id.tv_yindao)
    ImageView tv_yindao;

    ScheduledThreadPoolExecutor timer;

    /**
     * Current tab: 0 for fragment_online, 1 for fragment_offline. Only selectTab sets it, and
     * autoRefresh reads it to choose which event to post.
     */
    private int index=0;
    /**
     * The two children are looked up by class-name tag before being created, so instances restored
     * by the child FragmentManager are reused rather than added a second time.
     */
    private Fragment fragment_online,fragment_offline;
    private FragmentManager manager;

    public static OrderFragment getInstance() {
        return new OrderFragment();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        initStatusBar();

        // The guide image starts hidden and becomes visible only when a "show_yindao_img" event
        // carries "1".
        tv_yindao.setVisibility(View.GONE);
        tv_yindao.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GUideFragment)getActivity().getSupportFragmentManager().findFragmentByTag(GUideFragment.class.getSimpleName())).orderListFragment(true,2);
            }
        });

        manager = getChildFragmentManager();
        fragment_online = manager.findFragmentByTag(OrderOnlineFragment.class.getSimpleName());
        fragment_offline = manager.findFragmentByTag(OrderOfflineFragment.class.getSimpleName());

        // Both children are added only here when not already restored, and later tab switches only change visibility.
        // selectTab(0) below hides both and shows the online one again.
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment_online == null) {
            fragment_online = OrderOnlineFragment.getInstance();
            transaction.add(R.id.fl_fragment,fragment_online,OrderOnlineFragment.class.getSimpleName());
        }
        if (fragment_offline == null) {
            fragment_offline = OrderOfflineFragment.getInstance();
            transaction.add(R.id.fl_fragment,fragment_offline,OrderOfflineFragment.class.getSimpleName());
        }
        transaction.show(fragment_online).commit();
        selectTab(0);

    }

    /**
     * Returns an uncommitted transaction that hides both children; the caller adds the show and
     * commits. It relies on initFragmentView having set manager and both fragments.
     */
    private FragmentTransaction hideAllFragment(){
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(fragment_online);
        transaction.hide(fragment_offline);
        return transaction;
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2,R.id.tv_face_to_face})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_1://在线招聘
                selectTab(0);
                autoRefresh();
                break;
            case R.id.tv_tab_2://线下招聘
                selectTab(1);
                autoRefresh();
                break;


            case R.id.tv_face_to_face://现场招聘
                //判断企业认证企业
                if (!checkAuth(1))return;
                //判断个人认证
                if(!UserUtil.getInstance().hasCertificationPerson()){
                    IntentManager.intentToCertification2Activity(1);
                    return;
                }
                IntentManager.intentToFaceToFaceRecruitActivity();

                break;
        }
    }


    /**
     * 检测企业是否认证(type:1-现场招聘)
     */
    private boolean checkAuth(int type){
        // Returns true when the caller may go on; otherwise it shows a dialog and returns false.
        CompanyInfo info = UserUtil.getInstance().getCompanyInfo();
        int certification_c_status = info.getCertification_c_status();
        // && binds tighter than ||. For type 1, status 0 opens the certification dialog, status 2
        // shows the under-review notice, and any other status, e.g. 1 or 4, returns true. For type
        // 0, every status other than 1 opens the dialog.
        if (type==0 && certification_c_status!=1 || type==1 && certification_c_status==0){
            // Status 4 switches all four dialog texts to the complete-information wording. The
            // confirm button opens the company screen and passes null when the info's id is 0.
            new CustomCommonDialog(getContext()).setTitle(certification_c_status==4 ? "完善企业信息" : "需完成认证").setContent(certification_c_status==4 ? "为提高人员匹配的精准性，请完善企业信息，感谢您的支持~" : "您还未完成个人认证和企业认证，认证成功后即可使用临时工、正式工等功能。")
                    .setCancle(certification_c_status==4 ? "暂不完善" : "暂不认证").setSure(certification_c_status==4 ? "立即完善" : "立即认证").setSureEnable(true).setListener(new CustomCommonDialog.OnItemClickListener() {
                @Override
                public void onSure() {
                    IntentManager.intentToCompanyAuthenticationNewActivity(info.getId()==0 ? null : info);
                }
                @Override
                public void onCancle() {}
            }).show();
            return false;
        }else if (type==1 && certification_c_status==2){
            new CustomCommonDialog(getContext()).setContent("企业认证正在审核中").setSure("知道了").show();
            return false;
        }
        return true;
    }

    /**
     * Drives all tab visuals from index: the chosen tab scales up, the other scales back,
     * selection follows index, and the face-to-face button is visible only on tab 0.
     */
    private void selectTab(int index){
        this.index = index;

        Animation bigAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scalebig);
        // setFillAfter keeps each tab at its end scale after the animation, so the size holds
        // until the next selectTab.
        bigAnimation.setFillAfter(true);
        Animation smallAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scalesnormal);
        smallAnimation.setFillAfter(true);

        tv_tab_1.startAnimation(index==0 ? bigAnimation : smallAnimation);
        tv_tab_2.startAnimation(index==1 ? bigAnimation : smallAnimation);

        tv_tab_1.setSelected(index==0);
        tv_tab_2.setSelected(index==1);
        tv_face_to_face.setVisibility(index==0 ? View.VISIBLE :View.GONE);

        Fragment show = null;
        if (index==0){
            show = fragment_online;
        }else if(index==1){
            show = fragment_offline;
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost of losing the change on restore. initFragmentView always calls selectTab(0)
        // again in that case.
        hideAllFragment().show(show).commitAllowingStateLoss();
    }

    private void initStatusBar() {
        ImmersionBar.with(this).barColor(R.color.white).statusBarDarkFont(true, 0.3f).init();
    }
    @Override
    protected boolean getEventBusEnable() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The call is made only while this fragment is not hidden.
        if (!isHidden()){
            startSafeRangleHandler();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void startSafeRangleHandler(){
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Refreshes the online child whichever tab is active. It then posts order_tab_1_click when
     * index is not 0 and order_tab_0_click otherwise; onClick calls it after selectTab, so index
     * already holds the new tab.
     */
    public void autoRefresh(){
        ((OrderOnlineFragment)fragment_online).autoRefresh();
        if (index!=0){
            EventBusManager.post("order_tab_1_click");
        }else {
            EventBusManager.post("order_tab_0_click");
        }
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        // event.object is cast to String: "1" shows the guide image and any other value hides it.
        if (event.key.equals("show_yindao_img")){
            String flag = (String) event.object;
            tv_yindao.setVisibility(flag.equals("1") ? View.VISIBLE : View.GONE);
        }
    }
}
