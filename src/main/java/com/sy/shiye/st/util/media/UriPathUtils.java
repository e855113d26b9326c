/*
 * Turns a content Uri into either the file path in its _data column or a decoded bitmap, returning
 * null when the query or the decoding fails.
 */
package com.sy.shiye.st.util.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * 由内容Uri取文件路径或图片
 */
public final class UriPathUtils {

	/**
	 * 查询Uri对应记录的_data列，即文件路径；查不到时返回null
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			// selection and selectionArgs go straight into the query so that callers can narrow
			// the rows; only the first row is read.
			cursor = context.getContentResolver().query(uri, new String[] { "_data" }, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				// getColumnIndexOrThrow throws if _data is absent, and the catch below then leads
				// to null.
				return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * 读取Uri对应的图片，失败时返回null
	 */
	public static Bitmap decodeUri(Context context, Uri uri) {
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
