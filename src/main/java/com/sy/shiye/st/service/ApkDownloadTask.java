/*
 * Downloads an update APK in the background, shows its progress in an ongoing notification, and
 * hands the file to the system installer when it arrives and is signed like the installed app.
 * onPreExecute posts notification 0. download then streams the HTTP body into the cache folder
 * while updateProgress refreshes that same notification. onPostExecute cancels the notification
 * and picks the outcome from the result code. Every path ends by stopping the owning
 * UpdateService, and a failed or rejected download first starts UpdaeFailedService with the url.
 */
package com.sy.shiye.st.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.RemoteViews;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

final class ApkDownloadTask extends AsyncTask {
	final UpdateService service;
	/**
	 * Built in onPreExecute and reused by updateProgress, so onPreExecute must run before any
	 * progress update touches it.
	 */
	Notification notification;
	/**
	 * Set from the first parameter in download and handed to UpdaeFailedService when the update
	 * fails.
	 */
	String url;
	/**
	 * Highest percentage shown so far; onPreExecute resets it to 0.
	 */
	int progress;
	ApkDownloadTask(UpdateService service) {
		this.service=service;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.download((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Code 0 means the download failed, 1 means nothing was tried because the storage type was
		// not 0, and 2 means the file was fully written.
		DownloadResult2 r = (DownloadResult2) result;
		((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
		switch (r.getResultCode()) {
		case 0:
			this.showUpdateFailed();
			break;
		case 1:
			this.showUpdateFailed();
			break;
		case 2:
			// A file that cannot be parsed, carries no signatures or is signed differently from
			// the installed app is deleted instead of installed.
			if (!hasSameSignature(r.getApkFile())) {
				if (r.getApkFile() != null) {
					r.getApkFile().delete();
				}
				this.showUpdateFailed();
				break;
			}
			Intent intent = new Intent();
			intent.setAction(android.content.Intent.ACTION_VIEW);
			// The installer opens the cached file through a file Uri with the APK MIME type;
			// NEW_TASK is needed because a Service, not an Activity, starts it.
			intent.setDataAndType(Uri.fromFile(r.getApkFile()),
					"application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
			break;
		}

		// Reached for every result code, so the service ends whether or not the install screen
		// opened.
		service.stopSelf();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[]) values);
	}

	private DownloadResult2 download(String... params) {
		// Stays 1 only when the storage check below fails and no request is made.
		int resultCode = 1;
		url = params[0];
		File file = null;
		if (ImageLoaderHelper.getStorageType() == 0) {
			HttpGet httpGet = new HttpGet(params[0]);
			HttpResponse response = null;
			try {
				HttpClient httpClient = HttpUtil.getPooledClient();
				response = httpClient.execute(httpGet);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// A status other than 200, or no response because execute threw, is treated as failure
			// with code 0.
			if (response != null
					&& response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				long totalSize = entity.getContentLength();
				long hasdown = 0;
				InputStream is = null;
				try {
					is = entity.getContent();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (is != null) {
					// Downloads go into an apks folder under the image cache directory, which is
					// created on first use.
					File dir = new File(ImageLoaderHelper.getCacheDir()
							+ "apks/");
					if (!dir.exists()) {
						dir.mkdirs();
					}
					// The current millisecond time in the name keeps one download's file from
					// overwriting another's.
					file = new File(ImageLoaderHelper.getCacheDir()
							+ "apks/cardList" + System.currentTimeMillis()
							+ ".apk");
					try {
						file.deleteOnExit();
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					FileOutputStream out = null;
					try {
						out = new FileOutputStream(file);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						try {
							is.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						// The partly created file is still returned, with code 0.
						return new DownloadResult2(service, file, 0);
					}
					byte[] temp = new byte[1024];
					int i = 0;
					try {
						// Copies in 1024-byte chunks; hasdown holds the number of bytes written so
						// far.
						while ((i = is.read(temp)) != -1) {
							hasdown += i;
							out.write(temp, 0, i);
							// Percent of the advertised length. For example, 512000 of 2048000
							// bytes gives 25.
							Integer precent = (int) (hasdown * 100 / totalSize);
							// updateProgress ignores values that are not above the last one, so
							// the roughly 2000 chunks of a 2 MB file post at most 100 notification
							// updates.
							updateProgress(precent);
						}
					} catch (IOException e) {
						e.printStackTrace();
						try {
							out.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						try {
							is.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						return new DownloadResult2(service, file, 0);
					}
					try {
						out.flush();
					} catch (IOException e) {
						e.printStackTrace();
					}

					if (out != null) {
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// The body is fully written by now, so a failure to close the input still
					// counts as success with code 2.
					try {
						is.close();
						resultCode = 2;
					} catch (IOException e) {
						e.printStackTrace();
						resultCode = 2;
					}

				} else {
					resultCode = 0;
				}
			} else {
				resultCode = 0;
				if (response != null && response.getEntity() != null) {
					try {
						// Consuming the unread body releases the connection back to the HTTP
						// client so it can be reused.
						response.getEntity().consumeContent();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}
		return new DownloadResult2(service, file, resultCode);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		// FLAG_NO_CLEAR stops the user from swiping the progress notification away while the
		// download runs.
		notification = new Notification(R.drawable.ic_notify_downloads, "客户端更新", System.currentTimeMillis());
		notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;
		// The progress bar in the custom layout starts at 0 out of 100.
		RemoteViews contentView = new RemoteViews(service.getPackageName(), R.layout.app_notifi_pb_layout);
		contentView.setProgressBar(R.id.pb, 100, 0, false);
		notification.contentView = contentView;
		// The content intent wraps an empty Intent, so tapping the notification names no target
		// screen.
		Intent intent = new Intent();
		PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent,
				Intent.FLAG_ACTIVITY_NEW_TASK);
		notification.contentIntent = pendingIntent;
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancelling id 0 first clears any earlier notification under the same id before the new
		// one is posted.
		manager.cancel(0);
		manager.notify(0, notification);
		progress = 0;
	}

	private void updateProgress(Integer... integers) {
		// Only a larger percentage is applied, so the bar never moves back and the notification is
		// re-posted once per new value.
		if (integers[0] > progress) {
			progress = integers[0];
			notification.contentView.setProgressBar(R.id.pb, 100, integers[0],false);
			NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.notify(0, notification);
		}
	}

	private boolean hasSameSignature(File apk) {
		// Returns false when the file is missing, the archive cannot be parsed, it has no
		// signatures, or the app's own package info cannot be found.
		if (apk == null) {
			return false;
		}
		PackageManager pm = service.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(service.getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the two signature arrays element by element in order, so both
			// length and order must match.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void showUpdateFailed() {
		// The failure service receives the url recorded at the start of download.
		Intent intent = new Intent(service.getApplicationContext(),UpdaeFailedService.class);
		intent.putExtra("url",url);
		service.startService(intent);
	}

}
