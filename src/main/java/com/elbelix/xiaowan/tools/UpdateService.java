/*
 * onStartCommand posts an ongoing notification and downloads on a new thread into the app's
 * external files folder, or the cache folder if that is unavailable. The notification is refreshed
 * in steps of 5%. When the stream ends, the notification switches to a final done or failed text.
 * A main-thread Handler then starts the package installer on success and stops this start id
 * either way. Every start writes to the same file name, xiaowan.apk.
 */
package com.elbelix.xiaowan.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK from the "Key_Down_Url" extra with a progress notification titled by
 * "Key_App_Name", then opens the installer on it.
 */
public class UpdateService extends Service {

	private static final String CHANNEL = "update";
	private static final int NOTIFY_ID = 1001;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		// Without a download url there is nothing to do: the service stops at once and, being
		// NOT_STICKY, is not restarted.
		if (intent == null || intent.getStringExtra("Key_Down_Url") == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		final String appName = intent.getStringExtra("Key_App_Name");
		final String url = intent.getStringExtra("Key_Down_Url");
		final NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		final Notification.Builder builder;
		// Android 8.0 and later require a channel. It is created with low importance, so progress
		// updates make no sound.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "更新", NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, CHANNEL);
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(appName)
				.setContentText("0%").setProgress(100, 0, false).setOngoing(true);
		// Shown at 0% before the download thread starts.
		nm.notify(NOTIFY_ID, builder.build());
		new Thread(new Runnable() {
			@Override
			public void run() {
				File dir = getExternalFilesDir(null);
				final File apk = new File(dir != null ? dir : getCacheDir(), "xiaowan.apk");
				boolean ok = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Connect and read timeouts both use MyTool.requestTime.
					conn.setConnectTimeout(new MyTool().requestTime);
					conn.setReadTimeout(new MyTool().requestTime);
					// This is -1 when the server sends no length, and the percent then stays 0 for
					// the whole download.
					int total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(apk);
					byte[] buf = new byte[8192];
					int n, done = 0, lastPercent = 0;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						done += n;
						// Long arithmetic keeps done*100 from overflowing int on files above about
						// 21 MB. For example, 3,000,000 of 6,000,000 bytes gives 50.
						int percent = total > 0 ? (int) (done * 100L / total) : 0;
						// Only a rise of at least 5 points triggers a notify, which keeps
						// notification updates few; for example, 3% is skipped and 5% is shown.
						if (percent >= lastPercent + 5) {
							lastPercent = percent;
							builder.setProgress(100, percent, false).setContentText(percent + "%");
							nm.notify(NOTIFY_ID, builder.build());
						}
					}
					out.close();
					in.close();
					conn.disconnect();
					ok = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A max of 0 removes the progress bar, and setOngoing(false) lets the user swipe
				// the notification away.
				builder.setProgress(0, 0, false).setOngoing(false).setContentText(ok ? "下载完成" : "下载失败");
				nm.notify(NOTIFY_ID, builder.build());
				final boolean done = ok;
				// Starting the installer and calling stopSelf both happen on the main thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (done) {
							// the installer gets a file:// uri; allow it without a FileProvider
							StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
							Intent install = new Intent(Intent.ACTION_VIEW);
							install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
							install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							try {
								startActivity(install);
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
						}
						// Stopping by startId leaves the service running if a later start has
						// arrived since.
						stopSelf(startId);
					}
				});
			}
		}).start();
		return START_NOT_STICKY;
	}
}
