/*
 * Uploads a batch of pictures one at a time and saves, loads or deletes the related order
 * information through the employer API. The upload uses fields shared by uploadPic and execute:
 * uploadPic picks the images whose id is 0, resets the counters and starts execute. Each
 * successful upload then triggers the next until the list is done, after which the view gets every
 * returned ImageBean. The other requests pass the network callback's tag to the view's begin,
 * success, failure and end methods, and saveInfo checks for pictures before sending.
 */
package com.ralretec.employer.presenter;

import android.content.Intent;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.CompanyParamsBean;
import com.ralretec.employer.bean.ImageBean;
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
import com.ralretec.employer.widget.panel.TakePhotoPanel;

import java.util.ArrayList;
import java.util.List;

public class BuildNewOrderPresenter extends BasePresenter<IBaseView> {

    /**
     * Batch state: allCount is the number of paths, index the one in progress, order the value
     * sent with it, and imgs the beans returned so far.
     */
    int allCount;
    int index;
    List<String> picList;
    List<ImageBean> imgs;
    int order;
    /**
     * Size value passed to compression for each picture.
     */
    int imgSize=500;
    public BuildNewOrderPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Resets the batch state and starts uploading the images whose id is 0. Example: three new
     * images and order 1 send orders 1, 2 and 3, and the view gets three beans under the
     * "UPLOAD_PIC" tag once the third succeeds. A call during a running batch would reset the
     * counters underneath it.
     */
    public void uploadPic(List<ImageBean> urls,int order,int id){
        picList=getUploadlist(urls);
        this.order=order;
        index=0;
        allCount=picList.size();
        imgs=null;
        imgs=new ArrayList<>();
        // With nothing new to upload, an empty urls list fails with a prompt to select a picture
        // when id is 0 or more. Otherwise the view gets success with an empty list, and no onBegin
        // is sent.
        if(picList.size()==0){
            if(id==0&&urls.size()==0){
                getView().onFailure("UPLOAD_PIC", -1, ResourceUtil.getString(R.string.select_pic));
            }else if(id>0&&urls.size()==0){
                getView().onFailure("UPLOAD_PIC", -1, ResourceUtil.getString(R.string.select_pic));
            }else{
                getView().onSuccess("UPLOAD_PIC",imgs);
            }
            return;
        }
        getView().onBegin(ResourceUtil.getString(R.string.uploading_do_not_exit));
        execute();
    }

    private List<String> getUploadlist(List<ImageBean> urls) {
        List<String> pics=new ArrayList<>();
        for(ImageBean img:urls){
            if(img.getId()==0){
                pics.add(img.getUrl());
            }
        }
        return pics;
    }

    // Compresses and uploads the picture at index, then continues with the next one on success
    private void execute(){
        // index is always within picList here, because execute starts only for a non-empty list
        // and advances only while index < allCount - 1.
        UploadUtil.compressBitmap(new CompressImgParams(picList.get(index), imgSize, new CompressCallback() {
            @Override
            public void onSucceed(Object obj) {
                // Each picture goes with the tag "UPLOAD_PIC" and the current order; the fixed
                // string arguments are passed unchanged.
                UploadUtil.uploadPicSingle("UPLOAD_PIC",order,"2","0", UploadUtil.requestImagePost(String.valueOf(obj)),new NetworkUploadCallBack(new UploadProgressListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(String tag, NetWordResult result) {
                        ImageBean bean= GsonUtil.toObject(result.getData(),ImageBean.class);
                        imgs.add(bean);
                        // Continues with the next picture from inside this callback, so uploads
                        // never overlap; order and index advance together.
                        if(index<allCount-1){
                            order++;
                            index++;
                            execute();
                        }else{
                            // The final picture is done and the full list goes to the view; no
                            // onEnd is sent on this path.
                            getView().onSuccess(tag,imgs);
                        }
                    }

                    @Override
                    public void onProgress(long total, long byteWrite) {

                    }

                    @Override
                    public void onFail(String tag, NetWordException e) {
                        // The chain stops at the first failed upload, and the view is told to end
                        // its progress state.
                        getView().onFailure(tag,-1,ResourceUtil.getString(R.string.upload_pic_fail));
                        getView().onEnd(tag);
                    }

                    @Override
                    public void onEnd() {

                    }
                }));
            }
            @Override
            public void onFail(Object object) {
                // A compression failure also ends the batch, with onEnd sent first and an empty
                // tag.
                getView().onEnd("");
                getView().onFailure("UPLOAD_PIC", -1, ResourceUtil.getString(R.string.upload_fail));
            }
        }));
    }

    /**
     * A null bean or one with no images is refused before any request. The onBegin callback below
     * is empty, so the view only sees success or failure and then onEnd.
     */
    public void saveInfo(CompanyParamsBean bean) {
        if(bean==null || bean.getImgs().size()==0){
            getView().onFailure("", -1,ResourceUtil.getString(R.string.select_pic));
            return;
        }
        ApiRequest.saveInfo(bean,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {

            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    /**
     * Returns the camera file path kept by the panel's photo helper.
     */
    public String getCameraPhotoPath(TakePhotoPanel photoPanel) {
        return photoPanel.getPhotoHelper().getCameraFilePath();
    }

    /**
     * A null intent gives an empty list; otherwise the result is the EXTRA_SELECTED_PHOTOS extra,
     * which is null if absent.
     */
    public ArrayList<String> getGalleryPhotoPath(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        return data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
    }

    /**
     * Loads the saved info for id and parses it into a CompanyParamsBean; onBegin is sent an empty
     * string instead of the tag.
     */
    public void getOrderInfo(int id) {
        ApiRequest.getOrderInfo(id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin("");
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                CompanyParamsBean paramsBean= GsonUtil.toObject(result.getData(),CompanyParamsBean.class);
                getView().onSuccess(tag,paramsBean);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Deletes the entry for id; on success the view receives the whole result.
     */
    public void deleteCompany(int id) {
        ApiRequest.deleteCompany(id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }
}
