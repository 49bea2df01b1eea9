/*
 * Handles offline payment with proof images. uploadPic stores the chosen paths, compresses them
 * all and uploads the compressed files in one request, and the view gets back a list of strings
 * parsed from the upload response. commitPayInfo sends a remark, an order number and a list of
 * image strings, refusing locally when the list is empty. getBankCardInfo fetches bank details as
 * a BankInfoBean. The upload chain runs uploadPic, compress, upload in order, shares the beans
 * field, opens the view's progress once, and calls onEnd only on its failure paths.
 */
package com.ralretec.employer.presenter;

import android.content.Intent;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.BankInfoBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.network.upload.CompressCallback;
import com.ralretec.employer.network.upload.NetworkUploadCallBack;
import com.ralretec.employer.network.upload.UploadProgressListener;
import com.ralretec.employer.network.upload.UploadUtil;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.widget.panel.TakePhotoPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfflinePayPresenter extends BasePresenter<IBaseView> {


    /**
     * Set by uploadPic and read by compress. The list reference is stored as passed, not copied.
     */
    List<String> beans;
    int index;
    /**
     * Passed to compressBitmaps for the whole batch.
     */
    int imgSize=500;

    public OfflinePayPresenter(IBaseView view) {
        super(view);
    }

    public void uploadPic(List<String> beans) {
        this.beans = beans;
        index = 0;
        // The view's progress is opened here once for the whole compress-and-upload chain.
        getView().onBegin(ResourceUtil.getString(R.string.uploading_do_not_exit));
        compress();

    }

    private void compress() {
        UploadUtil.compressBitmaps(beans, imgSize, new CompressCallback() {
            @Override
            public void onSucceed(Object data) {
                List<String> list=(List<String>) data;
                // A null or empty compressed list is treated like a compression failure: the view
                // gets upload_fail with code -1, and the progress is closed because no upload
                // follows.
                if(list==null||list.size()==0){
                    getView().onFailure("UPLOAD_PIC_CERTIFICATE", -1, ResourceUtil.getString(R.string.upload_fail));
                    getView().onEnd("");
                }else {
                    upload(list);
                }
            }

            @Override
            public void onFail(Object error) {
                getView().onFailure("UPLOAD_PIC_CERTIFICATE", -1, ResourceUtil.getString(R.string.upload_fail));
                getView().onEnd("");
            }
        });
    }

    private void upload(List<String> fileList){
        Map<String,Object> params= NetCommonParams.commonObjectParam();
        // The common parameters get type "4" added and are sent with all compressed files in one
        // request.
        params.put("type","4");
        UploadUtil.upload("UPLOAD_PIC_CERTIFICATE", UploadUtil.requestImagePost(fileList,params), new NetworkUploadCallBack(new UploadProgressListener() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // The response data is parsed as a list of strings and reported under the fixed
                // tag UPLOAD_PIC_CERTIFICATE, and this path calls no onEnd.
                List<String> list= GsonUtil.toList(result.getData(),String.class);
                getView().onSuccess("UPLOAD_PIC_CERTIFICATE",list);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                // The server's message is replaced by the local upload_pic_fail string, and onEnd
                // is called with the tag the upload layer passed.
                getView().onFailure(requestTag, -1, ResourceUtil.getString(R.string.upload_pic_fail));
                getView().onEnd(requestTag);
            }

            @Override
            public void onProgress(long progress, long total) {

            }

            @Override
            public void onEnd() {

            }
        }));
    }


    public void commitPayInfo(String remark,String order_no, ArrayList<String> cert_imgs) {
        // A null or empty list stops here with an empty tag and code -1. No request is sent and no
        // onEnd follows.
        if (cert_imgs == null||cert_imgs.size()==0) {
            getView().onFailure("", -1, ResourceUtil.getString(R.string.upload_fail));
            return;
        }
        CommonApiRequest.commitPayInfo(remark,order_no, cert_imgs, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                getView().onSuccess(requestTag,result);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag,exception.getCode(),exception.getMessage());
            }

            @Override
            public void onBegin(String requesetTag) {

            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }

    public void getBankCardInfo() {
        CommonApiRequest.getBankCardInfo(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // The data is converted with GsonUtil into a BankInfoBean before it reaches the
                // view.
                BankInfoBean bankInfoBean=GsonUtil.toObject(result.getData(),BankInfoBean.class);
                getView().onSuccess(requestTag,bankInfoBean);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag,exception.getCode(),exception.getMessage());
            }

            @Override
            public void onBegin(String requesetTag) {

            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取相机拍照后的照片路径
     */
    public String getCameraPhotoPath(TakePhotoPanel takePhotoPanel){
        return takePhotoPanel.getPhotoHelper().getCameraFilePath();
    }

    /**
     * 获取图库选取的照片路径
     */

    public ArrayList<String> getGalleryPhotoPath(Intent intent) {
        // Unlike the head-picture version in MyInfoPresenter, this returns every selected path. A
        // null intent gives an empty list, but an intent without the extra returns whatever
        // getStringArrayListExtra gives, which is null when the extra is absent.
        if (intent == null) {
            return new ArrayList<>();
        }
        return intent.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
    }
}
