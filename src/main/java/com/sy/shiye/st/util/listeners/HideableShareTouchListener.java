/*
 * Hides a button on the first press and opens a ShareDialog3 at once. The dialog gets a
 * ShareDialogCallback built with the same flag and button, and that callback shows the button
 * again on dismissal when flag is "2" or "3". Unlike the other share listeners, this one acts on
 * ACTION_DOWN rather than ACTION_UP. A press that CommonUtils.isFastClick flags is dropped
 * entirely.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

import java.util.HashMap;

/**
 * 可隐藏的分享触摸监听器
 * 功能：处理分享触摸事件并根据flag值隐藏按钮
 */
final class HideableShareTouchListener implements View.OnTouchListener {

    private final ImageButton hideButton;
    private final BaseActivity activity;
    private final TextView titleView;
    /**
     * Must contain an '@'. The text before it starts the comma-joined payload and the text after
     * it is passed as its own dialog argument: "A@B" gives the payload "A,key,flag" and the
     * argument "B". Without an '@', the index 1 lookup throws.
     */
    private final String moduleInfo;
    /**
     * Read for its "moduleKey" and "iconFlag" strings, which fill the second and third payload
     * fields.
     */
    private final HashMap itemInfo;
    private final View iconView;
    private final TextView statusView;
    private final ImageButton actionButton;
    /**
     * Not read by this listener itself; it only goes to the ShareDialogCallback, which decides
     * from it whether the hidden button reappears.
     */
    private final String flag;

    /**
     * 构造函数
     * @param hideButton 隐藏按钮
     * @param activity 基础Activity
     * @param titleView 标题视图
     * @param moduleInfo 模块信息
     * @param itemInfo 项目信息
     * @param iconView 图标视图
     * @param statusView 状态视图
     * @param actionButton 操作按钮
     * @param flag 标志位
     */
    HideableShareTouchListener(ImageButton hideButton, BaseActivity activity,
                               TextView titleView, String moduleInfo,
                               HashMap itemInfo, View iconView,
                               TextView statusView, ImageButton actionButton,
                               String flag) {
        this.hideButton = hideButton;
        this.activity = activity;
        this.titleView = titleView;
        this.moduleInfo = moduleInfo;
        this.itemInfo = itemInfo;
        this.iconView = iconView;
        this.statusView = statusView;
        this.actionButton = actionButton;
        this.flag = flag;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A repeat press returns false before the button is hidden, so the dialog and the
            // button stay as they were.
            if (CommonUtils.isFastClick()) {
                return false;
            }

            // 隐藏按钮
            hideButton.setVisibility(View.GONE);

            // 显示分享对话框并设置回调
            new ShareDialog3(activity,
                    titleView.getText().toString(),
                    moduleInfo.split("@")[0] + "," + (String) itemInfo.get("moduleKey") + "," + (String) itemInfo.get("iconFlag"),
                    iconView, statusView, moduleInfo.split("@")[1], actionButton,
                    new ShareDialogCallback(this, flag, hideButton));

            // By the time this returns, the button is hidden and the dialog is created.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The release is consumed too, so the view's own click handling does not run
            // afterwards. Every other action returns false.
            return true;
        }
        return false;
    }
}
