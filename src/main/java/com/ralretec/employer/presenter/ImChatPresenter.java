/*
 * Serves the chat screen. It reads the picked photo path from a result Intent and runs the message
 * calls through ServiceApiRequest. Most calls build their parameters from
 * NetCommonParams.commonParam() plus a few ids turned into text, while msg_send takes a map the
 * caller builds. Replies are decoded with GsonUtil into one ImChatRoomMsgBean, a list of them, or
 * a CkeckBean, except that msg_clear forwards the raw result. msg_read differs from the rest: it
 * reports only failures to the view, so marking messages read shows no progress and gives no
 * success signal.
 */
package com.ralretec.employer.presenter;

import android.content.Intent;

import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.CkeckBean;
import com.ralretec.employer.bean.ImChatRoomMsgBean;
import com.ralretec.employer.network.api.service.ServiceApiRequest;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends PositionManagerPresenter instead of BasePresenter. The constructor and getView() used
 * here come through it.
 */
public class ImChatPresenter extends PositionManagerPresenter {

    public ImChatPresenter(IBaseView iView) {
        super(iView);
    }

    /**
     * Returns the first entry of the string list stored under "EXTRA_SELECTED_PHOTOS". A missing
     * or empty list yields "" rather than null, so callers test for an empty string. data itself
     * must not be null because the method calls it directly.
     */
    public String getGalleryPhotoPath(Intent data) {
        ArrayList<String> photos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
        if(photos==null || photos.isEmpty()){
            return "";
        }
        return photos.get(0);
    }

    public void msg_read() {
        // Sends only the common parameters, with nothing added. The success, begin and end
        // handlers below are empty.
        ServiceApiRequest.msg_read(NetCommonParams.commonParam(), new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {

            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                // This failure forward is the only way this call ever reaches the view.
                getView().onFailure(apiType, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String apiType) {

            }

            @Override
            public void onEnd(String apiType) {

            }
        }));

    }

    /**
     * 删除所有消息
     */

    public void msg_clear() {
        // Sends only the common parameters. On success it forwards the whole NetWordResult rather
        // than decoded data.
        ServiceApiRequest.msg_clear(NetCommonParams.commonParam(), new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                getView().onSuccess(apiType,result);
            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                getView().onFailure(apiType, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String apiType) {
                getView().onBegin(apiType);
            }

            @Override
            public void onEnd(String apiType) {
                getView().onEnd(apiType);
            }
        }));
    }

    public void send_check(int eid, int uid) {
        // Adds three string entries to the raw map. Concatenating with "" turns the ids into text,
        // so eid 12 and uid 7 become "_id"="12" and "user_id"="7", and "sign" is always
        // "employee".
        Map map = NetCommonParams.commonParam();
        map.put("_id", "" + eid);
        map.put("user_id", "" + uid);
        map.put("sign", "employee");
        ServiceApiRequest.send_check(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                // The reply is decoded into a single CkeckBean.
                CkeckBean checkBean = GsonUtil.toObject(result.getData(), CkeckBean.class);
                getView().onSuccess(apiType, checkBean);
            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                getView().onFailure(apiType, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String apiType) {
                getView().onBegin(apiType);
            }

            @Override
            public void onEnd(String apiType) {
                getView().onEnd(apiType);
            }
        }));
    }

    /**
     * 获取聊天记录
     */
    public void recruit_msg_log(int eid, int uid) {
        // Builds the same three entries as send_check. Only the request called and the reply type
        // differ.
        Map map = NetCommonParams.commonParam();
        map.put("_id", "" + eid);
        map.put("user_id", "" + uid);
        map.put("sign", "employee");
        ServiceApiRequest.recruit_msg_log(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                // Decoded as a List of ImChatRoomMsgBean, so the view gets a List for this
                // apiType.
                List<ImChatRoomMsgBean> beanList = GsonUtil.toList(result.getData(), ImChatRoomMsgBean.class);
                getView().onSuccess(apiType, beanList);
            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                getView().onFailure(apiType, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String apiType) {
                getView().onBegin(apiType);
            }

            @Override
            public void onEnd(String apiType) {
                getView().onEnd(apiType);
            }
        }));
    }

    /**
     * 获取聊天记录
     */
    public void msg_log(int id) {
        // Unlike recruit_msg_log, only "_id" is added, with no "user_id" or "sign" entry.
        Map map = NetCommonParams.commonParam();
        map.put("_id",""+id);
        ServiceApiRequest.msg_log(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                List<ImChatRoomMsgBean> beanList = GsonUtil.toList(result.getData(), ImChatRoomMsgBean.class);
                getView().onSuccess(apiType, beanList);
            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                getView().onFailure(apiType, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String apiType) {
                getView().onBegin(apiType);
            }

            @Override
            public void onEnd(String apiType) {
                getView().onEnd(apiType);
            }
        }));
    }

    public void msg_send(Map<String, Object> map) {
        // The caller's map is passed to the request as it comes, with no commonParam() merged in
        // here, so the caller must supply every field. The reply is decoded into one
        // ImChatRoomMsgBean.
        ServiceApiRequest.msg_send(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String apiType, NetWordResult result) {
                ImChatRoomMsgBean imChatRoomMsgBean = GsonUtil.toObject(result.getData(), ImChatRoomMsgBean.class);
                getView().onSuccess(apiType, imChatRoomMsgBean);
            }

            @Override
            public void onFail(String apiType, NetWordException exception) {
                getView().onFailure(apiType, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String apiType) {
                getView().onBegin(apiType);
            }

            @Override
            public void onEnd(String apiType) {
                getView().onEnd(apiType);
            }
        }));
    }
}
