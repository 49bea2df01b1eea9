/*
 * Shows a full-width dialog at the bottom of the screen with a single looping wheel over the given
 * strings, and reports the chosen array index when confirm is pressed. builder() inflates the
 * layout and initData() fills the wheel and creates mDialog, so setTitle() and show() both depend
 * on builder() having run. Cancel only closes the dialog; confirm closes it and then calls
 * OnChangedListener.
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
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.ChangeTextStyleNumberPicker;

public class SimplePickerDialog {

	private Context context;
	private String[] strings;

	private TextView tv_title;
	private TextView mBtnConfirm;
	private TextView mBtnCancel;

	private Display mDisplay;
	private Dialog mDialog;
	private View view;
	private ChangeTextStyleNumberPicker pick_info;
	private OnChangedListener onChangedListener;

	/**
	 * The array's indices are the values later passed to onChanged.
	 */
	public SimplePickerDialog(Context context, String[] strings) {
		this.context = context;
		this.strings = strings;
		final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		mDisplay = windowManager.getDefaultDisplay();
	}

	public SimplePickerDialog builder() {
		// 获取Dialog布局
		view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_picker, null);
		view.setMinimumWidth(mDisplay.getWidth());

		mBtnCancel = (TextView) view.findViewById(R.id.btn_cancel);
		mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
		pick_info = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_info);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		initData();

		return this;
	}

	/**
	 * Writes straight into the inflated view, so it must be called after builder().
	 */
	public SimplePickerDialog setTitle(String title) {
		tv_title.setText(title);
		return this;
	}

	private void initData() {
		//禁止获得焦点
		pick_info.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		pick_info.setWrapSelectorWheel(true);//循环

		// The labels are set before the max value so the array already covers the range when max
		// grows. The wheel starts at the middle entry; for example, 5 strings select index 2.
		pick_info.setDisplayedValues(strings);
		pick_info.setMaxValue(strings.length - 1);
		pick_info.setMinValue(0);
		pick_info.setValue(strings.length / 2);

		// 设置取消按钮
		mBtnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		// 设置确定按钮
		mBtnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				if (onChangedListener != null) {
					// The minimum is 0, so the picker value is the index into strings.
					int index = pick_info.getValue();
					onChangedListener.onChanged(index);
				}
			}
		});

		// 定义Dialog布局和参数
		mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		mDialog.setContentView(view);
		Window dialogWindow = mDialog.getWindow();
		dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = mDisplay.getWidth();
		dialogWindow.setAttributes(lp);
	}

	public SimplePickerDialog setOnChangedListener(OnChangedListener onChangedListener) {
		this.onChangedListener = onChangedListener;
		return this;
	}

	public void dismiss() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}


	/**
	 * Requires builder() to have run, because mDialog is created there. It does nothing if the
	 * dialog is already showing.
	 */
	public void show() {
		if (mDialog.isShowing()) {
			return;
		}
		mDialog.show();
	}

	public interface OnChangedListener {
		void onChanged(int index);//选中的下标
	}
}
