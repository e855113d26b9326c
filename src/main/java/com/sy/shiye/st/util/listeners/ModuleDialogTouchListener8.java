/*
 * Opens a ShareDialog3 when a touch is released. It picks dialog type 1 when flag is "1" and type
 * 2 for any other value. ACTION_DOWN is consumed so that the later release reaches this listener.
 * A release flagged by CommonUtils.isFastClick is dropped. Moves, cancels and other actions are
 * left unconsumed. Both dialog types get the same payload and text arguments; only the type number
 * differs.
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
 * 模块对话框触摸监听器8
 * 功能：处理模块对话框的触摸事件
 * 根据flag值显示不同类型的分享对话框
 */
final class ModuleDialogTouchListener8 implements View.OnTouchListener {

    /**
     * Compared through "1".equals, so a null flag selects type 2 instead of throwing.
     */
    private final String flag;
    private final BaseActivity activity;
    private final TextView titleView;
    /**
     * Split at '@'. For "M01@text", "M01" starts the payload and "text" goes to the dialog as a
     * separate argument. A value without '@' makes the index 1 lookup throw.
     */
    private final String moduleInfo;
    /**
     * Gives the second and third payload fields, so "M01@text" with moduleKey "k" and iconFlag "1"
     * yields "M01,k,1". A missing entry appears as the text "null".
     */
    private final HashMap itemInfo;
    private final View iconView;
    private final TextView statusView;
    private final ImageButton actionButton;

    /**
     * 构造函数
     * @param flag 标志位，"1"时对话框类型为1，否则为2
     * @param activity 基础Activity
     * @param titleView 标题视图
     * @param moduleInfo 模块信息
     * @param itemInfo 项目信息
     * @param iconView 图标视图
     * @param statusView 状态视图
     * @param actionButton 操作按钮
     */
    ModuleDialogTouchListener8(String flag, final BaseActivity activity,
                               TextView titleView, String moduleInfo,
                               HashMap itemInfo, View iconView,
                               TextView statusView, ImageButton actionButton) {
        this.flag = flag;
        this.activity = activity;
        this.titleView = titleView;
        this.moduleInfo = moduleInfo;
        this.itemInfo = itemInfo;
        this.iconView = iconView;
        this.statusView = statusView;
        this.actionButton = actionButton;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true here is what keeps the rest of the gesture, including ACTION_UP, coming
        // to this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release that follows the previous one too quickly opens nothing and returns false.
            if (CommonUtils.isFastClick()) {
                return false;
            }

            // 根据flag值显示不同的分享对话框
            if ("1".equals(flag)) {
                new ShareDialog3(activity, 1,
                        titleView.getText().toString(),
                        moduleInfo.split("@")[0] + "," + (String) itemInfo.get("moduleKey") + "," + (String) itemInfo.get("iconFlag"),
                        iconView, statusView, moduleInfo.split("@")[1], actionButton);
            } else {
                new ShareDialog3(activity, 2,
                        titleView.getText().toString(),
                        moduleInfo.split("@")[0] + "," + (String) itemInfo.get("moduleKey") + "," + (String) itemInfo.get("iconFlag"),
                        iconView, statusView, moduleInfo.split("@")[1], actionButton);
            }

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves and cancels open no dialog and are not consumed.
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
