/*
 * Touch handler for a module tile. A release that CommonUtils.isFastClick does not flag as a rapid
 * repeat builds a ShareDialog3. The dialog gets the title text, the two halves of itemInfo and two
 * keys of itemData, along with the icon, content and button views; the dialog object is not kept.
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

final class ModuleTouchListener2 implements View.OnTouchListener {
    private final BaseActivity activity;
    private final TextView titleView;
    /**
     * Expected form "head@tail,...". The part before the first "@" starts the comma-joined key
     * string, and the first comma field after the "@" is passed on its own. Without an "@", the
     * [1] index throws.
     */
    private final String itemInfo;
    private final HashMap itemData;
    private final View iconView;
    private final TextView contentView;
    private final ImageButton button;

    ModuleTouchListener2(BaseActivity activity, TextView titleView, String itemInfo, HashMap itemData, View iconView, TextView contentView, ImageButton button) {
        this.activity = activity;
        this.titleView = titleView;
        this.itemInfo = itemInfo;
        this.itemData = itemData;
        this.iconView = iconView;
        this.contentView = contentView;
        this.button = button;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Only down and a non-repeat up return true. Move, cancel and every other action return
        // false in all three of the branches below.
        boolean flag = true;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {

            if (event.getAction() == MotionEvent.ACTION_UP) {

                // Example: itemInfo "A@B,C" with moduleKey "m" and iconFlag "1" gives the key
                // string "A,m,1" and the separate value "B". A fast repeat returns false and opens
                // nothing.
                if (CommonUtils.isFastClick()) flag = false;
                else
                    new ShareDialog3(this.activity, 1, this.titleView.getText().toString(), new StringBuilder(String.valueOf(this.itemInfo.split("@")[0])).append(",").append((String) this.itemData.get("moduleKey")).append(",").append((String) this.itemData.get("iconFlag")).toString(), this.iconView, this.contentView, this.itemInfo.split("@")[1].split(",")[0], this.button);

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) flag = false;
            else if (event.getAction() == MotionEvent.ACTION_CANCEL) flag = false;
            else flag = false;
        }
        return flag;
    }
}
