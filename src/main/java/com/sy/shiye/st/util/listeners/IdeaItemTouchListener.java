/*
 * Handles a tap on an idea list item: the press is consumed, and on release, unless
 * CommonUtils.isFastClick() flags it, onIdeaItem picks the destination from the item's info map.
 * Items with an empty logo open IdeaThemeTypeMoreActivity with their name and concept id as
 * extras. Other items store their id, name and logo in the STOCK_INFO preferences and open
 * IdeaDetailActivity.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.IdeaDetailActivity;
import com.sy.shiye.st.activity.homepage.idea.IdeaThemeTypeMoreActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class IdeaItemTouchListener implements View.OnTouchListener {
    private final HashMap info;
    private final BaseActivity activity;

    IdeaItemTouchListener(HashMap info, BaseActivity activity) {
        this.info = info;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                return false;
            } else {
                onIdeaItem();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }

    /**
     * Chooses the screen by whether "logo" is empty per CommonUtils.isEmpty; the keys read differ
     * from IdeaDetailClickListener, with tId and twoName here instead of logoId and logoName.
     */
    private void onIdeaItem() {
        if (CommonUtils.isEmpty((String) info.get("logo"))) {
            ActivityNav.startActivityWithExtras(activity, new Intent(activity, IdeaThemeTypeMoreActivity.class), new String[]{"title", "conceptId"}, new String[]{(String) info.get("ideaName"), (String) info.get("conceptId")}, false);
        } else {
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_CODE", (String) info.get("tId"));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA", (String) info.get("twoName"));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_LOGO", ((String) info.get("logo")).trim());
            ActivityNav.startActivity(activity, new Intent(activity, IdeaDetailActivity.class), false);
        }
        // Runs after either branch, so both destinations slide in from the right.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
