/*
 * Sends three requests: a reset of the pay password, a message-code request and a login by phone
 * and code. Each one reports its outcome to the view. Every request passes begin, end and failure
 * events to getView() unchanged. Only codeLogin does more: it checks the number first, and it
 * stores the returned user before telling the view.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.UserInfo;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.CommonUtil;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.UserUtil;

public class ToLoginPresenter extends BasePresenter<IBaseView> {

    public ToLoginPresenter(IBaseView view) {
        super(view);
    }


    /**
     * Sends phone and pwd as given, with no local check, and passes the raw NetWordResult to the
     * view on success.
     */
    public void payResetPwd(String phone, String pwd) {
        CommonApiRequest.payResetPwd(phone, pwd, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                getView().onSuccess(action, result);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Calls CommonApiRequest.getMsgCode with both phone and pwd; the view receives the unparsed
     * result.
     */
    public void getCode(String phone, String pwd) {
        CommonApiRequest.getMsgCode(phone, pwd, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                getView().onSuccess(action, result);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    public void codeLogin(String phone, String code) {
        // A number that fails CommonUtil.checkMobilePhone is rejected before any request is made,
        // with action "", code -1 and a prompt message. Since no request runs, the view gets no
        // onBegin or onEnd in this case.
        if (!CommonUtil.checkMobilePhone(phone)) {
            getView().onFailure("", -1, "请输入正确的手机号码");
            return;
        }
        CommonApiRequest.codeLogin(phone, code, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                // The user and token are stored in the UserUtil singleton before the view is told,
                // so code that reacts to onSuccess can already read them. The view itself still
                // receives the raw result, not the UserInfo.
                UserInfo userInfo = GsonUtil.toObject(result.getData(), UserInfo.class);
                UserUtil.getInstance().setUser(userInfo);
                UserUtil.getInstance().setToken(userInfo.getToken());
                getView().onSuccess(action, result);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }
}
