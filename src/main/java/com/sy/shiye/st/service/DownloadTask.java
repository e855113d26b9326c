/*
 * Downloads one file over HTTP into AppConfig.pdfDir for DwonLoadPDFService and shows progress in
 * a notification. onPreExecute posts notification 1 with a 0 to 100 progress bar and a tap intent
 * that opens the target file. The background download streams the body to disk in 1 KB chunks and
 * pushes percentages into the same notification. onPostExecute either updates that notification to
 * report completion or starts UpdaeFailedService with the URL, and it stops the service in every
 * case. Only the first execute parameter is used, as the URL.
 */
package com.sy.shiye.st.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RemoteViews;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.IntentUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

final class DownloadTask extends AsyncTask<String, Integer, DownloadResult> {

	/**
	 * Appended to AppConfig.pdfDir with no separator, so the directory string must end with one.
	 */
	private final String fileName;
	final DwonLoadPDFService service;
	Notification notification;
	PendingIntent contentIntent;
	String url;
	/**
	 * Highest percentage shown so far. updateProgress redraws only when a value rises above it,
	 * not on every 1 KB chunk.
	 */
	int progress;
	
	DownloadTask(DwonLoadPDFService service, String fileName){
		this.service = service;
		this.fileName = fileName;
	}

	@Override
	protected void onPreExecute() {
		notification = new Notification();
		notification.icon = R.drawable.logo;
		notification.tickerText = "文件下载";
		notification.when = System.currentTimeMillis();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		RemoteViews contentView = new RemoteViews(service.getPackageName(), R.layout.update_remoteview);
		contentView.setProgressBar(R.id.progress, 100, 0, false);

		notification.contentView = contentView;

		Intent notificationIntent = IntentUtil.getPdfFileIntent(new StringBuilder(String.valueOf(AppConfig.pdfDir)).append(fileName).toString());
		contentIntent = PendingIntent.getActivity(service, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;
		NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(1, notification);
		progress = 0;
	}

	@Override
	protected DownloadResult doInBackground(String... params) {
		return download(params);
	}

	private DownloadResult download(String... params) {
		int resultCode = DownloadResult.CODE_FAILED;
		File file = null;
		url = params[0];
		// Any storage type other than 0 skips the network entirely and reports
		// CODE_FILE_EXCEPTION.
		if (ImageLoaderHelper.getStorageType() == 0) {
			HttpGet get = new HttpGet(params[0]);
			HttpResponse response = null;
			try {
				response = HttpUtil.getPooledClient().execute(get);
			} catch (ClientProtocolException e2) {
				e2.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			// A request that throws leaves response null, which falls through to CODE_FAILED with
			// a null file. A non-200 status aborts the request and fails the same way.
			if (response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity httpEntity = response.getEntity();
				long total = httpEntity.getContentLength();
				InputStream inputStream = null;
				try {
					inputStream = httpEntity.getContent();
				} catch (IllegalStateException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				// If the entity content cannot be opened, nothing is written and the result stays
				// CODE_FAILED.
				if (inputStream != null) {
					File up = new File(AppConfig.pdfDir);
					if (!up.exists()) {
						up.mkdirs();
					}
					file = new File(new StringBuilder(String.valueOf(AppConfig.pdfDir)).append(fileName).toString());
					try {
						// An existing file with the same name is overwritten, because the stream
						// below opens it without append.
						if (!file.exists()) {
							file.createNewFile();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					FileOutputStream outputStream = null;
					try {
						outputStream = new FileOutputStream(file);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						get.abort();
						return new DownloadResult(service, file, DownloadResult.CODE_FAILED);
					}
					byte[] bytes = new byte[1024];
					long process = 0; // 已下载字节数
					int length = 0;
					try {
						while ((length = inputStream.read(bytes)) != -1) {
							process += length;
							outputStream.write(bytes, 0, length);
							// The percentage is bytes so far over the Content-Length header; for
							// example, 512 KB of a 2048 KB body gives 25. The notification is
							// updated directly from this background thread.
							int progress = (int) (process * 100 / total);
							updateProgress(progress);
						}
					} catch (IOException e) {
						e.printStackTrace();
						try {
							outputStream.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						get.abort();
						// A read or write error closes the output stream, aborts the request and
						// reports CODE_FAILED, leaving the partly written file in place.
						return new DownloadResult(service, file, DownloadResult.CODE_FAILED);
					}
					try {
						outputStream.flush();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					try {
						inputStream.close();
						// Success is reported whether or not closing the input stream throws,
						// since the data is already written.
						resultCode = DownloadResult.CODE_SUCCESSFUL;
					} catch (IOException e) {
						e.printStackTrace();
						resultCode = DownloadResult.CODE_SUCCESSFUL;
					}
				}
			} else if (response != null) {
				get.abort();
			}
		} else {
			resultCode = DownloadResult.CODE_FILE_EXCEPTION;
		}
		return new DownloadResult(service, file, resultCode);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	private void updateProgress(Integer... values) {
		// Only rising values redraw the bar; equal or smaller ones are dropped.
		if (values[0] > progress) {
			progress = values[0];
			notification.contentView.setProgressBar(R.id.progress, 100, values[0], false);
			NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(1, notification);
		}

	}

	@Override
	protected void onPostExecute(DownloadResult result) {
		// Both failure codes take the same path.
		switch (result.getResultCode()) {
		case DownloadResult.CODE_FAILED:
			startFailedService();
			break;
		case DownloadResult.CODE_FILE_EXCEPTION:
			startFailedService();
			break;
		case DownloadResult.CODE_SUCCESSFUL:
			Intent notificationIntent = IntentUtil.getPdfFileIntent(new StringBuilder(String.valueOf(AppConfig.pdfDir)).append(fileName).toString());
			PendingIntent contentIntent = PendingIntent.getActivity(service, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			// Reposts under id 1, so the completion message replaces the progress view, and
			// tapping it opens the downloaded file.
			notification.setLatestEventInfo(service.getApplicationContext(), "下载完成，点击查看", "", contentIntent);
			NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(1, notification);
			break;
		}
		// Runs after every outcome, failures included.
		service.stopSelf();
	}
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
	
	private void startFailedService(){
		Intent failedService = new Intent(service.getApplicationContext(), UpdaeFailedService.class);
		// UpdaeFailedService passes this URL on to UpdateService for its retry notification.
		failedService.putExtra("url", url);
		service.startService(failedService);
	}
}
