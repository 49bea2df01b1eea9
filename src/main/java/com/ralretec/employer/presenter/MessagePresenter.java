/*
 * Issues message and chat requests for a view and relays each request's lifecycle back to it
 * through the IBaseView callbacks onBegin, onSuccess, onFailure and onEnd, keyed by the request
 * tag the network layer supplies. Each request method builds its arguments, calls one static
 * request method and wraps an anonymous BaseCallBack in a NetWorkCallBack. The presenter keeps no
 * state of its own between calls, and it reaches the view through getView() from BasePresenter
 * each time a callback fires. Most success handlers pass the whole NetWordResult to the view.
 * chatindex passes only its data, and getMsgLists first parses the data into MessageBean objects.
 */
package com.ralretec.employer.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.MessageBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.service.ServiceApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagePresenter extends BasePresenter<IBaseView> {

    public MessagePresenter(IBaseView view) {
        super(view);
    }


    /**
     * Sends type, start and real_name as string parameters through CommonApiRequest and hands the
     * view only result.getData(), so the view receives the payload without the surrounding result
     * wrapper.
     */
    public void chatindex(String start, String type, String real_name) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("start", start);
        params.put("real_name", real_name);
        CommonApiRequest.chatindex(params, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                getView().onSuccess(requestTag, result.getData());
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                // Failures forward the exception's code and message unchanged, and the view
                // decides how to show them.
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requesetTag) {
                getView().onBegin(requesetTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }


    /**
     * Takes the same three parameters as chatindex but sends them through ServiceApiRequest. On
     * success the view gets the whole NetWordResult rather than just its data, so a view using
     * both methods must unpack the two results differently.
     */
    public void chat_index(String start, String type, String real_name) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("start", start);
        params.put("real_name", real_name);
        ServiceApiRequest.chat_index(params, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                getView().onSuccess(requestTag, result);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requesetTag) {
                getView().onBegin(requesetTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }


    /**
     * Takes no parameters, and nothing here reads the count; the view must pull it out of the
     * NetWordResult it receives.
     */
    public void getNewMsgCount() {
        CommonApiRequest.getNewMsgCount(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                getView().onSuccess(requestTag, result);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requesetTag) {
               getView().onBegin(requesetTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }

    /**
     * The int goes straight to CommonApiRequest.getMessageRead, and nothing here checks its range.
     */
    public void clearReadMsg(int index) {
        CommonApiRequest.getMessageRead(index, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                getView().onSuccess(requestTag, result);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requesetTag) {
                getView().onBegin(requesetTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }

    /**
     * Passes the id through unchecked and forwards the raw result, so confirming the deletion is
     * left to the view.
     */
    public void getDeleteMsg(int id) {
        CommonApiRequest.getDeleteMsg(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                getView().onSuccess(requestTag, result);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requesetTag) {
                getView().onBegin(requesetTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }

    /**
     * Requests one page of messages of the given type. On success it drops every entry whose extra
     * field is a JSON string before mapping the rest to MessageBean, so MessageBean parsing only
     * sees entries whose extra is not a string.
     */
    public void getMsgLists(String page, int type) {
        CommonApiRequest.getMessageList(page, type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // The data is serialised and reparsed with fastjson so that whatever object
                // getData() returns can be read as a JSONObject.
                JSONObject object = JSON.parseObject(JSON.toJSONString(result.getData()));
                JSONArray msgLists = object.getJSONArray("list");
                // -1 means no entry had a String extra. The scan runs from the end and each match
                // drops the one found before it, so it ends at the first such entry.
                int index = -1; //extra 为string时的索引
                // Example: five entries with string extras at positions 1 and 3. At i=3, index
                // becomes 3. At i=1, entry 3 is removed and index becomes 1. After the loop, entry
                // 1 is removed, which leaves three entries for parsing.
                for (int i = msgLists.size() - 1; i >= 0; i--){
                    JSONObject object1 = msgLists.getJSONObject(i);
                    Object extra = object1.get("extra");
                    if (extra instanceof  String){ // 存在extra为string的极端情况
                        if (index != -1){
                            msgLists.remove(index);
                        }
                        index = i;
                    }
                }
                // Scanning backwards keeps the positions of unscanned entries stable while
                // earlier matches are dropped; the last remaining one, at index, is dropped here.
                if (index != -1){
                    msgLists.remove(index);
                }
                // The filtered array is serialised again and parsed as a list of MessageBean, and
                // that list, not the NetWordResult, is what the view receives.
                List<MessageBean> list = JSONArray.parseArray(JSON.toJSONString(msgLists), MessageBean.class);
                getView().onSuccess(requestTag, list);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            // For this request the view receives no onBegin, though onEnd below is still
            // forwarded.
            @Override
            public void onBegin(String requesetTag) {
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }


    /**
     * Sends no arguments and forwards the raw result, so any unread counters on screen have to be
     * refreshed by the view.
     */
    public void clearUnRead() {
        CommonApiRequest.clearUnRead(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                getView().onSuccess(requestTag, result);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requesetTag) {
                getView().onBegin(requesetTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }

    /**
     * Like clearUnRead, this takes no arguments and leaves reading the result to the view.
     */
    public void messagedelall() {
        CommonApiRequest.messagedelall(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                getView().onSuccess(requestTag, result);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requesetTag) {
                getView().onBegin(requesetTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }
}
