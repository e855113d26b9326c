/*
 * Handles the server reply to AvatarUploader's upload. A code of 0 posts message 12 to the
 * uploader's Handler and deletes the captured photo named by photoName. Other codes and a null map
 * do nothing.
 */
package com.sy.shiye.st.view.picker;

import com.sy.shiye.st.util.MapConsumer;

import java.io.File;
import java.util.HashMap;

final class AvatarUploadCallback
    implements MapConsumer
{
    final AvatarUploader owner;

    AvatarUploadCallback(AvatarUploader owner)
    {
        this.owner = owner;
    }

    @Override
    public final void accept(HashMap map)
    {
        if (map != null) {
            // A missing or non-numeric code throws NumberFormatException here.
            int flag = Integer.parseInt((String)map.get("code"));
            if (flag == 0)
            {
                this.owner.handler.sendEmptyMessage(12);
                File file = new File(AvatarUploader.dcimDir + "/" + this.owner.photoName);
                if (file.exists())
                    file.delete();
            }
        }
    }
}
