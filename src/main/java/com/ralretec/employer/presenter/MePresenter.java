/*
 * Fetches personal data for one view: feedback defaults, the talent total, owned props, the user's
 * own info, a quick-audit list and leftover equity. Each method sends one request and forwards
 * onFailure, onBegin and onEnd unchanged. onSuccess receives a parsed bean, a list or a computed
 * number under the request's tag. getMyInfo also starts getTalentTotal, so one call produces two
 * separate requests whose callbacks the view tells apart by tag. Only getMyInfo writes shared
 * state, saving the parsed user info through the UserUtil singleton.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.DaoJuBean;
import com.ralretec.employer.bean.FastAuditBean;
import com.ralretec.employer.bean.IdeaConfigBean;
import com.ralretec.employer.bean.IeftoverBean;
import com.ralretec.employer.bean.UserInfoBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class MePresenter extends BasePresenter<IBaseView> {

    public MePresenter(IBaseView view) {
        super(view);
    }

    public void feedbackfromdefault(){
        CommonApiRequest.feedbackfromdefault(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data is parsed into IdeaConfigBean and handed to the view with no further
                // processing.
                IdeaConfigBean data = GsonUtil.toObject(result.getData(), IdeaConfigBean.class);
                getView().onSuccess(tag, data);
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

    /**
     * 获取总人才数
     */
    public void getTalentTotal() {
        CommonApiRequest.getTalentTotal(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data is cast straight to ArrayList instead of being parsed with GsonUtil, so
                // the network layer must already have produced an ArrayList. Any other type throws
                // ClassCastException here, and null passes through as null.
                ArrayList data=(ArrayList)(result.getData());
                getView().onSuccess(tag, data);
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

    public void propownlist() {
        CommonApiRequest.propownlist(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Adds up the num field over every owned item and sends only that sum, not the
                // bean. For items with num 2 and 3, the view gets 5.
                DaoJuBean data=GsonUtil.toObject(result.getData(),DaoJuBean.class);
                int chance=0;
                List<DaoJuBean.ListBean> list=data.getList();
                // A null or empty list leaves chance at 0, so the view still receives a number.
                if(list!=null && list.size()>0){
                    for(DaoJuBean.ListBean listBean:list){
                        chance+=listBean.getNum();
                    }
                }
                getView().onSuccess(tag, chance);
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

    public void getMyInfo() {
        // The talent-total request is sent first and on its own, so its callbacks reach the view
        // under its own tag whatever happens to the info request.
        getTalentTotal();
        CommonApiRequest.getMyInfo(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                UserInfoBean data=GsonUtil.toObject(result.getData(),UserInfoBean.class);
                // The info is saved before onSuccess runs, so the view's handler and any later
                // reader of UserUtil see the new data.
                UserUtil.getInstance().saveUserInfo(data);
                getView().onSuccess(tag, data);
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


    /**
     * 快速审核人才
     */

    public void getAuditList(int page, int pagesize) {
        // page and pagesize are sent as decimal strings, so page 2 and pagesize 20 become "2" and
        // "20", and no range check is made here. The data is parsed as a list of FastAuditBean.
        ApiRequest.getAuditList(String.valueOf(page), String.valueOf(pagesize), new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<FastAuditBean> data= GsonUtil.toList(result.getData(),FastAuditBean.class);
                getView().onSuccess(tag, data);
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

    /**
     * 获取剩余股权
     */
    public void getLeftoverequity(String project_id) {
        // project_id is passed on without a check, and the data is parsed into IeftoverBean before
        // it is handed to the view.
        ApiRequest.getLeftoverequity(project_id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                IeftoverBean data=GsonUtil.toObject(result.getData(),IeftoverBean.class);
                getView().onSuccess(tag, data);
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
