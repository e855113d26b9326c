/*
 * On click, sends empty message 10 to the handler given at construction; everything after that is
 * up to that handler.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.view.View;

/**
 * 消息点击监听器10
 * 功能：点击时向指定Handler发送消息10
 */
final class SendMessage10ClickListener implements View.OnClickListener {

    private final Handler handler;

    /**
     * 构造函数
     * @param handler 目标Handler
     */
    SendMessage10ClickListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.sendEmptyMessage(10);
    }
}
