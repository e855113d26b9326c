/*
 * Shows the KeyBoardForAddStockDialogUtil keyboard when the input field gains focus and calls
 * closeKeyboard when it loses focus. hideSystemKeyboard is called first on every change, in either
 * direction.
 */
package com.sy.shiye.st.util;

import android.view.View;

final class KeyboardFocusListener
  implements android.view.View.OnFocusChangeListener
{

  KeyboardFocusListener(KeyBoardForAddStockDialogUtil util)
  {
    keyBoard = util;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus)
  {
	  
	keyBoard.hideSystemKeyboard(keyBoard.inputField);
	  
    if(hasFocus){
      keyBoard.show();
    }else{
      KeyBoardForAddStockDialogUtil.closeKeyboard(keyBoard);
    }
  }

  final KeyBoardForAddStockDialogUtil keyBoard;
}
