/*
 * Fetches relation lists and the collect list, and runs collect and blacklist actions for one
 * view. The list calls pass parameters or page numbers, then turn the success data into a Pages of
 * FireFeelListBean through Pages.fromJson. The action calls pass on either the raw NetWordResult
 * or only its data. Every request goes through CommonApiRequest wrapped in a NetWorkCallBack, and
 * the four callback methods relay to getView() with the tag, which is how the view tells results
 * apart. Talentdel, TalentAdd, BlacklistDel, Blacklistadd and Talentbathadd repeat code also found
 * in EmployeeTemporaryListPresenter.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.FireFeelListBean;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields; every method builds its request from its own arguments alone.
 */
public class FireFeelPresenter extends BasePresenter<IBaseView>{

    public FireFeelPresenter(IBaseView view) {
        super(view);
    }
    /**
     * The caller supplies source, relation and page, but not the page size.
     */
    public void relation_lists(String source,int relation,int page) {
        // Starts from the shared common parameters and adds four keys. Since Map.put replaces
        // existing entries, a common key with the same name would be overwritten here.
        Map<String,Object> map = NetCommonParams.commonObjectParam();
        map.put("source",source);
        map.put("relation",relation);
        map.put("page",page);
        // The page size is fixed at 10 for every call, unlike TalentList, where the caller chooses
        // the limit.
        map.put("limit",10);
        CommonApiRequest.relation_lists(map,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Pages.fromJson builds the typed page from the raw data, using FireFeelListBean
                // as the element class.
                Pages<FireFeelListBean> pages = Pages.fromJson(result.getData(),FireFeelListBean.class);
                getView().onSuccess(tag,pages);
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

    public void relation_remove(int who,int operation) {
        Map<String,Object> map = NetCommonParams.commonObjectParam();
        // who and operation go into the map as given, while source is always the literal offline
        // here, whatever source relation_lists was called with.
        map.put("source","offline");
        map.put("operation",operation);
        map.put("who",who);
        CommonApiRequest.relation_remove(map,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Unlike most methods here, only result.getData() is sent to the view, not the
                // whole NetWordResult.
                getView().onSuccess(tag,result.getData());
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

    //收藏/取消收藏 操作
    public void TalentAdd(int user_id) {
        // The argument is named user_id here but id in EmployeeTemporaryListPresenter.TalentAdd.
        // Both pass the same int to CommonApiRequest.TalentAdd.
        CommonApiRequest.TalentAdd(user_id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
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

    //移出黑名单
    public void BlacklistDel(int user_id) {
        // Only the user id is sent, and the raw result goes to the view on success.
        CommonApiRequest.BlacklistDel(user_id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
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
     * 收藏人才列表
     * @param page
     * @param limit
     */
    public void TalentList(int page,int limit) {
        // page and limit come from the caller and go straight to CommonApiRequest.TalentList, with
        // no common parameter map built.
        CommonApiRequest.TalentList(page, limit, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Parsed into the same Pages of FireFeelListBean as relation_lists, so only the
                // tag shows the view which of the two requests returned.
                Pages<FireFeelListBean> pages = Pages.fromJson(result.getData(),FireFeelListBean.class);
                getView().onSuccess(tag,pages);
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
     * 取消收藏接口
     * @param id
     */
    public void Talentdel(int id) {
        // On success this passes on the raw result, the same as the copy in
        // EmployeeTemporaryListPresenter.
        CommonApiRequest.Talentdel(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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

    public void Blacklistadd(int user_id,String reason) {
        // reason goes through without any trimming or null check.
        CommonApiRequest.Blacklistadd(user_id, reason, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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


    //批量收藏
    public void Talentbathadd(List<Integer> uids) {
        // Sends one request for the whole list of uids. The list is not checked, so an empty or
        // null list is passed on as it is.
        CommonApiRequest.Talentbathadd(uids, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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



}
