/*
 * Runs the network calls behind creating and editing a job posting and uploads its pictures,
 * turning each server reply into a bean or a message for the attached view. Each request method
 * hands ApiRequest a NetWorkCallBack whose four hooks forward begin, end, failure and a parsed
 * success result to getView() under the request's tag. Picture upload keeps state: uploadPic fills
 * the picList, order, index, allCount and imgs fields, then execute compresses and uploads one
 * picture at a time, starting the next from the previous upload's success until the last one
 * reports the collected list. The two path helpers read photo locations from the camera panel or
 * from a gallery result Intent.
 */
package com.ralretec.employer.presenter;

import android.content.Intent;

import com.ralretec.employer.R;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.ImageBean;
import com.ralretec.employer.bean.ReleaseResult;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.bean.WelfareBean;
import com.ralretec.employer.network.ParserUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ReleasePositionPresenter extends PositionManagerPresenter {

    public ReleasePositionPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * Asks the server about a matching job for id and reports only the recruitment_id field of the
     * reply, read through ParserUtils, as an int. The data is turned into text and parsed again
     * with org.json; if that throws JSONException the trace is printed and the view receives
     * neither a success nor a failure call for this request.
     */
    public void getHadSameJob(int id) {
        ApiRequest.getHadSameJob(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                String data = result.getData().toString();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int jsonintValue = ParserUtils.getJsonintValue(jsonObject, "recruitment_id");
                    getView().onSuccess(tag, jsonintValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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
     * Sends the caller's field map unchanged and gives the view the reply data mapped to a
     * ReleaseResult.
     */
    public void create_recruitment(final Map<String, Object> map) {
        ApiRequest.createRecruitment(map,
                new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onSuccess(String tag, NetWordResult result) {
                        ReleaseResult releaseResult = GsonUtil.toObject(result.getData(), ReleaseResult.class);
                        getView().onSuccess(tag, releaseResult);
                    }

                    @Override
                    public void onFail(String tag, NetWordException error) {
                        getView().onFailure(tag, error.getCode(), error.getMessage());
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
     * Unlike creation, a successful edit hands the view only the server's message text, not any
     * parsed data.
     */
    public void editRecruitment(Map<String, Object> map) {
        ApiRequest.editRecruitment(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {

                String message = result.getMessage();
                getView().onSuccess(tag,message);
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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
     * The reply is parsed as a WelfareBean, the same type load_welfare_list uses, so the view must
     * tell the two results apart by tag.
     */
    public void load_position_list() {
        ApiRequest.getPositionList(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                WelfareBean position = GsonUtil.toObject(result.getData(), WelfareBean.class);
                getView().onSuccess(tag, position);
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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
     * Forwards data and type as they are; the reply is read as a list of TagBean, which reaches
     * the view whole.
     */
    public void addTag(String data, String type) {
        ApiRequest.addTag(data, type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<TagBean> tagList = GsonUtil.toList(result.getData(), TagBean.class);
                getView().onSuccess(tag, tagList);
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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

    public void load_welfare_list() {
        ApiRequest.getWelfareList(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                WelfareBean position = GsonUtil.toObject(result.getData(), WelfareBean.class);
                getView().onSuccess(tag, position);
            }

            @Override
            public void onFail(String tag, NetWordException error) {
                getView().onFailure(tag, error.getCode(), error.getMessage());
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
     * Passed to CompressImgParams for every picture that execute compresses.
     */
    int imgSize = 500;//目标压缩大小
    /**
     * Upload cursor shared by uploadPic and execute: order is the queue number sent with the
     * current upload, index is its position in picList, and allCount is picList's size.
     */
    int order, index, allCount;
    List<String> picList;
    /**
     * Results collected across the chain, one per successful upload, in picList order.
     */
    List<ImageBean> imgs;

    /**
     * Resets all upload state, then either finishes at once or starts the chain. With nothing to
     * upload, an empty input list fails with tag UPLOAD_PIC and code -1 for mode 0 or any positive
     * mode. A non-empty list whose entries all have a nonzero id succeeds at once with an empty
     * imgs list, as does an empty list with a negative mode. Calling this again while a chain is
     * running replaces the fields that chain reads.
     */
    public void uploadPic(List<ImageBean> list, int queue, int mode) {
        picList = getUploadlist(list);
        order = queue;
        index = 0;
        allCount = picList.size();
        imgs = null;
        imgs = new ArrayList<>();
        if (picList.size() == 0) {

            if (mode == 0 && list.size() == 0) {
                getView().onFailure("UPLOAD_PIC", -1, ResourceUtil.getString(R.string.select_pic));
            } else if (mode > 0 && list.size() == 0) {
                getView().onFailure("UPLOAD_PIC", -1, ResourceUtil.getString(R.string.select_pic));
            } else {
                getView().onSuccess("UPLOAD_PIC", imgs);
            }
        } else {
            // Begin is signalled once for the whole batch, with a message string in place of a
            // tag, not once per picture.
            getView().onBegin(ResourceUtil.getString(R.string.uploading_do_not_exit));
            execute();
        }


    }

    /**
     * Collects the url of each bean whose id is 0, in input order; beans with any other id are
     * skipped and do not appear in the list the view receives.
     */
    private List<String> getUploadlist(List<ImageBean> list) {
        List<String> alist = new ArrayList<>();
        for (ImageBean imageBean : list) {
            if (imageBean.getId() == 0) {
                alist.add(imageBean.getUrl());
            }
        }
        return alist;
    }

    /***
     * 压缩、上传
     */
    private void execute() {
        // Compresses the picture at index, then uploads the compressed result. Each step starts
        // the next only from its upload success callback, so pictures go one after another; for
        // example three pictures with queue 5 upload with order 5, 6 and 7 at index 0, 1 and 2,
        // and after the third the view gets all three beans.
        UploadUtil.compressBitmap(new CompressImgParams(picList.get(index), imgSize, new CompressCallback() {
            @Override
            public void onSucceed(Object obj) {
                // The compressed result is turned into text and wrapped by requestImagePost; the
                // tag UPLOAD_PIC matches the one uploadPic uses for its own results.
                UploadUtil.uploadPicSingle("UPLOAD_PIC", order, "1", "1", UploadUtil.requestImagePost(String.valueOf(obj)), new NetworkUploadCallBack(new UploadProgressListener() {
                    @Override
                    public void onSuccess(String tag, NetWordResult result) {
                        ImageBean imgurl = GsonUtil.toObject(result.getData(), ImageBean.class);
                        imgs.add(imgurl);
                        // index < allCount - 1 means more pictures remain; the last one falls
                        // through to report imgs.
                        if (index < (allCount - 1)) {
                            order++;
                            index++;
                            execute();
                        } else {
                            getView().onSuccess(tag, imgs);
                        }
                    }

                    @Override
                    public void onFail(String tag, NetWordException error) {
                        // A failed upload ends the chain: beans already uploaded stay in imgs but
                        // are not reported, and the view gets a generic failure message followed
                        // by onEnd.
                        getView().onFailure(tag, -1, ResourceUtil.getString(R.string.upload_pic_fail));
                        getView().onEnd(tag);
                    }

                    // The per-upload begin, end and progress hooks do nothing; the view hears only
                    // the batch begin from uploadPic and the chain's outcome.
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {

                    }
                }));
            }

            @Override
            public void onFail(Object obj) {
                // Compression failure also ends the chain, with onEnd called before onFailure and
                // an empty tag passed to onEnd.
                getView().onEnd("");
                getView().onFailure("UPLOAD_PIC", -1, ResourceUtil.getString(R.string.upload_fail));
            }
        }));
    }

    /**
     * Returns the file path that the panel's photo helper holds for the camera shot.
     */
    public String getCameraPhotoPath(TakePhotoPanel dialogFragment) {
        return dialogFragment.getPhotoHelper().getCameraFilePath();
    }

    /**
     * A null Intent yields an empty list; otherwise the EXTRA_SELECTED_PHOTOS extra is returned,
     * which Android gives as null when the extra is absent.
     */
    public ArrayList<String> getGalleryPhotoPath(Intent data) {
        if (data == null)
            return new ArrayList<>();
        return data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
    }

}
