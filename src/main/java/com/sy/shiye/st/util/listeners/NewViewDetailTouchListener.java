/*
 * On release, hides an ImageView and starts NewViewDetailActivity for a result. It passes the
 * params entry contentId, the list position and a room id as string extras. Down is consumed so
 * the release reaches this listener, and a fast repeat release does nothing.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.NewViewDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class NewViewDetailTouchListener implements View.OnTouchListener {
    private final ImageView imageView;
    private final BaseActivity activity;
    private final HashMap params;
    private final int position;
    private final String roomId;

    NewViewDetailTouchListener(ImageView imageView, BaseActivity activity, HashMap params, int position, String roomId) {
        this.imageView = imageView;
        this.activity = activity;
        this.params = params;
        this.position = position;
        this.roomId = roomId;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The guard returns the still-false flag, so a fast repeat leaves the image visible
            // and starts nothing.
            if (CommonUtils.isFastClick()) {
                return handled;
            }
            // Every accepted release hides the image before navigating.
            imageView.setVisibility(View.GONE);
            Intent intent = new Intent(activity, NewViewDetailActivity.class);
            // Keys and values are parallel arrays matched by index. The position becomes text
            // through concatenation (7 becomes "7"), and 214 is passed as the request code.
            ActivityNav.startActivityForResultWithExtras(activity,
                    intent,
                    new String[]{"contentId", "position", "roomId"},
                    new String[]{(String) params.get("contentId"), "" + position, roomId},
                    false,
                    214);
            handled = true;
        }
        return handled;
    }
}
