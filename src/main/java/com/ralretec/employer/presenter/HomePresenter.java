/*
 * Runs the home screen's network calls. Each request method hands one call to ApiRequest,
 * CommonApiRequest or ServiceApiRequest, except getMapMarker, which may make none. Every call gets
 * its own anonymous BaseCallBack wrapped in a NetWorkCallBack, and that callback passes begin, end
 * and failure events straight to the attached view along with the apiType string. On success most
 * handlers decode result.getData() with GsonUtil into a bean or a list, while enclosureconfirm
 * passes the whole NetWordResult and company_notice and open_log pass only result.getMessage().
 * All payloads reach the view through the same onSuccess(apiType, payload) method, so the view
 * must use apiType to tell which call answered and which type to cast to.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.BannerBean;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.bean.IeftoverBean;
import com.ralretec.employer.bean.MapMarkerListBean;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.PaySalaryBean;
import com.ralretec.employer.bean.SafeBean;
import com.ralretec.employer.bean.SafeRangleBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.api.service.ServiceApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.UserUtil;

import java.util.List;

/**
 * Holds no fields of its own. The callbacks reach the view through getView() when a response is
 * handled, not when the request is made.
 */
public class HomePresenter extends BasePresenter<IBaseView> {

    /**
     * Hands the view to BasePresenter so the callbacks below can reach it later through getView().
     */
    public HomePresenter(IBaseView iView) {
        super(iView);
    }

    /**
     * 查看安全围栏
     */
    public void enclosureconfirm(int workTeamId ,int type){
        // Sends workTeamId and type as given. Unlike the other handlers here, the success handler
        // forwards the undecoded NetWordResult, so the view reads the data or message itself.
        ApiRequest.enclosureconfirm(workTeamId, type,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack(){

            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                getView().onSuccess(apiType,result);
            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                // The view gets the exception's code and message, not the exception object. Every
                // failure handler in this class uses this same mapping.
                getView().onFailure(apiType,exception.getCode(),exception.getMessage());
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
     * 结算解雇
     */
    public void settlementDismiss(int workTeamId  ,int result,double reality,String remark){
        // Passes workTeamId, result, reality and remark to the request in that order. reality is a
        // double, so a fractional amount such as 12.5 reaches the request unrounded.
        ApiRequest.settlementDismiss(workTeamId, result,reality,remark,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack(){

            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                // Inside this callback the name result means the NetWordResult parameter, which
                // hides the int result argument of settlementDismiss. The decoded data becomes one
                // PaySalaryBean.
                PaySalaryBean bean = GsonUtil.toObject(result.getData(),PaySalaryBean.class);
                getView().onSuccess(apiType,bean);
            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                getView().onFailure(apiType,exception.getCode(),exception.getMessage());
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
     * 安全围栏
     */
    public void enclosurelist(int workTeamId){
        // Sends only workTeamId. The reply data is decoded as one SafeRangleBean object, not as a
        // list.
        ApiRequest.enclosurelist(workTeamId,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
               SafeRangleBean bean = GsonUtil.toObject(result.getData(),SafeRangleBean.class);
                getView().onSuccess(apiType,bean);
            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                getView().onFailure(apiType,exception.getCode(),exception.getMessage());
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
     * 安全围栏区域
     */
    public void enclosureemployeeinfo(int workTeamId ,int enclosure_id){
        // Sends workTeamId together with enclosure_id. The reply data is decoded as a List of
        // SafeBean, so the view gets a List for this apiType.
        ApiRequest.enclosureemployeeinfo(workTeamId, enclosure_id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                List<SafeBean> safeBeans = GsonUtil.toList(result.getData(),SafeBean.class);
                getView().onSuccess(apiType,safeBeans);
            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                getView().onFailure(apiType,exception.getCode(),exception.getMessage());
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

    public void getBannerList(){
        // Always asks for the banners under the fixed key "home". The reply is decoded as a List
        // of BannerBean.
        CommonApiRequest.getBanner("home",new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                List<BannerBean> bannerBeans = GsonUtil.toList(result.getData(), BannerBean.class);
                getView().onSuccess(apiType,bannerBeans);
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

    public void getOrderConfig(int order_id){
        // The first argument is always 0 here, and only order_id comes from the caller. The reply
        // becomes one OrderConfigBean.
        ApiRequest.getOrderConfig(0, order_id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                OrderConfigBean bean = GsonUtil.toObject(result.getData(),OrderConfigBean.class);
                getView().onSuccess(apiType,bean);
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

    public void getMapMarker(double lat, double lon) {
        // The request is made only when UserUtil reports a logged-in user. Otherwise the method
        // returns without touching the view, so no begin, end, success or failure event arrives
        // for this call.
        if(UserUtil.getInstance().isLogin()) {
            // lat and lon go to the request as given. The reply is decoded into one
            // MapMarkerListBean.
            ApiRequest.mapMarker(lat, lon, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                @Override
                public void onSuccess(String apiType, NetWordResult result) {
                    MapMarkerListBean bean = GsonUtil.toObject(result.getData(), MapMarkerListBean.class);
                    getView().onSuccess(apiType, bean);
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

    public void getLeftoverequity(String teamId) {
        // teamId is a String here, unlike the int workTeamId of the fence calls, and is passed on
        // unchanged. The reply becomes an IeftoverBean.
        ApiRequest.getLeftoverequity(teamId,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                IeftoverBean bean = GsonUtil.toObject(result.getData(),IeftoverBean.class);
                getView().onSuccess(apiType,bean);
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

    public void company_info() {
        // Takes no arguments. The reply data is decoded into a CompanyInfo object.
        ServiceApiRequest.company_info(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                CompanyInfo bean = GsonUtil.toObject(result.getData(), CompanyInfo.class);
                getView().onSuccess(apiType, bean);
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

    public void company_notice() {
        ServiceApiRequest.company_notice(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                // Only the message text is passed on, and the data part of the result is never
                // read.
                getView().onSuccess(apiType, result.getMessage());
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

    public void open_log(String order_id, String status) {
        // order_id and status are sent as strings.
        ServiceApiRequest.open_log(order_id, status,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                // As with company_notice, the view gets result.getMessage() rather than decoded
                // data.
                getView().onSuccess(apiType, result.getMessage());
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
