/*
 * Callback through which AvatarPicker delivers the cropped bitmap and the path of its file.
 */
package com.sy.shiye.st.view.picker;

import android.graphics.Bitmap;

public abstract interface ImageResultListener
{
    public abstract void onImageReady(Bitmap bitmap, String path);
}
