/*
 * On finger release, builds a ShareDialog3 in mode 1 from the title text, the given content and
 * subtitle views, the action button, a fixed field list and a server string resource. Press-down
 * is claimed so that the release is delivered, and rapid repeat releases are dropped.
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

final class ModuleDialogTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final TextView titleView;
    private final View contentView;
    private final TextView subtitleView;
    private final ImageButton actionButton;

    ModuleDialogTouchListener(BaseActivity activity, TextView titleView, View contentView, TextView subtitleView, ImageButton actionButton) {
        this.activity = activity;
        this.titleView = titleView;
        this.contentView = contentView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // Returning true for ACTION_DOWN is what makes Android send the later ACTION_UP to this
        // listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // When isFastClick reports true, false is returned and no dialog is built.
            if (CommonUtils.isFastClick()) {
                return false;
            }
            // The field list is the literal headUrl,moduleKey,iconFlag, and the last string comes
            // from R.string.server_api_new_2_simple rather than from any constructor argument.
            ShareDialog3 shareDialog = new ShareDialog3(activity, 1,
                    titleView.getText().toString(),
                    "headUrl,moduleKey,iconFlag",
                    contentView, subtitleView,
                    activity.getResources().getString(R.string.server_api_new_2_simple),
                    actionButton);
            handled = true;
        }
        return handled;
    }
}
