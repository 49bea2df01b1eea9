/*
 * Drives the order information and payment screen. One call checks whether an agreement must be
 * read, one loads the order to be paid, and one submits a payment. The first two parse the reply
 * into a bean, while payOrder hands the raw NetWordResult to the view. All three forward begin,
 * end and failure events with their requestTag. The presenter keeps no state, so any order between
 * the calls is up to the view.
 */
package com.ralretec.employer.presenter;

import com.alibaba.fastjson.JSON;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.EmployOrderBean;
import com.ralretec.employer.bean.XieyiStatusBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

public class OrderInfoPresenter extends BasePresenter<IBaseView> {

    public OrderInfoPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }
    /**
     * 查询是否需要阅读协议
     */
    public void agreementinfo() {
        // Takes no parameters. GsonUtil converts the reply into a XieyiStatusBean.
        ApiRequest.agreementinfo(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                XieyiStatusBean bean = GsonUtil.toObject(result.getData(),XieyiStatusBean.class);
                getView().onSuccess(requestTag,bean);
            }
            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requestTag) {
                getView().onBegin(requestTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }
    /*
    * 获取订单信息
    * */
    public void getPayOrderInfo(int status){
        ApiRequest.getPayOrderInfo(status,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
               // Uses fastjson: the data is written back to JSON text and read as an
               // EmployOrderBean. agreementinfo, by contrast, converts with GsonUtil.
               EmployOrderBean bean = JSON.parseObject(JSON.toJSONString(result.getData()), EmployOrderBean.class);
                getView().onSuccess(requestTag,bean);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requestTag) {
                getView().onBegin(requestTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }
    /**
     * 支付接口
     */
    public void payOrder(String id, String outTradeNo, String subject, String amount,int payType,String authCode) {
        // Payment goes through CommonApiRequest rather than ApiRequest. A fixed 6 sits between
        // subject and amount and callers cannot change it. amount stays a string and is forwarded
        // as given, together with payType and authCode.
        CommonApiRequest.payOrder(id,outTradeNo,subject,6,amount,payType,authCode,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
               // The raw result is passed on, so the view must read the payment reply from the
               // NetWordResult wrapper itself.
               getView().onSuccess(requestTag,result);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requestTag) {
                getView().onBegin(requestTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }
}
