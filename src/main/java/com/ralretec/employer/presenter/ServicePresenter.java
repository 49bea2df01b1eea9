/*
 * Fetches service packages and their items, starts payment for one, and handles the purchase log,
 * order cancellation and the leftover-benefit lookup. Each public method issues one ApiRequest
 * call and forwards begin, end and failure to the view under that call's tag, while success hands
 * over a parsed bean, a list, or a plain string. payPurchase is the only method whose success
 * result depends on an argument, the payment way.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.AliPayBean;
import com.ralretec.employer.bean.IeftoverBean;
import com.ralretec.employer.bean.ServerBuyRecordsBean;
import com.ralretec.employer.bean.ServiceBean;
import com.ralretec.employer.bean.ServiceChildBean;
import com.ralretec.employer.bean.WxBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;

public class ServicePresenter extends BasePresenter<IBaseView> {

    public ServicePresenter(IBaseView iBaseView) {
        super(iBaseView);
    }


    /**
     * Reads the reply as a list of ServiceBean and passes the whole list on.
     */
    public void load_info() {
        ApiRequest.getServieInfo(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<ServiceBean> privilege = GsonUtil.toList(result.getData(), ServiceBean.class);
                getView().onSuccess(tag, privilege);
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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
     * privilege_id picks which package's items to load; the reply becomes a list of
     * ServiceChildBean.
     */
    public void load_info_list(int privilege_id) {
        ApiRequest.getServieInfoList(privilege_id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<ServiceChildBean> privilege = GsonUtil.toList(result.getData(), ServiceChildBean.class);
                getView().onSuccess(tag, privilege);
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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
     * pay_way is used both in the request and inside the callback, so it must stay effectively
     * final. Only 3 and 4 are handled on success; any other value still sends the request and
     * still passes begin, end and failure to the view, but never calls onSuccess.
     */
    public void payPurchase(int privilege_level, int pay_way) {
        ApiRequest.getPayPurchase(privilege_level, pay_way, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // pay_way 3 sends a WxBean, and pay_way 4 sends only the AliPayBean request
                // string.
                if (pay_way == 3) {
                    WxBean wxBean = GsonUtil.toObject(result.getData(), WxBean.class);
                    getView().onSuccess(tag,wxBean);
                }else {
                    if (pay_way == 4) {
                        AliPayBean wxBean = GsonUtil.toObject(result.getData(), AliPayBean.class);
                        getView().onSuccess(tag,wxBean.getRequest_str());
                    }
                }
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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
     * pageNo is passed unchanged; the page comes back as a plain list of ServerBuyRecordsBean,
     * with no Pages wrapper.
     */
    public void offline_get_pay_logs(int pageNo){
        ApiRequest.offline_get_pay_logs(pageNo,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<ServerBuyRecordsBean> privilege = GsonUtil.toList(result.getData(), ServerBuyRecordsBean.class);
                getView().onSuccess(tag, privilege);
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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
     * A cancel carries no data back, so the view gets only the server's message.
     */
    public void cancelpay(String order_no) {
        ApiRequest.cancelpay(order_no, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
               getView().onSuccess(tag,result.getMessage());
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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
     * order_no names the order whose remaining benefits are read into an IeftoverBean.
     */
    public void getLeftoverequity(String order_no) {
        ApiRequest.getLeftoverequity(order_no, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                IeftoverBean bean = GsonUtil.toObject(result.getData(), IeftoverBean.class);
                getView().onSuccess(tag,bean);
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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
