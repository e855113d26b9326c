/*
 * Click handler that opens the ad detail screen, reading the map and the title it was built with
 * only when the click happens.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class AdDetailClickListener implements View.OnClickListener
{
    private final BaseActivity activity;
    private final HashMap data;
    private final String title;
    
    AdDetailClickListener(final BaseActivity activity, final HashMap data,final String title)
    {
        this.activity = activity;
        this.data = data;
        this.title = title;
    }
    
    /**
     * Passes the map's "url" value as the "picUrl" extra and the stored title as "title"; the
     * final false flag goes to ActivityNav unchanged.
     */
    @Override
    public final void onClick(View v)
    {
        // 跳转广告页面
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, ADDetailActivity.class), new String[]
        {
            "picUrl", "title"
        }, new String[]
        {
            (String)data.get("url"),title
        }, false);
    }
}
