/*
 * Builds a bottom-sheet dialog with two number pickers for a minimum and a maximum age, and
 * reports the chosen pair to a listener on confirm. The caller runs builder() to inflate the view
 * and create the Dialog, optionally sets the listener, then calls show(). Calling show() before
 * builder() fails, because mDialog is still null.
 */
package com.ralretec.employer.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.ChangeTextStyleNumberPicker;

public class AgePickerDialog {
    private Context context;
    private Dialog mDialog;

    private TextView mBtnCancel, mBtnConfirm;
    private ChangeTextStyleNumberPicker mPickAgeMin, mPickAgeMax;
    private View view;
    private Display mDisplay;
    private OnAgeChangedListener onAgeChangedListener;

    public AgePickerDialog(Context context){
        this.context = context;
        // The default display is read once, and its width is later used for both the view's
        // minimum width and the window width.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();
    }

    public AgePickerDialog builder(){
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_age_picker,
                null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(mDisplay.getWidth());

        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mPickAgeMin = view.findViewById(R.id.pick_age_min);
        mPickAgeMax = view.findViewById(R.id.pick_age_max);

        initData();

        return this;
    }

    private void initData() {
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // keyboard does not open for it.
        mPickAgeMin.setDescendantFocusability(ChangeTextStyleNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mPickAgeMin.setWrapSelectorWheel(true);//循环效果
        mPickAgeMin.setMaxValue(60);
        mPickAgeMin.setMinValue(18);
        mPickAgeMin.setValue(18);

        //年龄选择范围18~60
        mPickAgeMax.setDescendantFocusability(ChangeTextStyleNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mPickAgeMax.setWrapSelectorWheel(true);
        mPickAgeMax.setMaxValue(60);
        mPickAgeMax.setMinValue(18);
        // Both pickers cover 18 to 60 and wrap; the maximum starts at 50, so an untouched dialog
        // reports 18 and 50.
        mPickAgeMax.setValue(50);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read after dismiss and ordered so that the listener never
                // receives a minimum above the maximum.
                dismiss();
                if (onAgeChangedListener != null){
                    // Example: the min wheel at 45 and the max wheel at 30 yield onAgeChanged(30,
                    // 45).
                    int minAge = Math.min(mPickAgeMin.getValue(), mPickAgeMax.getValue());
                    int maxAge = Math.max(mPickAgeMin.getValue(), mPickAgeMax.getValue());
                    onAgeChangedListener.onAgeChanged(minAge, maxAge);
                }
            }
        });

        // 定义Dialog布局和参数
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);//将布局设置给Dialog
        Window dialogWindow = mDialog.getWindow();//获取Dialog所在的窗体
        // Bottom gravity with zero offsets and full display width pins the sheet to the bottom
        // edge across the whole screen.
        dialogWindow.setGravity(Gravity.BOTTOM|Gravity.START);//设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获得窗体的属性
        lp.x = 0;//设置x坐标
        lp.y = 0;//设置y坐标
        lp.width = mDisplay.getWidth(); // 设置窗口宽度为充满全屏
        dialogWindow.setAttributes(lp);//将属性设置给窗体
    }

    public AgePickerDialog setOnAgeChangedListener(OnAgeChangedListener onAgeChangedListener){
        this.onAgeChangedListener = onAgeChangedListener;
        return this;
    }

    public void dismiss() {
        // Does nothing before builder() has created the dialog or when the dialog is not showing.
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    public void show() {
        // Repeated calls while the dialog is visible are ignored.
        if (mDialog.isShowing()){
            return;
        }
        mDialog.show();
    }

    public interface OnAgeChangedListener{
        public void onAgeChanged(int minAge, int maxAge);
    }
}
