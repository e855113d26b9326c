/*
 * Converts between Bitmap and bytes: compressToJpeg writes a Bitmap as JPEG at the given quality,
 * and decodeBase64Bitmap turns Base64 text back into a Bitmap.
 */
package com.sy.shiye.st.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {
	public static byte[] compressToJpeg(Bitmap bitmap, int quality) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		return baos.toByteArray();
	}

	public static Bitmap decodeBase64Bitmap(String base64Bitmap) {
		Bitmap bitmap = null;
		try {
			byte[] input = Base64.decode(base64Bitmap, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when the text or the image data cannot be decoded.
		return bitmap;
	}
}
