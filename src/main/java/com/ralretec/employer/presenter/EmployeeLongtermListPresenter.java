/*
 * Loads a paged employee list tied to an order and runs two actions on employees, one by employee
 * id and one by id plus order id. Each method starts one request and forwards begin, end, success
 * and failure to the view from BasePresenter with the request's tag. All three responses are
 * parsed into EmployeePages, so the view receives the same type from each call and must use the
 * tag to know which one answered.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.EmployeePages;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

public class EmployeeLongtermListPresenter extends BasePresenter<IBaseView>{
    public EmployeeLongtermListPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }
    public void getEmployeeList(int orderId,
                                int page,String keyword,int publishType){
        // Passes orderId, page, keyword and publishType through, with a fixed 0 as the second
        // argument to ApiRequest.getEmployeeList. The page is not advanced here, so the caller
        // supplies each page number.
        ApiRequest.getEmployeeList(orderId,0, page, keyword, publishType, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                EmployeePages employeePages= GsonUtil.toObject(netWordResult.getData(),EmployeePages.class);
                getView().onSuccess(tag,employeePages);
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
    public void offerEmployees(int employeeId){
        ApiRequest.offerEmployees(employeeId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                // The action's reply goes through the same EmployeePages parsing as the list, so
                // the view receives that type from this call too and tells the two apart only by
                // tag.
                EmployeePages employeePages= GsonUtil.toObject(netWordResult.getData(),EmployeePages.class);
                getView().onSuccess(tag,employeePages);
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
    public void refuseEmployees(int id,int orderId){
        // Sends both the id and the orderId. As with offerEmployees, the reply is parsed as
        // EmployeePages and delivered under this request's tag.
        ApiRequest.refuseEmployees(id, orderId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                EmployeePages employeePages= GsonUtil.toObject(netWordResult.getData(),EmployeePages.class);
                getView().onSuccess(tag,employeePages);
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
