/*
 * Drives the bidding screens: it sends demand create, update, list, detail, open, close and cancel
 * requests plus a position tag lookup, and it uploads a batch of pictures one at a time. Each
 * request follows the same relay: the network callback's tag goes to the view's onBegin, onSuccess
 * or onFailure, and onEnd. The success payload is either the server message or data parsed by
 * GsonUtil into beans. The picture upload keeps its progress in fields shared by uploadPic and
 * execute, so only one batch should run at a time. Each successful upload triggers the next until
 * the batch is done.
 */
package com.ralretec.employer.presenter;

import android.content.Intent;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.BiddingBean;
import com.ralretec.employer.bean.BiddingDetailBean;
import com.ralretec.employer.bean.ImageBean;
import com.ralretec.employer.bean.TagBean;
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
import java.util.Map;

public class BiddingPresenter extends BasePresenter<IBaseView> {
    /**
     * Number of pictures in the current batch; execute stops chaining once index reaches allCount
     * - 1.
     */
    int allCount;
    /**
     * Position in picList of the picture being compressed and uploaded; uploadPic resets it to 0.
     */
    int index;
    /**
     * Local paths still to upload, built by getUploadlist from the images whose id is 0.
     */
    List<String> picList;
    /**
     * Beans returned by the server for this batch, in upload order; they go to the view when the
     * last picture succeeds.
     */
    List<ImageBean> imgs;
    /**
     * Order value sent with the next upload. It starts at the caller's value and grows by one per
     * picture, so a batch started at 4 with three pictures sends 4, 5 and 6.
     */
    int order;
    /**
     * Size value passed to CompressImgParams for every picture in the batch.
     */
    int imgSize=500;
    public BiddingPresenter(IBaseView view) {
        super(view);
    }

    /**
     * The params map is sent as given; on success the view receives only the server message, not
     * any data.
     */
    public void create_demand(Map<String,Object> params){
        ApiRequest.create_demand(params,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result.getMessage());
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
     * Same relay as create_demand but on the update endpoint; the params map is passed through
     * without checks.
     */
    public void update_demand(Map<String,Object> params){
        ApiRequest.update_demand(params,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result.getMessage());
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

    public void get_position(){
        ApiRequest.get_position(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The response data is parsed as a list of TagBean and handed to the view under
                // this request's tag.
                List<TagBean> data= GsonUtil.toList(result.getData(),TagBean.class);
                getView().onSuccess(tag,data);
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
     * status is forwarded unchanged to the list request, and the result is parsed into BiddingBean
     * items.
     */
    public void demand_list(int status) {
        ApiRequest.demand_list(status,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<BiddingBean> lists= GsonUtil.toList(result.getData(),BiddingBean.class);
                getView().onSuccess(tag,lists);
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

    public void demand_show(int id) {
        ApiRequest.demand_show(id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The detail data is parsed into a single BiddingDetailBean.
                BiddingDetailBean bean=GsonUtil.toObject(result.getData(),BiddingDetailBean.class);
                getView().onSuccess(tag,bean);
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
     * Open, close and cancel all report only the server message on success.
     */
    public void open_demand_order(int id){
        ApiRequest.open_demand_order(id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result.getMessage());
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

    public void close_demand_order(int id){
        ApiRequest.close_demand_order(id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result.getMessage());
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
     * Besides the id, the reason text is passed unchanged to the cancel request.
     */
    public void cancel_demand_order(int id,String reason){
        ApiRequest.cancel_demand_order(id,reason,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result.getMessage());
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
     * Starts a batch upload of the images that have no server id yet. Images with id 0 go into
     * picList, and allCount, index, order and imgs are reset here, which would disturb a batch
     * that is already running. Example: urls with ids 7, 0, 0 and order 4 give two paths, uploaded
     * with orders 4 and 5, and the view gets a list of two new beans; the image with id 7 is not
     * in that list.
     */
    public void uploadPic(List<ImageBean> urls,int order,int id){
        picList=getUploadlist(urls);
        this.order=order;
        index=0;
        allCount=picList.size();
        imgs=null;
        imgs=new ArrayList<>();
        // Nothing new to upload. An empty urls list is reported as a failure asking the user to
        // pick a picture when id is 0 or positive. Otherwise, for example when every image already
        // has an id, the view gets success with an empty list, and no onBegin is sent.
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
        // Here onBegin receives a display string from resources rather than a request tag.
        getView().onBegin(ResourceUtil.getString(R.string.uploading_do_not_exit));
        execute();
    }

    /**
     * Collects the url of each image whose id is 0, keeping the input order and skipping all other
     * images; an empty or fully uploaded input gives an empty list.
     */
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
        // picList.get(index) stays in range because uploadPic calls this only for a non-empty
        // list, and the chain advances index only while index < allCount - 1.
        UploadUtil.compressBitmap(new CompressImgParams(picList.get(index), imgSize, new CompressCallback() {
            @Override
            public void onSucceed(Object obj) {
                // The compressed result is turned into a string and posted with the current order
                // value; the tag "UPLOAD_PIC" is what reaches the view in the callbacks below.
                UploadUtil.uploadPicSingle("UPLOAD_PIC",order,"2","2", UploadUtil.requestImagePost(String.valueOf(obj)),new NetworkUploadCallBack(new UploadProgressListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(String tag, NetWordResult result) {
                        // The returned bean is appended before the code decides whether to
                        // continue, so imgs holds one bean per finished upload.
                        ImageBean bean= GsonUtil.toObject(result.getData(),ImageBean.class);
                        imgs.add(bean);
                        // More pictures remain, so order and index advance together and execute
                        // recurses from this callback; uploads therefore run strictly one after
                        // another. Example: with allCount 3, index 0 and 1 continue and index 2
                        // reports success.
                        if(index<allCount-1){
                            order++;
                            index++;
                            execute();
                        }else{
                            // The last upload has finished and the whole list goes to the view; no
                            // onEnd is sent on this path.
                            getView().onSuccess(tag,imgs);
                        }
                    }

                    @Override
                    public void onProgress(long total, long byteWrite) {

                    }

                    @Override
                    public void onFail(String tag, NetWordException e) {
                        // A failed upload stops the chain; beans already uploaded stay in imgs but
                        // are not reported to the view.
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
                // A compression failure also stops the chain. Here onEnd comes before onFailure
                // and uses an empty tag.
                getView().onEnd("");
                getView().onFailure("UPLOAD_PIC", -1, ResourceUtil.getString(R.string.upload_fail));
            }
        }));
    }

    /**
     * Reads the camera file path from the panel's photo helper.
     */
    public String getCameraPhotoPath(TakePhotoPanel photoPanel) {
        return photoPanel.getPhotoHelper().getCameraFilePath();
    }

    /**
     * A null intent yields an empty list. Otherwise the paths come from the EXTRA_SELECTED_PHOTOS
     * extra, which Android returns as null if that extra is absent.
     */
    public ArrayList<String> getGalleryPhotoPath(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        return data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
    }
}
