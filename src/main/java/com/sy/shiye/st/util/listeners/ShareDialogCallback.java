/*
 * Dismiss callback for the share dialog that HideableShareTouchListener opens. When the dialog
 * closes, it makes the hidden button visible again only if flag is "2" or "3". For any other flag,
 * including null, the button stays hidden.
 */
package com.sy.shiye.st.util.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.view.ShareDismissCallback;

/**
 * 分享对话框回调实现类
 * 功能：处理分享对话框关闭后的按钮显示
 */
final class ShareDialogCallback implements ShareDismissCallback {

    final HideableShareTouchListener owner;
    private final String flag;
    private final ImageButton button;

    /**
     * 构造函数
     * @param owner 所属的HideableShareTouchListener实例
     * @param flag 标志位，"2"或"3"表示需要显示按钮
     * @param button 需要显示的按钮
     */
    ShareDialogCallback(HideableShareTouchListener owner, String flag, ImageButton button) {
        this.owner = owner;
        this.flag = flag;
        this.button = button;
    }

    @Override
    public void onDismissed() {
        if ("2".equals(flag) || "3".equals(flag)) {
            button.setVisibility(View.VISIBLE);
        }
    }
}
