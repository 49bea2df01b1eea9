/*
 * Covers a paged list of confession entries, one entry's detail and an address list. Each method
 * starts one request and relays begin, end, success and failure to the view from BasePresenter
 * with the request's tag. List payloads are parsed as JSON arrays into beans, and the detail into
 * one ConfessionDetailBean. Both lists reach the same onSuccess, so the view tells them apart by
 * tag.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.AddrItemBean;
import com.ralretec.employer.bean.ConfessionBean;
import com.ralretec.employer.bean.ConfessionDetailBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;
import java.util.Map;

public class ConfessionPresenter extends BasePresenter<IBaseView> {
    public ConfessionPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    public void confession_list(int cityId, int sortType, int page) {
        // Builds on the common parameter map and always adds page and city_id. The page is passed
        // as given, so the caller keeps track of which page comes next.
        Map<String, Object> map = NetCommonParams.commonObjectParam();
        map.put("page", page);
        map.put("city_id", cityId);
        // A sortType of 0 leaves sort_type out entirely. For example, confession_list(5, 0, 1)
        // sends only page 1 and city_id 5, while confession_list(5, 2, 1) also sends sort_type 2.
        if (sortType != 0) {
            map.put("sort_type", sortType);
        }
        ApiRequest.confession_list(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                // Each page arrives as a List of ConfessionBean, and merging pages is left to the
                // view.
                List<ConfessionBean> list = GsonUtil.toList(netWordResult.getData(), ConfessionBean.class);
                getView().onSuccess(tag, list);
            }

            @Override
            public void onFail(String tag, NetWordException netWordException) {
                getView().onFailure(tag, netWordException.getCode(), netWordException.getMessage());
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

    public void confession_info(int id) {
        // Fetches one entry by id and parses the payload as a single ConfessionDetailBean.
        ApiRequest.confession_info(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                ConfessionDetailBean confessionDetailBean = GsonUtil.toObject(netWordResult.getData(), ConfessionDetailBean.class);
                getView().onSuccess(tag, confessionDetailBean);
            }

            @Override
            public void onFail(String tag, NetWordException netWordException) {
                getView().onFailure(tag, netWordException.getCode(), netWordException.getMessage());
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
    //查询地址列表
    public void medium_addr_list(){
        // Takes no arguments. The address payload is parsed into AddrItemBean items.
        ApiRequest.medium_addr_list(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                List<AddrItemBean> list= GsonUtil.toList(netWordResult.getData(),AddrItemBean.class);
                getView().onSuccess(tag,list);
            }

            @Override
            public void onFail(String tag,  NetWordException netWordException) {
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
