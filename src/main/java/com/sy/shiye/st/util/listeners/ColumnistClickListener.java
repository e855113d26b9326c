/*
 * Turns a tap on a columnist row into a Message for a caller's Handler, carrying the row position
 * and columnist id, so the Handler's owner decides what happens next.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

/**
 * 作者栏目点击监听器，向 handler 发送 what 为 10 或 11 的消息
 */
final class ColumnistClickListener implements View.OnClickListener {
    private final int position;
    /**
     * Read only for the "columnistId" key; the value is cast, so it must be a String or null.
     */
    private final HashMap columnistParams;
    private final String type;
    private final Handler handler;

    ColumnistClickListener(int position, HashMap columnistParams, String type, Handler handler) {
        this.position = position;
        this.columnistParams = columnistParams;
        this.type = type;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // A tap that CommonUtils.isFastClick() flags sends no message at all.
        if (!CommonUtils.isFastClick()) {
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("position", position + "");
            bundle.putString("columnistId", (String) columnistParams.get("columnistId"));
            message.setData(bundle);
            // Any type other than "0", null included, gives what 11, because equals is called on
            // the literal.
            if ("0".equals(type)) {
                message.what = 10;
            } else {
                message.what = 11;
            }
            handler.sendMessage(message);
        }
    }
}
