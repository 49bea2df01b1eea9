package com.ralretec.employer.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.ralretec.employer.Constants;
import com.ralretec.employer.base.BaseYsbActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//处理Apk更新下载
public class UpdateAPK {
	/**
	 * Activity used for the UI thread, the files directory, the package manager, broadcasts and
	 * the installer intent.
	 */
	BaseYsbActivity mContext = null;

	private int dlsize = 0;
	private int maxsize = 0;
	/**
	 * Values placed in Message.what for the caller's handler; SET_PROGRESS carries the total size
	 * in arg1 and bytes read in arg2.
	 */
	private final int SET_SUCCEED = 0;
	private final int SET_PERMISSION = 1;
	private final int SET_ERRORMSG = 2;
	private final int SET_PROGRESS = 3;
	private final int SET_ONSTART = 4;
	/**
	 * Replaced by the last path segment of the download URL.
	 */
	private String SaveFileName = "ysb.apk";
	Handler mhandler;

	MyTimer timer = null;
	/**
	 * Set by distyoy and checked by the read loop and before installing.
	 */
	boolean onDestroy=false;
	/**
	 * When true, errors appear as toasts; otherwise they reach the handler as SET_ERRORMSG with
	 * the text under "errormsg".
	 */
	boolean isNeedUpdate;
	public UpdateAPK(BaseYsbActivity context) {
		this.mContext = context;
	}

	public void toDowndload(final String strPathURL, boolean needStart,boolean isNeedUpdate, Handler handlder) {
		this.isNeedUpdate=isNeedUpdate;
		mhandler = handlder;
		timer = new MyTimer();
		DownLoadThread downloadthread=new DownLoadThread(strPathURL,needStart);
		downloadthread.start();
	}

	public void distyoy() {
		onDestroy=true;
		if (timer != null && mhandler != null) {
			maxsize=-1;
			mhandler.removeCallbacks(timer);
		}
	}
	public void ErrorDialog(final String errormsg) {
		if(isNeedUpdate){
			// Called from the download thread; a toast needs the main thread.
			mContext.runOnUiThread(() -> ToastUtil.show(errormsg));
		}else{
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("errormsg", errormsg);
			msg.what = SET_ERRORMSG;
			msg.setData(data);
			mhandler.sendMessage(msg);
		}
	}

	public class DownLoadThread extends Thread{
		private  String  url;
        private  boolean needStart;
		public DownLoadThread(String url , boolean needStart){
			this.url = url;
			this.needStart = needStart;
		}
		@Override
		public void run() {
			download(url , needStart);
		}
	}

