/*
 * Loads a list of FaceToFaceOrder records by offset and hands it to a view. getOrderList sends the
 * offset through ApiRequest and parses the success data into a List of FaceToFaceOrder before
 * passing it on. Failure, begin and end go to the view with the request tag, with no other
 * handling.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.FaceToFaceOrder;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;

public class FaceToFacePresenter extends BasePresenter<IBaseView>{

    public FaceToFacePresenter(IBaseView view) {
        super(view);
    }


    /**
     * offset is passed untouched, and how far it moves from one call to the next is left to the
     * caller.
     */
    public void getOrderList(int offset) {
        ApiRequest.getOrderList(offset, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Each element of the data array becomes one FaceToFaceOrder. The view gets this
                // list rather than the NetWordResult.
                List<FaceToFaceOrder> ls = GsonUtil.toList(result.getData(),FaceToFaceOrder.class);
                getView().onSuccess(tag,ls);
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
