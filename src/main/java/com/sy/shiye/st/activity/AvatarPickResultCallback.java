/*
 * Receives the picked image for the activity, which it reaches through the click listener. A null
 * bitmap shows a short failure message. Otherwise the bitmap is kept in avatarBitmap, shown
 * centre-cropped in avatarView, and its file at path s is deleted.
 */
package com.sy.shiye.st.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sy.shiye.st.view.picker.ImageResultListener;

import java.io.File;

final class AvatarPickResultCallback
    implements ImageResultListener
{
    final AvatarPickClickListener clickListener;

    AvatarPickResultCallback(AvatarPickClickListener avatarpickclicklistener)
    {
        clickListener = avatarpickclicklistener;
    }

    @Override
    public final void onImageReady(Bitmap bitmap, String s)
    {
        // On null the previous avatar stays in place and the file at s is not touched.
        if(bitmap == null)
            clickListener.activity.showShortMsg("\u8BBE\u7F6E\u5934\u50CF\u5931\u8D25");
        else
        {
            clickListener.activity.avatarBitmap = bitmap;
            clickListener.activity.avatarView.setImageBitmap(clickListener.activity.avatarBitmap);
            clickListener.activity.avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The temporary image file is no longer needed once the bitmap is shown
            File file = new File(s);
            if(file.exists())
                file.delete();
        }
    }
}
