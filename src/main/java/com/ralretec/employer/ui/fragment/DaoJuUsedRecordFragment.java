/*
 * Shows the paged history of prop usage, requested page by page with propuselog and drawn with the
 * revenue and expenditure row layout. It starts loading once its views are ready, and each reply
 * is read as a Pages object whose lists feed the base paging.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.bean.DaoJuBean;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;

/**
 * 道具使用记录
 */
public class DaoJuUsedRecordFragment extends BaseYsbListFragment<SplashPresenter, DaoJuBean.ListBean> {

    public static DaoJuUsedRecordFragment getInstance() {
        DaoJuUsedRecordFragment daoJuUsedRecordFragment = new DaoJuUsedRecordFragment();
        Bundle bundle = new Bundle();
        daoJuUsedRecordFragment.setArguments(bundle);
        return daoJuUsedRecordFragment;
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().propuselog(page);
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_revenue_and_expenditure;
    }

    /**
     * An empty body that does not call super, so nothing runs here when a request begins.
     */
    @Override
    public void onBegin(String funName) {

    }

    @Override
    protected void convertData(BaseViewHolder helper, DaoJuBean.ListBean item) {
        // Unlike the other lists, super.convertData is not called; the status view gets true
        // through setGone and then shows the entry's desc.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_date, "时间："+item.getCreated_at())
                .setText(R.id.tv_money,item.getUpdate_value())
                .setGone(R.id.tv_status,true)
                .setText(R.id.tv_status,item.getDesc());
    }

    @Override
    public void onSuccess(String funName, Object data) {
        super.onSuccess(funName, data);

        String s = ResourceUtil.getString(R.string.comm_empty_view);
        // A null reply shows the common empty text and stops before the cast to Pages.
        if (data == null){
            showNotContentError(s);
            return;
        }
        Pages daoJuBean = (Pages) data;
        validPageAndSetData(daoJuBean.getLists(), s, "");
    }

    @Override
    public void onFailure(String funName, int code, String message) {
        super.onFailure(funName, code, message);
        ToastUtil.show(message);
    }
}
