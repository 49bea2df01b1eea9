// Stand-in for UpdateAppUtils 2.x (not served by Maven Central): only the members this app calls.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import listener.UpdateDownloadListener;

/** Hosts the update dialog of the current UpdateAppUtils prompt; closes with the dialog. */
public class UpdateAppActivity extends Activity {
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UpdateAppUtils prompt = UpdateAppUtils.current;
        if (prompt == null) {
            finish();
            return;
        }
        final boolean force = prompt.updateConfig.isForce();
        // A plain system AlertDialog with fixed button texts, unlike the library, whose update
        // screen draws its own layout in the style its UI options choose.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(prompt.updateTitle)
                .setMessage(prompt.updateContent)
                .setCancelable(!force)
                .setPositiveButton("立即更新", null);
        if (!force) {
            builder.setNegativeButton("暂不更新", null);
        }
        if (prompt.updateConfig.isShowCopyBtn()) {
            builder.setNeutralButton("复制下载地址", null);
        }
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                finish();
            }
        });
        dialog.show();

        final Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update.setEnabled(false);
                prompt.download(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {
                        update.setText("下载中 0%");
                    }

                    @Override
                    public void onDownload(int progress) {
                        update.setText("下载中 " + progress + "%");
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(UpdateAppActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        update.setText("重新下载");
                        update.setEnabled(true);
                    }
                });
            }
        });
        if (!force) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (prompt.cancelBtnClickListener == null || !prompt.cancelBtnClickListener.onClick()) {
                        dialog.dismiss();
                    }
                }
            });
        }
        if (prompt.updateConfig.isShowCopyBtn()) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (prompt.copyBtnClickListener == null || !prompt.copyBtnClickListener.onClick()) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("apkUrl", prompt.apkUrl));
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
