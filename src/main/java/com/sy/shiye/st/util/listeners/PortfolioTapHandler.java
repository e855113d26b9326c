/*
 * Touch listener whose only action is to construct a ShareDialog3 when a tap finishes. DOWN is
 * claimed, and UP builds the dialog unless CommonUtils.isFastClick() flags it. MOVE, CANCEL and
 * other actions are declined. Title text, code, extras and name are gathered at the moment of the
 * UP.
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

final class PortfolioTapHandler implements View.OnTouchListener {
    private final TextView titleView;
    private final String codeAndName;
    /**
     * The "moduleKey" and "iconFlag" entries must be Strings or absent, because of the casts in
     * onTouch.
     */
    private final HashMap extras;
    private final ImageButton button;
    private final TextView infoView;
    private final View container;
    /**
     * Compared with "1" using "1".equals, so a null type is allowed and yields mode 2.
     */
    private final BaseActivity activity;
    private final String type;

    PortfolioTapHandler(final String type, final BaseActivity activity,
                        final TextView titleView, final String codeAndName,
                        final HashMap extras, final View container, final TextView infoView,
                        final ImageButton button) {
        this.type = type;
        this.activity = activity;
        this.titleView = titleView;
        this.codeAndName = codeAndName;
        this.extras = extras;
        this.container = container;
        this.infoView = infoView;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean result = true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                result = false;
            } else if ("1".equals(type)) {
                // The middle argument joins three parts by commas: "9@Gamma" with moduleKey "p"
                // and iconFlag "2" yields "9,p,2", and "Gamma" is passed separately.
                new ShareDialog3(activity, 1,
                        this.titleView.getText().toString(),
                        codeAndName.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"),
                        container, infoView, codeAndName.split("@")[1], button);
            } else {
                new ShareDialog3(activity, 2,
                        this.titleView.getText().toString(),
                        codeAndName.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"),
                        container, infoView, codeAndName.split("@")[1], button);
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            result = false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            result = false;
        } else {
            result = false;
        }
        // false tells the caller the event was not handled here.
        return result;
    }

}
