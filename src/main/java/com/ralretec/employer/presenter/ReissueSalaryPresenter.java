/*
 * Loads one page of the salary-reissue list, filtered by a search key, and passes it to the view
 * as a Pages object; the begin, end and failure callbacks are relayed to the view unchanged.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.bean.ReissueSalaryListBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;

/**
 * 再次发放工资
 */

public class ReissueSalaryPresenter extends BasePresenter<IBaseView> {
    public ReissueSalaryPresenter(IBaseView view) {
        super(view);
    }

    /**
     * The page number and search key are sent as given; no check is made here on an empty key or a
     * page below one.
     */
    public void reissueSalaryList(int page,String searchKey) {
        ApiRequest.reissueSalaryList(page, searchKey, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Pages.fromJson reads the paged payload and builds its items as
                // ReissueSalaryListBean, so the view gets the items together with the paging data
                // rather than a bare list.
                Pages reissueSalaryList = Pages.fromJson(result.getData(), ReissueSalaryListBean.class);
                getView().onSuccess(tag,reissueSalaryList);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }
}
