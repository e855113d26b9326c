/*
 * Inserts the label of digit key i, read from numberKeys on each click, into the
 * KeyBoardForAddStockDialogUtil input field. Unlike letters, digits are not added to the static
 * placeholder.
 */
package com.sy.shiye.st.util;

import android.view.View;

final class KeyboardDigitClickListener
  implements android.view.View.OnClickListener
{

  KeyboardDigitClickListener(KeyBoardForAddStockDialogUtil util, int index)
  {
    keyBoard = util;
    i = index;
  }

  @Override
  public final void onClick(View v)
  {
    KeyBoardForAddStockDialogUtil.insertText(keyBoard, keyBoard.inputField, keyBoard.numberKeys[i].getText().toString());
  }

  final KeyBoardForAddStockDialogUtil keyBoard;
  private final int i;
}
