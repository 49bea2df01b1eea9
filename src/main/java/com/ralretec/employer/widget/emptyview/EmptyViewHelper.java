package com.ralretec.employer.widget.emptyview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralretec.employer.R;

/**
 * Error page laid over a content container. bind() gives the container; the page is added on top
 * of the content when shown and removed again by hideEmptyView(). A tap on the page goes to the
 * listener with the status it shows (STATUS_NETWORK_ERROR or STATUS_CONNECTION_ERROR), so the
 * owner can hide it and load again.
 */
public class EmptyViewHelper implements View.OnClickListener {

    /**
     * No network connection.
     */
    public static final int STATUS_NETWORK_ERROR = 4098;
    /**
     * The server could not be reached or answered with an error.
     */
    public static final int STATUS_CONNECTION_ERROR = 4099;

    private final Activity mActivity;
    private FrameLayout mContainer;
    private View mEmptyView;
    private TextView mTextView;
    private int mStatus;
    private OnEmptyViewClickListener mListener;

    public EmptyViewHelper(Activity activity) {
        this.mActivity = activity;
    }

    public void bind(FrameLayout container) {
        this.mContainer = container;
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener listener) {
        this.mListener = listener;
    }

    public void showNetWorkError() {
        show(STATUS_NETWORK_ERROR, mActivity.getString(R.string.widget_empty_network_error));
    }

    public void showConnectionError() {
        show(STATUS_CONNECTION_ERROR, mActivity.getString(R.string.widget_empty_connection_error));
    }

    private void show(int status, String text) {
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.widget_empty_view, mContainer, false);
            mTextView = mEmptyView.findViewById(R.id.tv_empty_view_text);
            mEmptyView.setOnClickListener(this);
        }
        mStatus = status;
        mTextView.setText(text);
        if (mEmptyView.getParent() == null) {
            mContainer.addView(mEmptyView);
        }
    }

    public void hideEmptyView() {
        if (mEmptyView != null && mEmptyView.getParent() != null) {
            mContainer.removeView(mEmptyView);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onEmptyViewClick(v, mStatus);
        }
    }

    public interface OnEmptyViewClickListener {
        void onEmptyViewClick(View view, int status);
    }
}
