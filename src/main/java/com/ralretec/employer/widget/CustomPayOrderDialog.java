/*
 * A payment dialog that shows an order's price, lets the user pick the account-balance row or the
 * credit-account row, and reports the typed password and chosen pay type to a listener. Callers
 * chain the setters for the order bean, the info bean, the day count, the agreement status and the
 * listener, then call show(). show() runs initData, which reads all of them. Each row's selection
 * lives only in a view tag under R.string.tagFirstKey, holding the drawable id ic_select or
 * ic_select_no. The text watcher, both pricing methods and passwordFull all read those tags.
 * setFee prices the balance path and setXinYongAccountFee the credit path; both write the shared
 * fee field and the price text.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.EmployOrderBean;
import com.ralretec.employer.bean.EmployOrderInfoBean;
import com.ralretec.employer.bean.XieyiStatusBean;
import com.ralretec.employer.util.Arith;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;

//支付弹窗
public class CustomPayOrderDialog extends Dialog implements View.OnClickListener, PasswordEditText.PasswordFullListener {

    /**
     * Only its isInsurance flag is read: when true, the insurance fee times day is added to either
     * price. It must be set before show, since both pricing methods read it.
     */
    private EmployOrderInfoBean infoBean;
    private PasswordEditText passwordEdt;
    private ImageView iv_close;

    private OnChangeListener listener;
    /**
     * Multiplies salary, insurance, the one-day fee and the person-day demand. A value of 0 makes
     * the salary 0 and needAllperson 0, so setFee takes its first branch.
     */
    int day;

    @BindView(R.id.tv_quanNum)
    TextView tv_quanNum;
    @BindView(R.id.tv_useFuwuFei)
    TextView tv_useFuwuFei;
    @BindView(R.id.tv_useQuanNum)
    TextView tv_useQuanNum;


    /**
     * Divider shown only while the coupon row or the gifted-service row is visible; setFee
     * recomputes it after setting those two rows.
     */
    View line2;

    ViewGroup vg_xinYongAccount;

    TextView tv_myXinYongAccountStatus;
    TextView tv_myXinYongAccountStatus_tag;
    TextView tv_xinyongAccountYuE;
    TextView tv_xinYongAccountCheck;

    TextView tv_myaccount;
    TextView tv_accountYuE;
    TextView tv_myaccountCheckUsed;
    ViewGroup vg_myAccount;
    ViewGroup vg_zengsongfuwufei;
    ViewGroup vg_yaorenquan;

    TextView tv_price;

    /**
     * Source of every amount in both pricing methods; it must be set before show, because setFee
     * dereferences it straight away.
     */
    EmployOrderBean bean;
    /**
     * Optional: when it is null, a credit account that is not opened keeps the plain "not opened"
     * label.
     */
    XieyiStatusBean mXieyiStatusBean;

    /*初始化数据*/
    public CustomPayOrderDialog setEmployOrderInfoBean(EmployOrderInfoBean infoBean) {
        this.infoBean = infoBean;
        return this;
    }

    public CustomPayOrderDialog setXieyiStatusBean(XieyiStatusBean mXieyiStatusBean) {
        this.mXieyiStatusBean = mXieyiStatusBean;
        return this;
    }

    public CustomPayOrderDialog setEmployOrderBean(EmployOrderBean bean) {
        this.bean = bean;
        return this;
    }

    public CustomPayOrderDialog setDay(int day) {
        this.day = day;
        return this;
    }

    /**
     * Clearing the text fires afterTextChanged with length 0, so the "choose a payment way" toast
     * is not shown for this reset.
     */
    public CustomPayOrderDialog cleanPwd() {
        this.passwordEdt.setText("");
        return this;
    }

    /**
     * Order matters. setFee reads the selection tags first, and they are null on a first show, so
     * this gives the unselected price. The two account rows then compare their balances against
     * that fee. Last, when the account row got a tag, seleteAccount toggles it and reprices. Because it toggles
     * instead of setting, the state after show depends on any tag left from an earlier showing.
     */
    public void initData() {
        double fee = setFee();
        myAccountDeal(fee);
        xinyongaccountDeal(fee);
        if (tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) != null) {
            seleteAccount();
        }
    }


    /**
     * With no listener set, passwordFull does nothing, so a full password neither reports nor
     * dismisses.
     */
    public CustomPayOrderDialog setListener(OnChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        // initData runs before super.show, so the first frame already shows the price and row
        // states for the current beans.
        initData();
        super.show();
    }


    /**
     * Views are found in initview during construction, so the setters, cleanPwd and show can touch
     * them before the dialog is shown.
     */
    public CustomPayOrderDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initview(context);
    }

    private void initview(Context context) {
        // Inflated with no parent, so the root's own layout params are dropped; the window
        // attributes set below decide the size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_payorder, null);
        passwordEdt = view.findViewById(R.id.passwordEdt);
        iv_close = view.findViewById(R.id.iv_close);
        tv_quanNum = view.findViewById(R.id.tv_quanNum);
        tv_useFuwuFei = view.findViewById(R.id.tv_useFuwuFei);
        tv_useQuanNum = view.findViewById(R.id.tv_useQuanNum);

        line2 = view.findViewById(R.id.line2);

        vg_xinYongAccount = view.findViewById(R.id.vg_xinYongAccount);

        tv_myXinYongAccountStatus = view.findViewById(R.id.tv_myXinYongAccountStatus);
        tv_myXinYongAccountStatus_tag = view.findViewById(R.id.tv_myXinYongAccountStatus_tag);
        tv_xinyongAccountYuE = view.findViewById(R.id.tv_xinyongAccountYuE);
        tv_xinYongAccountCheck = view.findViewById(R.id.tv_xinYongAccountCheck);

        tv_myaccount = view.findViewById(R.id.tv_myaccount);
        tv_accountYuE = view.findViewById(R.id.tv_accountYuE);
        tv_myaccountCheckUsed = view.findViewById(R.id.tv_myaccountCheckUsed);
        vg_myAccount = view.findViewById(R.id.vg_myAccount);
        vg_zengsongfuwufei = view.findViewById(R.id.vg_zengsongfuwufei);
        vg_yaorenquan = view.findViewById(R.id.vg_yaorenquan);

        tv_price = view.findViewById(R.id.tv_price);

        iv_close.setOnClickListener(this);
        passwordEdt.setPasswordFullListener(this);

        setContentView(view);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 90% of the app screen width, e.g. 1080 px gives 972 px; the height wraps
        // the content.
        lp.width = (int) (ScreenUtils.getAppScreenWidth() * 0.9);  //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        dialogWindow.setAttributes(lp);


        // Blocks typing while no way of paying is chosen. Clearing the text re-enters
        // afterTextChanged with length 0, and that stops the loop.
        passwordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int open1, open2;
                if (tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) == null) {
                    open1 = 0;
                } else {
                    // The tag holds a boxed drawable id; ic_select counts as chosen, and
                    // ic_select_no or any other id counts as not chosen.
                    open1 = (int) tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) == R.mipmap.ic_select ? 1 : 0;
                }
                if (tv_xinYongAccountCheck.getTag(R.string.tagFirstKey) == null) {
                    open2 = 0;
                } else {
                    open2 = (int) tv_xinYongAccountCheck.getTag(R.string.tagFirstKey) == R.mipmap.ic_select ? 1 : 0;
                }

                if (!(open1 == 1 || open2 == 1)) {
                    if (s.length() > 0) {
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtil.show("请选择一种可以支付的方式");
                        passwordEdt.setText("");
                    }
                }


            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The keyboard is hidden before dismiss so it is not left open over the underlying
                // screen.
                KeyboardUtils.hideSoftInput(passwordEdt);
                dismiss();
                break;

            case R.id.iv_delete:
                passwordEdt.deletePassword();
                break;
        }
    }

    /**
     * Shared by both pricing methods; it holds whichever price was computed last, for the balance
     * path or the credit path.
     */
    private double fee;

    /**
     * Prices the balance-account path. It splits the person-days between the prepaid service fee,
     * usable coupons and a purchased top-up, then adds tax and the other rate. It also fills the
     * coupon and service rows and returns the total.
     */
    private double setFee() {
        boolean open = tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) == null ? false : (((int) tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) == R.mipmap.ic_select) ? true : false);
        boolean open2 = tv_xinYongAccountCheck.getTag(R.string.tagFirstKey) == null ? false : (((int) tv_xinYongAccountCheck.getTag(R.string.tagFirstKey) == R.mipmap.ic_select) ? true : false);

        double salary = Arith.mul(bean.getAmount().getSalary(), day);
        double service = 0;
        double yaorenquan = 0;


        //总服务费   / 每个人每天的服务费 = 总的的能用完的人数   总人数*天= 所需要的人数
        int totalperson = (int) (Double.parseDouble(bean.getAmount().getAccount_service_fee()) / Double.parseDouble(bean.getAmount().getPer_fee()));
        // totalperson is the number of whole person-days the prepaid fee covers, e.g. "100" / "20"
        // gives 5. The integer cast floors "110" / "20" (5.5) to 5.
        int needAllperson = bean.getInfo().getNumber() * day;//>= 总的的能用完的人数时 只用交纳服务费


        //可以使用的摇人券
        int canUseQuan = bean.getAmount().getNum();

        int quan;
        // Example with per_fee 20 and totalperson 5: 3 people × 1 day = 3 ≤ 5, so service = 3 × 20
        // = 60 and no coupons are used.
        if (totalperson >= needAllperson) {
            service = needAllperson * Double.parseDouble(bean.getAmount().getPer_fee());
            quan = 0;
        } else {
            // With 3 people × 2 days = 6 > 5, one person-day is uncovered. If at least one coupon
            // is available, it covers that day and service = 5 × 20 = 100.
            quan = needAllperson - totalperson;
            if (quan <= canUseQuan) {
                service = totalperson * Double.parseDouble(bean.getAmount().getPer_fee());
            } else {
                // Example: account fee 110, per_fee 20, need 8, 1 coupon. Then quan = 3 and
                // yaorenquan = (3 − 1) × 20 − (110 − 100) = 30; the 10 left over from the prepaid
                // fee lowers the top-up. quan is then capped at the coupon count.
                service = Double.parseDouble(bean.getAmount().getAccount_service_fee());//总共需要交纳的费用
                //需要(交服务费 + 买摇人券) - 已经消耗掉的服务费
                yaorenquan = (quan - canUseQuan) * Double.parseDouble(bean.getAmount().getPer_fee()) -
                        (Double.parseDouble(bean.getAmount().getAccount_service_fee()) - (totalperson * Double.parseDouble(bean.getAmount().getPer_fee())));
                quan = canUseQuan;
            }
        }


        // When the balance row is not chosen, no coupon or service credit applies, and every
        // person-day is charged at per_fee, e.g. 3 × 2 × 20 = 120.
        if (!open) {
            quan = 0;
            yaorenquan = bean.getInfo().getNumber() * day * Double.parseDouble(bean.getAmount().getPer_fee());
            service = 0;
        }
        if (infoBean.isInsurance()) {
            fee = Arith.add(salary, Arith.add(Arith.mul(bean.getAmount().getTotal_insurance_fee(), day), yaorenquan));
        } else {
            fee = Arith.add(salary, yaorenquan);
        }
        // Tax is rounded through formatUpDoudle, while the other-rate part is added unrounded.
        // Both are charged on salary plus yaorenquan only, not on insurance.
        fee += Double.valueOf(Arith.formatUpDoudle(bean.getAmount().getTax_rate() * (salary + yaorenquan)));
        fee += (salary + yaorenquan) * bean.getAmount().getOther_rate();
        //产生科学计数法 处理成普通string
        setPriceText(Arith.avoidNumberForE(fee));
        tv_quanNum.setText("摇人券 x" + quan);
        // The coupon discount shown is the coupon count times the money per coupon, e.g. 2 × 15.0
        // prints "- ¥(30.0元) 服务费".
        tv_useQuanNum.setText(quan == 0 ? "无摇人券可用" : ("- ¥(" + (quan * bean.getAmount().getMoney()) + "元) 服务费"));
        tv_useFuwuFei.setText(service == 0 ? "无服务费可用" : ("- ¥(" + service + "元) 服务费"));
        // This overrides the forced VISIBLE set by seleteAccount and the forced GONE set by the
        // credit click. Each row stays visible only when the balance row is chosen and its amount
        // is nonzero.
        if (!open) {
            vg_yaorenquan.setVisibility(View.GONE);
            vg_zengsongfuwufei.setVisibility(View.GONE);
        } else {
            vg_yaorenquan.setVisibility((quan == 0 ? View.GONE : View.VISIBLE));
            vg_zengsongfuwufei.setVisibility((service == 0 ? View.GONE : View.VISIBLE));
        }
        line2.setVisibility((vg_yaorenquan.getVisibility() == View.GONE && vg_zengsongfuwufei.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);
        return fee;
    }

    /**
     * Prices the credit path: salary plus one_day_fee × day, plus insurance when the flag is set.
     * Tax and the other rate use salary plus the account service fee, not the one-day fee. Only
     * the credit row's click calls it, so the price right after show always comes from setFee.
     */
    private double setXinYongAccountFee() {
        double salary = Arith.mul(bean.getAmount().getSalary(), day);
        double feeservice = Double.parseDouble(bean.getAmount().getOne_day_fee()) * day;
        double actualPayFee = Double.parseDouble(bean.getAmount().getAccount_service_fee());//实际支付费用

        if (infoBean.isInsurance()) {
            fee = Arith.add(salary, Arith.add(Arith.mul(bean.getAmount().getTotal_insurance_fee(), day), feeservice));
        } else {
            fee = Arith.add(salary, feeservice);
        }
        fee += Double.valueOf(Arith.formatUpDoudle(bean.getAmount().getTax_rate() * (salary + actualPayFee)));
        fee += (salary + actualPayFee) * bean.getAmount().getOther_rate();

        setPriceText(Arith.avoidNumberForE(fee));
        return fee;
    }

    /**
     * Splits at the first dot so the integer and fractional parts are separate spans. SpanUtils
     * applies setFontSize to the span appended just before it, so "￥" and the fractional part (or
     * ".00") get 15dp. A string with no dot gets ".00" added, e.g. "120" shows as ￥120.00.
     */
    private void setPriceText(String fee) {
        if (fee.indexOf(".") > -1) {
            SpanUtils.with(tv_price).append("￥").setFontSize(ConvertUtils.dp2px(15))
                    .append((fee).substring(0, (fee).indexOf("."))).append((fee).substring((fee).indexOf(".")))
                    .setFontSize(ConvertUtils.dp2px(15)).create();
        } else {
            SpanUtils.with(tv_price).append("￥").setFontSize(ConvertUtils.dp2px(15))
                    .append((fee + "")).append(".00")
                    .setFontSize(ConvertUtils.dp2px(15)).create();
        }
    }

    private void myAccountDeal(double fee) {
        // The balance string is parsed as a double and compared with the double fee. A null balance
        // throws NullPointerException and a non-numeric one NumberFormatException.
        double accountYuE = Double.parseDouble(UserUtil.getInstance().getUserInfoBean().getAccountInfo().getBalance());

        tv_myaccount.setText("我的账户" + (accountYuE >= fee ? "" : "- 余额不足支付该订单"));
        // Shows the balance string as stored, not the parsed double, so its formatting may differ
        // from the price.
        tv_accountYuE.setText("(余额" + UserUtil.getInstance().getUserInfoBean().getAccountInfo().getBalance() + "元)");
        // A short balance turns the row into a recharge entry. Its mark tag is left as it was, so
        // an earlier ic_select tag still counts as chosen in passwordFull.
        if (accountYuE < fee) {
            //余额不足，去充值
            tv_myaccountCheckUsed.setBackgroundResource(R.drawable.shape_blue_f6f9ff_8r);
            tv_myaccountCheckUsed.setText("去充值");
            vg_myAccount.setBackgroundResource(R.drawable.shape_gray_f8f8f8_8r);

            // The row's click listener is replaced on each initData, so it always matches the
            // latest balance check.
            vg_myAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentManager.intentToRechargeActivity();
                }
            });


        } else {
            //能选中
            tv_myaccountCheckUsed.setText(" ");
            // A tag kept from an earlier showing is reused, so the balance row's selection
            // survives closing and reopening the dialog.
            if (tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) == null) {
                tv_myaccountCheckUsed.setBackgroundResource(R.mipmap.ic_select_no);
                tv_myaccountCheckUsed.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
            } else {
                tv_myaccountCheckUsed.setBackgroundResource((int) tv_myaccountCheckUsed.getTag(R.string.tagFirstKey));
            }
            vg_myAccount.setBackgroundResource(R.drawable.shape_blue_f6f9ff_8r);

            vg_myAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seleteAccount();
                }
            });
        }
    }

    /**
     * Toggles the balance row. Choosing it also unmarks the credit row, but only when that row's
     * check text is empty, which the selectable credit state sets. It hides the credit status tag,
     * and setFee then reprices and fixes the row visibility set just below.
     */
    private void seleteAccount() {
        line2.setVisibility(View.VISIBLE);
        vg_yaorenquan.setVisibility(View.VISIBLE);
        vg_zengsongfuwufei.setVisibility(View.VISIBLE);
        if (tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) == null || (int) tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) == R.mipmap.ic_select_no) {
            tv_myaccountCheckUsed.setText(" ");
            tv_myaccountCheckUsed.setBackgroundResource(R.mipmap.ic_select);
            tv_myaccountCheckUsed.setTag(R.string.tagFirstKey, R.mipmap.ic_select);
            if (TextUtils.isEmpty(tv_xinYongAccountCheck.getText())) {
                tv_xinYongAccountCheck.setBackgroundResource(R.mipmap.ic_select_no);
                tv_xinYongAccountCheck.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
            }
            tv_myXinYongAccountStatus_tag.setVisibility(View.GONE);
        } else {
            tv_myaccountCheckUsed.setBackgroundResource(R.mipmap.ic_select_no);
            tv_myaccountCheckUsed.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
        }

        setFee();
    }

    /**
     * Rebuilds the credit row from the user's credit state on every initData. The row ends in one
     * of three states: not opened (help dialog), short of funds (link to draw credit) or
     * selectable (reset to unmarked). So, unlike the balance row, a credit selection never
     * survives a reshow.
     */
    private void xinyongaccountDeal(double fee) {
        vg_xinYongAccount.setBackgroundResource(R.drawable.shape_gray_f8f8f8_8r);

        tv_myXinYongAccountStatus_tag.setVisibility(View.GONE);
        // A false flag marks the row as not selectable until the selectable branch sets it to
        // true. The click handler reads it to decide whether to show the status tag.
        tv_myXinYongAccountStatus_tag.setTag(R.string.tagFirstKey, false);

        if (UserUtil.getInstance().getUserInfoBean().getAilipay_open() != 2) {
            //未开通
            tv_myXinYongAccountStatus.setText("信用账户 - 未开通");
            // When an agreement status is supplied, values 3 to 6 replace the "not opened" label
            // with their own labels; other values keep it.
            if (mXieyiStatusBean != null) {
                if (mXieyiStatusBean.getStatus() == 5) {
                    tv_myXinYongAccountStatus.setText("信用账户 - 解约中");
                }
                if (mXieyiStatusBean.getStatus() == 6) {
                    tv_myXinYongAccountStatus.setText("信用账户 - 已失效");
                }
                if (mXieyiStatusBean.getStatus() == 4) {
                    tv_myXinYongAccountStatus.setText("信用账户 - 开通失败");
                }
                if (mXieyiStatusBean.getStatus() == 3) {
                    tv_myXinYongAccountStatus.setText("信用账户 - 支付宝暂存,协议不生效");
                }
            }
            tv_xinyongAccountYuE.setText("(剩余0.00元)");


            tv_xinYongAccountCheck.setText("如何申请额度");
            tv_xinYongAccountCheck.setBackground(null);
            vg_xinYongAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomCommonDialog(getContext())
                            .setTitle("如何申请信用额度")
                            .setContent("该功能为预体验功能，请联系专属客服申请")
                            .setSure("我知道了")
                            .show();
                }
            });
        } else {
            // The usable credit is available minus frozen, e.g. 500 − 120 = 380.
            double yue = Arith.sub(UserUtil.getInstance().getUserInfoBean().getBoss_sign_info().getAvailable_amount(),
                    UserUtil.getInstance().getUserInfoBean().getBoss_sign_info().getForzen_amount());
            tv_xinyongAccountYuE.setText("(余额" + yue + "元)");

            // It is compared with the balance-path price from setFee, not with the credit-path
            // price.
            if (yue < fee) {
                //余额不足，去支用
                tv_myXinYongAccountStatus.setText("信用账户- 余额不足支付该订单");
                tv_xinYongAccountCheck.setBackground(null);
                tv_xinYongAccountCheck.setText("去支用");


                vg_xinYongAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentManager.intentToWebView("去支用", ResourceUtil.getString(R.string.toPayUrl));
                    }
                });
            } else {
                //可以选中
                tv_myXinYongAccountStatus.setText("信用账户");
                tv_myXinYongAccountStatus_tag.setTag(R.string.tagFirstKey, true);
                tv_xinYongAccountCheck.setText("");
                tv_xinYongAccountCheck.setBackgroundResource(R.mipmap.ic_select_no);
                // The check text is set to empty here; seleteAccount reads that emptiness to know
                // it may unmark this row.
                tv_xinYongAccountCheck.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
                vg_xinYongAccount.setBackgroundResource(R.drawable.shape_blue_f6f9ff_8r);

                vg_xinYongAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The coupon and service rows are hidden because the credit price uses no
                        // coupons; setFee shows them again when the balance row is toggled.
                        line2.setVisibility(View.GONE);
                        vg_yaorenquan.setVisibility(View.GONE);
                        vg_zengsongfuwufei.setVisibility(View.GONE);
                        if (tv_xinYongAccountCheck.getTag(R.string.tagFirstKey) == null || (int) tv_xinYongAccountCheck.getTag(R.string.tagFirstKey) == R.mipmap.ic_select_no) {
                            tv_xinYongAccountCheck.setBackgroundResource(R.mipmap.ic_select);
                            tv_xinYongAccountCheck.setTag(R.string.tagFirstKey, R.mipmap.ic_select);

                            // The account row's selectable text is a single space: its mark is
                            // cleared then, so the credit row stays the one chosen way.
                            if (TextUtils.isEmpty(tv_myaccountCheckUsed.getText().toString().trim())) {
                                tv_myaccountCheckUsed.setText(" ");
                                tv_myaccountCheckUsed.setBackgroundResource(R.mipmap.ic_select_no);
                                tv_myaccountCheckUsed.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
                            }

                            // The status tag appears only when the order has coupons and the row
                            // was marked selectable by this initData.
                            if (bean.getAmount().getNum() > 0 && tv_myXinYongAccountStatus_tag.getTag(R.string.tagFirstKey) != null && (boolean) tv_myXinYongAccountStatus_tag.getTag(R.string.tagFirstKey)) {
                                tv_myXinYongAccountStatus_tag.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tv_xinYongAccountCheck.setBackgroundResource(R.mipmap.ic_select_no);
                            tv_xinYongAccountCheck.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
                            tv_myXinYongAccountStatus_tag.setVisibility(View.GONE);
                        }

                        // It reprices with the credit formula after both marking and unmarking, so
                        // unmarking does not bring back the balance-path price.
                        setXinYongAccountFee();
                    }
                });
            }
        }
    }

    @Override
    public void passwordFull(String psw) {
        if (listener != null) {
            boolean open1 = (tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) == null) ? false : ((int) tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) == R.mipmap.ic_select ? true : false);
            boolean open2 = (tv_xinYongAccountCheck.getTag(R.string.tagFirstKey) == null) ? false : ((int) tv_xinYongAccountCheck.getTag(R.string.tagFirstKey) == R.mipmap.ic_select ? true : false);
            int payStrtegey;

            if (!(open1 || open2)) {
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtil.show("请选择一种可以支付的方式");
                return;
            }
            // 6: 账户余额支付, 1: 信用账户支付
            payStrtegey = open1 ? 6 : 1;


            listener.onInputFinish(psw, payStrtegey + "");
            dismiss();

        }
    }

    /**
     * payType arrives as a decimal string, "6" or "1", built from passwordFull's choice.
     */
    public interface OnChangeListener {
        void onInputFinish(String psw, String payType);
    }
}
