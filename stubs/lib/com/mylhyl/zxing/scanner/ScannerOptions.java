// Stand-in for the mylhyl zxing scanner library (not served by Maven Central): only the members this app calls.
package com.mylhyl.zxing.scanner;

import com.google.zxing.BarcodeFormat;
import com.mylhyl.zxing.scanner.camera.open.CameraFacing;

/** The look and behaviour of a ScannerView's scan frame. */
public class ScannerOptions {
    int laserColor;
    int laserLineResId;
    int laserGridLineResId;
    int laserLineHeight;
    int laserFrameBoundColor;
    int laserFrameCornerLength;
    int laserFrameCornerWidth;
    int laserFrameWidth;
    int laserFrameHeight;
    int laserFrameTopMargin;
    int laserMoveSpeed;
    String tipText;
    int tipTextColor;
    int tipTextSize;
    int tipTextMargin;
    int tipTextTopMargin;
    boolean tipTextToFrameTop;
    int mediaResId;
    String scanMode;
    BarcodeFormat[] barcodeFormats;
    boolean showResThumbnail;
    CameraFacing cameraFacing = CameraFacing.BACK;
    boolean scanFullScreen;
    boolean laserFrameHidden;
    boolean scanInvert;
}
