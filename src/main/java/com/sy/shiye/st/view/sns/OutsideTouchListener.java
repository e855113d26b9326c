package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchListener implements View.OnTouchListener {
	private final LinearLayout layout;
	private final Dialog dialog;
	final SNSGroupChatingView groupView;

	OutsideTouchListener(SNSGroupChatingView groupView,
			LinearLayout layout, Dialog dialog) {
		this.groupView = groupView;
		this.layout = layout;
		this.dialog = dialog;
	}	

     // Dismisses the dialog when a touch starts outside the layout
     @Override
     public final boolean onTouch(View view, MotionEvent event) {
              // getX/getY are relative to the touched view, while getLeft
              // etc. give the layout's position in its parent.
              if ((event.getAction() == MotionEvent.ACTION_DOWN) 
            		  && ((event.getX() < layout.getLeft()) 
            	     || (event.getX() > layout.getRight()) 
            	     || (event.getY() < layout.getTop()) 
                     || (event.getY() > layout.getBottom()))) {
              dialog.dismiss();
              // Only this down event is consumed; other touches pass on.
              return  true;
              }
              return false;
              }

}
