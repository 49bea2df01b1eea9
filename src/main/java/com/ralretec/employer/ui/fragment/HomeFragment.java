/*
 * Hosts a four-tab home screen whose tabs swap child fragments inside one container and whose
 * labels come from the app config. After recreation, initData reuses the child fragments it finds
 * by tag; otherwise it adds all five and shows only the first. selectTab then hides all five and
 * shows the chosen one. Tab index 1 has two candidates, home_tab_2 and home_tab_2_2, and which one
 * it shows depends on whether the last recruitment_list response was empty. Tab clicks and a
 * home_tab_click event both publish a per-tab key over the event bus.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.presenter.PositionManagerPresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ShowDialogTipUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.List;

public class HomeFragment extends BaseFragment<PositionManagerPresenter> {
  /**
   * Created in initFragmentView; its tab tip appears on tab changes only after updataTabUI has set
   * show_tip.
   */
  private ShowDialogTipUtil dialog_tip;
  @BindView(R.id.title) RelativeLayout title;
  @BindView(R.id.btn_service) TextView btn_service;
  @BindView(R.id.img_call_phone) ImageView img_call_phone;
  @BindView(R.id.ll_tab_1) LinearLayout ll_tab_1;
  @BindView(R.id.ll_tab_2) LinearLayout ll_tab_2;
  @BindView(R.id.ll_tab_3) LinearLayout ll_tab_3;
  @BindView(R.id.ll_tab_4) LinearLayout ll_tab_4;
  @BindView(R.id.tv_tab_1) TextView tv_tab_1;
  @BindView(R.id.tv_tab_2) TextView tv_tab_2;
  @BindView(R.id.tv_tab_3) TextView tv_tab_3;
  @BindView(R.id.tv_tab_4) TextView tv_tab_4;
  @BindView(R.id.tv_tab_des_1) TextView tv_tab_des_1;
  @BindView(R.id.tv_tab_des_2) TextView tv_tab_des_2;
  @BindView(R.id.tv_tab_des_3) TextView tv_tab_des_3;
  @BindView(R.id.tv_tab_des_4) TextView tv_tab_des_4;

  private FragmentManager manager;
  private HomeTab1Fragment home_tab_1;
  private HomeTab2Fragment home_tab_2;
  /**
   * Alternative content for tab index 1, shown in place of home_tab_2 when the recruitment list
   * comes back empty.
   */
  private PositionReleaseFragment home_tab_2_2;
  private ConfessionListFragment home_tab_3;
  private BiddingListFragment home_tab_4;
  /**
   * Holds whichever of home_tab_2 and home_tab_2_2 tab index 1 shows; it starts as home_tab_2.
   */
  private Fragment old_fragment;
  /**
   * Stays true until a recruitment_list response arrives, so tab index 1 asks the presenter for
   * the list on each visit until then.
   */
  private boolean is_refresh = true;
  /**
   * The selected tab, from 0 to 3; onSuccess and the home_tab_click event both read it.
   */
  private int index = 0;
  /**
   * Stays false until updataTabUI runs, which keeps selectTab from showing tips before the tab
   * labels are set.
   */
  private boolean show_tip;

  public static HomeFragment getInstance() {
    HomeFragment fragment = new HomeFragment();
    return fragment;
  }

  @Override
  protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
    initStatusBar();
    dialog_tip = new ShowDialogTipUtil(getActivity());
    dialog_tip.setListener(new ShowDialogTipUtil.IOnDialogClickListener() {
      @Override
      public void onSure(int index) {

      }
    });
    initData();
  }

  private void initData() {
    manager = getChildFragmentManager();
    // A fragment under home_tab_1 means the child manager restored its fragments, so all five are
    // looked up by tag instead of being added again, which would stack duplicates in the
    // container.
    home_tab_1 = (HomeTab1Fragment) manager.findFragmentByTag("home_tab_1");
    if (home_tab_1 != null) {
      home_tab_2 = (HomeTab2Fragment) manager.findFragmentByTag("home_tab_2");
      home_tab_2_2 = (PositionReleaseFragment) manager.findFragmentByTag("home_tab_2_2");
      home_tab_3 = (ConfessionListFragment) manager.findFragmentByTag("home_tab_3");
      home_tab_4 = (BiddingListFragment) manager.findFragmentByTag("home_tab_4");
    } else {
    home_tab_1 = HomeTab1Fragment.getInstance();
    home_tab_2 = HomeTab2Fragment.getInstance();
    home_tab_2_2 = PositionReleaseFragment.getInstance(0);
    home_tab_3 = ConfessionListFragment.getInstance();
    home_tab_4 = BiddingListFragment.getInstance();
    // All five go into the same container and only home_tab_1 stays visible; the tags match the
    // lookups above.
    manager.beginTransaction()
        .add(R.id.fl_tab_fragment, home_tab_1, "home_tab_1")
        .add(R.id.fl_tab_fragment, home_tab_2, "home_tab_2")
        .add(R.id.fl_tab_fragment, home_tab_2_2, "home_tab_2_2")
        .add(R.id.fl_tab_fragment, home_tab_3, "home_tab_3")
        .add(R.id.fl_tab_fragment, home_tab_4, "home_tab_4")
        .hide(home_tab_4)
        .hide(home_tab_3)
        .hide(home_tab_2)
        .hide(home_tab_2_2)
        .show(home_tab_1)
        .commit();
    }
    // Defaults to the list view until the presenter reports whether the recruitment list is empty.
    old_fragment = home_tab_2;
    selectTab(0);
    // The tab 0 click event is posted 500 ms after setup instead of at once; it is the same event
    // a click on the first tab posts.
    new Handler().postDelayed(() -> EventBusManager.post("home_tab_0_click"), 500);
  }

  private void selectTab(int index) {
    this.index = index;
    tv_tab_1.setSelected(index == 0);
    tv_tab_2.setSelected(index == 1);
    tv_tab_3.setSelected(index == 2);
    tv_tab_4.setSelected(index == 3);
    tv_tab_des_1.setSelected(index == 0);
    tv_tab_des_2.setSelected(index == 1);
    tv_tab_des_3.setSelected(index == 2);
    tv_tab_des_4.setSelected(index == 3);
    btn_service.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
    // Tab 0 shows the service button and the other tabs show the phone icon, never both at once.
    img_call_phone.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
    if (show_tip) {
      dialog_tip.showDialogTabTip(index);
    }
    Fragment fragment = null;
    if (index == 0) {
      fragment = home_tab_1;
    } else if (index == 1) {
      // Tab index 1 requests the list while is_refresh holds; the response may swap old_fragment
      // and reselect this tab.
      if (is_refresh) {
        getPresenter().load_list(1);
      }
      fragment = old_fragment;
    } else if (index == 2) {
      fragment = home_tab_3;
    } else if (index == 3) {
      fragment = home_tab_4;
    }
    // commitAllowingStateLoss lets the switch go through even after the state has been saved, at
    // the cost of losing it on a later restore.
    hideAllFragment().show(fragment).commitAllowingStateLoss();
  }

  /**
   * Returns an uncommitted transaction with all five children hidden; the caller adds the show and
   * commits.
   */
  private FragmentTransaction hideAllFragment() {
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.hide(home_tab_1);
    transaction.hide(home_tab_2);
    transaction.hide(home_tab_3);
    transaction.hide(home_tab_4);
    transaction.hide(home_tab_2_2);
    return transaction;
  }

  /**
   * Shows one tab row per configured tab, up to four, and copies each tab's title and label; for
   * example, a config with 2 tabs shows ll_tab_1 and ll_tab_2 and hides the rest.
   */
  public void updataTabUI() {
    AppConfigBean config = MainApplication.getInstance().getConfig();
    List<AppConfigBean.TabBean> tabs = config.getTab();
    ll_tab_1.setVisibility((tabs.size() >= 1) ? View.VISIBLE : View.GONE);
    ll_tab_3.setVisibility((tabs.size() >= 3) ? View.VISIBLE : View.GONE);
    ll_tab_2.setVisibility((tabs.size() >= 2) ? View.VISIBLE : View.GONE);
    ll_tab_4.setVisibility((tabs.size() >= 4) ? View.VISIBLE : View.GONE);
    if (tabs.size() >= 1) {
      AppConfigBean.TabBean tab = tabs.get(0);
      tv_tab_1.setText(tab.getTitle());
      tv_tab_des_1.setText(tab.getLabel());
    }
    if (tabs.size() >= 2) {
      AppConfigBean.TabBean tab = tabs.get(1);
      tv_tab_2.setText(tab.getTitle());
      tv_tab_des_2.setText(tab.getLabel());
    }
    if (tabs.size() >= 3) {
      AppConfigBean.TabBean tab = tabs.get(2);
      tv_tab_3.setText(tab.getTitle());
      tv_tab_des_3.setText(tab.getLabel());
    }
    if (tabs.size() >= 4) {
      AppConfigBean.TabBean tab = tabs.get(3);
      tv_tab_4.setText(tab.getTitle());
      tv_tab_des_4.setText(tab.getLabel());
    }
    // From here on selectTab shows the tab tip on every switch, and the tip for tab 0 is shown
    // now.
    show_tip = true;
    dialog_tip.showDialogTabTip(0);
  }

  private void initStatusBar() {
    // Sets a white status bar with dark icons and pushes the title bar down by the status bar
    // height.
    ImmersionBar.with(this)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true, 0.3f)
        .titleBarMarginTop(title)
        .init();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Reapplied whenever this fragment is shown again after being hidden.
    if (!hidden) {
      initStatusBar();
    }
  }

  @OnClick({
      R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4, R.id.btn_service,R.id.img_call_phone
  })
  public void onClick(View v) {
    // Every listed click first requires a login; without one it opens the login screen and stops.
    if (!UserUtil.getInstance().isLogin()) {
      IntentManager.intentToLoginActivity();
      return;
    }
    switch (v.getId()) {
      case R.id.ll_tab_1:
        // Each tab click posts home_tab_N_click, with N as the tab index, before switching.
        EventBusManager.post("home_tab_0_click");
        selectTab(0);
        break;
      case R.id.ll_tab_2:
        EventBusManager.post("home_tab_1_click");
        selectTab(1);
        break;
      case R.id.ll_tab_3:
        EventBusManager.post("home_tab_2_click");
        selectTab(2);
        break;
      case R.id.ll_tab_4:
        EventBusManager.post("home_tab_3_click");
        selectTab(3);
        break;
      case R.id.btn_service:
        if (UserUtil.getInstance().isLogin()) {
          // Looks up GUideFragment in the activity's fragment manager by its simple class name and
          // starts the main guide.
          GUideFragment fragment = (GUideFragment) getActivity().getSupportFragmentManager().findFragmentByTag(GUideFragment.class.getSimpleName());
          fragment.mainActivityGuide(true);
        } else {
          IntentManager.intentToLoginActivity();
        }
        break;
      case R.id.img_call_phone:
        callPhone();
        break;
    }
  }

  private void callPhone() {
    // The service number string is both the dialog text and the number dialled on confirm.
    new CustomCommonDialog(getContext()).setContent(ResourceUtil.getString(R.string.comm_service_phone))
        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
        .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
        .setListener(new CustomCommonDialog.OnItemClickListener() {
          @Override
          public void onSure() {
            IntentManager.intentToCallPhone(getContext(), ResourceUtil.getString(R.string.comm_service_phone));
          }

          @Override
          public void onCancle() {

          }
        })
        .show();
  }

  @Override
  protected boolean getEventBusEnable() {
    // Opts this fragment into event bus delivery for onEventMainThread.
    return true;
  }

  @Override
  public void onEventMainThread(EventBusParams params) {
    // A home_tab_click event re-posts the click key for the current tab; for example, index 2
    // posts home_tab_2_click.
    if (params.key.equals("home_tab_click")) {
      switch (index) {
        case 0:
          EventBusManager.post("home_tab_0_click");
          break;
        case 1:
          EventBusManager.post("home_tab_1_click");
          break;
        case 2:
          EventBusManager.post("home_tab_2_click");
          break;
        case 3:
          EventBusManager.post("home_tab_3_click");
          break;
      }
    }
  }

  @Override
  protected int layoutId() {
    return R.layout.fragment_home;
  }

  @Override
  public void onFailure(String key, int code, String message) {
    super.onFailure(key, code, message);
    ToastUtil.show(message);
  }

  @Override
  public void onSuccess(String key, Object data) {
    super.onSuccess(key, data);
    // This local index shadows the field and only maps the response key, while this.index below is
    // the selected tab.
    int index = -1;
    switch (key) {
      case "recruitment_list":
        index = 0;
        break;
    }
    switch (index) {
      case 0:
        List list = (List) data;
        // An empty list switches tab index 1 to home_tab_2_2, and a non-empty one to home_tab_2.
        // If that tab is on screen it is reselected to show the change, and later visits skip the
        // load.
        if (list.size() == 0) {
          old_fragment = home_tab_2_2;
        } else {
          old_fragment = home_tab_2;
        }
        if (this.index == 1) {
          selectTab(1);
        }
        is_refresh = false;
        break;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }
}
