/*
 * Handles download requests from an X5 WebView by asking the user in a dialog whether to download;
 * "yes", "no" and cancelling the dialog each only show a toast. The Context passed to the
 * constructor builds the dialog and the toasts, and finish() drops it.
 */
package com.ralretec.employer.base.web;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.tencent.smtt.sdk.DownloadListener;

public class WebDownloadListener implements DownloadListener {

    Context mContext;

    public WebDownloadListener(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("allow to download？").setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(mContext, "fake message: i'll download...",
                                Toast.LENGTH_LONG).show();
                    }
                }).setNegativeButton("no",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(mContext,
                                "fake message: refuse download...",
                                Toast.LENGTH_SHORT).show();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            // Cancelling the dialog without pressing a button goes through this listener and shows
            // the same refusal toast as "no".
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(mContext,
                        "fake message: refuse download...",
                        Toast.LENGTH_SHORT).show();
            }
        }).show();
    }
    
    /**
     * finish
     */
    public void finish() {
        if (mContext != null) {
            mContext = null;
        }
    }
}
