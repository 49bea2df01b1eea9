/*
 * Sends a user complaint: it adds the target and the text to the shared request parameters, posts
 * them, and forwards the outcome to the view under the request's tag, with the server's message on
 * success.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;

import java.util.Map;

public class ComplaintPresenter extends BasePresenter<IBaseView>{
    public ComplaintPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }
    public void user_complain(int uid, String content){
        // Starts from the common parameter map so the complaint carries the same base fields as
        // other requests. to_role is always 1, to_uid is the uid argument and content is sent as
        // given, so uid 42 sends to_uid 42.
        Map<String, Object> map= NetCommonParams.commonObjectParam();
        map.put("to_role",1);
        map.put("to_uid",uid);
        map.put("content",content);
        CommonApiRequest.user_complain(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                getView().onSuccess(tag,netWordResult.getMessage());
            }

            @Override
            public void onFail(String tag, NetWordException netWordException) {
                getView().onFailure(tag,netWordException.getCode(),netWordException.getMessage());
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
