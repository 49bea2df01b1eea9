/*
 * Wraps a ScannerView inflated from a layout and exposes its settings as chained setters; each
 * setter forwards one call to the view and returns the builder. The constructor installs a
 * completion listener on the view. That listener turns zxing's parse result into a string and one
 * of this package's two ParsedResultType ints. It then passes both, with the barcode bitmap, to
 * whatever OnScannerCompleteListener is set when the scan finishes. build() hands out that same
 * view, so the builder and the shown view stay linked.
 */
package com.ralretec.employer.util.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.camera.open.CameraFacing;
import com.ralretec.employer.R;

public class ScannerViewBuilder {
    /**
     * The single view created in the constructor; every setter and build() act on it.
     */
    private ScannerView mScannerView;
    private Context context;
    /**
     * Read only when a scan completes, so it may be set after construction; a scan that finishes
     * while it is null is dropped.
     */
    private OnScannerCompleteListener mScannerCompletionListener;

    public ScannerViewBuilder(Context context) {
        this.context = context;
        // Inflated with no parent, so the view carries no layout params until the caller adds the
        // result of build() to a container.
        mScannerView = (ScannerView) LayoutInflater.from(context).inflate(R.layout.include_scanner_view, null);
        mScannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                if (mScannerCompletionListener != null) {
                    int eType;
                    String rawResultStr;
                    // The case labels are constants of zxing's own ParsedResultType enum returned
                    // by getType(), while the values assigned come from this package's int class
                    // of the same name.
                    switch (parsedResult.getType()) {
                        case TEXT:
                            eType = ParsedResultType.TEXT;
                            // Plain text reports the raw decoded text.
                            rawResultStr = rawResult.getText();
                            break;
                        case URI:
                            // A URI result reports the URI as zxing parsed it, not the raw text.
                            rawResultStr = ((URIParsedResult) parsedResult).getURI();
                            eType = ParsedResultType.URI;
                            break;
                        default:
                            // 其他类型按 URI 类型回调空结果
                            eType = ParsedResultType.URI;
                            rawResultStr = "";
                            break;
                    }
                    // Nothing here switches threads; the listener runs on whatever thread the
                    // scanner view delivers results on.
                    mScannerCompletionListener.onScannerComplete(rawResultStr, eType, barcode);
                }
            }
        });
    }

    /**
     * 返回扫描视图
     */
    public ScannerView build() {
        // Returns the same instance on every call, so setter calls made after it is shown still
        // change the visible view.
        return mScannerView;
    }

    /**
     * 延迟后重新开始预览
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // This class never restarts the preview on its own; any restart after a result goes
        // through here.
        mScannerView.restartPreviewAfterDelay(delayMS);
    }

    /**
     * Forwards a whole options object; the single-value setters below each forward one setting to
     * the same view.
     */
    public ScannerViewBuilder setScannerOptions(ScannerOptions options) {
        mScannerView.setScannerOptions(options);
        return this;
    }

    /**
     * 设置手动开启闪光灯
     */
    public ScannerViewBuilder toggleLight(boolean on) {
        mScannerView.toggleLight(on);
        return this;
    }

    /**
     * 设置镭射色
     */
    public ScannerViewBuilder setLaserColor(int laserColor) {
        mScannerView.setLaserColor(laserColor);
        return this;
    }

    /**
     * 设置镭射效果线资源图片
     */
    public ScannerViewBuilder setLaserLineResId(int laserLineResId) {
        mScannerView.setLaserLineResId(laserLineResId);
        return this;
    }

    /**
     * 设置镭射效果网格线资源图片
     */
    public ScannerViewBuilder setLaserGridLineResId(int laserGridLineResId) {
        mScannerView.setLaserGridLineResId(laserGridLineResId);
        return this;
    }

    /**
     * 设置镭射线高度
     */
    public ScannerViewBuilder setLaserLineHeight(int px) {
        mScannerView.setLaserLineHeight(px);
        return this;
    }

    /**
     * 设置镭射边框颜色
     */
    public ScannerViewBuilder setLaserFrameBoundColor(int frameBoundColor) {
        mScannerView.setLaserFrameBoundColor(frameBoundColor);
        return this;
    }

    /**
     * 设置镭射边转角长度
     */
    public ScannerViewBuilder setLaserFrameCornerLength(int laserFrameCornerLength) {
        mScannerView.setLaserFrameCornerLength(laserFrameCornerLength);
        return this;
    }

    /**
     * 设置镭射边转角宽度
     */
    public ScannerViewBuilder setLaserFrameCornerWidth(int laserFrameCornerWidth) {
        mScannerView.setLaserFrameCornerWidth(laserFrameCornerWidth);
        return this;
    }

    /**
     * 设置扫描中字体颜色
     */
    public ScannerViewBuilder setDrawTextColor(int drawTextColor) {
        mScannerView.setDrawTextColor(drawTextColor);
        return this;
    }

    /**
     * 设置扫描中字体大小
     *
     * @param dp 字体大小
     */
    public ScannerViewBuilder setDrawTextSize(int dp) {
        mScannerView.setDrawTextSize(dp);
        return this;
    }

    /**
     * 设置镭射线附近的描述文字
     *
     * @param text         文字
     * @param onFrameBoard true 显示在镭射线下面，false 显示在镭射线上面
     */
    public ScannerViewBuilder setDrawText(String text, boolean onFrameBoard) {
        mScannerView.setDrawText(text, onFrameBoard);
        return this;
    }

    /**
     * 设置镭射线附近的描述文字
     *
     * @param text         文字
     * @param onFrameBoard true 显示在镭射线下面，false 显示在镭射线上面
     * @param drawTextColor 字体颜色
     */
    public ScannerViewBuilder setDrawText(String text, boolean onFrameBoard, int drawTextColor) {
        mScannerView.setDrawText(text, onFrameBoard, drawTextColor);
        return this;
    }

    /**
     * 设置镭射线附近的描述文字
     *
     * @param text         文字
     * @param textMargin   文字边距
     * @param textTopMargin 文字顶部边距
     * @param onFrameBoard  true 显示在镭射线下面，false 显示在镭射线上面
     * @param drawTextColor 字体颜色
     */
    public ScannerViewBuilder setDrawText(String text, int textMargin, int textTopMargin, boolean onFrameBoard, int drawTextColor) {
        mScannerView.setDrawText(text, textMargin, textTopMargin, onFrameBoard, drawTextColor);
        return this;
    }

    /**
     * 设置扫描提示音
     *
     * @param mediaResId 资源Id
     */
    public ScannerViewBuilder setMediaResId(int mediaResId) {
        mScannerView.setMediaResId(mediaResId);
        return this;
    }

    /**
     * 设置镭射框大小
     *
     * @param laserFrameW 镭射框宽度
     * @param laserFrameH 镭射框高度
     */
    public ScannerViewBuilder setLaserFrameSize(int laserFrameW, int laserFrameH) {
        mScannerView.setLaserFrameSize(laserFrameW, laserFrameH);
        return this;
    }

    /**
     * 设置镭射框顶部边距
     */
    public ScannerViewBuilder setLaserFrameTopMargin(int laserFrameTopMargin) {
        mScannerView.setLaserFrameTopMargin(laserFrameTopMargin);
        return this;
    }

    /**
     * 设置解码模式
     */
    public ScannerViewBuilder setScanMode(String scanMode) {
        mScannerView.setScanMode(scanMode);
        return this;
    }

    /**
     * @param barcodeFormats {@link BarcodeFormat}
     */
    public ScannerViewBuilder setScanMode(BarcodeFormat... barcodeFormats) {
        // Varargs overload: explicit formats instead of a mode name, and a call with no arguments
        // passes an empty array.
        mScannerView.setScanMode(barcodeFormats);
        return this;
    }

    /**
     * 是否显示二维码图片
     */
    public ScannerViewBuilder isShowResThumbnail(boolean showResThumbnail) {
        mScannerView.isShowResThumbnail(showResThumbnail);
        return this;
    }

    /**
     * 镭射线上下移动速度
     */
    public ScannerViewBuilder setLaserMoveSpeed(int laserMoveSpeed) {
        mScannerView.setLaserMoveSpeed(laserMoveSpeed);
        return this;
    }

    /**
     * 设置摄像头朝向
     */
    public ScannerViewBuilder setCameraFacing(CameraFacing cameraFacing) {
        mScannerView.setCameraFacing(cameraFacing);
        return this;
    }

    /**
     * 扫描窗全屏显示
     */
    public ScannerViewBuilder isScanFullScreen(boolean screenScan) {
        mScannerView.isScanFullScreen(screenScan);
        return this;
    }

    /**
     * 是否隐藏镭射边框
     */
    public ScannerViewBuilder isHideLaserFrame(boolean hideLaserFrame) {
        mScannerView.isHideLaserFrame(hideLaserFrame);
        return this;
    }

    /**
     * 反色识别
     */
    public ScannerViewBuilder isScanInvert(boolean barCodeInverse) {
        mScannerView.isScanInvert(barCodeInverse);
        return this;
    }

    /**
     * Replaces any earlier listener; passing null silences results, since the callback checks for
     * null on each scan.
     */
    public ScannerViewBuilder setOnScannerCompleteListener(OnScannerCompleteListener scannerCompletionListener) {
        mScannerCompletionListener = scannerCompletionListener;
        return this;
    }

    public interface OnScannerCompleteListener {
        /**
         * The Type annotation lets lint restrict resultType to URI or TEXT.
         */
        void onScannerComplete(String rawResult, @ParsedResultType.Type int resultType, Bitmap bitmap);
    }
}
