/*
 * Shows a web page inside a fragment and reacts to what the page reports. The page is loaded only
 * the first time the fragment becomes visible, when the fragment also registers itself as the web
 * callback. After that, server status codes go to the error handlers, and messages from the page
 * go to the start-page handler, the default notice page or a new web page.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.ralretec.employer.base.BaseWebFragment;
import com.ralretec.employer.base.helper.NoticeHelper;
import com.ralretec.employer.base.web.WebCallback;
import com.ralretec.employer.util.ResourceUtil;

public class DiscoverFragment extends BaseWebFragment implements WebCallback {
    @BindView(R.id.title)
    TextView title;
    /**
     * Set on the first visible call so that later show and hide toggles neither reload the page
     * nor reapply the status bar styling.
     */
    private boolean hasLoaded = false;

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return 2131427448;
    }

    @Override
    public void onStatusCode(int code) {
        // Only 500, 501 and 504 are handled; any other code, such as 502 or 503, falls through
        // with no action.
        switch (code) {
            case 500:
                onServerError();
                break;
            case 501:
            case 504:
                onServiceUnavailable();
                break;
        }

    }

    @Override
    public void onPageTitle(String title) {

    }

    @Override
    public void onJsMessage(String url) {
        // Messages that arrive while isActionAllowed returns false are dropped.
        if (!isActionAllowed()) {
            return;
        }
        // the start page path is also the one loaded in onHiddenChanged
        if (url.contains(ResourceUtil.getString(2131624120))) {
            handleStartPage();
        } else if (url.contains(ResourceUtil.getString(2131624260))) {
            NoticeHelper.openDefaultPage();
        } else {
            // A URL that matches neither resource string goes to openWeb with an empty first
            // argument.
            NoticeHelper.openWeb("", url);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // load the page only the first time the fragment becomes visible
        if (!hidden && !hasLoaded) {
            hasLoaded = true;
            // Registered before loadUrl so that status codes and messages from the first load
            // already reach this fragment.
            setWebCallback(this);
            setUrlInterceptEnabled(true);
            loadUrl("http://common.example" + ResourceUtil.getString(2131624120));
            ImmersionBar.with(this).statusBarColor(2131099809).statusBarDarkFont(true, 0.3F)
                    .titleBarMarginTop(title).init();
        }
    }
}
