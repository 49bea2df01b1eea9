package com.ralretec.employer.util.editorfilter;

import android.view.View;

/**
 * The return value of failCallBack decides the outcome. True makes the filter return ""; false
 * keeps the replaced text.
 */
public interface OnKeyCallback {
    /**
     * 相关出错信息的传递
     *
     * @param code        错误编号
     * @param currentcode 当前输入的数值
     */
    boolean failCallBack(View view, int type, int code, String currentcode);

}
