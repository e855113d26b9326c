/*
 * Opens a ShareDialog3 for the panel when its addButton is released, passing the panel's name,
 * views and a text built from the stored code and two fields.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

final class TradeTouchListener2
    implements android.view.View.OnTouchListener
{
    private final int index;
    private final String code;
    private final String field1;
    private final String field2;
    final StockTablePanel owner;

    TradeTouchListener2(StockTablePanel stocktablepanel, int i, String s, String s1, String s2)
    {
        super();
        owner = stocktablepanel;
        index = i;
        code = s;
        field1 = s1;
        field2 = s2;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        // Consuming the down event lets this listener see the up event.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            return true;
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            if(CommonUtils.isFastClick())
            {
                return false;
            } else
            {
                // code must contain "@": the part before it is joined with field1 and field2 by
                // commas and the part after is passed on, so "A@B" with x and y gives "A,x,y" and
                // "B". Index 2 picks dialog mode 1, others mode 2; the help button is passed only
                // while visible.
                if(index == 2)
                    new ShareDialog3(owner.activity, 1, owner.nameText.getText().toString(), (new StringBuilder(String.valueOf(code.split("@")[0]))).append(",").append(field1).append(",").append(field2).toString(), owner.root, owner.codeText, code.split("@")[1], owner.addButton, owner.helpButton.getVisibility() != 0 ? null : owner.helpButton);
                else
                    new ShareDialog3(owner.activity, 2, owner.nameText.getText().toString(), (new StringBuilder(String.valueOf(code.split("@")[0]))).append(",").append(field1).append(",").append(field2).toString(), owner.root, owner.codeText, code.split("@")[1], owner.addButton, owner.helpButton.getVisibility() != 0 ? null : owner.helpButton);
                return true;
            }
        }
        return false;
    }
}
