/*
 * Appends the label of letter key i both to the static placeholder and, through insertText, to the
 * KeyBoardForAddStockDialogUtil input field. The label is read from letterKeys on each click
 * rather than stored, so a change to the key's text applies to the next press.
 */
package com.sy.shiye.st.util;

import android.view.View;

final class KeyboardKeyClickListener
  implements android.view.View.OnClickListener
{

  KeyboardKeyClickListener(KeyBoardForAddStockDialogUtil util, int index)
  {
    keyBoard = util;
    i = index;
  }

  @Override
  public final void onClick(View v)
  {
    KeyBoardForAddStockDialogUtil.placeholder = (new StringBuilder())
    		.append(KeyBoardForAddStockDialogUtil.placeholder)
    		.append(keyBoard.letterKeys[i].getText().toString()).toString();    
    KeyBoardForAddStockDialogUtil.insertText(keyBoard, keyBoard.inputField, keyBoard.letterKeys[i].getText().toString());
  }

  final KeyBoardForAddStockDialogUtil keyBoard;
  private final int i;
}
