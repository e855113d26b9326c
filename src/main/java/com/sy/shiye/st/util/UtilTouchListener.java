/*
 * On a touch of the input field, hides the system keyboard and shows the KeyBoardUtil one. It then
 * makes the field focusable, also in touch mode, puts the cursor after the last character and
 * restores savedInputType. Returning false passes the touch on to the field's normal handling.
 */
package com.sy.shiye.st.util;

import android.view.MotionEvent;
import android.view.View;

final class UtilTouchListener
  implements android.view.View.OnTouchListener
{

  UtilTouchListener(KeyBoardUtil keyBoardUtil)
  {
    keyBoard = keyBoardUtil;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent e)
  {
	  keyBoard.hideSystemKeyboard(keyBoard.inputField);
	  
	  keyBoard.show();
	String inputInfo = "mEdit.getText().length() = "+keyBoard.inputField.getText().toString();
	keyBoard.inputField.setFocusable(true);
	keyBoard.inputField.setFocusableInTouchMode(true);
	keyBoard.inputField.setSelection(keyBoard.inputField.getText().length());
    keyBoard.inputField.setInputType(keyBoard.savedInputType);

    return false;
  }

  final KeyBoardUtil keyBoard;
}
