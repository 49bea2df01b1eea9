/*
 * Builds the employer's personal page: profile header, account balances that can be masked, a
 * second account panel, badge counters and many entry points to other screens. On resume a
 * logged-in user triggers getMyInfo on the presenter, whose "GET_MY_INFO" result lands in
 * onSuccess, is kept in userInfo and drawn by refreshView. Most clicks read userInfo or
 * ieftoverBean, so they assume those presenter results have arrived. A shared LiveData feeds the
 * per-item counts shown under ll_newFuction. Event-bus messages either start a two-minute
 * countdown on the apply button, run by MyHandler with daojishi and
 * isFromOpenXinYongAccountDialog, or reload the page data.
 */
package com.ralretec.employer.ui.fragment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.bean.FastAuditBean;
import com.ralretec.employer.bean.FireFeelNumLiveDate;
import com.ralretec.employer.bean.IdeaConfigBean;
import com.ralretec.employer.bean.IeftoverBean;
import com.ralretec.employer.bean.LDateFireFeelNumsBean;
import com.ralretec.employer.bean.UserInfoBean;
import com.ralretec.employer.presenter.MePresenter;
import com.ralretec.employer.ui.activity.OpenXinYongAccountActivity;
import com.ralretec.employer.util.Arith;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.AuditListDialog;
import com.ralretec.employer.widget.CircleImageView;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.TitleBar;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息模块
 */
public class MeFragment extends BaseFragment<MePresenter> implements Observer<LDateFireFeelNumsBean> {

