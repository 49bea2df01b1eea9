/*
 * Confirm dialog that shows an amount, an optional tip and two buttons. Chained setters write
 * straight into the inflated views, so they can be called before or after show(). Each button
 * dismisses the dialog first and then calls the matching listener method if one is set. A tap
 * outside also dismisses the dialog but calls no listener.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.util.Arith;

public class CustomBalanceNotifyDialog  extends Dialog implements View.OnClickListener {

    private TextView tv_pay_acount,tv_pay_acount_title;
    private TextView tv_balance_tip;
    private TextView tv_cancle,tv_sure;
    private OnItemClickListener listener;

    public CustomBalanceNotifyDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initview(context);
    }

    private void initview(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_balance_not_enough, null);
        tv_pay_acount_title = v.findViewById(R.id.tv_pay_acount_title);
        tv_pay_acount = v.findViewById(R.id.tv_pay_acount);
        tv_balance_tip = v.findViewById(R.id.tv_balance_tip);
        tv_cancle = v.findViewById(R.id.tv_cancle);
        tv_sure = v.findViewById(R.id.tv_sure);

        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        setContentView(v);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle:
                dismiss();
                // dismiss runs before the callback, so the listener sees the dialog already
                // closed, and a missing listener just closes it.
                if (listener!=null) listener.onCancle();
                break;
            case R.id.tv_sure:
                dismiss();
                if (listener!=null) listener.onSure();
                break;
        }
    }


    public interface OnItemClickListener{
        void onSure();
        void onCancle();
    }

    public CustomBalanceNotifyDialog setTitle(@NonNull String title){
        tv_pay_acount_title.setText(title);
        return this;
    }

    public CustomBalanceNotifyDialog setCancle(@NonNull String title){
        tv_cancle.setText(title);
        return this;
    }
    public CustomBalanceNotifyDialog setSure(@NonNull String title){
        tv_sure.setText(title);
        return this;
    }

    /**
     * The text is parsed with Double.valueOf, so null throws NullPointerException and non-numeric
     * text throws NumberFormatException. The parsed number goes through Arith.avoidNumberForE and
     * is shown after a yen sign set at 18dp. Each call rebuilds the view's whole text.
     */
    public CustomBalanceNotifyDialog setAcount(String title){
        title= Arith.avoidNumberForE(Double.valueOf(title));
        SpanUtils.with(tv_pay_acount).append("￥").setFontSize(ConvertUtils.dp2px(18)).append(title).create();
        return this;
    }

    public CustomBalanceNotifyDialog setBalanceNotify(String title){
        // An empty text hides the tip; a later non-empty call makes it visible again.
        if (TextUtils.isEmpty(title)) {
            tv_balance_tip.setVisibility(View.GONE);
        }else{
            tv_balance_tip.setVisibility(View.VISIBLE);
            tv_balance_tip.setText(title);
        }
        return this;
    }


    public CustomBalanceNotifyDialog setListener(OnItemClickListener listener){
        this.listener = listener;
        return this;
    }



}
