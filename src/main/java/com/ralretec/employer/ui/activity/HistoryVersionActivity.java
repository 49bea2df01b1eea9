/*
 * Lists every history version in one request through SplashPresenter's versionlist. loadData
 * starts the request, onSuccess fills the list, and a tap opens the detail page for the tapped
 * HistoryBean. Paging is turned off because the whole list comes back in one response.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.HistoryBean;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;

import java.util.List;

/**
 * 历史版本列表，一次取全，点开看该版本的更新内容
 */
@Route(path = "/app/HistoryVersionActivity")
public class HistoryVersionActivity extends BaseYsbListActivity<SplashPresenter, HistoryBean> {

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        super.initView(savedInstanceState, contentView);
        // Turned off because versionlist returns every version at once, so there is no next page
        // to load.
        enableLoadMore(false);
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The result comes back through onSuccess under the tag "versionlist".
        getPresenter().versionlist();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The adapter's data holds HistoryBean items, so the tapped item is passed to the detail
        // page as it is.
        IntentManager.intentToHistoryVersionDefailActivity((HistoryBean) adapter.getData().get(position));
    }

    @Override
    protected void convertData(BaseViewHolder helper, HistoryBean item) {
        // A version_no of 1.2.0 is shown as "V1.2.0", next to created_at as it is stored.
        helper.setText(R.id.tv_version, "V" + item.getVersion_no())
                .setText(R.id.tv_time, item.getCreated_at());
    }

    @Override
    public void onSuccess(String method, Object obj) {
        super.onSuccess(method, obj);
        if (method.equals("versionlist")) {
            // Replaces the list with the returned data, and shows the comm_empty_view text when
            // the list is empty.
            validPageAndResetData((List) obj, ResourceUtil.getString(R.string.comm_empty_view), "");
        }
    }

    @Override
    public void onFailure(String method, int code, String msg) {
        super.onFailure(method, code, msg);
        // Any failure, including ones from the base list handling, is shown as a toast with its
        // message.
        ToastUtil.show(msg);
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_history_version;
    }

    @Override
    protected String initTitleContent() {
        return "历史版本";
    }
}
