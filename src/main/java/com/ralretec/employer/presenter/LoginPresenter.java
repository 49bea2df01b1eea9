/*
 * Drives login-related requests: code registration, code login, asking for an SMS code and
 * cancelling a company account. The first three check the mobile number locally. If the check
 * fails they report a failure to the view with an empty tag and code -1, and they send no request.
 * On success, registration and login parse the data into UserInfo and store both the user and its
 * token in the UserUtil singleton before telling the view, so later requests can find the session.
 * All four methods forward failure, begin and end events to the view unchanged.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.UserInfo;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.service.ServiceApiRequest;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.CommonUtil;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<IBaseView> {

    public LoginPresenter(IBaseView view) {
        super(view);
    }

    public void register(String mobile,String verify,String inviteeCode) {
        // A rejected number stops here, and the view gets onFailure with no onBegin or onEnd
        // around it, so the view should not wait for an end event to reset its loading state.
        if (!CommonUtil.checkMobilePhone(mobile)) {
            getView().onFailure("", -1, "请输入正确的手机号码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // These are the same keys codeLogin sends, plus invitee_code. inviteeCode is put as given,
        // so a null or empty value is still part of the map.
        map.put("type", "code");
        map.put("mobile", mobile);
        map.put("verify", verify);
        map.put("invitee_code", inviteeCode);
        ServiceApiRequest.register(map,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The user is stored before its token, and both are stored before the view is
                // told, so a view reacting to success already sees the logged-in state. The view
                // receives the raw result, not the parsed UserInfo.
                UserInfo data = GsonUtil.toObject(result.getData(), UserInfo.class);
                UserUtil.getInstance().setUser(data);
                UserUtil.getInstance().setToken(data.getToken());
                getView().onSuccess(tag,result);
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
     * This follows the same flow as register but goes to the login endpoint without an invitee
     * code. On success it replaces any stored user and token.
     */
    public void codeLogin(String mobile,String verify) {
        if (!CommonUtil.checkMobilePhone(mobile)) {
            getView().onFailure("", -1, "请输入正确的手机号码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", "code");
        map.put("mobile", mobile);
        map.put("verify", verify);
        ServiceApiRequest.login(map,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                UserInfo data = GsonUtil.toObject(result.getData(), UserInfo.class);
                UserUtil.getInstance().setUser(data);
                UserUtil.getInstance().setToken(data.getToken());
                getView().onSuccess(tag,result);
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
     * Requests an SMS verification code for the given mobile number.
     */
    public void getCode(String mobile, String type) {
        if (!CommonUtil.checkMobilePhone(mobile)) {
            // Unlike the other two checks, the message here comes from a string resource and not
            // from a literal.
            getView().onFailure("",-1, ResourceUtil.getString(R.string.confirm_phone_number));
            return;
        }
        // type is passed through without a check. Success forwards the raw result and stores
        // nothing.
        CommonApiRequest.getMsgCode(mobile,type,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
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
     * Starts from the shared common parameters and adds the cancellation code. real_name and
     * id_card must not be null, because equals is called on them. An empty string leaves that key
     * out of the request. No local validation is done here, unlike the phone-based methods.
     */
    public void company_cancel(String code,String real_name,String id_card) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("code", code);
        if(!real_name.equals("")){
            params.put("real_name", real_name);
        }
        if(!id_card.equals("")){
            params.put("id_card", id_card);
        }
        ServiceApiRequest.company_cancel(params, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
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
