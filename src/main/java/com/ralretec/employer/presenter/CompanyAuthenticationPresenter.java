/*
 * Presenter behind the company verification and company profile forms: it turns a camera or
 * gallery photo into an uploaded image id, submits verification data, and fetches or creates the
 * industry, company-type, job-type, company-size and company records those forms use. Each method
 * starts one asynchronous request and relays its outcome to the single view held by BasePresenter,
 * parsing the payload with GsonUtil into the bean the view expects. Every result lands in the same
 * onSuccess and onFailure methods, so the tag passed through is what lets the view tell one
 * request's result from another's. The class keeps no fields, so the methods share no state of
 * their own.
 */
package com.ralretec.employer.presenter;

import android.content.Intent;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.CompanyAuthenticationBean;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.bean.CompanyType;
import com.ralretec.employer.bean.ImageBean;
import com.ralretec.employer.bean.Lable;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.service.ServiceApiRequest;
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

/**
 * Holds no fields of its own. Every callback below calls getView() when the response arrives, not
 * when the request is made, so the view is the only state involved.
 */
public class CompanyAuthenticationPresenter extends BasePresenter<IBaseView> {
    public CompanyAuthenticationPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * 获取拍照的路径
     *
     * @param photoPanel
     */
    public String getCameraPhotoPath(TakePhotoPanel photoPanel) {
        // The path comes from the panel's photo helper, which picks the camera's target file. This
        // presenter keeps no copy of it, so each call asks the helper again.
        return photoPanel.getPhotoHelper().getCameraFilePath();
    }

    /**
     * 获取相册中的返回的数据
     *
     * @param data
     */
    public String getGalleryPhotoPath(Intent data) {
        // The picker's result intent carries the chosen paths under EXTRA_SELECTED_PHOTOS. A
        // missing extra yields an empty string instead of null. Otherwise only the first selected
        // path is returned and any further selections are ignored.
        ArrayList<String> photo_list = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
        if (photo_list == null) return "";
        return photo_list.get(0);
    }

    /**
     * 压缩图片后上传
     *
     * @param result
     */
    public void uploadPic(final String result) {
        // The loading state opens here, with the localized uploading message in place of a request
        // tag, before compression starts. It is closed by onEnd("") either in the upload callback
        // or in the compression failure branch.
        getView().onBegin(ResourceUtil.getString(R.string.uploading_img));
        // The photo is compressed first, and only the compressed file's path is uploaded. The
        // value 500 is passed to CompressImgParams as given.
        UploadUtil.compressBitmap(new CompressImgParams(result, 500, new CompressCallback() {
            @Override
            public void onSucceed(Object path) {
                // Uploads under the tag UPLOAD_PIC, so the view's onSuccess and onFailure see that
                // tag. The path object from compression is turned into a string before the request
                // body is built.
                UploadUtil.uploadPicSingle("UPLOAD_PIC", -1, "1", "0", UploadUtil.requestImagePost(String.valueOf(path)), new NetworkUploadCallBack(new UploadProgressListener() {
                    @Override
                    public void onSuccess(String tag, NetWordResult netWordResult) {
                        // Only the uploaded image's id reaches the view, not the whole ImageBean.
                        ImageBean imageBean = GsonUtil.toObject(netWordResult.getData(), ImageBean.class);
                        getView().onSuccess(tag, imageBean.getId());
                    }

                    @Override
                    public void onFail(String tag, NetWordException netWordException) {
                        // Upload failures are reported with code -1 instead of a server code,
                        // alongside the exception's message.
                        getView().onFailure(tag, -1, netWordException.getMessage());
                    }

                    @Override
                    public void onEnd() {
                        // Closes the loading state that was opened before compression. The tag is
                        // empty because onBegin was given a message rather than a tag.
                        getView().onEnd("");
                    }

                    // Upload start and progress are not forwarded, because the view already
                    // entered its loading state before compression.
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgress(long fileSize, long progress) {

                    }
                }));
            }

            @Override
            public void onFail(Object reason) {
                // Compression failed, so no upload runs and no upload callback will close the
                // loading state. This branch therefore reports the failure with an empty tag and
                // code -1, then calls onEnd itself.
                getView().onFailure("", -1, "图片压缩失败");
                getView().onEnd("");
            }
        }));
    }

