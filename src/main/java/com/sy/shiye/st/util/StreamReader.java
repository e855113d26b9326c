/*
 * Reads an InputStream to its end through a 1024-byte buffer, closes it and returns the bytes; a
 * null stream gives an empty array.
 */
package com.sy.shiye.st.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamReader {
	private static StreamReader instance = new StreamReader();

	private StreamReader() {

	}

	public static StreamReader getInstance() {
		if (instance == null) {
			instance = new StreamReader();
		}
		return instance;
	}

	/**
	 * 
	 * 功能描述：读取字数据流
	 * 
	 */
	public static byte[] readStream(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		/*
		 * 将 InputStream 转换为 byte 数组
		 */
		byte[] cache = new byte[1024];
		int nRead = 0;
		try {
			if (in != null) {
				while ((nRead = in.read(cache)) != -1) {
					out.write(cache, 0, nRead);
				}
			}
			out.close();
			if (in != null) {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return out.toByteArray();
	}
}
