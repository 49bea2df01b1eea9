/*
 * Loads app-wide data for one view: system, app, transfer and payment configuration, the
 * new-message count, activity notices and upgrade checks. Each method sends one request and, on
 * success, hands the view either a bean parsed by GsonUtil or the raw data, under the request's
 * tag. systemconfig, get_app_config, transfer_config, transfer_users and get_app_pay_config leave
 * onFail, onBegin and onEnd empty, so the view hears from them only on success. The remaining
 * methods forward all four events. systemconfig also caches its bean in the UserUtil singleton
 * before it notifies the view.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.ActionBean;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.AppPayConfig;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.bean.SystemConfigBean;
import com.ralretec.employer.bean.TransferBean;
import com.ralretec.employer.bean.UpgradeBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.service.ServiceApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.UserUtil;

public class MainPresenter extends BasePresenter<IBaseView> {

    public MainPresenter(IBaseView view) {
        super(view);
    }


    public void systemconfig() {
        CommonApiRequest.systemconfig(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                SystemConfigBean data=GsonUtil.toObject(result.getData(),SystemConfigBean.class);
                // The bean is cached before onSuccess runs, so the view's handler can already read
                // it back from UserUtil.
                UserUtil.getInstance().setSystemConfigBean(data);
                getView().onSuccess(tag, data);
            }

            // On an error, whatever config UserUtil already held stays in place and the view is
            // not told.
            @Override
            public void onFail(String tag, NetWordException e) {
            }

            @Override
            public void onBegin(String tag) {
            }

            @Override
            public void onEnd(String tag) {
            }
        }));
    }


    public void get_app_config() {
        CommonApiRequest.get_app_config(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The AppConfigBean goes to the view without being cached anywhere, and errors are
                // dropped.
                AppConfigBean data=GsonUtil.toObject(result.getData(),AppConfigBean.class);
                getView().onSuccess(tag, data);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
            }

            @Override
            public void onBegin(String tag) {

            }

            @Override
            public void onEnd(String tag) {

            }
        }));
    }

    public void transfer_config() {
        ServiceApiRequest.transfer_config(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // This request goes through ServiceApiRequest, unlike the two config calls above.
                // The parsed TransferBean is not cached.
                TransferBean data=GsonUtil.toObject(result.getData(),TransferBean.class);
                getView().onSuccess(tag, data);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
            }

            @Override
            public void onBegin(String tag) {

            }

            @Override
            public void onEnd(String tag) {

            }
        }));
    }

    public void transfer_users() {
        ServiceApiRequest.transfer_users(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // result.getData() is forwarded as is, without parsing, so the view must handle
                // whatever type the network layer produced.
                getView().onSuccess(tag, result.getData());
            }
            @Override
            public void onFail(String tag, NetWordException e) {
            }
            @Override
            public void onBegin(String tag) {
            }
            @Override
            public void onEnd(String tag) {
            }
        }));
    }

    public void get_app_pay_config(){
        // This calls CommonApiRequest.getAppConfig, not get_app_config, and parses the data into
        // AppPayConfig.
        CommonApiRequest.getAppConfig(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                AppPayConfig data=GsonUtil.toObject(result.getData(),AppPayConfig.class);
                getView().onSuccess(tag, data);
            }

            @Override
            public void onFail(String tag, NetWordException e) {

            }

            @Override
            public void onBegin(String tag) {

            }

            @Override
            public void onEnd(String tag) {

            }
        }));
    }

    public void getNewMsgCount() {
        CommonApiRequest.getNewMsgCount(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The count arrives as raw data and is forwarded unparsed. Unlike the config
                // calls, this one passes failures and lifecycle events to the view.
                getView().onSuccess(tag, result.getData());
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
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
    public void request() {
        // Sends a code login with a fixed mobile number and code through CommonApiRequest and
        // forwards the raw result. Unlike LoginPresenter, it stores nothing in UserUtil.
        CommonApiRequest.codeLogin("13000000000","1111",new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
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


    public void activitynoticelist(){
       // When no user is logged in, the method returns without a request, and the view gets no
       // callback at all, not even onBegin or onFailure.
       if(UserUtil.getInstance().isLogin()) {
           CommonApiRequest.activitynoticelist(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
               @Override
               public void onSuccess(String tag, NetWordResult result) {
                   // Pages.fromJson parses the paged data with ActionBean items, and only
                   // pages.getList() reaches the view, not the Pages object itself.
                   Pages<ActionBean> pages = Pages.fromJson(result.getData(), ActionBean.class);
                   getView().onSuccess(tag, pages.getList());
               }

               @Override
               public void onFail(String tag, NetWordException e) {
                   getView().onFailure(tag, e.getCode(), e.getMessage());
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

    public void checkUpgrade(String version) {
        // version is sent unchanged. The view receives the parsed UpgradeBean together with every
        // lifecycle and failure event.
        CommonApiRequest.checkUpgrade(version, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                UpgradeBean data = GsonUtil.toObject(result.getData(), UpgradeBean.class);
                getView().onSuccess(tag, data);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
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
