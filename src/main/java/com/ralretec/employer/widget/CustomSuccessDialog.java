/*
 * Shows a themed purchase-success dialog listing five service quotas taken from a ServiceBean,
 * with a close icon and a release button that report to an IOnViewClickListener. The constructor
 * stores the context before initView inflates with it and binds the five labels, so setData can be
 * called any time after construction. Either button dismisses the dialog only after notifying a
 * listener that has been set.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.bean.ServiceBean;

public class CustomSuccessDialog extends Dialog {

    public interface IOnViewClickListener {

        void onClose();

        void onRelease();
    }

    private Context context;
    private IOnViewClickListener listener;

    private TextView tv_tip_1,tv_tip_2, tv_tip_3, tv_tip_4, tv_tip_5;

    public void setListener(IOnViewClickListener listener) {
        this.listener = listener;
    }

    public CustomSuccessDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        // Must precede initView, which inflates the layout from this field.
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_success, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        tv_tip_1 = (TextView) view.findViewById(R.id.tv_tip_1);
        tv_tip_2 = (TextView) view.findViewById(R.id.tv_tip_2);
        tv_tip_3 = (TextView) view.findViewById(R.id.tv_tip_3);
        tv_tip_4 = (TextView) view.findViewById(R.id.tv_tip_4);
        tv_tip_5 = (TextView) view.findViewById(R.id.tv_tip_5);

        // dismiss sits inside the listener check, so with no listener neither button closes the
        // dialog; a touch outside still cancels it.
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                    dismiss();
                }
            }
        });

        view.findViewById(R.id.tv_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRelease();
                    dismiss();
                }
            }
        });
    }

    /**
     * bean must not be null. Offline persons below 1000 show as a count, e.g. 999 gives "999人/日",
     * while 1000 or more shows the unlimited label.
     */
    public void setData(ServiceBean bean) {
        tv_tip_1.setText("可上架数量 : " + bean.getJobs_num() + "/个");
        tv_tip_2.setText("可沟通量 : " + bean.getCommunicate_num() + "次/日");
        tv_tip_3.setText("刷新招聘 : " + bean.getFresh_num() + "次/日");
        tv_tip_4.setText("邀请面试 : " + bean.getInvite_num() + "人/日");
        tv_tip_5.setText("招聘人数 : " + (bean.getOffline_persons() < 1000 ? bean.getOffline_persons() + "人/日" : "不限/日"));
    }
}
