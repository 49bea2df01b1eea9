/*
 * Presenter that starts each offline-order request through ApiRequest or CommonApiRequest and
 * relays the outcome to the attached IBaseView. Every method wraps an anonymous
 * NetWorkCallBack.BaseCallBack whose onBegin, onEnd and onFail forward unchanged to the view, so
 * the view tells requests apart only by the tag string. On success, GsonUtil turns the data from
 * result.getData() into a bean, a list of beans or a list of strings; calls that change state pass
 * the data through as is. The view held by BasePresenter is the only shared state, and nothing
 * here caches results or stops overlapping calls.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.OffLineOrderBean;
import com.ralretec.employer.bean.OrderOfflineBean;
import com.ralretec.employer.bean.OrderOfflineResBean;
import com.ralretec.employer.bean.OrderOfflineUserBean;
import com.ralretec.employer.bean.OrderTrajectoryBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;
import java.util.Map;

/**
 * 线下单
 */
public class OrderOffLinePresenter extends BasePresenter<IBaseView> {

    /**
     * Hands the view to BasePresenter, and each callback below reads it back through getView()
     * when the request reports.
     */
    public OrderOffLinePresenter(IBaseView view) {
        super(view);
    }

    /**
     * Sends the caller's params map as given, with no keys added here, and delivers an
     * OrderOfflineResBean parsed from the response data.
     */
    public void offline_publish(Map<String, Object> params) {
        ApiRequest.offline_publish(params,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The view receives the parsed bean, not the raw data, so a screen handling this
                // tag should cast to OrderOfflineResBean.
                OrderOfflineResBean bean = GsonUtil.toObject(result.getData(),OrderOfflineResBean.class);
                getView().onSuccess(tag, bean);
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                // Only the exception's code and message reach the view; the exception object
                // itself is not passed on.
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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

    //id  round  id_card
    public void offline_detail(int id,int round) {
        // The third argument to ApiRequest.offline_detail is fixed at 0 here, so callers cannot
        // set it; the result arrives as a single OrderOfflineBean.
        ApiRequest.offline_detail(id,round,0,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                OrderOfflineBean bean = GsonUtil.toObject(result.getData(),OrderOfflineBean.class);
                getView().onSuccess(tag, bean);
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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

    //page  page_size  identy  round  search
    public void offline_user_lists(int page,int pageSize,int identy,int round,String search) {
        // All five arguments go straight to ApiRequest, and GsonUtil.toList turns the data into a
        // List of OrderOfflineUserBean for the view.
        ApiRequest.offline_user_lists(page,pageSize,identy,round,search,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<OrderOfflineUserBean> beans = GsonUtil.toList(result.getData(),OrderOfflineUserBean.class);
                getView().onSuccess(tag, beans);
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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

    //id  user_id  round  comment
    public void offline_boss_dismiss(int id,int user_id,int round,String comment) {
        // The view gets result.getData() unparsed, so the view itself must read whatever the
        // server returns for this tag.
        ApiRequest.offline_boss_dismiss(id,user_id,round,comment,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result.getData());
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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
     * Unlike offline_user_lists, no page or page size is sent; status, keywords and round are the
     * only inputs, and the reply is parsed into a List of OffLineOrderBean.
     */
    public void offline_order_list(int status,String keywords,int round ) {
        ApiRequest.offline_order_list(status,keywords,round,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<OffLineOrderBean> beans =  GsonUtil.toList(result.getData(),OffLineOrderBean.class);
                getView().onSuccess(tag, beans);
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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
     * Sends the id and reason and passes the raw response data to the view without parsing.
     */
    public void offline_order_cancel(int id,String reason ) {
        ApiRequest.offline_order_cancel(id,reason,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result.getData());
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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
     * ApiRequest.offline_order_create_notes receives only the callback, and the raw response data
     * goes to the view.
     */
    public void offline_order_create_notes(int id) {
        ApiRequest.offline_order_create_notes(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result.getData());
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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

    //order_id  match_status  remarks
    public void offline_order_set_match_status(int order_id,int match_status,String remarks ) {
        // The response data passes through unparsed, as with the other calls in this presenter
        // that change state.
        ApiRequest.offline_order_set_match_status(order_id,match_status,remarks,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result.getData());
            }
            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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
     * Reads the records for one order and parses them into a List of OrderTrajectoryBean.
     */
    public void offline_order_travel(int order_id) {
        ApiRequest.offline_order_travel(order_id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<OrderTrajectoryBean> beans = GsonUtil.toList(result.getData(),OrderTrajectoryBean.class);
                getView().onSuccess(tag, beans);
            }
            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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

    //year  month
    public void offline_date_list(int year,int month) {
        // The reply is parsed into a List of String, one element per returned entry; year and
        // month pass through without range checks here.
        ApiRequest.offline_date_list(year,month,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<String> beans =  GsonUtil.toList(result.getData(),String.class);
                getView().onSuccess(tag, beans);
            }
            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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
     * Builds its own parameter map instead of passing the values to ApiRequest: relation_id is
     * sent under the key who and relation under operation, so the names cross. For example
     * relation_create(42, 1) adds who=42 and operation=1 next to source and the common params.
     */
    public void relation_create(int relation_id,int relation) {
        // The three keys are added on top of whatever commonObjectParam returns; if it already
        // holds one of these keys, put replaces that value.
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("source","offline");
        params.put("operation",relation);
        params.put("who",relation_id);
        CommonApiRequest.relation_create(params,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The success data is read as a list of strings, while relation_remove passes its
                // data through raw.
                List<String> beans =  GsonUtil.toList(result.getData(),String.class);
                getView().onSuccess(tag, beans);
            }
            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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
     * Uses the same source, operation and who layout as relation_create, but sends it through
     * CommonApiRequest.relation_remove, and the response data reaches the view unparsed.
     */
    public void relation_remove(int relation_id,int relation) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("source","offline");
        params.put("operation",relation);
        params.put("who",relation_id);
        CommonApiRequest.relation_remove(params,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result.getData());
            }
            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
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
