/*
 * Appends the label of letter key i to the static KeyBoardUtil placeholder and inserts it into the
 * input field. The label is read from letterKeys on each click.
 */
package com.sy.shiye.st.util;

import android.view.View;

final class UtilKeyClickListener
  implements android.view.View.OnClickListener
{

  UtilKeyClickListener(KeyBoardUtil keyBoardUtil, int index)
  {
    keyBoard = keyBoardUtil;
    i = index;
  }

  @Override
  public final void onClick(View v)
  {
    KeyBoardUtil.placeholder = (new StringBuilder(String.valueOf(KeyBoardUtil.placeholder)))
    		.append(keyBoard.letterKeys[i].getText().toString()).toString();
    KeyBoardUtil.insertText(keyBoard, keyBoard.inputField, keyBoard.letterKeys[i].getText().toString());
  }

  final KeyBoardUtil keyBoard;
  private final int i;
}
