/*
 * On finger release, constructs a ShareDialog3 for this module, unless CommonUtils.isFastClick()
 * reports true, in which case the release is dropped and false is returned. The mode string picks
 * the dialog's second argument: exactly "1" gives 1, and anything else, null included, gives 2.
 * The other arguments are the same in both branches: the title view's text, pieces of moduleInfo,
 * two params entries and the held views.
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

final class ModuleDialogTouchListener6 implements View.OnTouchListener {

    private final String mode;
    private final BaseActivity activity;
    private final TextView titleView;
    /**
     * Must contain "@" with a non-empty part after it. Otherwise split("@")[1] throws
     * ArrayIndexOutOfBoundsException, because String.split drops trailing empty strings.
     */
    private final String moduleInfo;
    private final HashMap params;
    private final View anchorView;
    private final TextView countView;
    private final ImageButton favoriteButton;

    ModuleDialogTouchListener6(String mode,
                               BaseActivity activity,
                               TextView titleView,
                               String moduleInfo,
                               HashMap params,
                               View anchorView,
                               TextView countView,
                               ImageButton favoriteButton) {
        this.mode = mode;
        this.activity = activity;
        this.titleView = titleView;
        this.moduleInfo = moduleInfo;
        this.params = params;
        this.anchorView = anchorView;
        this.countView = countView;
        this.favoriteButton = favoriteButton;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on ACTION_DOWN keeps the ACTION_UP of the same gesture coming here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                return false;
            }
            if ("1".equals(mode)) {
                // The fourth argument joins the text before the first "@" with moduleKey and
                // iconFlag, and the part after it is passed separately. For moduleInfo A@B,
                // moduleKey k and iconFlag f, it is A,k,f and B goes in as the seventh argument.
                new ShareDialog3(activity,
                        1,
                        this.titleView.getText().toString(),
                        new StringBuilder(this.moduleInfo.split("@")[0]).append(",")
                                .append((String) this.params.get("moduleKey")).append(",")
                                .append((String) this.params.get("iconFlag")).toString(),
                        this.anchorView,
                        this.countView,
                        this.moduleInfo.split("@")[1],
                        this.favoriteButton);
            } else {
                new ShareDialog3(activity,
                        2,
                        this.titleView.getText().toString(),
                        new StringBuilder(this.moduleInfo.split("@")[0]).append(",")
                                .append((String) this.params.get("moduleKey")).append(",")
                                .append((String) this.params.get("iconFlag")).toString(),
                        this.anchorView,
                        this.countView,
                        this.moduleInfo.split("@")[1],
                        this.favoriteButton);
            }
            return true;
        }
        // Move and cancel events are declined, so the view's own touch handling receives them.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }

        return false;
    }
}