    @BindView(R.id.img_offline_management)
    ImageView img_offline_management;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.iv_eye_xinyongAccount)
    ImageView iv_eye_xinyongAccount;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.iv_lefttoright)
    ImageView iv_lefttoright;
    @BindView(R.id.iv_main)
    ImageView iv_main;
    @BindView(R.id.iv_unlogin)
    ImageView iv_unlogin;
    @BindView(R.id.ll_newFuction)
    ViewGroup ll_newFuction;
    @BindView(R.id.ll_un_login)
    LinearLayout ll_un_login;
    @BindView(R.id.rl_offline_management)
    LinearLayout rl_offline_management;
    @BindView(R.id.rl_position_management)
    LinearLayout rl_position_management;


    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.top_bar)
    TitleBar top_bar;

    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.tv_audit_count)
    TextView tv_audit_count;
    @BindView(R.id.tv_authentication_name)
    TextView tv_authentication_name;
    @BindView(R.id.tv_daojuku_salary_count)
    TextView tv_daojuku_salary_count;
    @BindView(R.id.tv_dealing)
    TextView tv_dealing;
    @BindView(R.id.tv_dealing_xinyongAccount)
    TextView tv_dealing_xinyongAccount;
    @BindView(R.id.tv_help_applyEd)
    TextView tv_help_applyEd;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_login_or_register)
    TextView tv_login_or_register;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_xinyongAccount)
    TextView tv_money_xinyongAccount;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_not_band_card)
    TextView tv_not_band_card;
    @BindView(R.id.tv_offline)
    TextView tv_offline;
    @BindView(R.id.tv_online)
    TextView tv_online;
    @BindView(R.id.tv_reissue_salary_count)
    TextView tv_reissue_salary_count;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_unUesed2)
    TextView tv_unUesed2;
    @BindView(R.id.tv_unmoney)
    TextView tv_unmoney;
    @BindView(R.id.tv_xinyongStatus)
    TextView tv_xinyongStatus;
    @BindView(R.id.tv_xinyongaccount_used)
    TextView tv_xinyongaccount_used;

    @BindView(R.id.vg_normalAccountContent)
    ViewGroup vg_normalAccountContent;

    @BindView(R.id.vg_right)
    ViewGroup vg_right;

    @BindView(R.id.vg_xinyongAccountContent)
    ViewGroup vg_xinyongAccountContent;

    @BindView(R.id.vg_xinyongAccountContent_date)
    ViewGroup vg_xinyongAccountContent_date;

    @BindView(R.id.vg_xinyongAccountContent_nodate)
    ViewGroup vg_xinyongAccountContent_nodate;
    /**
     * Non-null only while the audit list dialog is open; onSuccess drops "TO_AUSIT_LIST" pages
     * whenever this is null, and the dialog's dismiss callback sets it back to null.
     */
    private AuditListDialog auditDialog;
    /**
     * Filled by the "leftover_equity" presenter result and read by the position-management click,
     * which calls getIs_valid on it.
     */
    private IeftoverBean ieftoverBean;
    /**
     * Latest "GET_MY_INFO" result; it stays null until that request succeeds, and refreshView
     * returns early while it is null.
     */
    private UserInfoBean userInfo;

    public static MeFragment getInstance() {
        MeFragment meFragment = new MeFragment();
        return meFragment;
    }

    @Override
    protected boolean getEventBusEnable() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initFragmentView(View mContentView, @Nullable Bundle savedInstanceState) {
        initStatusBar();
        // Observing with the fragment as lifecycle owner keeps the observer registered until
        // onDestroyView removes it, so onChanged repaints the counts whenever any code sets a new
        // value.
        FireFeelNumLiveDate.getInstance().observe(this, this);
        iv_head.setStrokeWidth(5);//设置边框宽度
        // Posting defers the sizing until iv_main has been attached and laid out, so
        // getLayoutParams returns the params the layout inflated instead of null.
        iv_main.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mine_top_bg);
                int iBitMapWidth = bitmap.getWidth();
                int iBitMapHeight = bitmap.getHeight();
                ViewGroup.LayoutParams layoutParams = iv_main.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                // Keeps the bitmap's aspect ratio at full screen width, multiplying before
                // dividing so integer division loses little; for example a 750x400 bitmap on a
                // 1080 px wide screen gives 1080*400/750 = 576 px.
                layoutParams.height = layoutParams.width * iBitMapHeight / iBitMapWidth;
                iv_main.setLayoutParams(layoutParams);
                // Both image views get the same params object, so the logged-out banner is always
                // the same size as the logged-in banner.
                iv_unlogin.setLayoutParams(layoutParams);
            }
        });
        top_bar.setShowRightImageButton(true);
        top_bar.setRightImageButtonDrawable(R.mipmap.icon_zd_w);
        top_bar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                // The guide fragment is looked up by its simple class name as tag, so it must
                // already have been added under that tag; committing with state loss allowed lets
                // the show run even after the activity has saved its state.
                if (UserUtil.getInstance().isLogin()) {
                    GUideFragment guideFragment = (GUideFragment) getActivity().getSupportFragmentManager()
                            .findFragmentByTag(GUideFragment.class.getSimpleName());
                    getActivity().getSupportFragmentManager().beginTransaction().show(guideFragment).commitAllowingStateLoss();
                    guideFragment.myFragment(true);
                } else {
                    IntentManager.intentToLoginActivity();
                }
            }
        });
        top_bar.setTitleTextColor(ResourceUtil.getColor(R.color.white));
        // Returning true consumes every touch on the logged-out overlay, so views underneath
        // cannot be tapped while it is visible.
        ll_un_login.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        SpanUtils.with(tv_unUesed2)
                .append("余时保信用账户是")
                .append("余时保与支付宝")
                .setForegroundColor(ResourceUtil.getColor(R.color.common_color_1e8dff))
                .setBold()
                .append("等机构合作，为缓解余时保企业用户现金压力、方便灵活用工而提供的信贷服务。额度最高可达800万，平均日息低至万分之2.45。")
                .create();
        SpannableString spanString = new SpannableString("如何申请额度");
        // Flags 0 with a span from 0 to length underlines the whole label.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        tv_help_applyEd.setText(spanString);
        // Starts on the online tab, so only the position-management row is visible at first.
        selectOnlineOffline(0);
    }


    /**
     * One handler for every listed view id. Clicks within 500 ms of the previous one are dropped;
     * about-us and settings work without login, and every other id first requires a logged-in
     * user, otherwise the login screen opens.
     */
    @OnClick({R.id.tv_set, R.id.iv_head, R.id.toolbar_layout, R.id.tv_fankui, R.id.tv_about_us, R.id.tv_recruit_manage, R.id.tv_recruit_data
            , R.id.tv_left, R.id.tv_right, R.id.vg_right, R.id.tv_xinyongaccount_used, R.id.tv_xinyongStatus, R.id.tv_lookXinYongDefail
            , R.id.img_position_management, R.id.img_offline_management, R.id.img_offline_buy, R.id.img_position_release, R.id.tv_online, R.id.tv_offline
            , R.id.iv_eye, R.id.tv_help_applyEd, R.id.vg_helpUserXinYong, R.id.iv_eye_xinyongAccount, R.id.tv_reissue_salary, R.id.rl_reissue_salary
            , R.id.iv_unUsed1, R.id.rl_audit, R.id.rl_daojuku, R.id.ll_newFuction, R.id.tv_buy, R.id.tv_active, R.id.tv_recharge, R.id.tv_income_detail
            , R.id.tv_draw_money, R.id.rl_item44, R.id.rl_item55})
    void onClick(View view) {
        if (!DoubleClickUtil.getInstance().enableClick(500)) return;

        // These two cases return, so they never reach the login check below.
        switch (view.getId()) {
            case R.id.tv_about_us:
            case R.id.rl_item44:

                IntentManager.intentToAboutUsActivity();
                return;

            case R.id.tv_set:
            case R.id.rl_item55:

                IntentManager.intentToSettingActivity();
                return;

        }
        if (!UserUtil.getInstance().isLogin()) {
            IntentManager.intentToLoginActivity();
            return;
        }
        switch (view.getId()) {


            case R.id.img_offline_management:
                IntentManager.intentToOrderOffLineHistoryActivity();
                break;
            case R.id.img_offline_buy:
            case R.id.img_position_release:
                IntentManager.intentToServerBuyRecordsListActivity();

                break;
            case R.id.img_position_management:
                // checkAuth runs first so an uncertified company sees its dialog; only then is
                // ieftoverBean checked, and a value other than 1 sends the user to buy the service
                // instead of managing positions.
                if (!checkAuth(1)) return;
                if (ieftoverBean.getIs_valid() != 1) {
                    IntentManager.intentToOpenServiceActivity();
                    break;
                }
                IntentManager.intentToPositionManagerActivity();
                break;
            case R.id.toolbar_layout:
                IntentManager.intentToMyInfoActivity();
                break;

            case R.id.tv_buy:
                IntentManager.intentToOpenServiceActivity();
                break;
            case R.id.ll_newFuction:
                IntentManager.intentToFirmFeelActivity(0, 0);
                break;
            case R.id.rl_audit:
                IntentManager.intentToCardReviewActivity();
                break;
            case R.id.rl_daojuku:
                IntentManager.intentToDaoJuActivity();
                break;
            case R.id.tv_income_detail:
                IntentManager.intentToRevenueAndExpenditureListActivity(0);
                break;
            case R.id.tv_draw_money:
                // Order matters: personal certification, then company status via checkAuth, then
                // whether a pay password exists decides between withdrawing and setting one.
                if (!UserUtil.getInstance().hasCertificationPerson()) {
                    IntentManager.intentToCertification2Activity(1);
                    return;
                }
                if (checkAuth(1)) {
                    if (UserUtil.getInstance().hasPayPassWord()) {
                        IntentManager.intentToWithdrawActivity();  //校验提现密码是否存在,若存在则进入提现界面
                    } else {
                        IntentManager.intentToSetPwdActivity(1);//否则设置支付密码
                    }
                }
                break;
            case R.id.tv_recharge:
                if (!checkAuth(1)) return;
                IntentManager.intentToRechargeActivity();
                break;
            case R.id.tv_active:
                // Balance_frost_status 1 opens the activation request with the frozen amount, 2
                // shows the under-review notice, and any other value does nothing; refreshView
                // hides this button when the status is 3.
                if (userInfo.getAccountInfo().getBalance_frost_status() == 1) {
                    IntentManager.intentToActiveApplyActivity(userInfo.getAccountInfo().getBalance_frost());
                    return;
                }
                if (userInfo.getAccountInfo().getBalance_frost_status() == 2) {
                    new CustomCommonDialog(getContext()).setTitle("温馨提示")
                            .setContent("您的资金激活申请正在审核中，我们将尽快为您处理完成")
                            .setSure("我知道了").show();
                }
                break;
            case R.id.tv_online:
                selectOnlineOffline(0);
                break;
            case R.id.tv_offline:
                selectOnlineOffline(1);
                break;
            case R.id.iv_head:
                ArrayList<String> imagePaths = new ArrayList<>();
                imagePaths.add(String.valueOf(userInfo.getUserInfo().getHead_img()));

                // 打开图片预览界面
                Intent photoPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                        .previewPhotos(imagePaths) // 当前预览的图片路径集合
                        .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
                        .currentPosition(0) // 当前预览图片的索引
                        .build();

                // The preview activity gets a single-item list holding the head image, and passing
                // a null save directory leaves out the save option.
                photoPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(photoPreviewIntent);
                break;

            case R.id.tv_lookXinYongDefail:
            case R.id.tv_xinyongStatus:
                IntentManager.intentToXieYiStatusActivity();
                break;


            case R.id.iv_eye:
                // The current text decides the toggle: if tv_money is masked, true is passed and
                // the real amounts are shown; otherwise false masks them.
                updataMoney(tv_money.getText().toString().contains("*****"));
                break;

            case R.id.iv_eye_xinyongAccount:
                // Mask state is kept in preferences keyed by the user id: a zero-length stored
                // value means the amount is shown, so the click masks it and stores a non-empty
                // marker; otherwise it reveals the amount and clears the marker.
                if (SharedPrederencesUtil.getInstance().getStringValue(UserUtil.getInstance().getUserId() + "").length() == 0) {
                    tv_money_xinyongAccount.setText("*****");
                    iv_eye_xinyongAccount.setImageResource(R.mipmap.mine_money_hide);
                    SharedPrederencesUtil.getInstance().saveStringValue(UserUtil.getInstance().getUserId() + "", "sss");
                    tv_dealing_xinyongAccount.setVisibility(View.GONE);
                } else {
                    // The figure shown is Arith.sub applied to the available amount and
                    // forzen_amount from the sign info.
                    double available_amount = Arith.sub(userInfo.getBoss_sign_info().getAvailable_amount(),
                            userInfo.getBoss_sign_info().getForzen_amount());
                    tv_money_xinyongAccount.setText(available_amount + "");
                    iv_eye_xinyongAccount.setImageResource(R.mipmap.mine_money_show);
                    SharedPrederencesUtil.getInstance().saveStringValue(UserUtil.getInstance().getUserId() + "", "");
                    tv_dealing_xinyongAccount.setVisibility(View.VISIBLE);
                }
                break;


            case R.id.tv_help_applyEd:
                new CustomCommonDialog(getContext()).setTitle("如何获取申请资格").setContent("该功能为预体验功能，请联系专属客服申请").setSure("我知道了").show();

                return;
            case R.id.vg_helpUserXinYong:
                IntentManager.intentToWebView("如何支用", ResourceUtil.getString(R.string.toPayUrl));
                return;
            case R.id.tv_xinyongaccount_used:
                IntentManager.intentToOpenXinYongAccountActivity();
                // Clearing the flag before the next refreshView makes state 1 show the plain apply
                // label instead of continuing a countdown.
                isFromOpenXinYongAccountDialog = false;
                break;
            case R.id.rl_reissue_salary:
                IntentManager.intentToReissueSalaryListActivity(userInfo.getAppealInfo().getTotal());
                break;
            case R.id.tv_recruit_manage:
                IntentManager.intentToCompanyListActivity(-1);

                break;
            case R.id.tv_recruit_data:
                IntentManager.intentToEmployDataActivity();

                break;
            case R.id.tv_fankui:
                getPresenter().feedbackfromdefault();
                break;
            case R.id.iv_unUsed1:
            case R.id.vg_right:
            case R.id.tv_right:
                // Switches to the second account panel: the right tab becomes the bold blue active
                // tab, the left gets the inactive background and grey text, and the two content
                // groups swap visibility.
                vg_right.setBackground(null);
                tv_right.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_1e8dff));
                tv_right.setTypeface(Typeface.DEFAULT_BOLD);
                tv_left.setBackgroundResource(R.drawable.shape_blue_8ll_e3efff);
                iv_lefttoright.setBackgroundResource(R.mipmap.icon_righttoleft);
                tv_left.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_999999));
                tv_left.setTypeface(Typeface.DEFAULT);
                vg_normalAccountContent.setVisibility(View.GONE);
                vg_xinyongAccountContent.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_left:
                // Mirror of the right-tab case that restores the normal account panel; it falls
                // through to default, which only breaks.
                tv_left.setBackground(null);
                tv_left.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_1e8dff));
                tv_left.setTypeface(Typeface.DEFAULT_BOLD);
                vg_right.setBackgroundResource(R.drawable.shape_blue_8rr_e3efff);
                iv_lefttoright.setBackgroundResource(R.mipmap.icon_whitetoright);
                tv_right.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_999999));
                tv_right.setTypeface(Typeface.DEFAULT);

                vg_normalAccountContent.setVisibility(View.VISIBLE);
                vg_xinyongAccountContent.setVisibility(View.GONE);
            default:
                break;
        }
    }


    /**
     * true writes the real balance, frozen balance and order/service-fee line from userInfo and
     * shows the open-eye icon; false replaces every figure with "*****". Callers must have
     * userInfo loaded before passing true.
     */
    private void updataMoney(boolean hide) {
        if (hide) {
            tv_money.setText(userInfo.getAccountInfo().getBalance());
            tv_unmoney.setText(userInfo.getAccountInfo().getBalance_frost());
            iv_eye.setImageResource(R.mipmap.mine_money_show);
            tv_dealing.setText("订单交易中金额 " + userInfo.getAccountInfo().getOrder_frost()
                    + "元，服务费 " + userInfo.getAccountInfo().getService_fee() + "元");
        } else {
            tv_money.setText("*****");
            tv_unmoney.setText("*****");
            iv_eye.setImageResource(R.mipmap.mine_money_hide);
            tv_dealing.setText("订单交易中金额 ***** 元，服务费 ***** 元");
        }
    }

    /**
     * Tag 0 shows the position-management row and selects the online tab, tag 1 shows the offline
     * row and selects the offline tab; any other value hides both rows and selects neither, while
     * the image still takes the tag-1 drawable.
     */
    private void selectOnlineOffline(int tag) {
        rl_position_management.setVisibility(tag == 0 ? View.VISIBLE : View.GONE);
        rl_offline_management.setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        tv_online.setSelected(tag == 0);
        tv_offline.setSelected(tag == 1);
        img_offline_management.setImageResource(tag == 0 ? R.mipmap.bg_zwgl : R.mipmap.ic_lisjl);
    }

    //审核列表dialog
    private void toAudit() {
        // The dialog requests pages through the presenter; results come back in onSuccess under
        // "TO_AUSIT_LIST", which advances page after each delivered list.
        auditDialog = new AuditListDialog(getActivity(), R.style.MyDialog)
                .setListener(new AuditListDialog.OnItemClickListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh restarts paging from the first page, while load-more reuses
                        // whatever page onSuccess last advanced to.
                        page = 1;
                        getPresenter().getAuditList(page, pageSize);
                    }

                    @Override
                    public void onLoadMore() {
                        getPresenter().getAuditList(page, pageSize);
                    }

                    @Override
                    public void onDismiss() {
                        // Dropping the reference makes onSuccess ignore late audit-list responses
                        // after the dialog closes.
                        page = 1;
                        auditDialog = null;
                    }
                }).refresh();
        auditDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile is refetched each time the page returns to the
        // foreground while logged in.
        if (UserUtil.getInstance().isLogin()) {
            ll_un_login.setVisibility(View.GONE);
            initData();
        } else {
            ll_un_login.setVisibility(View.VISIBLE);
            tv_daojuku_salary_count.setText("");
            tv_daojuku_salary_count.setVisibility(View.INVISIBLE);
            // Clearing the counts and both unread totals, then setting the value again, notifies
            // every observer of the logged-out state; this relies on the LiveData already holding
            // a non-null value.
            LDateFireFeelNumsBean value = FireFeelNumLiveDate.getInstance().getValue();
            value.getFireFeelNums().clear();
            value.setChatUnReadNum(0);
            value.setMessageUnReadNum(0);
            FireFeelNumLiveDate.getInstance().setValue(value);
        }
    }

    public void initData() {
        getPresenter().getMyInfo();
    }


    @Override
    public void onSuccess(String tag, Object data) {
        // Null results are ignored for every tag, so a successful but empty response leaves the
        // view unchanged.
        if (data == null) return;
        switch (tag) {
            case "propownlist"://道具个数
                // The "propownlist" result is an unboxed int, so the presenter must deliver an
                // Integer for this tag.
                int count = (int) data;
                tv_daojuku_salary_count.setText(count + "");
                break;
            case "feedbackfromdefault":
                IntentManager.intentToYiJianFanKuiActivity((IdeaConfigBean) data);
                break;
            case "GET_TALENT_TOTAL":
                List<Double> list = (List<Double>) data;
                // The new counts go into the shared value and setValue republishes it, which calls
                // onChanged here and in any other observer.
                LDateFireFeelNumsBean value = FireFeelNumLiveDate.getInstance().getValue();
                value.setFireFeelNums(list);
                FireFeelNumLiveDate.getInstance().setValue(value);
                break;
            case "GET_MY_INFO":
                userInfo = (UserInfoBean) data;
                refreshView();
                break;
            case "leftover_equity":
                ieftoverBean = (IeftoverBean) data;
                // The result is also broadcast on the event bus under the key "IeftoverBean" for
                // other screens.
                EventBusManager.post("IeftoverBean", ieftoverBean);
                break;
            case "TO_AUSIT_LIST":
                // page is incremented only after a page is handed to an open dialog; for example
                // the first response is shown as page 1 and the next load-more asks for page 2.
                if (auditDialog != null) {
                    auditBeans = (ArrayList<FastAuditBean>) data;
                    auditDialog.notifyList(auditBeans, page);
                    page++;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Holds the most recently delivered audit page, replaced on each "TO_AUSIT_LIST" result.
     */
    ArrayList<FastAuditBean> auditBeans = new ArrayList<>();
    /**
     * page is the next audit page to request and pageSize is the fixed page length sent with each
     * request.
     */
    public int page = 1, pageSize = 10;

    /**
     * Returns false after showing a dialog when the company certification status blocks the
     * action, true otherwise. Type 0 blocks any status except 1, type 1 blocks status 0 and, with
     * a separate notice, status 2; for example type 1 with status 3 returns true.
     */
    private boolean checkAuth(int type) {
        CompanyInfo companyInfo = UserUtil.getInstance().getCompanyInfo();
        int status = companyInfo.getCertification_c_status();
        //type==0,状态!=1
        if ((type == 0 && status != 1) || (type == 1 && status == 0)) {
            // Status 4 switches the prompt to completing company information; every other blocking
            // status asks for certification.
            new CustomCommonDialog(getContext()).setTitle(status!=4?"需完成认证":"完善企业信息")
                    .setContent(status!=4?"您还未完成个人认证和企业认证，认证成功后即可使用临时工、正式工等功能。":"为提高人员匹配的精准性，请完善企业信息，感谢您的支持~")
                    .setCancle(status!=4?"暂不认证":"暂不完善").setSure(status!=4?"立即认证":"立即完善")
                    .setSureEnable(true).setListener(new CustomCommonDialog.OnItemClickListener() {
                @Override
                public void onSure() {
                    // A company id of 0 is treated as no company yet, so the authentication screen
                    // receives null instead of the stored info.
                    IntentManager.intentToCompanyAuthenticationNewActivity(companyInfo.getId() == 0 ? null : companyInfo);
                }

                @Override
                public void onCancle() {
                }
            }).show();
            return false;
        }
        // Reached only after the first check passes, so this in-review notice applies to type 1
        // with status 2.
        if (type == 1 && status == 2) {//企业认证审核中
            new CustomCommonDialog(getContext()).setContent("企业认证正在审核中").setSure("知道了").show();
            return false;
        }
        return true;
    }

    @Override
    public void onFailure(String tag, int res, String s) {
        // Failures of the prop-count request stay silent; every other failure shows the message as
        // a toast.
        if (tag.equals("propownlist")) return;
        ToastUtil.show(s);
    }

    /**
     * Redraws the whole page from userInfo: head image, name, certification and bank-card badges,
     * balances respecting the current mask, activation button, badges and the second-account
     * panel.
     */
    private void refreshView() {
        if (userInfo == null) return;
        setImage(iv_head, String.valueOf(userInfo.getUserInfo().getHead_img()));
        tv_name.setText(String.valueOf(userInfo.getUserInfo().getNick_name()));

        tv_authentication_name.setText(ResourceUtil.getString(userInfo.getUserInfo().getHas_certification_p() == 1 ?
                R.string.authentication_name : R.string.un_authentication_name));
        if (userInfo.getUserInfo().getHas_certification_p() == 1) {
            tv_authentication_name.setBackgroundResource(R.drawable.rectangle_round50_color_11e195);
        } else {
            tv_authentication_name.setBackgroundResource(R.drawable.rectangle_round50_color_0b83e9);
        }

        tv_not_band_card.setText(ResourceUtil.getString(userInfo.getUserInfo().getHas_bind() == 1 ?
                R.string.is_banded_card : R.string.not_band_card));
        if (userInfo.getUserInfo().getHas_bind() == 1) {
            tv_not_band_card.setBackgroundResource(R.drawable.rectangle_round50_color_11e195);
        } else {
            tv_not_band_card.setBackgroundResource(R.drawable.rectangle_round50_color_0b83e9);
        }
        // Passing the negation keeps the existing mask: a masked balance stays masked and a
        // visible one is refreshed with new figures.
        updataMoney(!tv_money.getText().toString().contains("*****"));
        // Frost status 3 hides the activation button; status 2 labels it as under review, and any
        // other visible status labels it as activate.
        tv_active.setVisibility(userInfo.getAccountInfo().getBalance_frost_status() == 3 ? View.GONE : View.VISIBLE);
        tv_active.setText(userInfo.getAccountInfo().getBalance_frost_status() == 2 ? "审核中" : "去激活");
        if (userInfo.getAppealInfo() != null && userInfo.getAppealInfo().getTotal() > 0) {
            tv_reissue_salary_count.setVisibility(View.VISIBLE);
            tv_reissue_salary_count.setText(userInfo.getAppealInfo().getTotal() + "");
        } else {
            tv_reissue_salary_count.setVisibility(View.GONE);
        }
        // The badge is capped at "99+": a total of 150 shows "99+", while 42 shows "42".
        int ttc = userInfo.getTrialCardTotal().getTrial_card_total();
        if (userInfo.getAppealInfo() != null && ttc > 0) {
            tv_audit_count.setVisibility(View.VISIBLE);
            tv_audit_count.setText(ttc > 99 ? "99+" : ttc + "");
        } else {
            tv_audit_count.setVisibility(View.GONE);
        }
        tv_daojuku_salary_count.setText(userInfo.getProps_num() + "");
        // INVISIBLE rather than GONE keeps the badge's space in the layout when the prop count is
        // zero.
        tv_daojuku_salary_count.setVisibility(userInfo.getProps_num() == 0 ? View.INVISIBLE : View.VISIBLE);

        // Ailipay_open chooses the panel: 0 disables the apply button and shows the help link, 1
        // enables it unless a countdown is running, and 2 shows the account figures and ends any
        // countdown.
        if (userInfo.getAilipay_open() == 0) {//未满足使用条件
            vg_xinyongAccountContent_nodate.setVisibility(View.VISIBLE);
            vg_xinyongAccountContent_date.setVisibility(View.GONE);
            tv_help_applyEd.setVisibility(View.VISIBLE);
            tv_xinyongaccount_used.setEnabled(false);
            tv_xinyongaccount_used.setText("未满足使用条件");
            tv_xinyongaccount_used.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_999999));
        } else if (userInfo.getAilipay_open() == 1) {
            vg_xinyongAccountContent_nodate.setVisibility(View.VISIBLE);
            vg_xinyongAccountContent_date.setVisibility(View.GONE);
            tv_xinyongaccount_used.setEnabled(true);
            tv_help_applyEd.setVisibility(View.GONE);
            // The flag is set by the OpenXinYongAccountActivity event, so a refresh during the
            // wait keeps the one countdown going instead of re-enabling the button or starting another.
            if (!isFromOpenXinYongAccountDialog) {
                tv_xinyongaccount_used.setText("申请额度");
                tv_xinyongaccount_used.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {//还要再等待
                tv_xinyongaccount_used.setEnabled(false);
                if (!handler.hasMessages(11)) handler.sendEmptyMessage(11);
            }
        } else if (userInfo.getAilipay_open() == 2) {//已申请通过
            // Clearing all queued messages and resetting the flag and counter stops a running
            // countdown once state 2 is reached, so it cannot overwrite the panel later.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                isFromOpenXinYongAccountDialog = false;
                daojishi = 120;
            }
            vg_xinyongAccountContent_nodate.setVisibility(View.GONE);
            vg_xinyongAccountContent_date.setVisibility(View.VISIBLE);
            tv_dealing_xinyongAccount.setText("订单交易中金额 " + userInfo.getBoss_sign_info().getForzen_amount() + "元");
            tv_xinyongStatus.setText("协议状态：" + userInfo.getBoss_sign_info().getStatus_test());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Glide shows the launcher icon while loading and on failure, and caches both the original and
     * the transformed image on disk.
     */
    private void setImage(CircleImageView iv, String img) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(img).apply(options).into(iv);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is tied to the fragment's lifecycle, not the view's, so it would stay
        // registered after the views are destroyed; removing it here keeps onChanged from touching
        // a released layout.
        FireFeelNumLiveDate.getInstance().removeObserver(MeFragment.this);
    }

    /**
     * 事件监听器
     */
    @Override
    public void onChanged(@Nullable LDateFireFeelNumsBean liveDataResonse) {
        // Item i writes its count into the third child of the i-th group under ll_newFuction, so
        // the list must not be longer than the number of groups; each value is truncated with
        // intValue, so 12.7 shows as "12人".
        List<Double> fireFeelNums = liveDataResonse.getFireFeelNums();
        for (int i = 0; i < fireFeelNums.size(); i++) {

            SpanUtils.with(((TextView) ((ViewGroup) ll_newFuction.getChildAt(i)).getChildAt(2)))
                    .append(fireFeelNums.get(i).intValue() + "")
                    .setBold()
                    .setForegroundColor(getResources().getColor(R.color.text_color_222222))
                    .setFontSize(16, true)
                    .append("人")
                    .create();

        }
    }


    /**
     * 是否隐藏？
     *
     * @param hidden 隐藏标志
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * True while the apply button is in its post-submission countdown; refreshView then keeps the
     * button disabled instead of restoring its label.
     */
    boolean isFromOpenXinYongAccountDialog = false;

    @Override
    public void onEventMainThread(EventBusParams event) {
        super.onEventMainThread(event);
        // A finished account-opening flow sets the flag and starts the countdown; a
        // "mine_tab_click" event reloads the profile, the leftover equity and the prop count.
        if (event.key.equals(OpenXinYongAccountActivity.class.getSimpleName())) {//开通账户完毕
            isFromOpenXinYongAccountDialog = true;
            handler.sendEmptyMessage(11);
        } else if (event.key.equals("mine_tab_click")) {
            initData();
            getPresenter().getLeftoverequity("");
            getPresenter().propownlist();
        }
    }

    /**
     * Remaining countdown seconds; it is reset to 120 whenever the countdown ends or state 2 is
     * reached.
     */
    int daojishi = 120;
    /**
     * Created with the fragment, so all countdown messages share this one queue, and
     * removeCallbacksAndMessages here stops every pending tick.
     */
    MyHandler handler = new MyHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the queue stops further ticks from reaching the fragment after it is destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each what-11 message is one countdown tick; the fragment is held through a SoftReference and
     * ticks are skipped once it has been cleared.
     */
    public class MyHandler extends Handler {
        SoftReference<MeFragment> softReference = null;

        MyHandler(MeFragment imp) {
            softReference = new SoftReference<>(imp);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (softReference.get() != null) {
                // When the count reaches zero the button is re-enabled, queued ticks are dropped
                // and the flag and counter are reset for the next run.
                if (daojishi <= 0) {//最多开通两分钟
                    softReference.get().tv_xinyongaccount_used.setEnabled(true);
                    softReference.get().tv_xinyongaccount_used.setText("申请额度");
                    handler.removeCallbacksAndMessages(null);
                    isFromOpenXinYongAccountDialog = false;
                    daojishi = 120;
                } else {
                    // Shows the current count, schedules the next tick one second later and then
                    // decrements; starting from 120 the label runs 120 down to 1, and the
                    // following tick ends the countdown.
                    softReference.get().tv_xinyongaccount_used.setEnabled(false);
                    softReference.get().tv_xinyongaccount_used.setText("再次申请(" + daojishi + ")");
                    handler.sendEmptyMessageDelayed(11, 1000);
                    daojishi--;
                }
            }
        }
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_1e8dff)
                .statusBarDarkFont(true,0.3f)
                .init();
    }
}
