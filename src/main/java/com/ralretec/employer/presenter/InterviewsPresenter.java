/*
 * Backs the recruitment screens. It loads the interview list and the per-status counts, sends
 * offers, fetches user info as a UserResumeBean, and runs a paged lookup by position with optional
 * filters. Each method starts one ApiRequest call. Its anonymous BaseCallBack, wrapped in
 * NetWorkCallBack, forwards begin, end and failure to the view and decodes the success data with
 * GsonUtil into that call's bean or list. Only nearbyPeople shapes its own parameters: it builds
 * an object map from NetCommonParams.commonObjectParam() and leaves out filters that hold their
 * unset value. The other methods pass their arguments straight through.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.InterviewsBean;
import com.ralretec.employer.bean.InterviewsItemBean;
import com.ralretec.employer.bean.InterviewsStateNumsBean;
import com.ralretec.employer.bean.NearbyBean;
import com.ralretec.employer.bean.UserResumeBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;
import java.util.Map;

public class InterviewsPresenter extends BasePresenter<IBaseView> {


    public InterviewsPresenter(IBaseView iView) {
        super(iView);
    }
    /*
       招聘管理
       */
    public void load_list(String admin_id, int http_type, int id, int type, String start_time, String end_time) {
        // All six arguments go to getInterviewsList in the order received. The reply is one
        // InterviewsBean, not a list.
        ApiRequest.getInterviewsList(admin_id, http_type, id, type, start_time, end_time, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                InterviewsBean interviewsBean = GsonUtil.toObject(result.getData(), InterviewsBean.class);
                getView().onSuccess(apiType, interviewsBean);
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

    /**
     * offer流程
     */
    public void send_offer(String uid,String eid) {
        // uid and eid are passed as strings. The reply data is decoded as a List of
        // InterviewsItemBean rather than a single bean.
        ApiRequest.send_offer(uid,eid, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                List<InterviewsItemBean> interviewsBeanList = GsonUtil.toList(result.getData(), InterviewsItemBean.class);
                getView().onSuccess(apiType, interviewsBeanList);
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

    public void get_userinfo(int uid) {
        // Takes uid as an int and decodes the reply into one UserResumeBean.
        ApiRequest.get_userinfo(uid, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                UserResumeBean interviewsBean = GsonUtil.toObject(result.getData(), UserResumeBean.class);
                getView().onSuccess(apiType, interviewsBean);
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

    public void getStatusNums(int teamId) {
        // Sends teamId and decodes the reply into one InterviewsStateNumsBean holding the counts.
        ApiRequest.getStatusNums(teamId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                InterviewsStateNumsBean interviewsStateNumsBean = GsonUtil.toObject(result.getData(), InterviewsStateNumsBean.class);
                getView().onSuccess(apiType, interviewsStateNumsBean);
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

    public void nearbyPeople(int page,double lat ,double lon ,int gender,String age,int distance,String name){
        // commonObjectParam() gives a map with Object values, so page, lat and lon are stored as
        // boxed numbers, not as text. These three are always sent, and the four filters below are
        // optional.
        Map<String ,Object> params = NetCommonParams.commonObjectParam();
        params.put("page",page);
        params.put("lat",lat);
        params.put("lon",lon);
        // A gender of -1 means no gender filter, so the key is left out entirely.
        if(gender != -1){
            params.put("gender",gender);
        }
        // age and name are tested with equals called on the value itself, so both must be
        // non-null. An empty string leaves the key out.
        if(!age.equals("")){
            params.put("age",age);
        }
        // A distance of 0 omits the key. Example: gender -1, age "", distance 5 and name "" send
        // page, lat, lon and distance alongside the common parameters.
        if(distance != 0){
            params.put("distance",distance);
        }
        if(!name.equals("")){
            params.put("name",name);
        }
        ApiRequest.nearbypeople(params, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                // Decoded as a List of NearbyBean.
                List<NearbyBean> interviewsStateNumsBean = GsonUtil.toList(result.getData(), NearbyBean.class);
                getView().onSuccess(apiType, interviewsStateNumsBean);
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
