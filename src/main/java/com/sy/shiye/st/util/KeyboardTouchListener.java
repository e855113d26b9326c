/*
 * On a touch of the input field, hides the system keyboard and shows the custom one. It then
 * restores savedInputType, puts the cursor after the last character, makes the cursor visible and
 * allows multi-line text. Returning false lets the field still handle the touch itself.
 */
package com.sy.shiye.st.util;

import android.view.MotionEvent;
import android.view.View;

final class KeyboardTouchListener
  implements android.view.View.OnTouchListener
{

  KeyboardTouchListener(KeyBoardForAddStockDialogUtil util)
  {
    keyBoard = util;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent e)
  {
	  keyBoard.hideSystemKeyboard(keyBoard.inputField);
	  keyBoard.show();
	  keyBoard.inputField.setInputType(keyBoard.savedInputType);
	  keyBoard.inputField.setSelection(keyBoard.inputField.getText().length());
	  keyBoard.inputField.setCursorVisible(true);
	  keyBoard.inputField.setSingleLine(false);

    return false;
  }

  final KeyBoardForAddStockDialogUtil keyBoard;
}
