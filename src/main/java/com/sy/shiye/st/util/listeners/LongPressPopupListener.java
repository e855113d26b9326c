/*
 * On long press, shows the shared ItemViewFactory2.popupWindow centred horizontally on the screen
 * and sitting just above the pressed view. The popup size is read from the ic_type_press_bg
 * bitmap. The listener then sends message 257 with the item's "tId" to the handler.
 */
package com.sy.shiye.st.util.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;

/**
 * 长按监听器
 * 功能：长按时显示PopupWindow
 */
final class LongPressPopupListener implements View.OnLongClickListener {

    private final BaseActivity activity;
    private final HashMap itemInfo;
    private final Handler handler;

    /**
     * 构造函数
     * @param activity 基础Activity
     * @param itemInfo 项目信息
     * @param handler  消息处理器
     */
    LongPressPopupListener(BaseActivity activity, HashMap itemInfo, Handler handler) {
        this.activity = activity;
        this.itemInfo = itemInfo;
        this.handler = handler;
    }

    @Override
    public boolean onLongClick(View v) {
        String log = "v.getTop() = " + v.getTop();

        // 获取组件在当前窗口内的绝对坐标
        int[] location = new int[2];
        v.getLocationInWindow(location);

        // The popup offset uses the bitmap's pixel size, and the bitmap is decoded on every long
        // press.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_type_press_bg);
        // Example: screenWidth 1080, a 200x80 bitmap and the view at window y 600 place the popup
        // at x 440, y 520.
        int popupWidth = bmp.getWidth();
        int popupHeight = bmp.getHeight();

        // 在组件上方水平居中显示弹出窗口
        ItemViewFactory2.popupWindow.showAtLocation(v,
                Gravity.NO_GRAVITY,
                (activity.screenWidth / 2 - popupWidth / 2),
                location[1] - popupHeight);

        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        // The handler gets the pressed item's "tId" in the message's Bundle under the key "tId".
        bundle.putString("tId", (String) itemInfo.get("tId"));
        message.setData(bundle);
        message.what = 257;
        handler.sendMessage(message);

        // Returns false, so the long click is reported to the view as not handled.
        return false;
    }
}