    /**
     * Sends the verification bean as it is and hands the view the raw NetWordResult, leaving it to
     * read any data or message. Begin and end are forwarded with this request's tag so the view
     * can show and hide progress for this call alone.
     */
    public void submitData(CompanyAuthenticationBean bean) {
        CommonApiRequest.companyAuthentication(bean, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                getView().onSuccess(tag, netWordResult);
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

    public void industry_label() {
        ServiceApiRequest.industry_label(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                // Industry labels arrive as a JSON array and reach the view as a List of Lable.
                List<Lable> lables = GsonUtil.toList(netWordResult.getData(), Lable.class);
                getView().onSuccess(tag, lables);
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

    /**
     * Fetches company types under parentId. The payload is parsed as one CompanyType object, not
     * as a list.
     */
    public void company_type(int parentId) {
        ServiceApiRequest.company_type(parentId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                CompanyType companyType = GsonUtil.toObject(netWordResult.getData(), CompanyType.class);
                getView().onSuccess(tag, companyType);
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

    /**
     * Creates an industry label from name and passes the single Lable parsed from the response to
     * the view.
     */
    public void industry_add(String name) {
        ServiceApiRequest.industry_add(name, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                Lable lable = GsonUtil.toObject(netWordResult.getData(), Lable.class);
                getView().onSuccess(tag, lable);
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

    /**
     * Same flow as industry_add, but under parentId. The response is again parsed as one Lable.
     */
    public void company_add(int parentId, String name) {
        ServiceApiRequest.company_add(parentId, name, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                Lable lable = GsonUtil.toObject(netWordResult.getData(), Lable.class);
                getView().onSuccess(tag, lable);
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

    /**
     * Takes no arguments and parses the payload into a CompanyInfo bean.
     */
    public void company_info() {
        ServiceApiRequest.company_info(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                CompanyInfo info = GsonUtil.toObject(netWordResult.getData(), CompanyInfo.class);
                getView().onSuccess(tag, info);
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

    /**
     * Takes the same three arguments as job_add, but parses its response as a CompanyType, the
     * same type company_type returns, rather than as a Lable.
     */
    public void job_type(int industryId, int parentId, String name) {
        ServiceApiRequest.job_type(industryId, parentId, name, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                CompanyType info = GsonUtil.toObject(netWordResult.getData(), CompanyType.class);
                getView().onSuccess(tag, info);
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

    /**
     * No payload is parsed, so the view gets the raw NetWordResult on success, as with submitData.
     */
    public void job_type_del(int id) {
        ServiceApiRequest.job_type_del(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                getView().onSuccess(tag, netWordResult);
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

    /**
     * Creates a job entry under industryId and parentId. The view receives the single Lable parsed
     * from the response.
     */
    public void job_add(int industryId, int parentId, String name) {
        ServiceApiRequest.job_add(industryId, parentId, name, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                Lable lable = GsonUtil.toObject(netWordResult.getData(), Lable.class);
                getView().onSuccess(tag, lable);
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

    public void company_size() {
        ServiceApiRequest.company_size(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                // Company sizes arrive as a JSON array of strings and are passed on as
                // List<String>.
                List<String> list = GsonUtil.toList(netWordResult.getData(), String.class);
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

    /**
     * The caller builds the full parameter map. On success only the server's message string
     * reaches the view, not the payload.
     */
    public void company(Map<String, Object> map) {
        ServiceApiRequest.company(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                getView().onSuccess(tag, netWordResult.getMessage());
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

    /**
     * Same flow as company, but against a different endpoint. Success again delivers only the
     * message string.
     */
    public void company_perfect(Map<String, Object> map) {
        ServiceApiRequest.company_perfect(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult netWordResult) {
                getView().onSuccess(tag, netWordResult.getMessage());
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
}
