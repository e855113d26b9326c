/*
 * Click handler that flips a panel between GONE and VISIBLE on each click.
 */
package com.sy.shiye.st.util.listeners;

import android.view.View;
import android.widget.LinearLayout;

final class VisibilityToggleClickListener implements View.OnClickListener
{
    private final LinearLayout panel;
    
    VisibilityToggleClickListener(final LinearLayout panel)
    {
        this.panel = panel;
    }
    
    @Override
    public final void onClick(View v)
    {
        // Only GONE counts as hidden, so an INVISIBLE panel is treated as shown and becomes GONE.
        if(panel.getVisibility() == View.GONE)
        {
            panel.setVisibility(View.VISIBLE);
        }
        else
        {
            panel.setVisibility(View.GONE);
        }
    }
}
