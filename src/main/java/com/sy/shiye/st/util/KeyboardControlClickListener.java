/*
 * Handles the control keys of the KeyBoardForAddStockDialogUtil letter pad, with the index passed
 * in choosing the action. Index 0 calls toggleLetterCase, 1 trims the shared static placeholder
 * and calls deleteBeforeCursor, and 2 hides abcPad and shows mainPad. Index 3 closes the keyboard
 * and may notify the handler, and 4 inserts a space.
 */
package com.sy.shiye.st.util;

import android.util.Log;
import android.view.View;

final class KeyboardControlClickListener
  implements android.view.View.OnClickListener
{

  KeyboardControlClickListener(KeyBoardForAddStockDialogUtil util, int index)
  {
    keyBoard = util;
    i = index;
  }

  @Override
  public final void onClick(View v){

    switch(i){
      default:
        break;
      case 0:
        KeyBoardForAddStockDialogUtil.toggleLetterCase(keyBoard);
        break;
      case 1:
        if(!"".equals(KeyBoardForAddStockDialogUtil.placeholder)){
          KeyBoardForAddStockDialogUtil.placeholder = KeyBoardForAddStockDialogUtil.placeholder.substring(0, -1 + KeyBoardForAddStockDialogUtil.placeholder.length());
          Log.e("Tag_hbh", (new StringBuilder()).append("pas = ")
        		  .append(KeyBoardForAddStockDialogUtil.placeholder).toString());
        }
        KeyBoardForAddStockDialogUtil.deleteBeforeCursor(keyBoard.inputField);
        break;
      case 2:
        keyBoard.abcPad.setVisibility(View.GONE);
        keyBoard.mainPad.setVisibility(View.VISIBLE);
        break;
      case 3:
        KeyBoardForAddStockDialogUtil.closeKeyboard(keyBoard);
        // closeKeyboard runs first in every case. The handler gets message 0 only when the field
        // holds text, so an empty field just closes.
        if(CommonUtils.isEmpty(keyBoard.inputField.getText().toString()))
          break;
        System.out.println((new StringBuilder()).append("handler = ").append(keyBoard.handler).toString());
        keyBoard.handler.sendEmptyMessage(0);
        break;
      case 4:
        // The space goes only into the field; unlike typed letters, it is not appended to
        // placeholder.
        KeyBoardForAddStockDialogUtil.insertText(keyBoard, keyBoard.inputField, " ");
        break;
    }
  }

  final KeyBoardForAddStockDialogUtil keyBoard;
  private final int i;
}
