/*
 * Loads a list of companies and deletes one by id, relaying each request's begin, end, success and
 * failure to the view held by BasePresenter with the request's tag. The list payload is parsed
 * into CompanyBaseBean items, while the delete result goes to the view unparsed.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.CompanyBaseBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;

public class CompanyPresenter extends BasePresenter<IBaseView>{
    public CompanyPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }
    public void getCompanyList(){
        ApiRequest.getCompanyList(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                // The request takes no paging arguments, and the payload is parsed as a JSON array
                // into CompanyBaseBean items.
                List<CompanyBaseBean> list= GsonUtil.toList(netWordResult.getData(),CompanyBaseBean.class);
                getView().onSuccess(tag,list);
            }

            @Override
            public void onFail(String tag, NetWordException netWordException) {
                getView().onFailure(tag,netWordException.getCode(),netWordException.getMessage());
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
    public void deleteCompany(int companyId){
        ApiRequest.deleteCompany(companyId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                // The view gets the raw NetWordResult, so refreshing the list after a delete is
                // left to it, for example by calling getCompanyList again.
                getView().onSuccess(tag,netWordResult);
            }

            @Override
            public void onFail(String tag, NetWordException netWordException) {
                getView().onFailure(tag,netWordException.getCode(),netWordException.getMessage());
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
