/*
 * Sends account binding, unbinding and SMS code requests, passing each request's begin, success,
 * failure and end events to the view with the network callback's tag. bindCard and the private
 * unbind helper each pass a fixed type string to the common API; the public unbind-style methods
 * only choose that string and then delegate. On success the view receives the whole NetWordResult
 * rather than just its message.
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

public class BindCardPresenter extends BasePresenter<IBaseView> {
    public BindCardPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Delegates to unbind with type "5" and the code.
     */
    public void unBindBankCard(String bank_id, String code){
        unbind("5",code);
    }

    /**
     * The type argument and the fixed "5" are passed first, then the code and bank_id, in the
     * order that CommonApiRequest.bind takes them.
     */
    public void bindCard(String bank_id, String code,String type){
        CommonApiRequest.bind(type,"5",code,bank_id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    public void getCode(String number,String type) {
        // An invalid phone number is rejected locally: the view gets onFailure with an empty tag
        // and code -1, and no request, onBegin or onEnd follows.
        if (!CommonUtil.checkMobilePhone(number)) {
            getView().onFailure("", -1,ResourceUtil.getString(R.string.confirm_phone_number));
            return;
        }
        CommonApiRequest.getMsgCode(number, type,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    /**
     * Delegates to unbind with type "3" and the code.
     */
    public void bindWechat(String code){
        unbind("3",code);
    }

    /**
     * Delegates to unbind with type "4" and the code.
     */
    public void unbindAlipay(String code) {
        unbind("4",code);
    }

    /**
     * Shared request for the delegating methods above; CommonApiRequest.unbind takes the code
     * before the type.
     */
    private void unbind(String type,String code){
        CommonApiRequest.unbind(code,type,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }
}
