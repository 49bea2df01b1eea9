/*
 * Shows a paged, pull-to-refresh list of feedback records titled "反馈记录", calling autoRefresh as
 * soon as the view is built. Each load asks the presenter for the current page, and the reply
 * comes back through onSuccess or onFailure tagged with a method name. A "feedbacklist" reply
 * hands its page of IdeaBean items to validPageAndSetData. Tapping a row opens the detail screen
 * for that row's bean.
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
import com.ralretec.employer.bean.IdeaBean;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.presenter.YiJianFanKuiPresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;

@Route(path = "/app/mYiJianFanKuisActivity")
public class YiJianFanKuisActivity extends BaseYsbListActivity<YiJianFanKuiPresenter, IdeaBean> {

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        super.initView(savedInstanceState, contentView);
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        // page is the base class's current page counter, passed as is to the presenter's
        // feedbacklist request.
        getPresenter().feedbacklist(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        IntentManager.intentToYiJianFanKuiDefailActivity((IdeaBean) adapter.getData().get(position));
    }

    @Override
    protected void convertData(BaseViewHolder helper, IdeaBean item) {
        // tv_tag2 is hidden when is_reply equals 1 and shown for any other value, including 0.
        helper.setText(R.id.tv_content, item.getContent())
                .setGone(R.id.tv_tag2, item.getIs_reply() == 1)
                .setText(R.id.tv_tag1, item.getType_text())
                .setText(R.id.tv_time, item.getCreated_at());
    }

    @Override
    public void onSuccess(String method, Object obj) {
        super.onSuccess(method, obj);
        // Only the "feedbacklist" reply is unpacked here; other method names get only the base
        // class handling.
        if (method.equals("feedbacklist")) {
            String emptyMsg = ResourceUtil.getString(R.string.comm_empty_view);
            // obj must be a Pages, since the cast throws for any other type; the empty-view text
            // is used when the page holds no items.
            validPageAndSetData(((Pages) obj).getLists(), emptyMsg, "");
        }
    }

    @Override
    public void onFailure(String method, int code, String msg) {
        super.onFailure(method, code, msg);
        // Any failure, whatever its method or code, is shown to the user as its message text.
        ToastUtil.show(msg);
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_yijianfankui;
    }

    @Override
    protected String initTitleContent() {
        return "反馈记录";
    }
}
