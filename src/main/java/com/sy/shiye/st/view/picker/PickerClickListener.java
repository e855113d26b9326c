/*
 * Click listener for AvatarPicker's three buttons. Index 0 starts the camera, index 1 opens an
 * image picker, and index 2 only posts message 10.
 */
package com.sy.shiye.st.view.picker;

import android.content.Intent;
import android.os.Build;
import android.view.View;

final class PickerClickListener
    implements View.OnClickListener
{
    final AvatarPicker owner;
    private final int position;

    PickerClickListener(AvatarPicker owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        switch (this.position) {
            case 0:
                this.owner.takePhoto();
                break;
            case 1:
            // Below API 19, GET_CONTENT is used and answered as request 2. From API 19,
            // OPEN_DOCUMENT is used and answered as request 4, whose document URI
            // AvatarPicker.onActivityResult resolves to a file path before cropping.
            if (Build.VERSION.SDK_INT < 19) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                this.owner.activity.startActivityForResult(intent, 2);
            } else {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.OPEN_DOCUMENT");
                this.owner.activity.startActivityForResult(intent, 4);
            }
                break;
            case 2:
                this.owner.handler.sendEmptyMessage(10);
        }
        // Message 10 follows every press; index 2 has already sent it above.
        if (this.position != 2) {
            this.owner.handler.sendEmptyMessage(10);
        }
    }
}
