/*
 * Opens a type-1 ShareDialog3 when a touch is released. The dialog gets the title text, a
 * comma-joined payload and, as its text argument, the STOCK_INFO/STOCK_IDEA value read back
 * through SharedPrefsUtil. That value is the last one an idea click listener stored. ACTION_DOWN
 * is consumed so the release arrives, too-fast repeat releases are dropped, and other actions
 * return false.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.view.ShareDialog3;

import java.util.HashMap;

/**
 * 创意分享触摸监听器
 * 功能：处理创意分享按钮的触摸事件
 */
final class ShareIdeaTouchListener implements View.OnTouchListener {

    private final TextView titleView;
    /**
     * First payload field. moduleId "7" with moduleKey "k" and iconFlag "1" gives "7,k,1", and a
     * missing map entry appears as the text "null".
     */
    private final String moduleId;
    private final HashMap itemInfo;
    private final View iconView;
    private final TextView statusView;
    private final ImageButton actionButton;
    private final BaseActivity activity;

    /**
     * 构造函数
     * @param activity 基础Activity
     * @param titleView 标题视图
     * @param moduleId 模块ID
     * @param itemInfo 项目信息
     * @param iconView 图标视图
     * @param statusView 状态视图
     * @param actionButton 操作按钮
     */
    ShareIdeaTouchListener(BaseActivity activity, TextView titleView, String moduleId,
                           HashMap itemInfo, View iconView, TextView statusView,
                           ImageButton actionButton) {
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
            // Consuming the press is what lets the matching ACTION_UP reach this listener.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A repeat release within the fast-click window opens no dialog and returns false.
            if (CommonUtils.isFastClick()) {
                return false;
            }

            // 显示分享对话框
            new ShareDialog3(activity, 1,
                    titleView.getText().toString(),
                    moduleId + "," + (String) itemInfo.get("moduleKey") + "," + (String) itemInfo.get("iconFlag"),
                    iconView, statusView,
                    SharedPrefsUtil.getString2(activity.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA"),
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
