/*
 * Opens the banner detail screen for a tapped banner, passing that item's "url" and "title" values
 * as the "picUrl" and "title" extras.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;

import com.sy.shiye.st.ui.ItemClickListener;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;
import java.util.List;

final class BannerClickListener implements ItemClickListener {
    final ZQAccountActivity activity;
    private final List items;

    BannerClickListener(ZQAccountActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(int position) {
        // Position indexes the same list the banner was built from. Each element must be a HashMap
        // holding string values, or the casts throw.
        ActivityNav.startActivityWithExtras(activity,
                new Intent(activity, ADDetailActivity.class),
                new String[] { "picUrl", "title" },
                new String[] { (String) ((HashMap) items.get(position)).get("url"),
                        (String) ((HashMap) items.get(position)).get("title") }, false);
    }
}
