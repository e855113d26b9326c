/*
 * Background task that loads a bitmap from the first URL passed to execute and stores it in the
 * CompleteUserInfoForWxActivity's avatarBitmap field. When the task finishes, the activity's
 * progress dialog is dismissed.
 */
package com.sy.shiye.st.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.sy.shiye.st.util.ImageLoaderHelper;

final class AvatarDownloadTask2 extends AsyncTask
{
	final CompleteUserInfoForWxActivity activity;

	AvatarDownloadTask2(CompleteUserInfoForWxActivity completeuserinfoforwxactivity)
	{
		activity = completeuserinfoforwxactivity;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		String urls[] = (String[])params;
		activity.showProgressDialog("", "\u4E0B\u8F7D\u5934\u50CF\u4E2D...", true);
		// Only urls[0] is read, so extra URLs are ignored and an empty array throws.
		activity.avatarBitmap = ImageLoaderHelper.loadBitmap(urls[0]);
		return activity.avatarBitmap;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap)result;
		super.onPostExecute(bitmap);
		activity.dismissProgressDialog();
	}
}
