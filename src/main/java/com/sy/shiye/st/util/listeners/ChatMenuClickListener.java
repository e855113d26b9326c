/*
 * Click listener for one entry of a chat menu, chosen by menuIndex at construction. Indices 0 to 2
 * open the stock search, industry or idea screens for a result with request code 222. Index 4
 * opens the system image picker with code 221, and 5 opens the camera with code 220. Cases 0 to 2
 * and 4 then send handler message 12, and 5 sends message 10. Index 3 only sends message 11, and
 * any other index does nothing.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.sns.SNSChatingIdeaActivity;
import com.sy.shiye.st.activity.sns.SNSChatingIndustryActivity;
import com.sy.shiye.st.activity.sns.SNSSearchStockActivity;
import com.sy.shiye.st.util.CommonUtils;

import java.io.File;

final class ChatMenuClickListener implements View.OnClickListener {
    private final int menuIndex;
    private final BaseActivity activity;
    private final Handler handler;

    ChatMenuClickListener(final int menuIndex, final BaseActivity activity, final Handler handler) {
        this.menuIndex = menuIndex;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.menuIndex) {
            case 0:
                this.activity.startActivityForResult(new Intent(this.activity,
                    SNSSearchStockActivity.class), 222);
                this.handler.sendEmptyMessage(12);
                break;
            case 1:
                this.activity.startActivityForResult(new Intent(this.activity,
                    SNSChatingIndustryActivity.class), 222);
                this.handler.sendEmptyMessage(12);
                break;
            case 2:
                this.activity.startActivityForResult(new Intent(this.activity,
                    SNSChatingIdeaActivity.class), 222);
                this.handler.sendEmptyMessage(12);
                break;
            case 3:
                this.handler.sendEmptyMessage(11);
                break;
            case 4:
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                this.activity.startActivityForResult(intent, 221);
                this.handler.sendEmptyMessage(12);
                break;
            case 5:
                // Take a photo into a uniquely named file and tell the handler its name
                final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The timestamp makes each capture's name unique. For example, time 123 gives
                // "shiye_chatingPic123.jpg". The name is kept nowhere else, so the message below
                // is the only way the receiver learns which file to read.
                final String fileName = "shiye_chatingPic" + System.currentTimeMillis() + ".jpg";
                // With EXTRA_OUTPUT set, the camera writes the full image to this file on the SD
                // card path instead of returning it in the result.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                    new File(CommonUtils.getSdcardPath(), fileName)));
                this.activity.startActivityForResult(captureIntent, 220);
                final Message message = new Message();
                message.obj = fileName;
                message.what = 10;
                this.handler.sendMessage(message);
                break;
        }
    }
}
