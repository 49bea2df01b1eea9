/*
 * A chat input bar that coordinates the system soft keyboard with a function panel, mLyKvml, which
 * holds a SimpleAppsGridView. It swaps between a send button and a multimedia button as the text
 * changes. Views are bound in onFinishInflate, and the class then registers itself as a resize
 * listener, so OnSoftPop and OnSoftClose react when the keyboard appears or disappears. The
 * multimedia button's tagFirstKey tag carries state from a click that closes the keyboard to the
 * later OnSoftClose callback, which then opens the panel. Back-key and focus overrides close the
 * panel and refuse focus in fullscreen activities.
 */
package com.ralretec.employer.util.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.keyboard.utils.EmoticonsKeyboardUtils;
import com.ralretec.employer.util.keyboard.widget.FuncLayout;
import com.ralretec.employer.util.keyboard.widget.SimpleAppsGridView;
import com.ralretec.employer.util.keyboard.widget.SoftKeyboardSizeWatchLayout;
import com.ralretec.employer.widget.CustomCommonDialog;

public class XhsEmoticonsKeyBoard extends SoftKeyboardSizeWatchLayout implements SoftKeyboardSizeWatchLayout.OnResizeListener, View.OnClickListener {

    private static final int ID_CHILD = R.id.id_autolayout;

