/*
 * Fetches invite data for one view through three requests (list, detail and RQ), and all three
 * handle their callbacks the same way. On success the response data is parsed into an InviteBean
 * and passed to the view's onSuccess with the request tag. Failure, begin and end events go
 * straight to the matching view methods. All three report to the single view held by the base
 * presenter and deliver the same bean type, so the view can tell their results apart only by tag.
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

public class InviteGiftPresenter extends BasePresenter<IBaseView> {

    public InviteGiftPresenter(IBaseView view) {
        super(view);
    }

    public void getInviteList(){
        // A failure passes the exception's code and message through unchanged, so the view shows
        // whatever the network layer put there.
        CommonApiRequest.getInviteList(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The raw data is converted with GsonUtil into an InviteBean, the same type the
                // detail and RQ requests produce.
                InviteBean data = GsonUtil.toObject(result.getData(), InviteBean.class);
                getView().onSuccess(tag,data);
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

    public void getInviteDetail(){
        CommonApiRequest.getInviteDetail(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // This parses into the same InviteBean as the list request, so only the tag tells
                // this result apart in the view.
                InviteBean data = GsonUtil.toObject(result.getData(), InviteBean.class);
                getView().onSuccess(tag,data);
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

    public void getInviteRQ(){
        CommonApiRequest.getInviteRQ(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // This also yields an InviteBean, so a view that handles all three requests must
                // branch on tag and not on the type of the data.
                InviteBean data = GsonUtil.toObject(result.getData(), InviteBean.class);
                getView().onSuccess(tag,data);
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
