/*
 * Runs a phone-number change in two requests: getCode asks for a message code for a number, and
 * changePhone submits the new number with that code and the current number. Both pass the request
 * tag to the view's begin, end, failure and success methods, and both hand over the raw
 * NetWordResult on success.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.CommonUtil;
import com.ralretec.employer.util.ResourceUtil;

public class ChangePhonePresenter extends BasePresenter<IBaseView> {
    public ChangePhonePresenter(IBaseView view) {
        super(view);
    }
    public void getCode(String phone,String type){
        // A number that fails CommonUtil.checkMobilePhone is rejected locally: the view gets
        // onFailure with an empty tag, code -1 and a localized prompt. No request is sent, and
        // onBegin and onEnd never fire in this case.
        if(!CommonUtil.checkMobilePhone(phone)){
            getView().onFailure("", -1, ResourceUtil.getString(R.string.confirm_phone_number));
            return;
        }
        CommonApiRequest.getMsgCode(phone,type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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

    public void changePhone(String phone,String code,String currentPhone){
        // No local format check runs here; phone, code and currentPhone go to the request as
        // given.
        CommonApiRequest.changePhone(phone, code, currentPhone, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
}
