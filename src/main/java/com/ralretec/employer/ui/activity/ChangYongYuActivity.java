/*
 * Shows a list of preset invitation phrases from the presenter and returns the one the user picks
 * to the calling screen. initView adds a confirm button and calls autoRefresh, which leads to
 * loadData asking the presenter for the list. onSuccess hands the result to the list base class or
 * shows the empty view. Row taps toggle check marks and record the tapped index in prePosition,
 * which the confirm handler reads.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.bean.WorkTypeCheckBean;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.TitleBar;

import java.util.List;

/**
 * 常用语
 */
@Route(path = "/app/Path_ChangYongYu")
public class ChangYongYuActivity extends BaseYsbListActivity<SplashPresenter, WorkTypeCheckBean> {
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        super.initView(savedInstanceState, contentView);
        // The right title-bar button is the confirm action.
        mTitleBar.setRightButtonText("确定");
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                // A value of -1, or a last clicked row that is no longer checked, means no row is
                // chosen, so the screen closes without setting a result. Otherwise the name of the
                // last clicked row is returned under "result" with code 1000.
                if(prePosition != -1 && mAdapter.getData().get(prePosition).isCheck()) {
                Intent intent = new Intent();
                intent.putExtra("result",mAdapter.getData().get(prePosition).getWorkTypeName());
                setResult(1000,intent);
                finish();
                }
                finish();
            }
        });
        autoRefresh();
    }

    @Override
    protected String initTitleContent() {
        return "常用语邀请";
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_changyongyu;
    }

    @Override
    protected void convertData(BaseViewHolder helper, WorkTypeCheckBean item) {
        super.convertData(helper, item);
        // Each row's icon follows isCheck, so the adapter notify calls in onItemClick are what
        // redraw the check marks.
        helper.setImageResource(R.id.iv_check, item.isCheck() ? R.mipmap.ic_select_type1 : R.mipmap.ic_select_no)
                .setText(R.id.tv_employee_info, item.getWorkTypeName());
    }

    @Override
    public void loadData() {
        super.loadData();
        // This request's reply arrives in onSuccess under the action "orderinviteremark".
        getPresenter().orderinviteremark();
    }

    @Override
    public void onSuccess(String action, Object object) {
        super.onSuccess(action, object);
        switch (action) {
            case "orderinviteremark":
                // The selection is reset on every load because the old index would point into the
                // replaced list.
                prePosition = -1;
                String empty = ResourceUtil.getString(R.string.comm_empty_view);
                // A null result shows the empty view directly. Otherwise validPageAndSetData
                // receives the same empty text for the case of an empty list.
                if (object == null) {
                    showNotContentError(empty,"");
                } else {
                    validPageAndSetData((List<WorkTypeCheckBean>) object, empty, "");
                }
                break;
        }
    }

    @Override
    public void onFailure(String action, int code, String message) {
        super.onFailure(action, code, message);
        ToastUtil.show(message);
    }

    /**
     * Index of the last tapped row, or -1 when nothing has been tapped since the last load. The
     * row may be unchecked if it was tapped twice.
     */
    int prePosition = -1;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Example: tap row 2, then row 5. The first tap checks row 2 and refreshes only that row.
        // The second tap unchecks row 2, checks row 5 and refreshes everything. Tapping row 5
        // again unchecks it, so no row is checked while prePosition stays 5.
        if (prePosition != -1) {
            if (prePosition != position) {
                ((WorkTypeCheckBean) adapter.getData().get(prePosition)).setCheck(false);
            }
            WorkTypeCheckBean bean = ((WorkTypeCheckBean) adapter.getData().get(position));
            bean.setCheck(!bean.isCheck());
            adapter.notifyDataSetChanged();
        } else {
            ((WorkTypeCheckBean) adapter.getData().get(position)).setCheck(true);
            // Only one row changed, so a single-item refresh is enough.
            adapter.notifyItemChanged(position);
        }
        prePosition = position;
    }
}
