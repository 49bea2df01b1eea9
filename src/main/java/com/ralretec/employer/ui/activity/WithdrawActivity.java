/*
 * Runs the withdrawal screen: it loads withdraw-fee info and the user's profile through the
 * presenter, shows which payout channels (bank card, WeChat, Alipay) are offered and bound, lets
 * the user pick one and enter an amount capped at the balance, then asks for a pay password before
 * submitting. Presenter results come back through onSuccess and onFailure, keyed by tag strings.
 * Third-party authorisation results arrive as EventBus events and become bind calls, and each bind
 * or unbind success reloads the profile. The fee info (bean) and the profile (userInfo) load
 * independently and may arrive in either order, and seleteType records the chosen channel in
 * withdrawType. A pair of blocking helpers performs the WeChat OAuth HTTP exchange:
 * getAccessToken, then getWeChatInfo.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.UserInfoBean;
import com.ralretec.employer.bean.WithdrawFeeBean;
import com.ralretec.employer.presenter.WithdrawPresenter;
import com.ralretec.employer.util.Arith;
import com.ralretec.employer.util.CommonUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.PayUtil.AlipayAutoUtils;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.editorfilter.NumberInputFilter;
import com.ralretec.employer.util.editorfilter.OnFilterKeyCallback;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomWithdrawDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so navigation code can open the screen by its path
 * string.
 */
@Route(path = "/app/WITHDRAW")
public class WithdrawActivity extends BaseYsbActivity<WithdrawPresenter> {


