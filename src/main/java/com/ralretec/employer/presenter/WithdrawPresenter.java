/*
 * Handles the requests around withdrawal: reading the fee information, submitting a withdrawal,
 * refreshing the current user's profile, and binding or unbinding an account by code. Each method
 * makes one CommonApiRequest call with an anonymous BaseCallBack inside a NetWorkCallBack and
 * relays begin, end and failure to getView(). On success it either parses the data with GsonUtil
 * or passes on the raw NetWordResult. getMyInfo is the only method that also writes shared state,
 * saving the profile through the UserUtil singleton.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.UserInfoBean;
import com.ralretec.employer.bean.WithdrawFeeBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.UserUtil;

public class WithdrawPresenter extends BasePresenter<IBaseView> {


    public WithdrawPresenter(IBaseView view) {
        super(view);
    }

    /**
     * The reply is parsed into a WithdrawFeeBean, and that bean is delivered to the view.
     */
    public void getWithdrawInfo() {
        CommonApiRequest.getWithdrawInfo(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                WithdrawFeeBean withdrawFeeBean = GsonUtil.toObject(result.getData(), WithdrawFeeBean.class);
                getView().onSuccess(action, withdrawFeeBean);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * type, pics and trade_pwd are sent as given, with no local validation. Success delivers only
     * the raw NetWordResult, and no profile data is refreshed here.
     */
    public void withdraw(String type, String pics, String trade_pwd) {
        CommonApiRequest.withdraw(type, pics, trade_pwd, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                getView().onSuccess(action, result);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Fetches the current user's profile and parses it as a UserInfoBean.
     */
    public void getMyInfo() {
        CommonApiRequest.getMyInfo(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                UserInfoBean userInfo = GsonUtil.toObject(result.getData(), UserInfoBean.class);
                // Saving before notifying means UserUtil already holds the new UserInfoBean when
                // the view's onSuccess runs; the same object is then passed to the view.
                UserUtil.getInstance().saveUserInfo(userInfo);
                getView().onSuccess(action, userInfo);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Both bind methods call CommonApiRequest.bind with the code, a fixed type string and two
     * empty strings. This one passes "3" and bindAlipay passes "4"; the two callbacks are
     * otherwise identical.
     */
    public void bindWechat(String code) {
        CommonApiRequest.bind(code, "3", "", "",  new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                getView().onSuccess(action, result);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Makes the same request as bindWechat except for the type string "4"; success delivers the
     * raw NetWordResult.
     */
    public void bindAlipay(String code) {
        CommonApiRequest.bind(code, "4", "", "",  new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                getView().onSuccess(action, result);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Uses a separate unbindAlipay request with alipay_bind as its only argument, rather than bind
     * with a different type string.
     */
    public void unbindAlipay(String alipay_bind) {
        CommonApiRequest.unbindAlipay(alipay_bind,  new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                getView().onSuccess(action, result);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }
}
