/*
 * Touch listener for a dialog's root view that dismisses the dialog when a press lands outside the
 * given content layout.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchListener implements View.OnTouchListener {
    
    private final LinearLayout layout;
    private final Dialog dialog;
    final BuyStockView owner;

    OutsideTouchListener(BuyStockView owner,LinearLayout layout, Dialog dialog) {
        this.owner = owner;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is tested. A press counts as outside when x is left of getLeft() or
        // right of getRight(), or y is above getTop() or below getBottom(). The event coordinates
        // are relative to the view holding this listener, so layout must be a direct child of that
        // view for the comparison to hold. Returning false otherwise lets the event continue
        // normally.
        if(event.getAction()==MotionEvent.ACTION_DOWN &&              
                 (event.getX()<layout.getLeft()||event.getX()>layout.getRight() ||  
                  event.getY()<layout.getTop()||event.getY()>layout.getBottom())){  
        	dialog.dismiss();
               return true;  
        } else{  
               return false;  
        }  
    }
}
