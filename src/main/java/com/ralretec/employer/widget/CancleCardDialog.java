/*
 * Shows a centered dialog, 80% of the app screen width, that collects a password from a
 * PasswordEditText and reports a cancel or confirm click to an OnItemClickListener. The text
 * setters store the title, content and button labels in fields, and show() writes them to the
 * views. show() hides the title, either button and the center divider when their text is empty.
 * The password arrives through the passwordFull callback and is kept in a field. Confirm goes
 * ahead only if that value, trimmed, is exactly six characters long. clickDismiss decides whether
 * a button click dismisses the dialog before the listener is called.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.util.ToastUtil;

public class CancleCardDialog extends Dialog implements View.OnClickListener ,PasswordEditText.PasswordFullListener{

	private TextView tv_content, tv_title, tv_cancle, tv_sure;
	private View v_center_divider;//中间的分隔线

	private SpannableString content;

	private String title, cancle, sure;

	private OnItemClickListener listener;

	private boolean clickDismiss = true;//默认为true，表示点击之后对话框消失，false不消失
	PasswordEditText passwordEdt;
	public CancleCardDialog(@NonNull Context context) {
		this(context, R.style.MyDialog);
	}

	/**
	 * Besides enabling or disabling the confirm button and switching its text between two color
	 * resources, this turns off cancel-on-touch-outside, which initview had turned on.
	 */
	public CancleCardDialog setSureEnable(boolean isEnable) {
		this.setCanceledOnTouchOutside(false);
		tv_sure.setEnabled(isEnable);
		tv_sure.setTextColor(getContext().getResources().getColor(isEnable? R.color.common_color_1e8dff:R.color.text_color_666666));
		return this;
	}

	public CancleCardDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
		initview(context);
	}

	/**
	 * The window width is 80% of ScreenUtils.getAppScreenWidth(), so a 1080 px wide app screen
	 * gives 864 px, and the height wraps its content.
	 */
	private void initview(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_canclecard, null);
		setContentView(view);
		this.setCanceledOnTouchOutside(true);
		Window window = this.getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams params = window.getAttributes();
		double dw = ScreenUtils.getAppScreenWidth() * 0.8;
		params.width = (int) dw;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		passwordEdt = view.findViewById(R.id.passwordEdt);
		tv_title = view.findViewById(R.id.tv_title);
		tv_content = view.findViewById(R.id.tv_content);
		tv_cancle = view.findViewById(R.id.tv_cancle);
		tv_sure = view.findViewById(R.id.tv_sure);
		v_center_divider = view.findViewById(R.id.v_center_divider);
		// Registering this dialog makes passwordFull receive each entered password, and onClick
		// later checks that stored value.
		passwordEdt.setPasswordFullListener(this);
		tv_cancle.setOnClickListener(this);
		tv_sure.setOnClickListener(this);
	}

	/**
	 * This writes the views directly and keeps the values in the fields, which show() applies
	 * again.
	 */
	public  CancleCardDialog setContentText(String title,String content,String cancle,String sure){
		this.title = title;
		// Empty content is stored as null, so show() then clears tv_content instead of building a
		// spannable from it.
		this.content = TextUtils.isEmpty(content) ? null : new SpannableString(content);
		this.cancle = cancle;
		this.sure = sure;
		if (TextUtils.isEmpty(title)) {
			tv_title.setVisibility(View.GONE);
		} else {
			tv_title.setText(title);
		}
		if (TextUtils.isEmpty(content)) {
			tv_content.setVisibility(View.GONE);
		} else {
			tv_content.setText(content);
		}
		tv_cancle.setText(cancle);
		tv_sure.setText(sure);

		return this;
	}

	/**
	 * This only stores the title, and show() writes it to tv_title; it overloads
	 * Dialog.setTitle(CharSequence) with a String parameter and does not call it.
	 */
	public CancleCardDialog setTitle(@NonNull String title) {
		this.title = title;
		return this;
	}
	public CancleCardDialog setContentGravity(int gravity) {
		tv_content.setGravity(gravity);
		return this;
	}

	/**
	 * Wrapping the string lets both setContent overloads end in the same SpannableString field
	 * that show() renders.
	 */
	public CancleCardDialog setContent(@NonNull String content) {
		this.setContent(new SpannableString(content));
		return this;
	}

	public CancleCardDialog setContent(@NonNull SpannableString content) {
		this.content = content;
		return this;
	}

	public CancleCardDialog setCancle(@NonNull String cancle) {
		this.cancle = cancle;
		return this;
	}

	/**
	 * Unlike setCancle, this also updates the button text at once, so the label changes even while
	 * the dialog is already showing.
	 */
	public CancleCardDialog setSure(@NonNull String sure) {
		this.sure = sure;
		if (tv_sure != null) {
			tv_sure.setText(sure);
		}
		return this;
	}

	public CancleCardDialog setClickDismiss(boolean clickDismiss) {
		this.clickDismiss = clickDismiss;
		return this;
	}

	@Override
	public void show() {
		if (!TextUtils.isEmpty(title)) {
			tv_title.setText(this.title);
		} else {
			tv_title.setVisibility(View.GONE);
		}
		if (content != null) {
			tv_content.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没有点击事件
			tv_content.setHighlightColor(Color.parseColor("#ff67a4ff"));//点击背景色
			tv_content.setText(content);
		} else {
			tv_content.setText("");
		}
		// The center divider is hidden as soon as either button is hidden, leaving one button with
		// no separator.
		if (!TextUtils.isEmpty(cancle)) {
			tv_cancle.setText(this.cancle);
		} else {
			tv_cancle.setVisibility(View.GONE);
			v_center_divider.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(sure)) {
			tv_sure.setText(this.sure);
		} else {
			tv_sure.setVisibility(View.GONE);
			v_center_divider.setVisibility(View.GONE);
		}

		super.show();
	}

	public CancleCardDialog setListener(OnItemClickListener listener) {
		this.listener = listener;
		return this;
	}
	/**
	 * This holds the last value passed to passwordFull and stays null until the first call.
	 */
	String password;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// When clickDismiss is true, the dialog is dismissed before onCancle runs.
			case R.id.tv_cancle:
				if (clickDismiss) {
					dismiss();
				}
				if (listener != null) {
					listener.onCancle();
				}
				break;
			case R.id.tv_sure:
				// A null or empty password, or one whose trimmed length is not 6, shows a toast
				// and returns. The dialog stays open and onSure is not called, whatever
				// clickDismiss says.
				if (TextUtils.isEmpty(password) || password.trim().length()!=6){
					ToastUtil.show("请输入6位数的交易密码");
					return;
				}
				if (clickDismiss) {
					dismiss();
				}
				if (listener != null) {
					listener.onSure(password);
				}
				break;
		}
	}

	@Override
	public void passwordFull(String password) {
		this.password = password;
	}

	/**
	 * onSure receives the password that passed the six-character check.
	 */
	public interface OnItemClickListener {
		void onCancle();

		void onSure(String password);
	}
}
