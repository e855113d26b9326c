/*
 * Image-result callback that holds the CompleteUserInfoForWxActivity directly. A null bitmap gives
 * a short failure message; otherwise the bitmap becomes avatarBitmap and is shown centre-cropped.
 */
package com.sy.shiye.st.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sy.shiye.st.view.picker.ImageResultListener;

import java.io.File;

final class AvatarSetCallback
    implements ImageResultListener
{
    final CompleteUserInfoForWxActivity activity;

    AvatarSetCallback(CompleteUserInfoForWxActivity completeuserinfoforwxactivity)
    {
        activity = completeuserinfoforwxactivity;
    }

    @Override
    public final void onImageReady(Bitmap bitmap, String s)
    {
        if(bitmap == null)
            activity.showShortMsg("\u8BBE\u7F6E\u5934\u50CF\u5931\u8D25");
        else
        {
            activity.avatarBitmap = bitmap;
            activity.avatarView.setImageBitmap(activity.avatarBitmap);
            activity.avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The temporary image file is no longer needed once the bitmap is shown
            File file = new File(s);
            // exists is checked first, so a path with no file behind it is skipped without error.
            if(file.exists())
                file.delete();
        }
    }
}
