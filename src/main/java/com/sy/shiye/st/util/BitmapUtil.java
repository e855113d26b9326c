/*
 * Downloads the bytes at a URL with 15-second connect and read timeouts and returns null on any
 * exception; the connection is disconnected whether reading succeeds or fails.
 */
package com.sy.shiye.st.util;

import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapUtil {
	/**
	 * 读取网络图片的字节，失败时返回null
	 */
	public static byte[] loadImageBytes(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(15000);
				return StreamReader.readStream(conn.getInputStream());
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
