// Stand-in for the mylhyl zxing scanner library (not served by Maven Central): only the members this app calls.
package com.mylhyl.zxing.scanner.camera.open;

public enum CameraFacing {
    BACK,
    FRONT
}
