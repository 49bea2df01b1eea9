/*
 * Drives the profile screen: it reads photo paths from the camera panel or a gallery Intent,
 * compresses and uploads a chosen head picture, changes the nickname after a local length check,
 * edits the summary and fetches the user's info. Network calls go through CommonApiRequest,
 * ApiRequest or UploadUtil, and their results reach the view through IBaseView callbacks. The
 * upload and nickname-check paths report under fixed tags, while the other requests use the tag
 * the network layer passes back. getMyInfo also stores the parsed UserInfoBean in the UserUtil
 * singleton before the view is told.
 */
package com.ralretec.employer.presenter;

import android.content.Intent;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.UserInfoBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.network.upload.CompressCallback;
import com.ralretec.employer.network.upload.CompressImgParams;
import com.ralretec.employer.network.upload.NetworkUploadCallBack;
import com.ralretec.employer.network.upload.UploadProgressListener;
import com.ralretec.employer.network.upload.UploadUtil;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.panel.TakePhotoPanel;

import java.util.ArrayList;

public class MyInfoPresenter extends BasePresenter<IBaseView> {


    public MyInfoPresenter(IBaseView view) {
        super(view);
    }

    /**
     * 获取相机拍照后的照片路径
     */
    public String getCameraPhotoPath(TakePhotoPanel takePhotoPanel){
        // Reads the path straight from the panel's photo helper, so a null panel or helper throws
        // here instead of returning a default.
        return takePhotoPanel.getPhotoHelper().getCameraFilePath();
    }

    /**
     * 获取图库选取的照片路径
     */

    public String getGalleryPhotoPath(Intent intent){
        // Only the first selected path is used. A missing list gives "". Any exception, such as a
        // null intent or an empty list whose get(0) throws, also gives "", so callers test for an
        // empty string rather than null.
        try {
            ArrayList<String> photos =
                    intent.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            return photos ==null?"":photos.get(0);
        }catch (Exception e){
            return "";
        }
    }

    /**
     * 上传图片的方法
     */
    public void uploadHeadPic(String path){
        // onBegin is called before compression starts, with a display string as its tag, so the
        // view's progress covers both compression and upload.
        getView().onBegin(ResourceUtil.getString(R.string.uploading_img));
        // The path is compressed first, and only the compressed result, turned into text with
        // String.valueOf, is uploaded.
        UploadUtil.compressBitmap(new CompressImgParams(path, 200, new CompressCallback() {
                    @Override
                    public void onSucceed(Object data) {
                        //上传图片
                        UploadUtil.uploadPicSingle("UPLOAD_HEAD_PIC",-1,"5","0", UploadUtil.requestImagePost(String.valueOf(data)), new NetworkUploadCallBack(new UploadProgressListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onSuccess(String requestTag, NetWordResult result) {
                                // Both outcomes are reported under the fixed tag UPLOAD_HEAD_PIC,
                                // ignoring the tag the upload layer passes, and failures always
                                // carry code -1.
                                getView().onSuccess("UPLOAD_HEAD_PIC",result);
                            }

                            @Override
                            public void onFail(String requestTag, NetWordException exception) {
                                getView().onFailure("UPLOAD_HEAD_PIC",-1,exception.getMessage());
                            }

                            @Override
                            public void onProgress(long progress, long total) {

                            }

                            @Override
                            public void onEnd() {
                                // The upload's end closes the progress opened before compression,
                                // using an empty tag.
                                getView().onEnd("");
                            }
                        }));

                    }

                    @Override
                    public void onFail(Object error) {
                        // If compression fails, no upload callback will run, so this branch calls
                        // onEnd itself to close the progress opened at the start.
                        getView().onFailure("UPLOAD_HEAD_PIC",-1,String.valueOf(error));
                        getView().onEnd("");
                    }
                }));
    }

    public void changeNickname(String nickname){
        // Lengths 2 to 10 inclusive pass. For example, "A" (length 1) or an 11-character name
        // fails here with tag CHANGE_NICKNAME and code -1, and no request is sent and no onBegin
        // is called.
        if (nickname.length() < 2 || nickname.length() > 10) {
            getView().onFailure("CHANGE_NICKNAME",-1,ResourceUtil.getString(R.string.nickname_explain));
            return;
        }
        CommonApiRequest.changeNickname(nickname,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // The view gets the nickname that was sent, not data from the server, so it can
                // update the display without parsing the result.
                getView().onSuccess(requestTag,nickname);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag,exception.getCode(),exception.getMessage());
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

    public void getMyInfo(){
        CommonApiRequest.getMyInfo(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // Saving into UserUtil comes before notifying the view, so code the view runs from
                // onSuccess already sees the new info through UserUtil.
                UserInfoBean bean = GsonUtil.toObject(result.getData(),UserInfoBean.class);
                UserUtil.getInstance().saveUserInfo(bean);
                getView().onSuccess(requestTag,bean);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag,exception.getCode(),exception.getMessage());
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

    //编辑简介
    public void editBossSummary(String summary){
        ApiRequest.editBossSummary(summary, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // Only the server's message string is passed on, not the result data.
                getView().onSuccess(requestTag,result.getMessage());
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag,exception.getCode(),exception.getMessage());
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
