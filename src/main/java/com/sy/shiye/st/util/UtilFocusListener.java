/*
 * Shows the KeyBoardUtil keyboard when the input field gains focus and calls closeKeyboard when
 * focus leaves. hideSystemKeyboard is called first on every focus change.
 */
package com.sy.shiye.st.util;

import android.view.View;

final class UtilFocusListener
  implements android.view.View.OnFocusChangeListener
{

  UtilFocusListener(KeyBoardUtil keyBoardUtil)
  {
    keyBoard = keyBoardUtil;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus)
  {
	  
	keyBoard.hideSystemKeyboard(keyBoard.inputField);
	  
    if(hasFocus){
      keyBoard.show();
    }else{
      KeyBoardUtil.closeKeyboard(keyBoard);
    }
  }

  final KeyBoardUtil keyBoard;
}
