/*
 * Fetches one page of card-review records filtered by real name and hands them to the view.
 * getList starts from the shared common parameters, adds the page and the name, and sends the map
 * through ServiceApiRequest. Each callback passes its request tag to the matching view method.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.CardReviewBean;
import com.ralretec.employer.network.api.service.ServiceApiRequest;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;
import java.util.Map;

public class CardReviewPresenter extends EmployeeTemporaryListPresenter {

    public CardReviewPresenter(IBaseView view) {
        super(view);
    }

    public void getList(int page,String name){
        Map map = NetCommonParams.commonParam();
        // The page number is sent as a decimal string, so page 2 becomes "2"; name goes in
        // unchanged under real_name.
        map.put("page",page+"");
        map.put("real_name",name);
        ServiceApiRequest.cardReviewList(map,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data is parsed into CardReviewBean items here, so the view's onSuccess
                // receives a List rather than the raw result.
                List<CardReviewBean> list = GsonUtil.toList(result.getData(),CardReviewBean.class);
                getView().onSuccess(tag,list);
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
