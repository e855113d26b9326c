/*
 * On click, dismisses the shared ItemViewFactory2.popupWindow and then sends empty message 272 to
 * the handler, so the message is queued only after the popup is closed.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.view.View;

/**
 * 点击监听器
 * 功能：关闭PopupWindow并发送消息
 */
final class PopupDismissClickListener implements View.OnClickListener {

    private final Handler handler;

    /**
     * 构造函数
     * @param handler 消息处理器
     */
    PopupDismissClickListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        ItemViewFactory2.popupWindow.dismiss();
        handler.sendEmptyMessage(272);
    }
}
