package com.ralretec.employer.network.upload;

/**
 * Reports a compression outcome: onSucceed gets the result, onFail the error, both as Object.
 */
public interface CompressCallback {
    public void onSucceed(Object file);

    public void onFail(Object e);
}
