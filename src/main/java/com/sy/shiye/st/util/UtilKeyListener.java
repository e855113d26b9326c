package com.sy.shiye.st.util;

import android.view.KeyEvent;
import android.view.View;

final class UtilKeyListener
  implements android.view.View.OnKeyListener
{

  UtilKeyListener(KeyBoardUtil keyBoardUtil)
  {
    keyBoard = keyBoardUtil;
  }

  // the back key closes the keyboard popup when it is showing
  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event)
  {
    // Only the press is handled, not the release.
    if(event.getAction() == KeyEvent.ACTION_DOWN){
      if(keyCode == KeyEvent.KEYCODE_BACK && KeyBoardUtil.popupWindow != null 
    	&& KeyBoardUtil.popupWindow.isShowing()){
        KeyBoardUtil.popupWindow.dismiss();
        keyBoard.handler.sendEmptyMessage(2);
        // Consuming the back key stops it from also closing the screen.
        return true;
      }
    }
    // Every other key is passed on to the view.
    return false;
  }

  final KeyBoardUtil keyBoard;
}
