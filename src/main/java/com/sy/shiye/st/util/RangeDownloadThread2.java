/*
 * Downloads one inclusive byte range of a URL into a shared file at the matching offset, for
 * DownloadThread. DownloadThread polls isFinished and getDownloadedSize every second from its own
 * thread. finished turns true only when the read loop ends without an IOException. A failure just
 * prints the stack trace and leaves finished false.
 */
package com.sy.shiye.st.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class RangeDownloadThread2 extends Thread {
	private File file;
	private int downloadedSize = 0;
	private int startPos;
	private int position;
	private int endPos;
	private URL url;
	private boolean finished = false;
	final FileDownloader downloader;

	public RangeDownloadThread2(FileDownloader downloader, URL url, File file, int startPos,
			int endPos) {
		super();
		this.downloader = downloader;
		this.url = url;
		this.file = file;
		this.startPos = startPos;
		this.position = startPos;
		this.endPos = endPos;
	}

	@Override
	public final void run() {
		byte[] buf = new byte[1024];
		BufferedInputStream bis = null;
		HttpURLConnection conn = null;
		RandomAccessFile randOut = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			// identity keeps the server from compressing the body, so the range offsets are raw
			// file bytes.
			conn.setRequestProperty("Accept-Encoding", "identity");// 必须要加上这一个
			conn.setAllowUserInteraction(true);
			// The bounds are inclusive, so startPos 0 and endPos 4999 request 5000 bytes.
			conn.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);
			randOut = new RandomAccessFile(file, "rw");
			// Seeking to startPos keeps each range in its own part of the file.
			randOut.seek(startPos);
			bis = new BufferedInputStream(conn.getInputStream());
			while (position <= endPos) {
				int len = bis.read(buf, 0, 1024);
				if (len == -1)
					break;
				randOut.write(buf, 0, len);
				position += len;
				if (position > endPos) {
					// Only bytes up to endPos count. With range 0-1499, the first 1024-byte read
					// moves position to 1024 and counts 1024 bytes. The second read moves position
					// to 2048 and counts 1024 - 549 + 1 = 476, for 1500 in all.
					downloadedSize += len - (position - endPos) + 1;
				} else {
					downloadedSize += len;
				}
			}
			// Also set when the server ends the stream early, so finished does not prove the full
			// range arrived.
			finished = true;
			bis.close();
			randOut.close();
		} catch (IOException e) {
			e.getMessage();
			e.printStackTrace();
		} finally {
			try {
				if (bis != null)
					bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (randOut != null)
					randOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The streams and the connection are released on every path, including after an
			// IOException.
			if (conn != null)
				conn.disconnect();
		}
	}

	public final boolean isFinished() {
		return finished;
	}

	public final int getDownloadedSize() {
		return downloadedSize;
	}
}
