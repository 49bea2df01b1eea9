/*
 * Backs the communication screen: it adds, deletes, edits and lists common reply phrases, loads
 * recruitment filter options, pages through browsed resumes and fetches purchase details. Every
 * method issues one ApiRequest call whose callback passes begin, end and failure to the view by
 * tag. On success the three phrase-editing calls pass only the server's message string, while the
 * list and detail calls parse the data into beans first. The sorts array maps the integer sort
 * given to getBrowseList to the key the server receives.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.CommonWordsBean;
import com.ralretec.employer.bean.CommunicateBean;
import com.ralretec.employer.bean.FilterBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 沟通
 */

public class CommunicatePresenter extends BasePresenter<IBaseView> {

    /**
     * The order is part of the contract: getBrowseList sends sorts[sort], so 0 is visitAsc, 1 is
     * visitDesc, 2 is replyAsc and 3 is replyDesc. Reordering the array changes what every
     * caller's index means.
     */
    private String[] sorts = {"visitAsc","visitDesc","replyAsc","replyDesc"};

    public CommunicatePresenter(IBaseView view) {
        super(view);
    }

    public void addCommonTerms(String words){
        ApiRequest.addCommonTerms(words, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Only result.getMessage() reaches the view; delete and edit do the same, so the
                // view gets no updated phrase data from these calls.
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

    /**
     * Takes only the phrase id, and on success it likewise returns just the message.
     */
    public void deleCommonTerms(int id){
        ApiRequest.deleCommonTerms(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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

    public void editCommonTerms(int id,String words){
        ApiRequest.editCommonTerms(id, words, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
    //获取沟通常用语列表
    public void getCommonTermsList(){
        ApiRequest.getCommonTermsList(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data is parsed into CommonWordsBean items before the view sees them.
                List<CommonWordsBean> list = GsonUtil.toList(result.getData(),CommonWordsBean.class);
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
    //获取招聘信息筛选
    public void getRecruitmentFilter(){
        ApiRequest.getRecruitmentFilter(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data is parsed into a list of FilterBean items.
                List<FilterBean> list = GsonUtil.toList(result.getData(),FilterBean.class);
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
    //浏览列表
    public void getBrowseList(int page,int filterId,int sort,int is_collection,String age,int is_communication,int my_chat){
        // Unlike CardReviewPresenter, the map starts empty rather than from NetCommonParams.
        // Example: page 1, filterId -1, sort 1, is_collection 0, age "", is_communication 1 and
        // my_chat 0 yield {page 1, sort "visitDesc", gender 0, is_communication 1, status 0}, with
        // neither recruitment_id nor age.
        Map<String,Object> param = new HashMap<>();
        param.put("page",page);
        // A filterId of -1 means no recruitment filter, so recruitment_id is left out of the
        // request.
        if(filterId!=-1)param.put("recruitment_id",filterId);
        // sort must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException here, before
        // the request is made.
        param.put("sort",sorts[sort]);
        // The value passed as is_collection is sent under the gender key.
        param.put("gender",is_collection);
        param.put("is_communication",is_communication);//是否已经沟通过的简历
        // my_chat is sent under the status key.
        param.put("status",my_chat);//状态

        // An empty age leaves the key out. age must not be null, because equals is called on it
        // and would throw NullPointerException.
        if(!age.equals(""))param.put("age",age);
        ApiRequest.getBrowseList(param, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data is parsed into CommunicateBean items for the requested page.
                List<CommunicateBean> list = GsonUtil.toList(result.getData(),CommunicateBean.class);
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

    //获取购买联系详情
    public void getPurchaseDetail(){
        ApiRequest.getPurchaseDetail(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data is parsed into a single PurchaseDetailBean, not a list.
                PurchaseDetailBean bean = GsonUtil.toObject(result.getData(),PurchaseDetailBean.class);
                getView().onSuccess(tag,bean);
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
