/*
 * Handles sign-up: requesting a verification code and registering with phone, code and password.
 * Both methods check the phone number locally first and report a bad one through onFailure with an
 * empty tag and code -1, without any network request. A successful registration stores the
 * returned user and its token in the UserUtil singleton before the view is told, so code run from
 * the view's onSuccess can already see the logged-in user.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.UserInfo;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.CommonUtil;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.UserUtil;

public class RegisterPresenter extends BasePresenter<IBaseView>{

    public RegisterPresenter(IBaseView view) {
        super(view);
    }

    /**
     * The type argument is sent as is to getMsgCode; the number check runs before it so an invalid
     * phone never reaches the server.
     */
    public void getCode(String phone,String type){
        if(!CommonUtil.checkMobilePhone(phone)){
            // The empty tag and -1 code mark a local validation failure, as opposed to a server
            // one that carries the request tag and the exception code.
            getView().onFailure("",-1,ResourceUtil.getString(R.string.confirm_phone_number));
            return;
        }

        CommonApiRequest.getMsgCode(phone, type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The view gets the whole result; nothing is stored locally for a code request.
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

    public void register(final String phone, String code, String password){
        if(!CommonUtil.checkMobilePhone(phone)){
            // Same local check and failure shape as getCode, but the message is a literal here
            // instead of a string resource.
            getView().onFailure("",-1,"请输入正确的手机号码");
            return;
        }


        CommonApiRequest.register(phone, code, password, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The user is stored first and then the token taken from that same parsed object,
                // both before the view is notified.
                UserInfo userInfo = GsonUtil.toObject(result.getData(), UserInfo.class);
                UserUtil.getInstance().setUser(userInfo);
                UserUtil.getInstance().setToken(userInfo.getToken());
                // The view receives the raw result, not the parsed UserInfo; it can read the user
                // from UserUtil instead.
                getView().onSuccess(tag,result);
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
