/*
 * Shows a notice page in an X5WebView and, on submit, asks XinYongPresenter to create a signing.
 * The bosssigncreatesign result is turned into a string shown in a dialog. The dialog's cancel
 * button copies that string to the clipboard and sets isClicp. Its confirm button finishes the
 * screen and posts this class's simple name on the event bus, but only if the string was copied.
 * When the user is logged in, the page URL gets the token and user id appended.
 */
package com.ralretec.employer.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.web.X5WebView;
import com.ralretec.employer.presenter.XinYongPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.OpenXinYongAccountDialog;

@Route(path = "/app/mOpenXinYongAccountActivity")
public class OpenXinYongAccountActivity extends BaseYsbActivity<XinYongPresenter> {

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.webview)
    X5WebView mWebView;

    protected String mUrl;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        // Loads immediately; with no network nothing is loaded, and nothing here retries.
        setUrl(ResourceUtil.getString(R.string.openxinyongUrl));
    }

    @OnClick(R.id.btn_submit)
    void onClick(View view) {
        if (!DoubleClickUtil.getInstance().enableClick()) return;
        if (view.getId() == R.id.btn_submit) {
            getPresenter().bosssigncreatesign();
        }
    }

    /**
     * Set only by the dialog's copy button; reset each time a new dialog opens.
     */
    boolean isClicp = false;

    private void showSuccessOpen(final String url) {
        isClicp = false;
        OpenXinYongAccountDialog dialog = new OpenXinYongAccountDialog(this);
        dialog.setContent(url);
        dialog.setListener(new OpenXinYongAccountDialog.OnItemClickListener() {
            @Override
            public void onCancle() {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(url);
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtil.show("已复制到剪切板");
                isClicp = true;
            }

            @Override
            public void onSure() {
                if (isClicp) {
                    // Listeners must match on this class's simple name, since that string is the
                    // whole event.
                    EventBusManager.post(OpenXinYongAccountActivity.class.getSimpleName());
                }
                finish();
            }
        }).show();
    }

    @Override
    public void onSuccess(String tag, Object object) {
        if ("bosssigncreatesign".equals(tag)) {
            // A null result shows no dialog.
            if (object != null) {
                showSuccessOpen(object.toString());
            }
        }
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
        loadUrl();
    }

    @Override
    public void onFailure(String tag, int errcode, String desc) {
        super.onFailure(tag, errcode, desc);
        ToastUtil.show(desc);
    }

    public void loadUrl() {
        if (!NetworkUtils.isConnected()) return;
        StringBuffer sb = new StringBuffer(mUrl);

        // Any occurrence of http anywhere in the string skips the prefix, not only one at the
        // start.
        if (sb.indexOf("http") < 0) {
            sb.insert(0, "http://");
        }

        if (UserUtil.getInstance().isLogin()) {
            if (!sb.toString().contains("?")) {
                sb.append("?");
            } else {
                // Adds & only when text follows the last ?, e.g. p?x=1 gets one and p? does not.
                if (sb.lastIndexOf("?") < sb.length() - 1) {
                    sb.append("&");
                }
            }
            sb.append("token=");
            sb.append(UserUtil.getInstance().getToken());

            sb.append("&id=");
            sb.append(UserUtil.getInstance().getUser().getId());

        }

        mWebView.disableLocalJsInterface(sb.toString());
        mWebView.loadUrl(sb.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after destroy keeps the view from being destroyed a second time.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected String initTitleContent() {
        return "专户开通须知";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_openxinyongaccount;
    }

}
