/*
 * Fetches the recharge details and builds a payment order for a chosen amount and payment way,
 * relaying the begin, end and failure callbacks to the view and the parsed answer to its
 * onSuccess.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.RechargeInfo;
import com.ralretec.employer.bean.WxBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

public class RechargePresenter extends BasePresenter<IBaseView>{

    public RechargePresenter(IBaseView view) {
        super(view);
    }

    /**
     * payWay is final so the anonymous callback can read it and pick how to parse the payload.
     */
    public void getPayInfo(double money,final int payWay){
        CommonApiRequest.getPayInfo(money,payWay,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // For payWay 3 the payload is parsed into a WxBean; for payWay 4 it is passed on
                // as its string form; for any other value onSuccess is not called at all, and the
                // view sees only onBegin and onEnd.
                if (payWay == 3) {
                    WxBean wxBean = GsonUtil.toObject(result.getData(), WxBean.class);
                    getView().onSuccess(tag ,wxBean);
                } else if(payWay == 4) {
                    // toString on the payload gives the view a plain string rather than a parsed
                    // object.
                    getView().onSuccess(tag, result.getData().toString());
                }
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
     * The recharge information is parsed straight into a RechargeInfo and handed on in the same
     * call.
     */
    public void getRechargeInfo() {
        CommonApiRequest.getRechargeInfo(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, GsonUtil.toObject(result.getData(), RechargeInfo.class));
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