    @BindView(R.id.tv_usefull_money)
    TextView tv_usefull_money;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_withdraw_fee)
    TextView tv_withdraw_fee;

    @BindView(R.id.ll_card)
    LinearLayout ll_card;

    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;


    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;

    @BindView(R.id.tv_bank)
    TextView tv_bank;

    @BindView(R.id.tv_wx)
    TextView tv_wx;

    @BindView(R.id.tv_zfb)
    TextView tv_zfb;

    @BindView(R.id.tv_cancleBindBack)
    ImageView tv_cancleBindBack;

    @BindView(R.id.tv_cancleBindWx)
    ImageView tv_cancleBindWx;


    @BindView(R.id.tv_cancleBindZfb)
    ImageView tv_cancleBindZfb;

    @BindView(R.id.cb_card)
    ImageView cb_card;

    @BindView(R.id.cb_wx)
    ImageView cb_wx;

    @BindView(R.id.cb_zfb)
    ImageView cb_zfb;

    @BindView(R.id.btn_withdraw)
    TextView btn_withdraw;



    /**
     * The three bind flags are recomputed in initData from whether the profile's card, WeChat
     * openid and Alipay openid fields are non-empty.
     */
    private boolean is_bind_card;
    private boolean is_bind_wx;
    private boolean is_bind_zfb;
    private String wx_bind_type;
    /**
     * Null until the first GET_MY_INFO result arrives. It is replaced on every reload, which
     * onResume and each bind or unbind success trigger.
     */
    private UserInfoBean userInfo;
    /**
     * Null until the WITHDRAW_INFO result arrives. It gates the amount watcher, the "withdraw all"
     * button and the fee figures, and showAcountDialog reads its fee.
     */
    private WithdrawFeeBean bean;
    /**
     * -1 means no channel is chosen. seleteType stores 5 for bank card, 3 for WeChat and 4 for
     * Alipay, and the value is sent as a string with the withdraw request.
     */
    private int withdrawType = -1;
    /**
     * Kept so the success and failure callbacks can clear the entered password and dismiss the
     * confirmation dialog.
     */
    private CustomWithdrawDialog dialog;
    /**
     * Typed amount minus the fee, recomputed each time the confirmation dialog opens.
     */
    private double realWithdraw;

    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.withdraw_ui_title);
    }


    @Override
    public void initView(Bundle savedInstanceState, FrameLayout content) {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        // It is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button's enabled state is only touched once fee info has loaded. From then
                // on it follows whether the field has any text.
                if (bean!=null){

                    btn_withdraw.setEnabled(s.length() > 0);
                }

            }
        });
        // Shows a fee of 0 until initData fills the real fee from the loaded fee info.
        tv_withdraw_fee.setText(ResourceUtil.getString(R.string.withdraw_ui_withdraw_fee, "0"));
        // The result arrives in onSuccess under the tag WITHDRAW_INFO, which sets up channel rows,
        // balance and the input filter.
        getPresenter().getWithdrawInfo();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile on every resume, so bindings changed on other screens (bind card,
        // unbind) appear when the user returns.
        getPresenter().getMyInfo();
    }

    @OnClick({R.id.ll_card, R.id.ll_wx, R.id.ll_zfb, R.id.tv_cancleBindBack, R.id.tv_cancleBindWx, R.id.tv_cancleBindZfb,
             R.id.tv_withdraw_fee, R.id.btn_withdraw, R.id.tv_withdraw_record, R.id.tv_all})
    void onClick(View view) {
        // Drops taps that come too soon after the previous one, so a dialog or request is not
        // triggered twice.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_card://银行卡
                // An unbound card cannot be chosen. The dialog offers the bind-card screen, which
                // needs the real name, so nothing happens if the profile has not loaded yet.
                if (!is_bind_card) {
                    CustomCommonDialog dialog = new CustomCommonDialog(context).setTitle("提示").setContent("在提现钱必须要绑卡").setCancle("取消").setSure("去绑卡").setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            if (userInfo == null) {
                                return;
                            }
                            IntentManager.intentToBindCardFirstActivity(1, userInfo.getUserInfo().getReal_name());
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();
                }else {
                    // A bound card is selected as channel 5.
                    seleteType(5);
                }

                break;
            case R.id.ll_wx://微信 判断是否绑定微信,没有先显示一键绑定,已绑定微信提现显示
                if (!is_bind_wx) {
                    wx_bind_type = "bindWechat ";
                    CustomCommonDialog dialog = new CustomCommonDialog(this).setTitle("未绑定微信").setContent("无法选择该提现方式, 是否现在绑定").setCancle("以后").setSure("现在绑定").setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            // Sends a WeChat auth request with the app id from the pay config. The
                            // resulting code is handled by onEventMainThread under the key
                            // EVENT_KEY_WECHAT_ONESTEP, which passes it to bindWechat.
                            if (CommonUtil.isWXAppInstalledAndSupported(WithdrawActivity.this)) {
                                // The API object must be registered with the same app id before
                                // sendReq is called.
                                final IWXAPI wxapi = WXAPIFactory.createWXAPI(WithdrawActivity.this, MainApplication.getInstance().getPayConfig().getWechat_appid(), true);
                                wxapi.registerApp(MainApplication.getInstance().getPayConfig().getWechat_appid());
                                SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                req.state = "wx_oauth_authorization_state";//用于保持请求和回调的状态，授权请求后原样带回
                                wxapi.sendReq(req);
                            } else {
                                ToastUtil.show( "请先安装微信客户端");
                            }


                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();
                } else {
                    seleteType(3);
                }


                break;
            case R.id.ll_zfb://支付宝
                if (!is_bind_zfb) {
                    CustomCommonDialog dialog = new CustomCommonDialog(this).setTitle("未绑定支付宝").setContent("无法选择该提现方式, 是否现在绑定").setCancle("以后").setSure("现在绑定").setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            // Starts Alipay authorisation. onEventMainThread handles the
                            // EVENT_KEY_ALIPAY event by passing its object to bindAlipay.
                            new AlipayAutoUtils().openAuthScheme(WithdrawActivity.this);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();


                } else {
                    seleteType(4);
                }


                break;
            case R.id.tv_cancleBindBack://银行卡
                if (is_bind_card) {
                    // Card unbinding opens its screen directly. WeChat and Alipay unbinding ask
                    // for confirmation first.
                    IntentManager.intentToCancleCardSecondActivity();
                }


                break;
            case R.id.tv_cancleBindWx:
                if (is_bind_wx) {
                    CustomCommonDialog dialog = new CustomCommonDialog(this).setContent("解除绑定后您将无法提现到微信零钱，是否解绑").setCancle("取消").setSure("确定").setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            // Unbinding reuses the second bind-card screen with the mobile number,
                            // an empty string and type 2 here, while the Alipay branch passes 3.
                            IntentManager.intentToBindCardSecondActivity(userInfo.getUserInfo().getMobile(), "", 2);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();
                }

                break;
            case R.id.tv_cancleBindZfb:
                if (is_bind_zfb) {
                    CustomCommonDialog dialog = new CustomCommonDialog(this).setContent("解除绑定后您将无法提现到支付宝钱包，是否解绑").setCancle("取消").setSure("确定").setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            IntentManager.intentToBindCardSecondActivity(userInfo.getUserInfo().getMobile(), "", 3);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();

                }

                break;
            case R.id.tv_withdraw_fee://提现手续费说明
                showWithdrawFeeTipDialog();
                break;
            case R.id.btn_withdraw:
                // Checks run in order: a channel must be chosen, then the amount must be at least
                // 10. For example "9.99" shows the minimum-amount toast and "10" goes on to the
                // confirmation dialog.
                if (withdrawType==-1){
                    ToastUtil.show("请先选择提现方式");
                    return;
                }
                if (Double.valueOf(et_amount.getText().toString())<10){
                    ToastUtil.show("提现金额不得少于10元");
                    return;
                }

                showAcountDialog();
                break;
            case R.id.tv_withdraw_record://提现记录
                IntentManager.intentToRevenueAndExpenditureListActivity(2);
                break;
            case R.id.tv_all://全部提现
                if (bean != null) {
                    // Fills in the full balance string. The number filter installed on
                    // WITHDRAW_INFO still applies to it.
                    et_amount.setText(bean.getBalance());
                }
                break;
        }

    }
    /**
     * Works like a radio group: at most one checkmark is selected, the one whose code matches t.
     * Any other code clears all three.
     */
    private void seleteType(int t) {
        withdrawType = t;
        cb_card.setSelected(t == 5);
        cb_wx.setSelected(t == 3);
        cb_zfb.setSelected(t == 4);
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        // Only two event keys are handled. Any other key is ignored here.
        if (event.key.equals("EVENT_KEY_ALIPAY")) {
            //支付宝
            getPresenter().bindAlipay(event.object.toString());
        }else if (event.key.equals("EVENT_KEY_WECHAT_ONESTEP")){
            //微信
            String code=event.object.toString();
            getPresenter().bindWechat(code);
        }
    }

    /**
     * Called only after GET_MY_INFO stores a non-null userInfo. Labels are reset to their plain
     * texts first, so an account name disappears after that channel is unbound.
     */
    private void initData() {
        tv_bank.setText("提现到银行卡");
        tv_wx.setText("提现到微信");
        tv_zfb.setText("提现到支付宝");
        is_bind_card = !TextUtils.isEmpty(userInfo.getUserInfo().getBank_card());
        is_bind_wx = !TextUtils.isEmpty(userInfo.getUserInfo().getWechat_openid());
        is_bind_zfb = !TextUtils.isEmpty(userInfo.getUserInfo().getAlipay_openid());

        // Each unbind icon shows one image when its channel is bound and another when it is not.
        tv_cancleBindBack.setImageResource(is_bind_card ? R.mipmap.icon_jiebang : R.mipmap.icon_weijiebang);
        tv_cancleBindWx.setImageResource(is_bind_wx ? R.mipmap.icon_jiebang : R.mipmap.icon_weijiebang);
        tv_cancleBindZfb.setImageResource(is_bind_zfb ? R.mipmap.icon_jiebang : R.mipmap.icon_weijiebang);

        // 提现信息可能晚于个人信息返回
        if (bean != null) {
            // The fee label is filled only here, from whatever fee info has arrived by the time
            // the profile loads.
            tv_withdraw_fee.setText(ResourceUtil.getString(R.string.withdraw_ui_withdraw_fee, bean.getWithdraw_fee()));
        }

        if (is_bind_card) {
            // The bank label reads the card from UserUtil's stored user, not from the freshly
            // loaded userInfo.
            tv_bank.setText(UserUtil.getInstance().getUser().getBank_card());
        }
        if (is_bind_wx) {
            tv_wx.setText("提现到微信（" + userInfo.getUserInfo().getWechat_nickname() + "）");
        }
        if (is_bind_zfb) {
            tv_zfb.setText("提现到支付宝（" + userInfo.getUserInfo().getAlipay_nickname() + "）");
        }


    }

    private void showWithdrawFeeTipDialog() {
        // The tip shows the fee from the fee info only when an amount is typed and that info has
        // loaded. Otherwise it reads 0, for example with an empty field.
        CustomCommonDialog commonTipDialog = new CustomCommonDialog(this).setContent("提现成功将收取" + (et_amount.getText().toString().length() > 0 && bean != null ? bean.getWithdraw_fee() : "0") + "元/笔的提现手续费，该费用从提现金额中扣除").setSure("知道了").setTitle("提现手续费").setListener(new CustomCommonDialog.OnItemClickListener() {
            @Override
            public void onSure() {

            }

            @Override
            public void onCancle() {

            }
        });
        commonTipDialog.show();

    }

    private void showAcountDialog() {
        // Arith.sub works on the two strings. With an amount of "100" and a fee of "2" it gives
        // 98.0, shown as "98.0". The fee info must already be loaded.
        realWithdraw=Arith.sub(et_amount.getText().toString(),bean.getWithdraw_fee());
        dialog = new CustomWithdrawDialog(this)
                .setAcount(String.valueOf(realWithdraw))
                .setBalanceNotify("提现金额" + new BigDecimal(et_amount.getText().toString()) + "元，扣除手续费" + bean.getWithdraw_fee() + "元")
                .setListener(new CustomWithdrawDialog.OnChangeListener() {
                    @Override
                    public void onInputFinish(String psw) {
                        // Submits the typed amount, not realWithdraw, together with the entered
                        // password and the channel code as a string.
                        getPresenter().withdraw(et_amount.getText().toString(), psw, withdrawType + "");


                    }
                });
        dialog.show();
    }


    @Override
    public void onSuccess(String tag, Object o) {
        super.onSuccess(tag, o);
        switch (tag) {
            case "GET_MY_INFO"://获取个人信息的回调
                userInfo = (UserInfoBean) o;
                initData();
                break;
            case "BIND"://绑定的回调
                ToastUtil.show( "操作成功");
                getPresenter().getMyInfo();
                break;
            case "UNBIND"://解绑的回调
                ToastUtil.show( "操作成功");
                getPresenter().getMyInfo();
                break;
            case "BINDWECHAT"://绑定微信的回调
                ToastUtil.show( "操作成功");
                getPresenter().getMyInfo();
                break;
            case "UNBINDALIPAY"://解绑支付宝的回调
                ToastUtil.show( "操作成功");
                getPresenter().getMyInfo();
                break;
            case "BINDALIPAY"://绑定支付宝的回调
                ToastUtil.show( "支付宝绑定成功");
                getPresenter().getMyInfo();
                break;
            case "WITHDRAW_INFO"://提现费用的信息回调
                bean = (WithdrawFeeBean) o;
                // A channel row is hidden when the server sends an empty string for that channel
                // type.
                ll_card.setVisibility(TextUtils.isEmpty(bean.getWithdrawType().getOffline())?View.GONE:View.VISIBLE);
                ll_wx.setVisibility(TextUtils.isEmpty(bean.getWithdrawType().getWechat())?View.GONE:View.VISIBLE);
                ll_zfb.setVisibility(TextUtils.isEmpty(bean.getWithdrawType().getAli())?View.GONE:View.VISIBLE);

                tv_usefull_money.setText(ResourceUtil.getString(R.string.withdraw_ui_can_use_amount,bean.getBalance()));

                try {
                    // An empty balance gives a maximum of 0. A balance that cannot be parsed
                    // throws into the catch below, so no filter is installed.
                    double maxMoney=TextUtils.isEmpty(bean.getBalance())?0:Double.parseDouble(bean.getBalance());


                    // limit(0, maxMoney) bounds the typed value to the balance. The dot call
                    // receives the balance string's length and 2.
                    NumberInputFilter filter = new NumberInputFilter(et_amount)
                                .dot(TextUtils.isEmpty(bean.getBalance())?0:bean.getBalance().length(), 2)
                                .limit(0D, maxMoney)
                                .callback(new OnFilterKeyCallback() {
                                    @Override
                                    public boolean failCallBack(View hasFocusEdtView, int hasFocusLocInList, int failType, String source) {
                                        switch (failType) {
                                            // Going over the maximum replaces the text with the
                                            // full balance and moves the cursor to its end.
                                            case 1048577://超过最大值
                                                et_amount.setText(bean.getBalance());
                                                et_amount.setSelection(bean.getBalance().length());
                                                break;
                                            // Going below the minimum resets the field to "0".
                                            case 1048578://低于最小值
                                                et_amount.setText("0");
                                                break;
                                        }
                                        return true;
                                    }

                                    @Override
                                    public CharSequence extras(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                        return null;
                                    }
                                });

                    // setFilters replaces the field's whole filter array, so each WITHDRAW_INFO
                    // result installs one fresh filter.
                    et_amount.setFilters(new InputFilter[]{filter});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "WITHDRAW"://提现的回调
                // After a successful withdrawal the password is cleared and the dialog closed
                // before the screen finishes.
                if (dialog != null && dialog.isShowing()) {
                    dialog.cleanPwd();
                    dialog.dismiss();
                }
                ToastUtil.show( "请等待审核通过");
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(String tag, int code, String error) {
        // Every failure closes the password dialog and clears its input, whatever request failed.
        super.onFailure(tag, code, error);
        if (dialog != null && dialog.isShowing()) {
            dialog.cleanPwd();
            dialog.dismiss();
        }
        // An error whose message mentions the pay password offers two choices: retry, or go to the
        // change-pay-password screen. Any other error becomes a toast.
        if (error.contains("支付密码")) {
            CustomCommonDialog commonTipDialog = new CustomCommonDialog(this)
                    .setContent(error)
                    .setCancle("忘记密码")
                    .setSure("重试")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            // Retrying rebuilds the confirmation dialog from the current amount
                            // text and fee.
                            showAcountDialog();
                        }

                        @Override
                        public void onCancle() {
                            IntentManager.intentToChangePayPswActivity();

                        }
                    });
            commonTipDialog.show();
        } else {
            ToastUtil.show( error);
        }
    }


    /**
     * 微信第一步，获取到code调用
     *
     * @param code
     * @return
     */
    public HashMap<String, String> getAccessToken(String code) {
        // Exchanges an auth code for an access token and openid at the WeChat OAuth endpoint,
        // using the app id and secret from the pay config, then chains into getWeChatInfo. A
        // non-200 status or any exception returns null. The call blocks on network I/O, so Android
        // requires it to run off the main thread.
        BufferedReader bufferedReader = null;
        HttpURLConnection httpURLConnection = null;
        try {

            StringBuilder receiveString;
            InputStream inputStream;
            InputStreamReader inputStreamReader;

            // 获取accessToken
            String urlAuth = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + MainApplication.getInstance().getPayConfig().getWechat_appid()
                    + "&secret=" + MainApplication.getInstance().getPayConfig().getWeixin_secret() + "&code=" + code + "&grant_type=authorization_code";
            URL url = new URL(urlAuth);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET"); // 提交模式
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                inputStream = httpURLConnection.getInputStream();
                inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                // 缓冲
                bufferedReader = new BufferedReader(inputStreamReader);
                receiveString = new StringBuilder();
                String str;
                // 每次读取到的数据
                while ((str = bufferedReader.readLine()) != null) {
                    // readLine drops line breaks, so the body is joined into one string before it
                    // is parsed as JSON.
                    receiveString.append(str);
                }
                str = receiveString.toString().trim();
                LogUtil.i("======微信第二步");
                JSONObject jsonObject = JSON.parseObject(str);
                String token = jsonObject.getString("access_token"); // 获取到的凭证
                String openId = jsonObject.getString("openid");
                String refreshToken = jsonObject.getString("refresh_token");
                long expiresTime = jsonObject.getLong("expires_in");  //过期时间
                // Only the token and the openid are passed on.
                return getWeChatInfo(token, openId);
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            close(bufferedReader, httpURLConnection);
        }
    }


    /**
     * 第三步 获取用户信息
     *
     * @param token
     * @param openId
     * @return
     */
    public HashMap<String, String> getWeChatInfo(String token, String openId) {
        // Fetches the user profile for a token and openid. On a 200 response it returns a map with
        // the keys "openId" and "nickName", taken from the response body. A non-200 status or any
        // exception returns null.
        BufferedReader bufferedReader = null;
        HttpURLConnection httpURLConnectionUserInfo = null;
        try {
            StringBuilder receiveString;
            InputStream inputStream;
            InputStreamReader inputStreamReader;
            // 获取userInfo
            String url = "https://api.weixin.qq.com/sns/userinfo?&openid=" + openId
                    + "&access_token=" + token;
            URL urlUserInfo = new URL(url);
            httpURLConnectionUserInfo = (HttpURLConnection) urlUserInfo.openConnection();
            httpURLConnectionUserInfo.setRequestMethod("GET");
            httpURLConnectionUserInfo.connect();

            if (httpURLConnectionUserInfo.getResponseCode() == 200) {
                inputStream = httpURLConnectionUserInfo.getInputStream();
                inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                // 缓冲
                bufferedReader = new BufferedReader(inputStreamReader);
                receiveString = new StringBuilder();
                String str;
                while ((str = bufferedReader.readLine()) != null) {
                    receiveString.append(str);
                }

                str = receiveString.toString().trim();
                LogUtil.i("======微信第三步:"+str);
                JSONObject jsonObject = JSON.parseObject(str);
                String nickName = jsonObject.getString("nickname");
                String openId1 = jsonObject.getString("openid");
                HashMap<String, String> map = new HashMap<>();
                map.put("openId",openId1);
                map.put("nickName",nickName);
                return map;
            }

            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            close(bufferedReader, httpURLConnectionUserInfo);
        }
    }

    /** Closes what a WeChat request opened; either may be null when the request failed early. */
    private static void close(BufferedReader bufferedReader, HttpURLConnection connection) {
        // A close failure is ignored. The reader is closed before the connection is disconnected.
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed activity stops receiving auth
        // events.
        EventBus.getDefault().unregister(this);
    }
}
