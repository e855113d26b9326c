/*
 * Receives selection messages on the handler that fillGroups gives to DataGroupAdapter. Message 0
 * copies the bundle's fileCode and fileName into the picker, and addContent later sends that
 * fileCode. Other codes are ignored.
 */
package com.sy.shiye.st.view.usnews;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class GroupPickerHandler extends Handler {

    final GroupPickerDialog picker;

    GroupPickerHandler(GroupPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Bundle date = msg.getData();
                picker.fileCode = date.getString("fileCode");
                picker.fileName = date.getString("fileName");
                String msgString = "fileCode = " + picker.fileCode;
                break;
        }
    }
}
