/*
 * File helpers: gunzip inflates gzip bytes carried one per char in a String and decodes the result
 * as UTF-8, and copyFile copies a file's bytes to a new path, printing errors rather than throwing
 * them.
 */
package com.sy.shiye.st.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class ZipFileUtils {

	public static String gunzip(String input) throws IOException {
		// Null or empty input is returned unchanged.
		if (input != null && input.length() > 0) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ByteArrayInputStream in = new ByteArrayInputStream(
					input.getBytes("ISO-8859-1"));
			GZIPInputStream ungzip = new GZIPInputStream(in);
			byte[] buffer = new byte[256];
			int n;
			while ((n = ungzip.read(buffer)) >= 0) {
				out.write(buffer, 0, n);
			}
			out.flush();
			out.close();
			in.close();
			ungzip.close();
			input = out.toString("UTF-8");
		}
		return input;
	}
	
	public static void copyFile(String oldPath, String newPath) {
		try {
			File newfile = new File(newPath);
			String.valueOf(newfile.exists());
			// The target is created before the source is checked, so a missing or unreadable
			// source can leave an empty target file behind.
			if(!newfile.exists()) {
				newfile.createNewFile();
			}
			File oldfile = new File(oldPath);
			if (oldfile.exists() && oldfile.canRead()) { // 文件存在时
				InputStream inStream = new FileInputStream(oldPath); // 读入原文件
				FileOutputStream fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1024];
				int length;
				while ((length = inStream.read(buffer)) != -1) {
					fs.write(buffer, 0, length);
				}
				inStream.close();
				fs.close();
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
		}
	}
}
