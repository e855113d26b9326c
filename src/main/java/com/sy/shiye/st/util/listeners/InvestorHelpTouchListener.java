/*
 * Gives a text link press feedback and opens HelpActivity with the info map's "urlInvestor" value
 * as the "url" extra. Pressing recolors textView with a skin color looked up by ChartUtils. A
 * release not flagged by CommonUtils.isFastClick() restores the hint gray and navigates, and a
 * cancel restores the gray without navigating.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.HelpActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class InvestorHelpTouchListener implements View.OnTouchListener {
    private final TextView textView;
    private final BaseActivity activity;
    private final HashMap info;

    InvestorHelpTouchListener(TextView textView, BaseActivity activity, HashMap info) {
        this.textView = textView;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            textView.setTextColor(ChartUtils.getSkinColorId(activity,"_ipo_ps_toptc"));
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release flagged as a fast click returns before the color reset, so the text keeps
            // the pressed color.
            if (CommonUtils.isFastClick()) {
                return false;
            } else {
                textView.setTextColor(activity.getResources().getColor(R.color.some_gary_hint));
                ActivityNav.startActivityWithExtras(activity, new Intent(activity, HelpActivity.class), new String[]{"url"}, new String[]{(String) info.get("urlInvestor")}, false);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Without this reset, a gesture cancelled after the press would keep the pressed
            // color; a plain move leaves the color unchanged.
            textView.setTextColor(activity.getResources().getColor(R.color.some_gary_hint));
            return false;
        }
        return false;
    }
}
