/*
 * ClickStuff callback that opens SecurityDetailActivity for the owning DualBarChartPanel, passing
 * type "2" and the panel's title as the stockName extra.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.content.Intent;

import com.obbenor.datalib.ClickStuff;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.SecurityDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

final class OpenDetailClick implements ClickStuff
{
    final DualBarChartPanel owner;
    private final BaseActivity activity;

    OpenDetailClick(final DualBarChartPanel owner, final BaseActivity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void dostuff()
    {
        // The extras are read from owner.title when the click happens, not when this object is
        // built.
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, SecurityDetailActivity.class),  new String[]{"type", "stockName"}, new String[]{"2", owner.title}, false);
    }

    /**
     * The coordinate variant is empty, so only the no-argument callback navigates.
     */
    @Override
    public void dostuff(float arg0, float arg1)
    {
    }
}