	public synchronized void download(String strPathURL,boolean needStart) {
		// URLs shorter than 4 characters are rejected before any file work.
		if(strPathURL==null||strPathURL.length()<4){
			ErrorDialog("Http address null!");
			return;
		}
		// The text after the last '/' becomes the file name, so a URL ending in "/x.apk" is saved
		// as x.apk.
		int  nPos = strPathURL.lastIndexOf("/");
		if(nPos>=0&&nPos!=strPathURL.length())
		{
			SaveFileName = strPathURL.substring(nPos+1);
		}
		String DownloadPath = "";
		// Uses Constants.updateFilePath when CommonUtil reports the SD card usable, otherwise the
		// app's private files directory.
		if (CommonUtil.IsCanUseSdCard()) {
			DownloadPath = Constants.updateFilePath;
		} else {
			DownloadPath = mContext.getFilesDir().getPath() + File.separator;
		}
		File fDir = new File(DownloadPath);
		if (!fDir.exists())
			fDir.mkdirs();
		if (DownloadPath == null || "" == DownloadPath) {
			ErrorDialog("无法取得保存apk的路径");
			return;
		}
		HttpURLConnection conn = null;
		InputStream responseInput = null;
		FileOutputStream output=null;
		File fileApk=null;
		try {
			fileApk = new File(DownloadPath + SaveFileName);
			// A file already saved under the final name is installed without downloading again.
			if (fileApk.exists()) {
				toInstallApk(needStart, fileApk);
				return;
			}
		  // Bytes go to temp.apk and are renamed only after a full read, so an interrupted
		  // download never leaves a file under the final name for the existence check above to
		  // install.
		  File tempApk = new File(DownloadPath + "temp.apk");
			int readCount = 0;
			int downloadsize = 0;
			// Tells the caller the download is starting before the connection opens.
			mhandler.sendEmptyMessage(SET_ONSTART);
			URL url = new URL(strPathURL);
			try {
				conn = (HttpURLConnection)url.openConnection();
				conn.setConnectTimeout(10000);
				responseInput = conn.getInputStream();
				output = new FileOutputStream(tempApk);
				downloadsize = conn.getContentLength();
				byte buf[] = new byte[4096];
				conn.connect();
				// The first progress report fires one second after connecting; MyTimer reschedules
				// itself from then on.
				mhandler.postDelayed(timer, 1000);
				if (conn.getResponseCode() == 200)
				{
					String Clenght= conn.getHeaderField("Content-Length");
					if (!TextUtils.isEmpty(Clenght)) {
						try {
							// A missing or unparseable Content-Length leaves maxsize at 0, which
							// skips reading and ends in the "找不到下载文件" error.
							maxsize = Integer.valueOf(Clenght);
						} catch (NumberFormatException e) {
							maxsize = 0;
							e.printStackTrace();
						}
					} else {
						maxsize = 0;
					}
					if(maxsize > 0)
					{
						do
						{
							int numread = responseInput.read(buf);
							// End of stream or a distyoy call ends the loop.
							if(numread == -1||onDestroy)
							{
								break;
							}

							dlsize += numread;
							output.write(buf, 0, numread);
							readCount += numread;
						} while(true);

						// temp.apk is moved to the final name only when the bytes read equal the
						// length from getContentLength.
						if(readCount ==downloadsize)
						{
							tempApk.renameTo(fileApk);
						}
					}

				}

			}catch(Exception e){
				ErrorDialog(e.getMessage());
			}finally {
				conn.disconnect();

				if(output!=null){
					output.flush();
				}
				if(output!=null){
					output.close();
				}
				if(responseInput!=null){
					responseInput.close();
				}
			}

			// A cancelled or short download reports an error chosen by maxsize instead of
			// installing.
			if(!onDestroy&&readCount ==downloadsize&&fileApk.exists())
			{
				toInstallApk(needStart, fileApk);
			}else{
				if (maxsize == 0) {
					ErrorDialog("找不到下载文件！");
				} else {
					ErrorDialog("读取文件异常!");
				}
			}
		}catch(Exception e){
			ErrorDialog(e.getMessage());
			// Any failure outside the inner try removes the file under the final name.
			if(fileApk.exists())
			{
				fileApk.delete();
			}
		}
	}

	/**
	 * 安装流程
	 */
	private void toInstallApk(boolean needStart, File fileApk) {
		// needStart selects the system installer; otherwise the file path is broadcast under the
		// "pluginLocation" extra.
		if(needStart){
			installApkO(mContext,fileApk.getPath());
		}else{
			Intent it = new Intent("com.guoling_startplugin");// 通知完成插件安装
			it.putExtra("pluginLocation", fileApk.getPath());
			mContext.sendBroadcast(it);
		}
	}

	class MyTimer implements Runnable
	{
		@Override
		public void run() {
			Message msg = new Message();
			msg.arg1 = maxsize;
			msg.arg2 = dlsize;
			msg.what = SET_PROGRESS;
			mhandler.sendMessage(msg);
			// Re-posts itself every second while maxsize is 0 or dlsize is still below it;
			// otherwise it sends SET_SUCCEED and removes itself.
			if (maxsize == 0 || dlsize < maxsize) {
				if(maxsize==-1){
					mhandler.removeCallbacks(timer);
				} else {
					mhandler.postDelayed(timer,1000);
				}
			} else {
				mhandler.sendEmptyMessage(SET_SUCCEED);
				mhandler.removeCallbacks(timer);
			}

		}

	}

	/**
	 * APP安装检测申请权限处理
	 */
	private void installApkO(Context context, String pathName){
		// From Android O the app needs permission to install packages; without it SET_PERMISSION
		// goes to the handler and nothing is installed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			boolean b = mContext.getPackageManager().canRequestPackageInstalls();
			if (b) {
				installApk(context,pathName);
			} else {
				mhandler.sendEmptyMessage(SET_PERMISSION);
			}
		} else {
			installApk(context,pathName);
		}
	}

	/**
	 * 属性APP安装详细流程
	 */
	public static void installApk(Context context, String pathName){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File file = new File(pathName);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri uriData = FileProvider.getUriForFile(context, "com.ralretec.employer.fileprovider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(uriData, "application/vnd.android.package-archive");
		} else {
			// Older versions accept a plain file URI.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		context.startActivity(intent);
	}
}
