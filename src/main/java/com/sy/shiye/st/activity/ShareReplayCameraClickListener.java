/*
 * Submits a reply. Empty trimmed text is refused with a short message. Otherwise the bitmap and up
 * to three picMap pictures are compressed to JPEG and Base64-encoded, and then passed to
 * postShare.
 */
package com.sy.shiye.st.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.sy.shiye.st.util.BitmapUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;

final class ShareReplayCameraClickListener implements View.OnClickListener {
    final ShareReplayActivity activity;

    ShareReplayCameraClickListener(ShareReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String content = activity.inputEdit.getText().toString().trim();
        if (CommonUtils.isEmpty(content)) {
            activity.showShortMsg("\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9");
            return;
        }
        // Unfilled slots stay empty strings, so postShare always gets four picture values.
        String[] pics = new String[] {"", "", "", ""};
        // Without mounted external storage nothing is encoded, and all four slots stay empty.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (activity.bitmap != null)
                pics[0] = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg(activity.bitmap, 70));
            for (int i = 0; i < 3; i++) {
                // The keys run backwards: i = 0 reads key "2" into pics[1], and i = 2 reads key
                // "0" into pics[3]. A missing key leaves its slot empty.
                Bitmap picture = (Bitmap) activity.picMap.get(String.valueOf(2 - i));
                if (picture != null)
                    pics[i + 1] = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg(picture, 70));
            }
        }
        ShareReplayActivity.postShare(activity, content, pics[0], pics[1], pics[2], pics[3]);
    }
}
