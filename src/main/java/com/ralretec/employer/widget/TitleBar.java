/*
 * Compound view that inflates widget_title_bar into itself and sends the taps of its five child
 * views through one onClick. onClick picks the listener by view id and does nothing when that
 * listener is null. Setters change the text, colour, image and visibility of the children
 * directly. Text setters hide a right button when given null or empty text, while the image at
 * right_image_button1 needs its own visibility call. Each child has its own listener field, and
 * the two right text buttons share the OnRightButtonClickListener type.
 */
package com.ralretec.employer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralretec.employer.R;

/**
 * Title bar of the screens: back button on the left, title in the middle, and on the right an
 * image button (right_image_button1), two text buttons and a second image button. The back button
 * shows once it has a listener; the right views stay hidden until a text or image is given to them.
 * A bar placed in a layout takes its title from app:widget_title.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private ImageView mBackButton;
    private TextView mTitleText;
    private ImageView mRightImage1;
    private TextView mRightButton2;
    private TextView mRightButton;
    private ImageView mRightImageButton;

    private OnBackButtonClickListener mOnBackButtonClickListener;
    private OnRightButtonClickListener mOnRightButtonClickListener;
    private OnRightButtonClickListener mOnRightButton2ClickListener;
    private OnRightImgClickLIstener mOnRightImgClickLIstener;
    private OnRightImage1ClickListener mOnRightImage1ClickListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        mBackButton = findViewById(R.id.back_button);
        mTitleText = findViewById(R.id.title_text);
        mRightImage1 = findViewById(R.id.right_image_button1);
        mRightButton2 = findViewById(R.id.right_button2);
        mRightButton = findViewById(R.id.right_button);
        mRightImageButton = findViewById(R.id.right_image_button);

        // Every child gets this same click handler; the listener for each view is looked up later
        // in onClick.
        mBackButton.setOnClickListener(this);
        mRightImage1.setOnClickListener(this);
        mRightButton2.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        mRightImageButton.setOnClickListener(this);

        // The styled attributes are read once and recycled straight after. When app:widget_title
        // is absent, getString returns null and the title is left empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.widget_TitleBar);
        mTitleText.setText(a.getString(R.styleable.widget_TitleBar_widget_title));
        a.recycle();
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setTitleTextColor(int color) {
        mTitleText.setTextColor(color);
    }

    /**
     * Sets the default bold typeface, replacing any typeface the layout gave the title.
     */
    public void setTextBold() {
        mTitleText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setTitleBackground(Drawable drawable) {
        // Sets the background of the whole bar, not only of the title view.
        setBackground(drawable);
    }

    /**
     * Replaces the back arrow; the given drawable keeps its own colours.
     */
    public void setBackIconView(Drawable drawable) {
        // The tint list is cleared before the drawable is set, so a tint from the layout is
        // dropped along with the old arrow.
        mBackButton.setImageTintList(null);
        mBackButton.setImageDrawable(drawable);
    }

    /**
     * An empty text hides the button.
     */
    public void setRightButtonText(String text) {
        mRightButton.setText(text);
        // null counts the same as empty text. Any other text, even a single space, shows the
        // button.
        mRightButton.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * @param colorRes colour resource id, e.g. R.color.text_color_222222
     */
    public void setRightButtonTextColor(int colorRes) {
        // The argument must be a colour resource id, which is resolved here; a colour value such
        // as 0xFF222222 is not accepted.
        mRightButton.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightButtonText2(String text) {
        mRightButton2.setText(text);
        // Same rule as setRightButtonText: null or empty text hides right_button2.
        mRightButton2.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * @param colorRes colour resource id
     */
    public void setRightButtonText2Color(int colorRes) {
        mRightButton2.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Sets the right image and shows it.
     */
    public void setRightImageButtonDrawable(int resId) {
        mRightImageButton.setImageResource(resId);
        // Unlike setRightImage1Bg, this setter also makes the image visible;
        // setShowRightImageButton can hide it again.
        mRightImageButton.setVisibility(VISIBLE);
    }

    public void setShowRightImageButton(boolean show) {
        mRightImageButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Only sets the image; setRightImage1Visiable shows it.
     */
    public void setRightImage1Bg(int resId) {
        mRightImage1.setImageResource(resId);
    }

    public void setRightImage1Visiable(boolean visible) {
        mRightImage1.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBackButtonClickListener(OnBackButtonClickListener listener) {
        mOnBackButtonClickListener = listener;
        // Passing null both removes the listener and hides the back button; a non-null listener
        // shows it.
        mBackButton.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        // This setter and the three below only store the listener and leave visibility alone, so
        // the matching view must be shown by its own text, image or visibility setter.
        mOnRightButtonClickListener = listener;
    }

    public void setOnRightButton2ClickListener(OnRightButtonClickListener listener) {
        mOnRightButton2ClickListener = listener;
    }

    public void setOnRightImgListener(OnRightImgClickLIstener listener) {
        mOnRightImgClickLIstener = listener;
    }

    public void setOnRightImage1ClickListener(OnRightImage1ClickListener listener) {
        mOnRightImage1ClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Ids are matched against the children inflated in the constructor; a view with any other
        // id falls through with no action.
        switch (v.getId()) {
            case R.id.back_button:
                if (mOnBackButtonClickListener != null) {
                    mOnBackButtonClickListener.onBackButtonClick();
                }
                break;
            case R.id.right_button:
                if (mOnRightButtonClickListener != null) {
                    mOnRightButtonClickListener.onRightButtonClick();
                }
                break;
            case R.id.right_button2:
                if (mOnRightButton2ClickListener != null) {
                    mOnRightButton2ClickListener.onRightButtonClick();
                }
                break;
            case R.id.right_image_button:
                if (mOnRightImgClickLIstener != null) {
                    // right_image_button reports through clickBack of OnRightImgClickLIstener.
                    mOnRightImgClickLIstener.clickBack();
                }
                break;
            case R.id.right_image_button1:
                if (mOnRightImage1ClickListener != null) {
                    // right_image_button1 uses OnRightImage1ClickListener. Its method is also
                    // named onRightButtonClick, but it belongs to a separate interface from the
                    // one the text buttons use.
                    mOnRightImage1ClickListener.onRightButtonClick();
                }
                break;
        }
    }

    public interface OnBackButtonClickListener {
        void onBackButtonClick();
    }

    public interface OnCloseButtonClickListener {
        void onCloseButtonClick();
    }

    /**
     * Shared by right_button and right_button2. They are held in separate fields, so one object
     * can serve both buttons or each button can have its own.
     */
    public interface OnRightButtonClickListener {
        void onRightButtonClick();
    }

    public interface OnRightImage1ClickListener {
        void onRightButtonClick();
    }

    public interface OnRightImgClickLIstener {
        void clickBack();
    }
}
