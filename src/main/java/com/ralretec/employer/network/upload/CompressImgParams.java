/*
 * Immutable bundle of path, size threshold and callback that compressBitmap reads.
 */
package com.ralretec.employer.network.upload;

/**
 * 压缩一张图片的参数：图片路径、不压缩的大小上限（KB）和结果回调。
 */
public class CompressImgParams {

    private String path;

    /**
     * Passed to Luban's ignoreBy, so a file at or below this many KB is not compressed.
     */
    private int size;

    private CompressCallback callback;

    public CompressImgParams(String path, int size, CompressCallback callback) {
        this.path = path;
        this.size = size;
        this.callback = callback;
    }

    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }

    public CompressCallback getCallback() {
        return callback;
    }
}
