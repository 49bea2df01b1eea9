/*
 * Loads one invitation's details. getInviteList passes the id to
 * CommonApiRequest.getInviteSecondList and decodes the reply data with GsonUtil into a single
 * InviteBean. The bean goes to the view's onSuccess with the apiType, while begin, end and failure
 * (as code and message) are forwarded unchanged.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.InviteBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

public class InviteDetailPresenter extends BasePresenter<IBaseView> {

    public InviteDetailPresenter(IBaseView iView) {
        super(iView);
    }

    /**
     * 邀请详情
     */
    public void getInviteList(int id) {
        // The reply is decoded as one InviteBean object, not a list, so the view gets a single
        // bean for this apiType.
        CommonApiRequest.getInviteSecondList(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                InviteBean inviteBean = GsonUtil.toObject(result.getData(), InviteBean.class);
                getView().onSuccess(apiType, inviteBean);
            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                getView().onFailure(apiType, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String apiType) {
                getView().onBegin(apiType);
            }

            @Override
            public void onEnd(String apiType) {
                getView().onEnd(apiType);
            }
        }));
    }
}
