/*
 * Bottom-anchored dialog for choosing one of three payment rows, with a commit button that reports
 * the choice. Each row click goes through selectType, which stores a numeric code, marks one of
 * three image indicators and sets a label string. Commit passes that code and label to the
 * listener and dismisses. The constructor's type preselects a row, and the three set…Gone methods
 * hide rows after construction.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretec.employer.R;

public class CustomPayWayDialog extends Dialog implements View.OnClickListener {
    private LinearLayout ll_wx_pay, ll_offline_pay, ll_ali_pay;
    private ImageView img_type_1, img_type_2, img_type_3;

    private TextView tv_cancle;
    private TextView btn_commit;
    private OnItemClickListener listener;
    /**
     * Holds 2, 3 or 4 once a row is chosen. Any other value from the constructor marks no image
     * and leaves pay_type null.
     */
    private int type = -1;
    private String pay_type;
    private Context context;

    public CustomPayWayDialog(@NonNull Context context, int themeResId, int type) {
        super(context, themeResId);
        this.type = type;
        initview(context);
    }

    private void initview(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_way_layout, null);
        setContentView(view);
        // Touching outside does not close it; cancel and commit both dismiss explicitly.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        img_type_1 = view.findViewById(R.id.img_type_1);
        img_type_2 = view.findViewById(R.id.img_type_2);
        img_type_3 = view.findViewById(R.id.img_type_3);
        ll_ali_pay = view.findViewById(R.id.ll_ali_pay);
        ll_wx_pay = view.findViewById(R.id.ll_wx_pay);
        ll_offline_pay = view.findViewById(R.id.ll_offline_pay);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        btn_commit = view.findViewById(R.id.btn_commit);
        ll_ali_pay.setOnClickListener(this);
        ll_wx_pay.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        ll_offline_pay.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // Called last because selectType writes to the image views found above.
        selectType(type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ali_pay://支付宝支付
                selectType(4);
                break;
            case R.id.ll_wx_pay://微信支付
                selectType(3);
                break;
            case R.id.ll_offline_pay://线下支付
                selectType(2);
                break;
            // The listener runs before dismiss. Commit dismisses even when no listener is set, and
            // the choice is then dropped.
            case R.id.btn_commit:
                if (listener != null) {
                    listener.onPay(type, pay_type);
                }
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();

                break;
        }
    }

    /**
     * Code-to-indicator mapping: 3 marks img_type_1, 4 marks img_type_2 and 2 marks img_type_3.
     * For example, selectType(4) from ll_ali_pay clears the other two images and sets that row's
     * label. An unknown code clears all three images and keeps the previous pay_type.
     */
    private void selectType(int type) {
        this.type = type;
        img_type_1.setSelected(type == 3);
        img_type_2.setSelected(type == 4);
        img_type_3.setSelected(type == 2);
        switch (type) {
            case 4://支付宝
                pay_type = "支付宝";
                break;
            case 2://线下支付
                pay_type = "线下支付";
                break;
            case 3://微信
                pay_type = "微信";
                break;
        }
    }

    public CustomPayWayDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Hiding a row only changes its visibility; the stored code is kept, so a hidden preselected
     * row is still reported on commit.
     */
    public void setWXGone(boolean b) {
        ll_wx_pay.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    public void setALiGone(boolean b) {
        ll_ali_pay.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    public void setOtherPayGone(boolean b) {
        ll_offline_pay.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    public interface OnItemClickListener {
        void onPay(int type, String pay_type);
    }
}
