/*
 * Loads the upgrade purchase details and starts a payment for a chosen option, reporting both
 * results to the view. getUpgradePurchase parses its reply into an UpgradeServiceBean. payPurchase
 * chooses how to parse its reply from the pay_way it was called with. Both methods pass begin, end
 * and failure events on unchanged.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.AliPayBean;
import com.ralretec.employer.bean.ServiceBean;
import com.ralretec.employer.bean.UpgradeServiceBean;
import com.ralretec.employer.bean.WxBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;

public class UpgradeServicePresenter extends BasePresenter<IBaseView> {
    public UpgradeServicePresenter(IBaseView view) {
        super(view);
    }

    public void getUpgradePurchase() {
        ApiRequest.getUpgradePurchase(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                UpgradeServiceBean upgradeServiceBean = GsonUtil.toObject(result.getData(), UpgradeServiceBean.class);
                getView().onSuccess(action, upgradeServiceBean);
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
     * payTypeId and pay_way go to ApiRequest.getPayPurchase. The callback also captures pay_way,
     * so the same number picks the response type when the reply arrives.
     */
    public void payPurchase(int payTypeId, int pay_way) {
        ApiRequest.getPayPurchase(payTypeId, pay_way, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

            @Override
            public void onSuccess(String action, NetWordResult result) {
                // pay_way 3 delivers a whole WxBean, while 4 delivers only the request string
                // taken from an AliPayBean, so the view gets an object in one case and a String in
                // the other. Any other pay_way value matches neither branch, and the view gets no
                // onSuccess call.
                if (pay_way == 3)
                {
                    WxBean wxBean = GsonUtil.toObject(result.getData(), WxBean.class);
                    getView().onSuccess(action, wxBean);
                }
                else if (pay_way == 4)
                {
                    AliPayBean aliPayBean = GsonUtil.toObject(result.getData(), AliPayBean.class);
                    getView().onSuccess(action, aliPayBean.getRequest_str());
                }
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