    protected ImageView btn_call;
    protected EditText mEtChat;
    protected ImageView mBtnMultimedia;
    protected TextView mBtnSend;
    protected FuncLayout mLyKvml;
    protected int mSoftKeyboardHeight;
    /**
     * When true, dispatchKeyEvent swallows one back key and clears the flag.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;

    Context context;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Hides both the soft keyboard and the function panel, returning the bar to plain text entry.
     */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mLyKvml.setVisibility(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        btn_call = (ImageView) findViewById(R.id.btn_call);
        mEtChat = (EditText) findViewById(R.id.et_chat);
        mBtnMultimedia = (ImageView) findViewById(R.id.btn_multimedia);
        // Starts the tag at false. OnSoftClose unboxes this tag to a boolean, so it must hold a
        // value before any keyboard-close callback arrives.
        mBtnMultimedia.setTag(R.string.tagFirstKey, false);
        mBtnSend = (TextView) findViewById(R.id.btn_send);
        mLyKvml = (FuncLayout) findViewById(R.id.ly_kvml);

        // The grid is created here, so setChatMenuType can only be called after inflation has
        // finished.
        gridView = new SimpleAppsGridView(context);
        mLyKvml.addFuncView(gridView);

        btn_call.setOnClickListener(this);
        mBtnMultimedia.setOnClickListener(this);
        mEtChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the EditText still handles the touch itself (cursor placement
                // and showing the keyboard) after focus is enabled.
                if (!mEtChat.isFocused()) {
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Type 2 keeps the send button visible even with empty text. For any other type,
                // an empty field shows the multimedia button instead, and typing one character
                // swaps them.
                if (!TextUtils.isEmpty(s) || type == 2) {
                    mBtnSend.setVisibility(View.VISIBLE);
                    mBtnMultimedia.setVisibility(GONE);
                    mBtnSend.setBackgroundResource(R.drawable.btn_send_bg);
                } else {
                    mBtnMultimedia.setVisibility(View.VISIBLE);
                    mBtnSend.setVisibility(GONE);
                }
            }
        });
        // Starts from the default keyboard height until a real height is reported through
        // OnSoftPop.
        mSoftKeyboardHeight = EmoticonsKeyboardUtils.getDefKeyboardHeight(context);
        addOnResizeListener(this);
    }

    private SimpleAppsGridView gridView;
    /**
     * A value of 2 selects send-only mode; any other value is passed on to the grid view.
     */
    private int type = 0;

    public void setChatMenuType(int type) {
        this.type = type;
        if (type == 2) {
            mBtnSend.setVisibility(View.VISIBLE);
            mBtnMultimedia.setVisibility(GONE);
            mBtnSend.setBackgroundResource(R.drawable.btn_send_bg);
        } else {
            // Does not hide the send button here; the button swap is left to the text watcher.
            gridView.setDataType(type);
        }
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    public void canSend(boolean can) {
        // Clearing the text fires afterTextChanged, so the buttons reset to the multimedia button
        // unless type is 2.
        mEtChat.setText("");
        mEtChat.setEnabled(can);
        mBtnSend.setEnabled(can);
        mBtnMultimedia.setEnabled(can);
        // The hint depends on whether sending is allowed.
        mEtChat.setHint(can ? "发起对话..." : "当前不可发起对话");
    }

    public void canSend(boolean can, String tip) {
        mEtChat.setText("");
        mEtChat.setEnabled(can);
        mBtnSend.setEnabled(can);
        mBtnMultimedia.setEnabled(can);
        // Same as canSend(boolean), but the caller supplies the hint shown when sending is
        // disabled.
        mEtChat.setHint(can ? "发起对话..." : tip);
    }

    public void showEditTip(String tip) {
        mEtChat.setText("");
        mEtChat.setHint(tip);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call:
                // Shows a confirmation dialog with the service phone number from resources;
                // confirming starts a call to that same number.
                new CustomCommonDialog(getContext())
                        .setContent(ResourceUtil.getString(R.string.comm_service_phone))
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                IntentManager.intentToCallPhone(getContext(), ResourceUtil.getString(R.string.comm_service_phone));
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
                break;
            case R.id.btn_multimedia:
                fuctionBtnClick();
                break;
        }
    }

    /**
     * When the keyboard is up, the click only closes it and sets the tag, and OnSoftClose opens
     * the panel afterwards. Otherwise it toggles the panel directly.
     */
    public void fuctionBtnClick() {
        boolean not_sofe = isSoftKeyboardPop();
        boolean shown = true;
        if (not_sofe) {
            mBtnMultimedia.setTag(R.string.tagFirstKey, true);
            // In fullscreen the keyboard is closed through the EditText; otherwise it is closed
            // through the context.
            if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
            } else {
                EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
            }
        } else {
            // shown is true when the panel is currently not visible, meaning this click should
            // open it.
            shown = mLyKvml.getVisibility() == View.VISIBLE ? false : true;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLyKvml.getLayoutParams();
            // The keyboard was already found closed in this branch, so this effectively tests only
            // !shown. For example, a visible panel gives shown false and collapses to height 0.
            if (!shown && !isSoftKeyboardPop()) {
                mLyKvml.setVisibility(GONE);
                mLyKvml.getChildAt(0).setVisibility(GONE);
                params.height = 0;
            } else {
                mLyKvml.setVisibility(View.VISIBLE);
                mLyKvml.getChildAt(0).setVisibility(View.VISIBLE);
                // Sizing the panel to the default keyboard height lets it take the space the
                // keyboard would occupy, so the layout does not jump.
                params.height = EmoticonsKeyboardUtils.getDefKeyboardHeight(context);
            }
            mLyKvml.setLayoutParams(params);
        }
    }

    @Override
    public void OnSoftClose() {
        // True only when the keyboard was closed by a multimedia click; in that case the panel
        // replaces the keyboard and the tag is reset.
        boolean show = (boolean) mBtnMultimedia.getTag(R.string.tagFirstKey);
        if (show) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLyKvml.getLayoutParams();
            mLyKvml.setVisibility(View.VISIBLE);
            mLyKvml.getChildAt(0).setVisibility(View.VISIBLE);
            params.height = EmoticonsKeyboardUtils.getDefKeyboardHeight(context);
            mLyKvml.setLayoutParams(params);
            mBtnMultimedia.setTag(R.string.tagFirstKey, false);
        } else {
            // A keyboard closed any other way leaves the panel hidden.
            mLyKvml.setVisibility(false);
        }

    }

    @Override
    public void OnSoftPop(int height) {
        // Stores the real keyboard height in the panel and hides the panel so it does not stack
        // under the keyboard.
        mLyKvml.updateHeight(height);
        mLyKvml.setVisibility(GONE);
        mLyKvml.getChildAt(0).setVisibility(GONE);
    }

    /**
     * Back key closes the function panel when it is shown.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (mDispatchKeyEventPreImeLock) {
                    mDispatchKeyEventPreImeLock = false;
                    return true;
                }
                // isShown also requires every ancestor to be visible, so a panel inside a hidden
                // parent does not consume the back key.
                if (mLyKvml.isShown()) {
                    reset();
                    return true;
                }
                break;
            default:
                return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Does not take focus in fullscreen.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Casts the context to Activity, so this view must be hosted directly by an Activity
        // context or the cast throws.
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * @see #requestFocus(int, Rect)
     */
    @Override
    public void requestChildFocus(View child, View focused) {
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return;
        }
        super.requestChildFocus(child, focused);
    }

    /**
     * Meant to be called by the host with key events in fullscreen mode. It consumes a back key
     * only to close an open panel; other ACTION_DOWN keys go to the EditText, and the method still
     * returns false.
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event){
        if (event == null) {
            return false;
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                EmoticonsKeyboardUtils.isFullScreen((Activity) getContext()) && mLyKvml.isShown()) {
            reset();
            return true;
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // On API 21 and above the check uses getShowSoftInputOnFocus; older versions fall back
            // to whether the EditText has focus.
            if ((Build.VERSION.SDK_INT >= 21 && mEtChat.getShowSoftInputOnFocus()
                    || (Build.VERSION.SDK_INT < 21 && mEtChat.isFocused()))) {
                mEtChat.onKeyDown(event.getKeyCode(), event);
            }
        }
        return false;
    }

    /**
     * Exposes the input field so callers can read or clear the message text.
     */
    public EditText getEtChat() {
        return mEtChat;
    }

    public TextView getBtnSend() {
        return mBtnSend;
    }

    public View getViewFuctionBtn() {
        return mBtnMultimedia;
    }
}
