package com.ralretec.employer.network.upload;

import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;

/**
 * Receives upload lifecycle events: NetworkUploadCallBack calls onBegin, then onSuccess or onFail
 * with its tag, then onEnd; onProgress takes a step count and a total.
 */
public interface UploadProgressListener {


    void onSuccess(String tag,NetWordResult netWordResult);

    void onFail(String tag,NetWordException netWordException);

    void onProgress(long step, long totalCount);

    void onBegin();

    void onEnd();
}
