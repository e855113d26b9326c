/*
 * Opens SpecialDetailActivity on click. The params entry newsId is passed under the contentId
 * extra key, and isShow is fixed at "0".
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.SpecialDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class SpecialDetailClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap params;

    SpecialDetailClickListener(BaseActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        Intent actIntent = new Intent(activity, SpecialDetailActivity.class);
        // The extra key here is contentId, not news_id, though the value still comes from params'
        // newsId. Keys and values pair by index, and a missing newsId sends null.
        ActivityNav.startActivityWithExtras(activity, actIntent, new String[]{"contentId",
                        "isShow"}, new String[]{(String) params.get("newsId"), "0"},
                false);
    }
}
