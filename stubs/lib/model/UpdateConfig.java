// Stand-in for UpdateAppUtils 2.x (not served by Maven Central): only the members this app calls.
package model;

public class UpdateConfig {
    private boolean force;
    /**
     * Only stored: no stub code reads checkWifi, needCheckMd5, thisTimeShow or notifyImgRes, so
     * the library's Wi-Fi and MD5 checks have no effect here.
     */
    private boolean checkWifi;
    private boolean needCheckMd5;
    private boolean showCopyBtn;
    private boolean thisTimeShow;
    private int notifyImgRes;
    private String apkSavePath;
    private String apkSaveName;

    public boolean isForce() {
        return force;
    }

    /** A forced update offers no cancel button and cannot be dismissed. */
    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isCheckWifi() {
        return checkWifi;
    }

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public boolean isNeedCheckMd5() {
        return needCheckMd5;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public boolean isShowCopyBtn() {
        return showCopyBtn;
    }

    public void setShowCopyBtn(boolean showCopyBtn) {
        this.showCopyBtn = showCopyBtn;
    }

    public boolean isThisTimeShow() {
        return thisTimeShow;
    }

    public void setThisTimeShow(boolean thisTimeShow) {
        this.thisTimeShow = thisTimeShow;
    }

    public int getNotifyImgRes() {
        return notifyImgRes;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public String getApkSavePath() {
        return apkSavePath;
    }

    public void setApkSavePath(String apkSavePath) {
        this.apkSavePath = apkSavePath;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }

    /** The file name without its ".apk" ending. */
    public void setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
    }
}
