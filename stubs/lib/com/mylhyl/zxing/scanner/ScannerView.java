// Stand-in for the mylhyl zxing scanner library (not served by Maven Central): only the members this app calls.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.mylhyl.zxing.scanner.camera.open.CameraFacing;

/**
 * The camera scanner view. No camera can run here, so it shows nothing and never scans; the
 * setters store their values in the view's ScannerOptions.
 */
public class ScannerView extends FrameLayout {
    private ScannerOptions options = new ScannerOptions();
    private OnScannerCompletionListener onScannerCompletionListener;
    private boolean lightOn;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        onScannerCompletionListener = listener;
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
    }

    /** Without a camera there is no preview to restart. */
    public void restartPreviewAfterDelay(long delayMS) {
    }

    /**
     * Only records the flag, unlike the library's view, which switches the camera's torch on or
     * off; this stub has no camera, so the light never changes.
     */
    public void toggleLight(boolean on) {
        lightOn = on;
    }

    public void setLaserColor(int laserColor) {
        options.laserColor = laserColor;
    }

    public void setLaserLineResId(int laserLineResId) {
        options.laserLineResId = laserLineResId;
    }

    public void setLaserGridLineResId(int laserGridLineResId) {
        options.laserGridLineResId = laserGridLineResId;
    }

    public void setLaserLineHeight(int px) {
        options.laserLineHeight = px;
    }

    public void setLaserFrameBoundColor(int frameBoundColor) {
        options.laserFrameBoundColor = frameBoundColor;
    }

    public void setLaserFrameCornerLength(int laserFrameCornerLength) {
        options.laserFrameCornerLength = laserFrameCornerLength;
    }

    public void setLaserFrameCornerWidth(int laserFrameCornerWidth) {
        options.laserFrameCornerWidth = laserFrameCornerWidth;
    }

    public void setDrawTextColor(int drawTextColor) {
        options.tipTextColor = drawTextColor;
    }

    public void setDrawTextSize(int dp) {
        options.tipTextSize = dp;
    }

    public void setDrawText(String text, boolean onFrameBoard) {
        options.tipText = text;
        options.tipTextToFrameTop = !onFrameBoard;
    }

    public void setDrawText(String text, boolean onFrameBoard, int drawTextColor) {
        setDrawText(text, onFrameBoard);
        options.tipTextColor = drawTextColor;
    }

    public void setDrawText(String text, int textMargin, int textTopMargin, boolean onFrameBoard, int drawTextColor) {
        setDrawText(text, onFrameBoard, drawTextColor);
        options.tipTextMargin = textMargin;
        options.tipTextTopMargin = textTopMargin;
    }

    public void setMediaResId(int mediaResId) {
        options.mediaResId = mediaResId;
    }

    public void setLaserFrameSize(int laserFrameW, int laserFrameH) {
        options.laserFrameWidth = laserFrameW;
        options.laserFrameHeight = laserFrameH;
    }

    public void setLaserFrameTopMargin(int laserFrameTopMargin) {
        options.laserFrameTopMargin = laserFrameTopMargin;
    }

    public void setScanMode(String scanMode) {
        options.scanMode = scanMode;
    }

    public void setScanMode(BarcodeFormat... barcodeFormats) {
        options.barcodeFormats = barcodeFormats;
    }

    public void isShowResThumbnail(boolean showResThumbnail) {
        options.showResThumbnail = showResThumbnail;
    }

    public void setLaserMoveSpeed(int laserMoveSpeed) {
        options.laserMoveSpeed = laserMoveSpeed;
    }

    public void setCameraFacing(CameraFacing cameraFacing) {
        options.cameraFacing = cameraFacing;
    }

    public void isScanFullScreen(boolean scanFullScreen) {
        options.scanFullScreen = scanFullScreen;
    }

    public void isHideLaserFrame(boolean hideLaserFrame) {
        options.laserFrameHidden = hideLaserFrame;
    }

    public void isScanInvert(boolean scanInvert) {
        options.scanInvert = scanInvert;
    }
}
