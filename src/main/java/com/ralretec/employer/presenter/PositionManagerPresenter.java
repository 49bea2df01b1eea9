/*
 * Presenter for the position-management screens, which turns view actions into ApiRequest calls
 * and hands each server answer back to the view. Every method wraps a BaseCallBack in a
 * NetWorkCallBack and relays the four callbacks to getView(): onBegin and onEnd, onFailure with
 * the exception's code and message, and onSuccess with a parsed bean, the raw result, or only the
 * server message. The view tells calls apart by the tag each callback carries, so one view can run
 * several of these requests. The submit-release and open-order calls differ: on a zero status they
 * show a toast and open the position release page instead of calling onSuccess.
 */
package com.ralretec.employer.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.IeftoverBean;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.bean.PositionManagerBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.ToastUtil;

import java.util.List;

/**
 * 职位管理Presenter
 */

public class PositionManagerPresenter extends ServicePresenter {
    public PositionManagerPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Loads one page of the recruitment list; the data payload is parsed as a JSON array into
     * PositionManagerBean items before it reaches the view.
     */
    public void load_list(int page) {
        ApiRequest.getRecruitmentList(page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<PositionManagerBean> positionManagerBeans = GsonUtil.toList(result.getData(), PositionManagerBean.class);
                getView().onSuccess(tag, positionManagerBeans);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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
    //邀约面试
    public void inviteInterviews(int id) {
        // Passes the whole NetWordResult to the view rather than a parsed bean, so the view reads
        // any fields it needs from it.
        ApiRequest.inviteInterviews(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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
    //招聘详情
    public void load_detail(int id) {
        ApiRequest.getRecruitmentInfo(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The payload is parsed as a single PositionDetailBean object, not a list, unlike
                // load_list.
                PositionDetailBean positionDetailBean = GsonUtil.toObject(result.getData(), PositionDetailBean.class);
                getView().onSuccess(tag, positionDetailBean);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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
    //取消招聘
    public void cancel_recruitment(int id,String close_reason) {
        // The close reason is sent with the id; on success the view receives only the server's
        // message string.
        ApiRequest.cancelRecruitment(id, close_reason, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result.getMessage());
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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
    //查询剩余权益
    @Override
    public void getLeftoverequity(String jobId) {
        // Overrides the ServicePresenter version so the remaining-entitlement answer arrives at
        // this presenter's view as a parsed IeftoverBean.
        ApiRequest.getLeftoverequity(jobId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                IeftoverBean ieftoverBean = GsonUtil.toObject(result.getData(), IeftoverBean.class);
                getView().onSuccess(tag,ieftoverBean);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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

    //修改面试时间
    public void editInterviewDate(int jobId,int sessionId,String time) {
        // Both the job id and the session id are sent, so the server can tell which interview
        // session of that job to move to the new time string.
        ApiRequest.editInterviewDate(jobId, sessionId, time, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result.getMessage());
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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
    //采购详情
    public void getPurchaseDetail() {
        // Takes no argument; the request depends only on what ApiRequest adds itself, and the
        // payload is parsed as a PurchaseDetailBean.
        ApiRequest.getPurchaseDetail(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                PurchaseDetailBean purchaseBean = GsonUtil.toObject(result.getData(), PurchaseDetailBean.class);
                getView().onSuccess(tag,purchaseBean);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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
    //刷新职位
    public void positionRefresh(int id) {
        // Success yields just the server message, which the view can show as confirmation.
        ApiRequest.positionRefresh(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result.getMessage());
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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
    //提交发布职位
    public void positionSubmitRelease(int id) {
        ApiRequest.positionSubmitRelease(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The payload is serialised back to JSON with Gson and re-parsed with fastjson, so
                // the status field can be read without a dedicated bean class.
                JSONObject jsonObject = JSON.parseObject(GsonUtil.toJsonString(result.getData()));
                // fastjson's getIntValue returns 0 when the key is absent, so a payload without
                // status takes the same branch as status 0.
                int status = jsonObject.getIntValue("status");
                // On status 0 the view's onSuccess is never called for this tag; only onBegin and
                // onEnd reach it, and the user is sent to the release page for the same id.
                if (status==0){
                    ToastUtil.show(result.getMessage());
                    //跳到职位发布页
                    IntentManager.intentToPositionReleaseActivity(id);
                } else {
                    // Any non-zero status is handed to the view as the server message, leaving the
                    // view to decide what to show.
                    getView().onSuccess(tag,result.getMessage());
                }
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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
    //立即开单
    public void positionOpenOrder(int id) {
        // Follows the same status check as positionSubmitRelease: status 0, or a missing status,
        // shows a toast and opens the release page; anything else reaches the view as the message.
        ApiRequest.positionOpenOrder(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                JSONObject jsonObject = JSON.parseObject(GsonUtil.toJsonString(result.getData()));
                int status = jsonObject.getIntValue("status");
                if (status == 0) {
                    ToastUtil.show(result.getMessage());
                    //跳到职位发布页
                    IntentManager.intentToPositionReleaseActivity(id);
                } else {
                    getView().onSuccess(tag,result.getMessage());
                }
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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
     * 关闭工单
     */
    public void positionCloseOrder(int id){
        // Unlike opening an order, closing one has no status branch and always hands the server
        // message to the view on success.
        ApiRequest.positionCloseOrder(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result.getMessage());
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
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
