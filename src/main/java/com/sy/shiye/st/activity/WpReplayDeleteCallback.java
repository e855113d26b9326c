/*
 * Handles a server reply for WpReplayActivity: code 1 deletes the local image dcimDir/picFileName
 * if present, sets result 215 and finishes; other codes show msgtxt, and a null reply is ignored.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.MapConsumer;

import java.io.File;
import java.util.HashMap;

final class WpReplayDeleteCallback implements MapConsumer {
    final WpReplayActivity activity;

    WpReplayDeleteCallback(WpReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap result) {
        if (result == null) {
            return;
        }
        // A missing or non-numeric code throws inside the try and is only printed, leaving the
        // activity open.
        try {
            int code = Integer.parseInt((String) result.get("code"));
            if (code == 1) {
                File imageFile = new File(WpReplayActivity.dcimDir + "/" + activity.picFileName);
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                activity.setResult(215);
                activity.finish();
            } else {
                activity.showShortMsg((String) result.get("msgtxt"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
