/*
 * Handler that records the selected group: a message with what 0 copies fileCode and fileName from
 * its data bundle into the picker, where Save reads them, and it ignores other codes. The
 * no-argument constructor binds it to the looper of the thread that creates the picker.
 */
package com.sy.shiye.st.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class FileCodeHandler extends Handler {
    final FileGroupPicker owner;

    FileCodeHandler(FileGroupPicker owner) {
        super();
        this.owner = owner;
    }

    // 记录列表中选中分组的fileCode和fileName
    @SuppressWarnings("rawtypes")
    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 0:
            final Bundle bundle = msg.getData();
            owner.fileCode = bundle.getString("fileCode");
            owner.fileName = bundle.getString("fileName");
            String msgstr = "fileCode = " + owner.fileCode;
            break;
        }
    }
}
