/*
 * Opens the help book screen with the stored URL when the help button is released.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.StockHelpBookActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class HelpTouchListener2
    implements android.view.View.OnTouchListener
{
    private final String helpUrl;
    final StockTablePanel owner;

    HelpTouchListener2(StockTablePanel stocktablepanel, String s)
    {
        super();
        owner = stocktablepanel;
        helpUrl = s;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        // Consuming the down event is what lets this listener receive the matching up event.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            return true;
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            // A rapid repeat tap is ignored and reported as unhandled.
            if(CommonUtils.isFastClick())
                return false;
            ActivityNav.startActivityWithExtras(owner.activity, new Intent(owner.activity, StockHelpBookActivity.class), new String[] {
                "url"
            }, new String[] {
                helpUrl
            }, false);
            return true;
        }
        // Moves and any other actions are left unhandled.
        return false;
    }
}
