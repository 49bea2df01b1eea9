/*
 * Presenter for the salary-reissue detail page: one call loads the detail of a reissue log entry
 * and the other performs the reissue with a verification code. Both parse the payload into
 * ReissueSalaryBean and relay the begin, end and failure callbacks to the view, so the view tells
 * the two results apart only by their tags.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.ReissueSalaryBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

/**
 * 再次发放工资详情
 */

public class ReissueSalaryDetailPresenter extends BasePresenter<IBaseView> {
    public ReissueSalaryDetailPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Loads the detail for the given log id; the parsed bean goes to the view as is.
     */
    public void reissueSalaryDetail(int logId) {
        ApiRequest.reissueSalaryDetail(logId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                ReissueSalaryBean reissueSalaryBean = GsonUtil.toObject(result.getData(), ReissueSalaryBean.class);
                getView().onSuccess(tag,reissueSalaryBean);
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

    /**
     * Sends the log id, the verification code the user entered and an extra id string together;
     * the answer is parsed into the same bean type as the detail call.
     */
    public void reissueSalaryDeal(int logId, String verificationCode, String id) {
        ApiRequest.reissueSalaryDeal(logId, verificationCode, id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Because this result has the same type as reissueSalaryDetail's, a view handling
                // both must branch on the tag rather than on the object type.
                ReissueSalaryBean reissueSalaryBean = GsonUtil.toObject(result.getData(), ReissueSalaryBean.class);
                getView().onSuccess(tag,reissueSalaryBean);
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
