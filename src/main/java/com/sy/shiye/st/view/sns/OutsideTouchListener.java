package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchListener implements View.OnTouchListener {
	private final LinearLayout paramLinearLayout;
	private final Dialog paramDialog;
	final SNSGroupChatingView groupId;

	OutsideTouchListener(SNSGroupChatingView this$0,
			LinearLayout paramAnonymousLinearLayout, Dialog paramDialog) {
		this.groupId = this$0;
		this.paramLinearLayout = paramAnonymousLinearLayout;
		this.paramDialog = paramDialog;
	}	

     // Dismisses the dialog when a touch starts outside the layout
     @Override
     public final boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
              // Action 0 is ACTION_DOWN. getX/getY are relative to the touched view, while getLeft
              // etc. give the layout's position in its parent.
              if ((paramAnonymousMotionEvent.getAction() == 0) 
            		  && ((paramAnonymousMotionEvent.getX() < paramLinearLayout.getLeft()) 
            	     || (paramAnonymousMotionEvent.getX() > paramLinearLayout.getRight()) 
            	     || (paramAnonymousMotionEvent.getY() < paramLinearLayout.getTop()) 
                     || (paramAnonymousMotionEvent.getY() > paramLinearLayout.getBottom()))) {
              paramDialog.dismiss();
              // Only this down event is consumed; other touches pass on.
              return  true;
              }
              return false;
              }

}
