/*
 * Finds the path of an image that was either taken with the camera or picked from a chooser.
 * createCaptureIntent asks the camera to write a JPEG named after the current milliseconds into
 * getDirPath. getImagePath prefers the data Uri in the result intent and otherwise falls back to
 * the EXTRA_OUTPUT stored in the capture intent, so that intent has to be kept until the result
 * arrives.
 */
package com.sy.shiye.st.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 网页中选择图片：拍照的保存目录、拍照Intent以及选择结果的文件路径
 */
public final class CameraUtil {

	public static String getDirPath() {
		return Environment.getExternalStorageDirectory().getPath() + "/shiye/camera";
	}

	/**
	 * 拍照，照片保存到拍照目录下以当前时间命名的文件
	 */
	public static Intent createCaptureIntent() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(getDirPath(), System.currentTimeMillis() + ".jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		return intent;
	}

	/**
	 * 选择图片时取返回数据中的图片路径，拍照时取拍照Intent指定的保存路径
	 */
	public static String getImagePath(Context context, Intent sourceIntent, Intent dataIntent) {
		if (dataIntent != null && dataIntent.getData() != null) {
			Uri uri = dataIntent.getData();
			// A file Uri already carries the path; any other Uri is looked up through the content
			// resolver's DATA column.
			if ("file".equals(uri.getScheme())) {
				return uri.getPath();
			}
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);
				if (cursor != null && cursor.moveToFirst()) {
					return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			// A data Uri that resolves to nothing returns null without trying the capture path.
			return null;
		}
		if (sourceIntent != null) {
			Uri output = sourceIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			if (output != null) {
				return output.getPath();
			}
		}
		return null;
	}
}
