/*
 * Loads paged balance-log lists for the view: all entries filtered by type, withdrawals, or
 * recharges. Each method sends its request through CommonApiRequest and gives the view the reply
 * parsed as Pages of RevenueAndExpenditureBean, with begin, end and failure passed on under the
 * same tag.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.bean.RevenueAndExpenditureBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;

/**提现充值
 */
public class RevenueAndExpenditurePresenter extends BasePresenter<IBaseView> {

    /**
     * Hands the view to BasePresenter; every callback below reaches it through getView().
     */
    public RevenueAndExpenditurePresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * page_no and type (0 for all) are forwarded unchanged. All three list methods parse the reply
     * as Pages of RevenueAndExpenditureBean, so the view can tell them apart only by tag.
     */
    public void getRevenueAndExpenditureList(int page_no, int type){
        CommonApiRequest.getRevenueAndExpenditureList(page_no, type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Pages.fromJson builds the page wrapper from the raw reply data, using
                // RevenueAndExpenditureBean as the element type.
                Pages<RevenueAndExpenditureBean> logsBeans = Pages.fromJson(result.getData(), RevenueAndExpenditureBean.class);
                getView().onSuccess(tag, logsBeans);
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                // The code and message come straight from NetWordException, so the view sees the
                // server's own text.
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
     * Same flow as the full list but with no type filter; page_no is forwarded as given.
     */
    public void getWithdrawList(int page_no){
        CommonApiRequest.getWithdrawList(page_no,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                Pages<RevenueAndExpenditureBean> logsBeans = Pages.fromJson(result.getData(), RevenueAndExpenditureBean.class);
                getView().onSuccess(tag, logsBeans);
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
     * Mirrors getWithdrawList for recharge records, parsed into the same Pages type.
     */
    public void getRechargeList(int page_no){
        CommonApiRequest.getRechargeList(page_no,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                Pages<RevenueAndExpenditureBean> logsBeans = Pages.fromJson(result.getData(), RevenueAndExpenditureBean.class);
                getView().onSuccess(tag, logsBeans);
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
