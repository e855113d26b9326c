/*
 * Closes the adapter's copy popup when the menu key is pressed while the popup is showing.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.KeyEvent;
import android.view.View;

final class ManChatPopupKeyListener implements View.OnKeyListener {

	private final SNSManChatListAdapter adapter;
	ManChatPopupKeyListener(SNSManChatListAdapter adapter){
		this.adapter =adapter;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_MENU && adapter.popupWindow.isShowing()){
    		adapter.popupWindow.dismiss();
    	}
    	// Returning false lets the key event continue to other handlers.
    	return false;
	}

}
