/*
 * Controls a ranged download for a FileDownloader. It first asks the server for the content
 * length, retrying while that is -1, then splits the length into threadCount ranges and starts one
 * RangeDownloadThread2 per range. It polls the range threads every second, writes the summed byte
 * count into the downloader and posts message 0 to its handler. Any exception along the way posts
 * message 3 instead.
 */
package com.sy.shiye.st.util;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载多线程版本
 * 
 */
public final class DownloadThread extends Thread {
	private int blockSize, remainder;
	/**
	 * The constructor overwrites this initial 5 with 1, so each download uses a single range that
	 * covers the whole file.
	 */
	private int threadCount = 5;
	final FileDownloader downloader;
	String url;
	String filePath;

	public DownloadThread(FileDownloader downloader, String url, String filePath) {
		this.downloader = downloader;
		this.url = url;
		this.threadCount = 1;
		this.filePath = filePath;
	}

	@Override
	public final void run() {
		RangeDownloadThread2[] threads = new RangeDownloadThread2[threadCount];
		try {
			URL downloadUrl = new URL(url); // 获取网络连接
			HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
			connection.setRequestProperty("Accept-Encoding", "identity");// 必须要加上这一个
			connection.connect(); // 连接url
			// getContentLength returns -1 when the server sends no length. The loop below
			// reconnects up to 100 more times, and then the method gives up with an IOException.
			downloader.totalSize = connection.getContentLength();
			int count = 0;
			while (downloader.totalSize == -1 && count < 100) {
				connection.disconnect();
				connection = (HttpURLConnection) downloadUrl.openConnection();
				connection.setRequestProperty("Accept-Encoding", "identity");// 必须要加上这一个
				connection.connect(); // 连接url
				downloader.totalSize = connection.getContentLength();
				count++;
			}
			connection.disconnect();
			if (downloader.totalSize < 0) {
				throw new IOException("no content length");
			}

			// Splits the length into equal ranges. For example, 10 bytes over 3 threads gives
			// blockSize 3, ranges 0-2, 3-5 and 6-8, and remainder 1. With threadCount 1, the
			// single range is 0 to totalSize-1 and remainder is 0.
			blockSize = downloader.totalSize / threadCount; // 计算多线程下载每条线程下载大小
			remainder = downloader.totalSize % threadCount; // 计算除不尽的余数
			File file = new File(filePath); // 文件创建本地文件


			for (int i = 0; i < threadCount; i++) { // 启动多线程下载
				RangeDownloadThread2 downloader_thread = new RangeDownloadThread2(downloader, downloadUrl, file, i
						* blockSize, ((i + 1) * blockSize) - 1);
				downloader_thread.setName("Thread" + i);
				downloader_thread.start();
				threads[i] = downloader_thread;
			}

			boolean finished = false;
			// The progress message is posted before the loop test. The pass that sees every thread
			// finished therefore also delivers the full count, which lets the handler reach 100.
			while (!finished) {
				// Progress starts from remainder, the bytes that no range requests, so the sum can
				// still reach totalSize.
				downloader.downloaded = remainder;// 先把除不尽的余数累计下
				finished = true; // 先把完成标识设true

				for (int i = 0; i < threads.length; i++) { // 下载速度获取
					downloader.downloaded = downloader.downloaded + threads[i].getDownloadedSize();
					if (!threads[i].isFinished()) { // 如果某个子线程未完成就设为false
						finished = false;
					}
				}

				// 发消息通知界面更新下载进度
				downloader.progressHandler.sendEmptyMessage(0);
				// 休息1秒后再读取下载进度
				sleep(1000);
			}
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
			// Any failure before or during polling, including a missing content length, reports
			// code 3 to the handler.
			downloader.progressHandler.sendEmptyMessage(3);// 通知下载出错
		}
	}

}
