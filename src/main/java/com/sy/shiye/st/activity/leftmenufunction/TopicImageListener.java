/*
 * Receives the picture chosen in the picker and stores only the bitmap in the topic screen's
 * picBitmap. The file path is not kept.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.Bitmap;

import com.sy.shiye.st.view.picker.ImageResultListener;

final class TopicImageListener implements ImageResultListener {
    final StairsTopicActivity activity;

    TopicImageListener(StairsTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Bitmap bitmap, String path) {
        activity.picBitmap = bitmap;
    }
}
