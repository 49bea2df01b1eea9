/*
 * Drives identity certification: one commit overload submits a name and a number, the other
 * uploads front and back ID photos, and getIdCard loads ID card info. All three requests use the
 * same callback shape, passing the tag through to the view's onBegin, onEnd, onFailure (with the
 * error code and message) and onSuccess. getGalleryPhotoPath is a local helper that pulls a picked
 * photo path out of a picker result Intent and makes no request.
 */
package com.ralretec.employer.presenter;

import android.content.Intent;
import android.graphics.Bitmap;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.IdCardInfo;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.service.ServiceApiRequest;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.BitmapABase64;
import com.ralretec.employer.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CertificationPresenter extends BasePresenter<IBaseView> {

    public CertificationPresenter(IBaseView view) {
        super(view);
    }

    public void commit(String name,String number){
        CommonApiRequest.auth(name,number, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Success hands the view the whole NetWordResult, not parsed data.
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

    public void commit(Bitmap nw,Bitmap fw){
        // An Object-valued map is used because the front and back entries are nested maps, not
        // strings.
        Map<String,Object> map = NetCommonParams.commonObjectParam();
        // Each photo becomes a map of type "jpg" and its Base64 content. The bitmap passed as nw
        // goes under front and fw goes under back, so swapping the arguments swaps the sides sent.
        Map<String,Object> nwFile = new HashMap<>();
        nwFile.put("type","jpg");
        nwFile.put("content", BitmapABase64.bitmapToBase64(nw));
        map.put("front",nwFile);

        Map<String,Object> fwFile = new HashMap<>();
        fwFile.put("type","jpg");
        fwFile.put("content",BitmapABase64.bitmapToBase64(fw));
        map.put("back",fwFile);

        ServiceApiRequest.auth2(map,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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

    public void getIdCard(){
        ServiceApiRequest.id_card(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data is parsed into one IdCardInfo object before it reaches the view.
                IdCardInfo info = GsonUtil.toObject(result.getData(),IdCardInfo.class);
                getView().onSuccess(tag,info);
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


    public String getGalleryPhotoPath(Intent data) {
        try {
            ArrayList<String> extraSelectedPhotos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            // Only the first selected path is returned; a missing extra gives "".
            return extraSelectedPhotos==null?"":extraSelectedPhotos.get(0);
        } catch (Exception e) {
            return "";
        }
    }
}
