/*
 * On ACTION_UP, builds a ShareDialog3 from the title text, the passed views and button, and pieces
 * of moduleParams combined with the moduleKey and iconFlag values of the params map. ACTION_DOWN
 * returns true so the release reaches this listener. Move, cancel and fast repeat releases return
 * false.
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

final class ModuleDialogTouchListener5 implements View.OnTouchListener {
    private final BaseActivity activity;
    private final TextView titleView;
    private final String moduleParams;
    private final HashMap params;
    private final View contentView;
    private final TextView subtitleView;
    private final ImageButton actionButton;

    ModuleDialogTouchListener5(BaseActivity activity, TextView titleView, String moduleParams, HashMap params, View contentView, TextView subtitleView, ImageButton actionButton) {
        this.activity = activity;
        this.titleView = titleView;
        this.moduleParams = moduleParams;
        this.params = params;
        this.contentView = contentView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The fast-click guard runs first, so a quick second tap never reaches the parsing
            // below.
            if (CommonUtils.isFastClick()) {
                return false;
            }
            // Before the first '@' comes the field-list prefix, and after it the text up to the
            // first comma becomes the last argument. For example, "h@s,t" with moduleKey "k2" and
            // iconFlag "y" yields "h,k2,y" and "s". A moduleParams without '@' makes [1] throw.
            ShareDialog3 shareDialog = new ShareDialog3(activity, 1,
                    titleView.getText().toString(),
                    moduleParams.split("@")[0] + ","
                            + params.get("moduleKey") + ","
                            + params.get("iconFlag"),
                    contentView, subtitleView,
                    moduleParams.split("@")[1].split(",")[0],
                    actionButton);
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Move and cancel return false.
            handled = false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            handled = false;
        }
        return handled;
    }
}
