/*
 * Inserts the label of digit key i, read from numberKeys on each click, into the KeyBoardUtil
 * input field, without touching the static placeholder.
 */
package com.sy.shiye.st.util;

import android.view.View;

final class UtilDigitClickListener
  implements android.view.View.OnClickListener
{

  UtilDigitClickListener(KeyBoardUtil keyBoardUtil, int index)
  {
    keyBoard = keyBoardUtil;
    i = index;
  }

  @Override
  public final void onClick(View v)
  {
    KeyBoardUtil.insertText(keyBoard, keyBoard.inputField, keyBoard.numberKeys[i].getText().toString());
  }

  final KeyBoardUtil keyBoard;
  private final int i;
}
