/*
 * AsyncTask that loads a bitmap on a background thread from the string given as the first execute
 * argument. It stores the bitmap on the activity and also returns it.
 */
package com.sy.shiye.st.activity;

import android.os.AsyncTask;

import com.sy.shiye.st.util.ImageLoaderHelper;

final class AvatarDownloadTask extends AsyncTask {
    final CompleteUserInfoActivity activity;

    AvatarDownloadTask(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        activity.avatarBitmap = ImageLoaderHelper.loadBitmap((String) aobj[0]);
        return activity.avatarBitmap;
    }
}
