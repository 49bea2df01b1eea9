/*
 * Compresses images with Luban and uploads them as multipart forms through UploadService. Batch
 * compression is chained so that each image starts only after the one before it succeeds. Each
 * upload method sets the callback's tag, builds the form body, and subscribes through
 * Network.addObservable. That subscription goes into RxUtils, and an error thrown while setting up
 * the request is routed to the same subscriber's onError.
 */
package com.ralretec.employer.network.upload;

import com.ralretec.employer.MainApplication;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.Network;
import com.ralretec.employer.network.framwork.RxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩（Luban）和上传（UploadService）。上传的订阅记入 RxUtils，页面可在失败或销毁时取消。
 */
public final class UploadUtil {

    /**
     * Content type used for every image part in both multipart builders.
     */
    private static final MediaType IMAGE = MediaType.parse("image/*");

    /**
     * 头像的图片类型，走 /v1/user/profile
     */
    private static final String TYPE_HEAD_PIC = "5";

    private UploadUtil() {
    }

    /**
     * 压缩一张图片，成功时回调压缩后文件的路径。
     */
    public static void compressBitmap(final CompressImgParams params) {
        // Luban writes the compressed copy into the app's cache directory and reports the result
        // through the listener below. The callback in params must be non-null.
        Luban.with(MainApplication.getInstance())
                .load(params.getPath())
                .ignoreBy(params.getSize())
                .setTargetDir(MainApplication.getInstance().getCacheDir().getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The result passed back is a String path, which compressNext relies on
                        // when it collects results.
                        params.getCallback().onSucceed(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        params.getCallback().onFail(e);
                    }
                }).launch();
    }

    /**
     * 依次压缩多张图片，全部成功时回调压缩后的路径列表（List<String>），任一张失败即回调失败。
     */
    public static void compressBitmaps(List<String> beans, int imgSize, CompressCallback callback) {
        // For an empty list the callback gets an empty list at once. The result list holds paths
        // in the same order as beans.
        compressNext(beans, 0, imgSize, new ArrayList<String>(), callback);
    }

    private static void compressNext(final List<String> paths, final int index, final int imgSize,
                                     final List<String> result, final CompressCallback callback) {
        if (index >= paths.size()) {
            callback.onSucceed(result);
            return;
        }
        // The next image starts only from inside this onSucceed, so compressions never overlap.
        // For [a, b, c] where b fails, onFail is called once, c is never compressed, and a's path
        // is discarded.
        compressBitmap(new CompressImgParams(paths.get(index), imgSize, new CompressCallback() {
            @Override
            public void onSucceed(Object file) {
                result.add(String.valueOf(file));
                compressNext(paths, index + 1, imgSize, result, callback);
            }

            @Override
            public void onFail(Object e) {
                callback.onFail(e);
            }
        }));
    }

    public static File requestImagePost(String path) {
        return new File(path);
    }

    /**
     * 多图上传的表单：params 作为普通字段，图片放在 "files[]" 里。
     */
    public static MultipartBody requestImagePost(List<String> files, Map<String, Object> params) {
        // String.valueOf turns a null param value into the text "null".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        for (String path : files) {
            File file = new File(path);
            // Every image goes under the same part name "files[]" with its own file name.
            builder.addFormDataPart("files[]", file.getName(), RequestBody.create(IMAGE, file));
        }
        return builder.build();
    }

    /**
     * 多图上传，返回的 data 是图片地址列表。
     */
    public static void upload(String tag, MultipartBody body, NetworkUploadCallBack callBack) {
        // Set before subscribing so the onBegin fired on subscribe already carries the tag.
        callBack.setTag(tag);
        try {
            // Exceptions thrown synchronously, for example from getApi, go to onError. The
            // callback then gets the same failure and end handling as a failed request.
            subscribe(Network.getInstance().getApi(UploadService.class).uploadMulti(body), callBack);
        } catch (Exception e) {
            callBack.getNetWorkSubscriber().onError(e);
        }
    }

    /**
     * 单图上传：order 是图片在所属列表中的序号（-1 表示不排序），type 是图片用途，头像（"5"）改传到个人资料接口。
     */
    public static void uploadPicSingle(String tag, int order, String type, String source, File file,
                                       NetworkUploadCallBack callBack) {
        callBack.setTag(tag);
        try {
            // The four parts are sent in this order as order, type, source and file.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("order", String.valueOf(order))
                    .addFormDataPart("type", type)
                    .addFormDataPart("source", source)
                    .addFormDataPart("file", file.getName(), RequestBody.create(IMAGE, file))
                    .build();
            UploadService service = Network.getInstance().getApi(UploadService.class);
            // Only type "5" goes to upLoadHeadPic; every other type uses uploadSingle.
            subscribe(TYPE_HEAD_PIC.equals(type) ? service.upLoadHeadPic(body) : service.uploadSingle(body), callBack);
        } catch (Exception e) {
            callBack.getNetWorkSubscriber().onError(e);
        }
    }

    private static void subscribe(Observable<NetWordResult> observable, NetworkUploadCallBack callBack) {
        // Recording the subscription lets an RxUtils clearSubscription or unSubscription cancel
        // this upload.
        RxUtils.getInstance().addSubscription(Network.addObservable(observable, callBack.getNetWorkSubscriber()));
    }
}
