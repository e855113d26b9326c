/*
 * Opens a type-1 ShareDialog3 when a touch is released. The dialog gets the title text, a
 * comma-joined payload and, as its text argument, the fixed share_content2 string resource. Other
 * than that text source, it behaves like ShareIdeaTouchListener: press consumed, fast repeats
 * dropped, moves and cancels returned false.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

import java.util.HashMap;

/**
 * 分享触摸监听器
 * 功能：处理分享按钮的触摸事件
 */
final class ShareTouchListener implements View.OnTouchListener {

    private final TextView titleView;
    /**
     * Leads the payload, so "7" with moduleKey "k" and iconFlag "1" becomes "7,k,1". A missing map
     * entry shows up as "null".
     */
    private final String moduleId;
    private final HashMap itemInfo;
    private final View iconView;
    private final TextView statusView;
    private final ImageButton actionButton;
    private final BaseActivity activity;

    ShareTouchListener(BaseActivity activity, TextView titleView, String moduleId,
                HashMap itemInfo, View iconView, TextView statusView, ImageButton actionButton) {
        this.activity = activity;
        this.titleView = titleView;
        this.moduleId = moduleId;
        this.itemInfo = itemInfo;
        this.iconView = iconView;
        this.statusView = statusView;
        this.actionButton = actionButton;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true on press keeps the release coming to this listener.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Releases that come too soon after the previous one open nothing and are not
            // consumed.
            if (CommonUtils.isFastClick()) {
                return false;
            }

            // 显示分享对话框
            new ShareDialog3(activity, 1, titleView.getText().toString(),
                    moduleId + "," + (String) itemInfo.get("moduleKey") + "," + (String) itemInfo.get("iconFlag"),
                    iconView, statusView,
                    activity.getResources().getString(R.string.share_content2),
                    actionButton);

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
