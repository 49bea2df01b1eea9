/*
 * Handles setting a password and checking a user with a code, both through CommonApiRequest, and
 * passes the raw NetWordResult to the view on success.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.ResourceUtil;

public class SetPwdPresenter extends BasePresenter<IBaseView> {


    public SetPwdPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * The two inputs are compared before any request; a mismatch such as abc against abd fails
     * locally with tag SET_PWD and code -1. String.valueOf turns a null pwd into the text null, so
     * the check never throws, and a null comfirm always fails it. Both values are sent only when
     * they match.
     */
    public void setPwd(String pwd,String comfirm){
        if(!String.valueOf(pwd).equals(comfirm)){
            getView().onFailure("SET_PWD",-1, ResourceUtil.getString(R.string.input_pwd_different));
        }else {
            CommonApiRequest.setPwd(pwd, comfirm, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                @Override
                public void onSuccess(String tag, NetWordResult result) {
                    getView().onSuccess(tag, result);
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

    /**
     * Sends user and code as given with no local check, and the unparsed result goes to the view.
     */
    public void setCheckUser(String user, String code){
        CommonApiRequest.checkUser(user, code, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result);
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
