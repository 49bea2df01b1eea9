/*
 * Presenter for salary settlement: one call reads the settlement for an order and an order user,
 * and two calls submit an amount with a text note. All three parse the success data into a
 * PaySalaryBean, so a view can show each result with the same code. Begin, end and failure go to
 * the view unchanged.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.PaySalaryBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

/**
 * 支付工资
 */
public class PaySalaryPresenter extends BasePresenter<IBaseView> {

    /**
     * Keeps the view in BasePresenter so the callbacks can reach it through getView().
     */
    public PaySalaryPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Both ids go to the request unchanged; nothing here checks them before sending.
     */
    public void settlementInfo(int orderId,int orderUserId) {
        ApiRequest.settlementInfo(orderId,orderUserId,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The parsed bean is forwarded with no null check, so the view must handle
                // whatever GsonUtil.toObject yields.
                PaySalaryBean mBean =  GsonUtil.toObject(result.getData(), PaySalaryBean.class);
                getView().onSuccess(tag, mBean);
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
     * Sends a deduction amount as a double together with its description; the amount is not
     * checked or rounded here, so 12.5 goes out exactly as 12.5.
     */
    public void settlementBuckle(int orderId,int orderUserId,double salaryDeductionMoney, String salaryDeductionContent ) {
        ApiRequest.settlementBuckle(orderId,orderUserId,salaryDeductionMoney,salaryDeductionContent,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                PaySalaryBean mBean =  GsonUtil.toObject(result.getData(), PaySalaryBean.class);
                getView().onSuccess(tag, mBean);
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
     * Same form as settlementBuckle, but sends the reimbursement amount and text; the reply again
     * becomes a PaySalaryBean.
     */
    public void settlementDismiss(int orderId,int orderUserId,double reimburseExpenseMoney, String reimburseExpenseContent ) {
        ApiRequest.settlementDismiss(orderId,orderUserId,reimburseExpenseMoney,reimburseExpenseContent,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Each of the three settlement calls returns the same bean type, so a view can
                // redraw one display after any of them.
                PaySalaryBean mBean =  GsonUtil.toObject(result.getData(), PaySalaryBean.class);
                getView().onSuccess(tag, mBean);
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
