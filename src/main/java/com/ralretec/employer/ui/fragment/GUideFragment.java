/*
 * Shows a full-screen overlay that steps through guide images on top of the hosting activity. The
 * image set is chosen from the host screen's simple name, which is passed in as a fragment
 * argument. Most guide methods add a title-bar icon that replays the guide. Each guide skips
 * itself when run automatically if the global "GUIDE_FINISH" flag or its own key is already
 * stored. Otherwise it fills the shared resIds queue, shows the first image and removes it from
 * the queue. Each tap on the next button shows and removes the next image; once the queue is
 * empty, the tap hides the fragment, restores the host's bars and stores a non-empty marker under
 * the guide's key. Visibility changes go through the host's support fragment manager, and status
 * bar styling goes through ImmersionBar.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseActivity;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.ui.activity.BindCardFirstActivity;
import com.ralretec.employer.ui.activity.BuildNewOrderActivity;
import com.ralretec.employer.ui.activity.CertificationActivity;
import com.ralretec.employer.ui.activity.CompanyAuthenticationActivity;
import com.ralretec.employer.ui.activity.CompanyListActivity;
import com.ralretec.employer.ui.activity.EmployeeTemporaryListActivity;
import com.ralretec.employer.ui.activity.FirmFeelActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OrderDetailActivity;
import com.ralretec.employer.ui.activity.OrderFastBillingActivity;
import com.ralretec.employer.ui.activity.OrderInfoActivity;
import com.ralretec.employer.ui.activity.PaySalaryActivity;
import com.ralretec.employer.ui.activity.ReissueSalaryListActivity;
import com.ralretec.employer.ui.activity.SplashActivity;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class GUideFragment extends BaseFragment<SplashPresenter> {
    /**
     * Queue of drawable ids not yet shown. Every guide shows the image at index 0 and removes it,
     * so the next-button handlers treat an empty queue as "the last image is on screen".
     */
    List<Integer> resIds = new ArrayList<>();
    ImageView iv_guide;
    /**
     * Container that holds the next/skip controls; truenameAuto moves it to the top while later
     * images are shown.
     */
    LinearLayout vg;
    TextView tv_next, tv_noLook;
    /**
     * Root of the overlay; several guides give it a translucent gray background so the host shows
     * dimly underneath.
     */
    FrameLayout vg_guideroot;
    boolean isMainMatchDialog = false;
    /**
     * Simple name of the host screen, read in initFragmentView. setGuidePic dispatches on it, and
     * hideGuidePicActivityGuide uses it as the storage key it marks done.
     */
    String className;

    /**
     * Stores the host screen name under "CLASSNAME" in the arguments bundle, which
     * initFragmentView reads back. Creating the fragment any other way leaves getArguments() null,
     * and that read then throws.
     */
    public static GUideFragment getInstance(String className) {
        GUideFragment fragment = new GUideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CLASSNAME", className);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The layout must provide vg_next, iv_guide, vg_guideroot, tv_next and tv_noLook, because
     * initFragmentView looks up each of them and later code uses them without null checks.
     */
    @Override
    protected int layoutId() {
        return R.layout.common_guide_layout;
    }

    /**
     * Binds the views, installs the default skip-all handler and, for a MainActivity host only, a
     * back-key listener. It then runs setGuidePic last, because every guide method writes to
     * iv_guide and tv_next.
     */
    @Override
    protected void initFragmentView(View getView, @Nullable Bundle savedInstanceState) {
        // Consuming every touch on the overlay root keeps taps from reaching the host's views
        // underneath while a guide is up.
        getView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        className = getArguments().getString("CLASSNAME");
        vg = getView.findViewById(R.id.vg_next);
        iv_guide = getView.findViewById(R.id.iv_guide);
        iv_guide.setFocusable(true);
        iv_guide.setEnabled(true);
        vg_guideroot = getView.findViewById(R.id.vg_guideroot);
        tv_next = getView.findViewById(R.id.tv_next);
        tv_noLook = getView.findViewById(R.id.tv_noLook);
        // Default skip-all handler. myFragment, orderListFragment and mainActivityGuide replace it
        // with their own versions, which restore the bar styling their host needs.
        tv_noLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomCommonDialog(getContext()).setTitle("跳过所有引导").setContent("跳过所有指导后，你可以点击每个页面顶部的图标，重新打开引导").setSure("我知道了")
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                // Hides the overlay and marks the current screen's key as done.
                                // The global flag is then stored, so later automatic calls stop at
                                // stopAllGuide. A title-bar replay passes isClick true, which
                                // bypasses that check, so guides can still be reopened.
                                hideGuidePicActivityGuide();
                                SharedPrederencesUtil.getInstance().saveStringValue("GUIDE_FINISH", "xxx");
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
            }
        });
        // The key listener is attached only when the host is MainActivity. It consumes a back
        // press on ACTION_DOWN and shows a toast instead of letting the press go on.
        if (className.equals(MainActivity.class.getSimpleName()))
            getView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    // Only ACTION_DOWN is handled; an up event, or any key other than back,
                    // returns false and keeps normal handling.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) { //只处理ACTION_DOWN事件
                        switch (i) {
                            case KeyEvent.KEYCODE_BACK: {
                                Toast.makeText(getActivity(), "按了返回键", Toast.LENGTH_SHORT).show();
                                return true; //表示事件被处理，系统将统一不再继续处理
                            }
                        }
                        return false;
                    }
                    return false;
                }
            });
        setGuidePic();
    }

    /**
     * Returns true when the global flag holds any non-empty string. As a side effect it hides this
     * fragment in that case, so a guide that returns early leaves the overlay hidden rather than
     * showing a stale image. Both the activity and its fragment manager are null-checked before
     * the hide.
     */
    private boolean stopAllGuide() {
        boolean b = SharedPrederencesUtil.getInstance().getStringValue("GUIDE_FINISH").length() != 0;
        if (b) {
            if (getActivity() != null && ((BaseActivity) getActivity()).getSupportFragmentManager() != null)
                ((BaseActivity) getActivity()).getSupportFragmentManager()
                        .beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
        }
        return b;
    }

    /**
     * 绑定引导图
     */
    public void setGuidePic() {
        // Clears the queue before dispatching, so images left from an earlier guide cannot show
        // first.
        resIds.clear();
        // The two salary screens return here: this method shows nothing and installs no title-bar
        // button for them. Any screen name not matched below falls to the final branch, which
        // hides the overlay at once.
        if (className.equals(ReissueSalaryListActivity.class.getSimpleName())
                || className.equals(PaySalaryActivity.class.getSimpleName())) return;
        else if (className.equals(OrderDetailActivity.class.getSimpleName())) orderDefail(false); //订单详情
        else if (className.equals(OrderInfoActivity.class.getSimpleName())) orderInfo(false);
        else if (className.equals(OrderFastBillingActivity.class.getSimpleName())) fastOutOrder(false); //快速开单
        else if (className.equals(CompanyAuthenticationActivity.class.getSimpleName())) companyAuto(false); //公司
        else if (className.equals(CertificationActivity.class.getSimpleName())) truenameAuto(false);
        else if (className.equals(CompanyListActivity.class.getSimpleName())) userPsonAddressAuto(false);
        else if (className.equals(BuildNewOrderActivity.class.getSimpleName()))
            createnewWorkAddress(false);
        else if (className.equals(FirmFeelActivity.class.getSimpleName())) firmFragment(false); //解雇
        else if (className.equals(EmployeeTemporaryListActivity.class.getSimpleName())) psonLists(false);
        else if (className.equals(BindCardFirstActivity.class.getSimpleName())) {
            // For the bank-card screen the guide runs only when the launching intent has jump_type
            // 0. A missing extra reads as -1, so nothing is shown, and this branch does not hide
            // the fragment either.
            int intExtra = getActivity().getIntent().getIntExtra("jump_type", -1);
            if (intExtra == 0) bindBankCard(false); //绑定银行卡
        } else {
            ((BaseActivity) getActivity()).getSupportFragmentManager()
                    .beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
        }
    }

    /**
     * Installs the title-bar guide icon before checking the stored keys, so the icon stays
     * available even when the automatic guide is skipped. Example: on a first visit the key is
     * empty, so the queue becomes [bindbankcard]. That image is shown and removed, leaving the
     * queue empty, and one tap on "我知道了" calls hideGuide_activity, which stores the key.
     */
    public void bindBankCard(boolean isClick) {
        final String keyName = BindCardFirstActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                bindBankCard(true);
            }
        });
        // Only the automatic path (isClick false) checks the stored flags; a replay from the
        // title-bar icon always shows the guide.
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;

        resIds.clear();
        resIds.add(R.mipmap.guide_bindbankcard);
        // Hides the title bar and status bar and shows the fragment before the first image is set.
        showGuideAgain();
        iv_guide.setImageResource(resIds.get(0));
        // After removing the displayed image, the queue holds only unseen images. The click
        // handler relies on this to choose between advancing and finishing.
        resIds.remove(0);
        tv_next.setText("我知道了");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resIds.size() != 0) {
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    hideGuide_activity(keyName);
                }
            }
        });
    }

    /**
     * 补工资申请
     */
    private void bugongziapply(boolean isClick) {
        // Same flow as bindBankCard, keyed by ReissueSalaryListActivity's simple name, with a
        // single list image appended to the queue.
        final String keyName = ReissueSalaryListActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                bugongziapply(true);
            }
        });
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;

        resIds.add(R.mipmap.guide_reissuesalarylist_1); //列表
        showGuideAgain();
        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText("我知道了");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resIds.size() != 0) {
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    hideGuide_activity(keyName);
                }
            }
        });
    }

    /**
     * 已用工详情
     */
    private void orderInfo(boolean isClick) {
        // Guide for the order-info host, keyed by its simple name. It uses the white icon variant
        // icon_zd_w in the title bar, and one image is appended to the queue.
        final String keyName = OrderInfoActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd_w);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                orderInfo(true);
            }
        });
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;
        resIds.add(R.mipmap.guide_orderdefail_2);
        if (resIds.size() > 0) {
            showGuideAgain();
            iv_guide.setImageResource(resIds.get(0));
            resIds.remove(0);
            // With one image, the queue is empty right after the removal, so the first tap on the
            // button finishes the guide.
            tv_next.setText("我知道了");
            tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resIds.size() != 0) {
                        iv_guide.setImageResource(resIds.get(0));
                        resIds.remove(0);
                    } else {
                        hideGuide_activity(keyName);
                    }
                }
            });
        } else {
            hideGuidePicActivityGuide(); //隐藏activity引导
        }
    }

    /**
     * 订单详情
     */
    private void orderDefail(boolean isClick) {
        // Casts the host to OrderDetailActivity; setGuidePic calls this only when className names
        // that activity.
        final String keyName = OrderDetailActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                orderDefail(true);
            }
        });
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;

        OrderDetailActivity activity = (OrderDetailActivity) getActivity();
        if (activity == null) return;
        resIds.clear();
        // The host's mSubOrderStatus picks the single image: status 4 gives the "working" image,
        // and any other value, such as 3, gives the general detail image.
        if (activity.mSubOrderStatus == 4) {
            resIds.add(R.mipmap.guide_orderdefail_working);
        } else {
            resIds.add(R.mipmap.guide_orderdefail_1);
        }

        showGuideAgain();
        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText("我知道了");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resIds.size() != 0) {
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    hideGuide_activity(keyName);
                }
            }
        });
    }

    /**
     * 雇员列表
     */
    public void psonLists(boolean isClick) {
        // Guide for the employee list, keyed by its simple name. It dims the root and reads
        // "STATUS" from the launching intent: a missing extra gives 0, and a null intent gives
        // -100.
        final String keyName = EmployeeTemporaryListActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                psonLists(true);
            }
        });

        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;
        resIds.clear();
        vg_guideroot.setBackgroundColor(getResources().getColor(R.color.common_tran_gray));
        int status = getActivity().getIntent() != null ? getActivity().getIntent().getIntExtra("STATUS", 0) : -100;
        // Status 5 queues two images. Trace: the first is shown and removed, leaving one, so the
        // label reads "下一步". A tap shows the second and empties the queue, and the label is
        // refreshed to "我知道了". The next tap finishes. Any other status queues one image, which
        // finishes on the first tap.
        if (status == 5) {
            resIds.add(R.mipmap.guide_orderdefail_daijiesuan1); //待结算状态1
            resIds.add(R.mipmap.guide_orderdefail_daijiesuan2); //待结算状态2
        } else {
            resIds.add(R.mipmap.guide_psonlists);
        }

        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resIds.size() != 0) {
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    // Finishes inline rather than through hideGuide_activity: it hides the
                    // fragment, restores the root status, shows the title bar, then stores the
                    // key.
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.getSupportFragmentManager()
                            .beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
                    activity.initRootStatus();
                    activity.setTitleBarVisible(true);
                    SharedPrederencesUtil.getInstance().saveStringValue(keyName, "xxx");
                }
                // The label is refreshed after each tap, so it switches to "我知道了" as soon as the
                // last image is on screen.
                tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
            }
        });
        // showGuideAgain runs only after the image and listener are set, so the overlay appears
        // fully prepared.
        showGuideAgain();
    }

    /**
     * 解雇
     */
    public void firmFragment(boolean isClick) {
        ((BaseActivity) getActivity()).mTitleBar.setVisibility(View.VISIBLE);
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                firmFragment(true);
            }
        });
        // Guide for the dismissal flow. It uses the fixed key "GUIDE_Fire_" rather than a screen
        // name and forces the host title bar visible before adding its icon. Four images are
        // queued: after the first is shown three remain, so three taps reach the last image and a
        // fourth tap finishes.
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue("GUIDE_Fire_").length() > 0)
                return;
        vg_guideroot.setBackgroundColor(getResources().getColor(R.color.common_tran_gray));
        resIds.clear();
        resIds.add(R.mipmap.guide_fire1_1);
        resIds.add(R.mipmap.guide_fire2_1);
        resIds.add(R.mipmap.guide_fire3_1);
        resIds.add(R.mipmap.guide_fire4_1);
        showGuideAgain();
        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resIds.size() != 0) {
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    //隐藏导航
                    hideGuide_activity("GUIDE_Fire_");
                    SharedPrederencesUtil.getInstance().saveStringValue("GUIDE_Fire_", "xxx");
                }
                tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
            }
        });
    }

    /**
     * 扣工资结算
     */
    public void kouGongZiJieSuan(boolean isClick) {
        // Guide keyed by PaySalaryActivity's simple name, with one image. setGuidePic returns
        // early for that screen and does not call this method; it is public.
        final String keyName = PaySalaryActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                kouGongZiJieSuan(true);
            }
        });
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;
        resIds.add(R.mipmap.guide_kougongzi_1);

        if (resIds.size() > 0) {
            showGuideAgain();
            iv_guide.setImageResource(resIds.get(0));
            resIds.remove(0);
            // With a single image the queue is already empty here, so the label starts as "我知道了".
            tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
            tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resIds.size() != 0) {
                        iv_guide.setImageResource(resIds.get(0));
                        resIds.remove(0);
                    } else
                        hideGuide_activity(keyName);
                }
            });
        } else {
            hideGuidePicActivityGuide(); //隐藏activity引导
        }
    }

    /**
     * Guide keyed by BuildNewOrderActivity's simple name. It clears the queue and shows one image,
     * so the first tap finishes.
     */
    private void createnewWorkAddress(boolean isClick) {
        final String keyName = BuildNewOrderActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                createnewWorkAddress(true);
            }
        });
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;
        resIds.clear();
        resIds.add(R.mipmap.guide_createnewaddress_1);
        if (resIds.size() > 0) {
            showGuideAgain();
            iv_guide.setImageResource(resIds.get(0));
            resIds.remove(0);
            tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
            tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resIds.size() != 0) {
                        iv_guide.setImageResource(resIds.get(0));
                        resIds.remove(0);
                    } else {
                        hideGuide_activity(keyName);
                    }
                    tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
                }
            });
        } else {
            hideGuidePicActivityGuide(); //隐藏activity引导
        }
    }

    /**
     * Guide keyed by CompanyListActivity's simple name, with one image shown after the queue is
     * cleared.
     */
    private void userPsonAddressAuto(boolean isClick) {
        final String keyName = CompanyListActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                userPsonAddressAuto(true);
            }
        });
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;
        resIds.clear();
        resIds.add(R.mipmap.guide_userpsonaddress_1);
        showGuideAgain();
        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resIds.size() != 0) {
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    hideGuide_activity(keyName);
                }
                tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
            }
        });
    }

    /**
     * Guide keyed by CertificationActivity's simple name. Unlike the other guides, it sets the
     * label before advancing and repositions the control bar while advancing.
     */
    private void truenameAuto(boolean isClick) {
        final String keyName = CertificationActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                truenameAuto(true);
            }
        });
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;
        resIds.clear();
        resIds.add(R.mipmap.guide_truenameauto_1);
        showGuideAgain();
        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
                if (resIds.size() != 0) {
                    // When another image follows, the control container is moved to the top,
                    // centered horizontally. Its top margin of 30dp becomes pixels by screen
                    // density, for example 90px at density 3.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vg.getLayoutParams();
                    layoutParams.topMargin = ConvertUtils.dp2px(30);
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    vg.setLayoutParams(layoutParams);
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    // Finishes under className; when setGuidePic dispatches here, className equals
                    // CertificationActivity's simple name, the same as keyName.
                    hideGuide_activity(className);
                }
            }
        });
    }

    /**
     * 企业认证
     */
    private void companyAuto(boolean isClick) {
        // Guide keyed by CompanyAuthenticationActivity's simple name, with one image appended to
        // the queue.
        final String keyName = CompanyAuthenticationActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                companyAuto(true);
            }
        });
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;
        resIds.add(R.mipmap.guide_qiyeauto_1);
        showGuideAgain();
        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resIds.size() != 0) {
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    hideGuide_activity(keyName);
                }
                tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
            }
        });
    }

    /**
     * 订单流程: 快速开单
     */
    private void fastOutOrder(boolean isClick) {
        // Seven-step guide for fast order creation. Trace: after the first image is shown six
        // remain and the label reads "下一步". Six taps bring up the last image and change the label
        // to "我知道了", and a seventh tap finishes and stores the key.
        final String keyName = OrderFastBillingActivity.class.getSimpleName();
        ((BaseActivity) getActivity()).mTitleBar.setShowRightImageButton(true);
        ((BaseActivity) getActivity()).mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_zd);
        ((BaseActivity) getActivity()).mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                fastOutOrder(true);
            }
        });
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(keyName).length() > 0) return;
        resIds.clear();
        resIds.add(R.mipmap.guide_kusufadan_1);
        resIds.add(R.mipmap.guide_kusufadan_2);
        resIds.add(R.mipmap.guide_kusufadan_3);
        resIds.add(R.mipmap.guide_kusufadan_4);
        resIds.add(R.mipmap.guide_kusufadan_5);
        resIds.add(R.mipmap.guide_kusufadan_6);
        resIds.add(R.mipmap.guide_kusufadan_7);
        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resIds.size() != 0) {
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    hideGuide_activity(keyName);
                }
                tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
            }
        });
        // The overlay is shown only after all seven images are queued and the listener is in
        // place.
        showGuideAgain();
    }

    /**
     * Host-driven guide keyed by MeFragment's simple name. Unlike the activity guides, it adds no
     * title-bar icon: it hides the title bar and shows the fragment itself instead of calling
     * showGuideAgain. Three images are queued, so two taps advance and the third finishes.
     */
    public void myFragment(boolean isClick) {
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(MeFragment.class.getSimpleName()).length() > 0)
                return;
        vg_guideroot.setBackgroundColor(getResources().getColor(R.color.common_tran_gray));
        resIds.clear();
        resIds.add(R.mipmap.guide_me1);
        resIds.add(R.mipmap.guide_me2);
        resIds.add(R.mipmap.guide_me3);
        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resIds.size() != 0) {
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    // On finishing it keeps the title bar hidden and resets the status bar to the
                    // blue color with light font before storing the key.
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.getSupportFragmentManager()
                            .beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
                    activity.initRootStatus();
                    activity.setTitleBarVisible(false);
                    ImmersionBar.with(activity).statusBarDarkFont(false, 0.3f).statusBarColor(R.color.common_color_1e8dff)
                            .init();
                    SharedPrederencesUtil.getInstance().saveStringValue(MeFragment.class.getSimpleName(), "xxx");
                }
                tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
            }
        });
        // Replaces the default skip handler so that skipping here restores the same blue status
        // bar, then sets the global flag.
        tv_noLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomCommonDialog(getContext()).setTitle("跳过所有引导").setContent("跳过所有指导后，你可以点击每个页面顶部的图标，重新打开引导").setSure("我知道了")
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                BaseActivity activity = (BaseActivity) getActivity();
                                activity.getSupportFragmentManager()
                                        .beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
                                activity.initRootStatus();
                                activity.setTitleBarVisible(false);
                                ImmersionBar.with(activity).statusBarDarkFont(false, 0.3f).statusBarColor(R.color.common_color_1e8dff)
                                        .init();
                                SharedPrederencesUtil.getInstance().saveStringValue("GUIDE_FINISH", "xxx");
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
            }
        });
        ((BaseActivity) getActivity()).setTitleBarVisible(false);
        ((BaseActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction().show(GUideFragment.this).commitAllowingStateLoss();

        // While the guide is visible the status bar takes the overlay's translucent gray, so the
        // dimmed area runs to the top edge.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.3f).statusBarColor(R.color.common_tran_gray).init();
    }


    /**
     * 订单流程: 订单列表
     */
    public void orderListFragment(boolean isClick, int index) {
        // The stored key includes the tab index; for example, index 2 gives "GUIDE_order_2", so
        // each list tab records its own guide separately.
        String guide_orderkey = "GUIDE_order_" + index;
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(guide_orderkey).length() > 0)
                return;
        vg_guideroot.setBackgroundColor(getResources().getColor(R.color.common_tran_gray));
        resIds.clear();
        resIds.add(R.mipmap.guide_orderlists_pay);
        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a single queued image the queue is already empty, so the first tap
                // finishes: it casts the host to MainActivity, hides the overlay, sets a white
                // status bar with dark font and stores the per-index key.
                if (resIds.size() == 0) {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.getSupportFragmentManager()
                            .beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
                    ImmersionBar.with(activity).statusBarColor(R.color.white).statusBarDarkFont(true, 0.3f)
                            .init();
                    SharedPrederencesUtil.getInstance().saveStringValue(guide_orderkey, "xxx");
                }
            }
        });
        // Its skip handler also casts to MainActivity and restores the white status bar before
        // setting the global flag.
        tv_noLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomCommonDialog(getContext()).setTitle("跳过所有引导").setContent("跳过所有指导后，你可以点击每个页面顶部的图标，重新打开引导").setSure("我知道了")
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                MainActivity activity = (MainActivity) getActivity();
                                activity.getSupportFragmentManager()
                                        .beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
                                ImmersionBar.with(activity).statusBarColor(R.color.white).statusBarDarkFont(true, 0.3f)
                                        .init();
                                SharedPrederencesUtil.getInstance().saveStringValue("GUIDE_FINISH", "xxx");
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
            }
        });
        ((BaseActivity) getActivity()).setTitleBarVisible(false);
        ((BaseActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction().show(GUideFragment.this).commitAllowingStateLoss();

        // The status bar takes the overlay's gray while the guide is up; the finish and skip paths
        // set it back to white.
        ImmersionBar.with(this).statusBarColor(R.color.common_tran_gray).init();
    }

    /**
     * 订单流程: 首页
     */
    public void mainActivityGuide(boolean isClick) {
        // Host-driven home guide keyed by HomeFragment's simple name. It shows one image and uses
        // the same finish and skip handling as orderListFragment, including the MainActivity cast.
        if (!isClick)
            if (stopAllGuide() || SharedPrederencesUtil.getInstance().getStringValue(HomeFragment.class.getSimpleName()).length() > 0) {
                return;
            }

        vg_guideroot.setBackgroundColor(getResources().getColor(R.color.common_tran_gray));
        resIds.clear();
        resIds.add(R.mipmap.guide_main1_2);
        iv_guide.setImageResource(resIds.get(0));
        resIds.remove(0);
        tv_next.setText(resIds.size() == 0 ? "我知道了" : "下一步");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resIds.size() != 0) {
                    iv_guide.setImageResource(resIds.get(0));
                    resIds.remove(0);
                } else {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.getSupportFragmentManager()
                            .beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
                    ImmersionBar.with(activity).statusBarColor(R.color.white).statusBarDarkFont(true, 0.3f)
                            .init();
                    SharedPrederencesUtil.getInstance().saveStringValue(HomeFragment.class.getSimpleName(), "xxx");
                }
            }
        });
        tv_noLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomCommonDialog(getContext()).setTitle("跳过所有引导").setContent("跳过所有指导后，你可以点击每个页面顶部的图标，重新打开引导").setSure("我知道了")
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                MainActivity activity = (MainActivity) getActivity();
                                activity.getSupportFragmentManager()
                                        .beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
                                ImmersionBar.with(activity).statusBarColor(R.color.white).statusBarDarkFont(true, 0.3f)
                                        .init();
                                SharedPrederencesUtil.getInstance().saveStringValue("GUIDE_FINISH", "xxx");
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
            }
        });
        ((BaseActivity) getActivity()).setTitleBarVisible(false);
        ((BaseActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction().show(GUideFragment.this).commitAllowingStateLoss();
        // The status bar takes the overlay's gray while the guide is showing.
        ImmersionBar.with(this).statusBarColor(R.color.common_tran_gray).init();

    }

    /**
     * 隐藏activity引导
     */
    private void hideGuidePicActivityGuide() {
        // Finishes the guide under className. For OrderDetailActivity and SplashActivity hosts it
        // keeps the title bar and status bar hidden; every other host gets its title bar and root
        // status back.
        BaseActivity activity = ((BaseActivity) getActivity());
        activity.getSupportFragmentManager().beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
        if (className.equals(OrderDetailActivity.class.getSimpleName())
                || className.equals(SplashActivity.class.getSimpleName())) {
            activity.setTitleBarVisible(false);
            ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).reset().init();
        } else {
            activity.setTitleBarVisible(true);
            activity.initRootStatus();
        }
        // Storing the screen key here means skip-all also marks the current screen as done, in
        // addition to the global flag.
        SharedPrederencesUtil.getInstance().saveStringValue(className, "xxx");
    }

    /**
     * Shared finish used by most activity guides: hide the fragment, show the title bar, restore
     * the root status, then store a non-empty marker. Later automatic calls read the marker and
     * return early.
     */
    private void hideGuide_activity(String keyName) {
        ((BaseActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction().hide(GUideFragment.this).commitAllowingStateLoss();
        ((BaseActivity) getActivity()).setTitleBarVisible(true);
        ((BaseActivity) getActivity()).initRootStatus();
        SharedPrederencesUtil.getInstance().saveStringValue(keyName, "xxx");
    }

    /**
     * Entry step for the activity guides: hides the title bar and the status bar, then shows this
     * fragment through a transaction that allows state loss, so it can run after the host has
     * saved state.
     */
    private void showGuideAgain() {
        ((BaseActivity) getActivity()).setTitleBarVisible(false);
        ImmersionBar.with(getActivity()).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).reset().init();
        ((BaseActivity) getActivity()).getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
    }
}
