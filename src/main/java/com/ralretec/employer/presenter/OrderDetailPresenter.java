/*
 * Connects the order-detail screens to the employer API. Each public method sends one ApiRequest
 * call. Its callback turns the response data into a bean or a list and hands it to the view held
 * by BasePresenter. Every success, failure, begin and end event goes back through the same four
 * IBaseView methods, so the view tells calls apart only by requestTag. The presenter keeps no
 * state of its own between calls. orderCancel is the only method that also posts an event-bus
 * message after reporting success.
 */
package com.ralretec.employer.presenter;

import com.alibaba.fastjson.JSON;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.CanYaoQingPsonBean;
import com.ralretec.employer.bean.GroupBean;
import com.ralretec.employer.bean.GroupPsonBean;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.OrderDetailBean;
import com.ralretec.employer.bean.OrderDetailPushBean;
import com.ralretec.employer.bean.OrderFreeBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;

import java.util.List;

public class OrderDetailPresenter extends BasePresenter<IBaseView> {

    public OrderDetailPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }
    /**
     * 群聊详情数据接口
     */
    public void invite_list_log(int page,int order_id) {
        // Sends page, then order_id, then a fixed 20. invite_list takes the same two values in the
        // opposite order, so swapping them at a call site still compiles but queries the wrong
        // order or page.
        ApiRequest.invite_list_log(page,order_id,20, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // Writes the untyped data back to JSON text with fastjson and parses that text as
                // a GroupPsonBean array. The view receives a List, so its onSuccess must cast by
                // requestTag.
                List<GroupPsonBean> list = JSON.parseArray(JSON.toJSONString(result.getData()),GroupPsonBean.class);
                getView().onSuccess(requestTag,list);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                // A failure passes only the exception's code and message to the view; no partial
                // list is delivered.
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
     * 获取群聊列表数据
     */
    public void invite_list(int order_id,int page) {
        // Uses the same fixed 20 as invite_list_log, but with order_id first and page second,
        // matching this method's own parameter order.
        ApiRequest.invite_list(order_id,page,20,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // Parsed the same way as the log list, through fastjson text, but into GroupBean
                // elements.
                List<GroupBean> list = JSON.parseArray(JSON.toJSONString(result.getData()),GroupBean.class);
                getView().onSuccess(requestTag,list);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }



            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }

            // onBegin is left empty, so the view gets onEnd for this request with no matching
            // onBegin. View code that pairs the two must allow for that.
            @Override
            public void onBegin(String requestTag) {

            }
        }));
    }

    /**
     * 设置群聊
     */
    public void order_invite(int orderId, String alias, String details, final String phone, String image) {
        // All five values go straight to the request without checks. The reply is parsed as a
        // CanYaoQingPsonBean, the same type en_invite_list delivers.
        ApiRequest.order_invite(orderId,alias,details,phone,image,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                CanYaoQingPsonBean bean = JSON.parseObject(JSON.toJSONString(result.getData()),CanYaoQingPsonBean.class);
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
     * 直接报名
     * */
    public void en_invite_list(String order_id,String alias,String details,int is_number) {
        // The fourth argument, named is_number, goes into the page slot of the five-argument
        // version, and number is fixed to the string "20". For example, en_invite_list("7", a, d,
        // 2) calls en_invite_list("7", a, d, 2, "20").
        en_invite_list( order_id, alias, details, is_number,"20");
    }
    public void en_invite_list(String order_id,String alias,String details,int page,String number) {
        // Unlike most requests here, order_id and number are passed as strings, so callers must
        // format them before calling.
        ApiRequest.en_invite_list(order_id,alias,details,page,number,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                CanYaoQingPsonBean bean = JSON.parseObject(JSON.toJSONString(result.getData()),CanYaoQingPsonBean.class);
                getView().onSuccess(requestTag,bean);
            }
            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            // As in invite_list, onBegin is empty, so the view sees only onEnd for this request.
            @Override
            public void onBegin(String requestTag) {

            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }
    /*
    * 订单详情数据   自定义订单
    */
    public void getOrderDetailDate(int order_id,int status) {
        // Passes -1 as the order type to the same ApiRequest.getOrderDetail that the
        // three-argument overload uses. This call is therefore that request with orderType fixed
        // at -1.
        ApiRequest.getOrderDetail(order_id,status,-1,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // This overload converts with GsonUtil, while the three-argument overload goes
                // through fastjson. Any change to how OrderDetailBean's fields are mapped has to
                // suit both libraries.
                OrderDetailBean bean = GsonUtil.toObject(result.getData(),OrderDetailBean.class);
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
     * 订单详情数据  标准订单  审核状态
     */
    public void getOrderDetailDate(int order_id,int status,int orderType) {
        // orderType is forwarded unchanged. Passing -1 sends the same request as the two-argument
        // overload, but the reply is parsed with fastjson instead of GsonUtil.
        ApiRequest.getOrderDetail(order_id,status,orderType,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                OrderDetailBean bean = JSON.parseObject(JSON.toJSONString(result.getData()),OrderDetailBean.class);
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
     * 订单费用数据
     */
    public void getOrderFree(int status,int order_id) {
        // status comes before order_id here, the reverse of getOrderDetailDate, so check the order
        // at call sites.
        ApiRequest.getOrderFree(status,order_id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // The data goes through fastjson text into a single OrderFreeBean.
                OrderFreeBean bean = JSON.parseObject(JSON.toJSONString(result.getData()),OrderFreeBean.class);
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
     * Fetches analysis data for one order through ApiRequest.getOrderAnalysis and delivers it as
     * an OrderDetailPushBean converted by GsonUtil.
     */
    public void orderAnalysis(int order_id){
        ApiRequest.getOrderAnalysis(order_id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                OrderDetailPushBean bean=GsonUtil.toObject(result.getData(),OrderDetailPushBean.class);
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
     * 取消提醒
     */
    public void cancelRemind(int id,int type){
        ApiRequest.cancelRemind(id,type,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
              // Nothing is parsed: the raw NetWordResult itself goes to the view, so the view
              // reads any fields from the wrapper.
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
    /**
     * 取消 订单
     */
    public void orderCancel(int order_id){
        ApiRequest.orderCancel(order_id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // The cancel reply is read as an OrderConfigBean, the same type that
                // getOrderConfig delivers.
                OrderConfigBean orderConfigBean = GsonUtil.toObject(result.getData(),OrderConfigBean.class);
                getView().onSuccess(requestTag, orderConfigBean);
                // Posted only after the view has received the result, and only on success. A
                // failed cancel posts nothing to E_OrderLists listeners.
                EventBusManager.post("E_OrderLists");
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
     * 通用的订单详情配置接口
     */
    public void getOrderConfig(int orderId){
        // Single-argument form of the config request. OrderFastPresenter and
        // OrderFastBillingPresenter call a two-argument getOrderConfig that also sends orderType.
        ApiRequest.getOrderConfig(orderId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                OrderConfigBean bean = GsonUtil.toObject(result.getData(), OrderConfigBean.class);
                getView().onSuccess(requestTag, bean);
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
