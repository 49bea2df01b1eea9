package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralretec.employer.R;

/**
 * Filter for the invitable people: the first row shows everybody (onCancle), the second only the
 * people who can take orders (onSure). The current choice is shown in blue. A row tap closes the
 * dialog before the listener runs.
 */
public class ShuaiCheckDialog extends Dialog implements View.OnClickListener {

    private TextView tv_item_1, tv_item_2;
    private OnItemClickListener listener;

    public ShuaiCheckDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_dialog_shuai_check, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        tv_item_1 = view.findViewById(R.id.tv_item_1);
        tv_item_2 = view.findViewById(R.id.tv_item_2);
        tv_item_1.setOnClickListener(this);
        tv_item_2.setOnClickListener(this);
    }

    /**
     * @param isCheckItem1 true marks the first row (everybody) as chosen, false the second
     */
    public ShuaiCheckDialog setTextColor(boolean isCheckItem1) {
        int checked = getContext().getResources().getColor(R.color.widget_blue_1e8dff);
        int normal = getContext().getResources().getColor(R.color.widget_text_333333);
        tv_item_1.setTextColor(isCheckItem1 ? checked : normal);
        tv_item_2.setTextColor(isCheckItem1 ? normal : checked);
        return this;
    }

    public ShuaiCheckDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_item_1:
                listener.onCancle();
                break;
            case R.id.tv_item_2:
                listener.onSure();
                break;
        }
    }

    public interface OnItemClickListener {
        void onCancle();

        void onSure();
    }
}
