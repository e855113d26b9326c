/*
 * Handles the KeyBoardUtil letter-pad control keys by the constructor index. Index 0 calls
 * toggleLetterCase, 1 trims the shared placeholder and calls deleteBeforeCursor, and 2 returns to
 * mainPad. Index 3 closes and may notify the handler, and 4 inserts a space.
 */
package com.sy.shiye.st.util;

import android.util.Log;
import android.view.View;

final class UtilControlClickListener
  implements android.view.View.OnClickListener
{

  UtilControlClickListener(KeyBoardUtil keyBoardUtil, int index)
  {
    keyBoard = keyBoardUtil;
    i = index;
  }

  @Override
  public final void onClick(View v){

    switch(i){
      default:
        break;
      case 0:
        KeyBoardUtil.toggleLetterCase(keyBoard);
        break;
      case 1:
        if(!"".equals(KeyBoardUtil.placeholder)){
          KeyBoardUtil.placeholder = KeyBoardUtil.placeholder.substring(0, -1 + KeyBoardUtil.placeholder.length());
          Log.e("Tag_hbh", (new StringBuilder()).append("pas = ")
        		  .append(KeyBoardUtil.placeholder).toString());
        }
        KeyBoardUtil.deleteBeforeCursor(keyBoard.inputField);
        break;
      case 2:
        keyBoard.abcPad.setVisibility(View.GONE);
        keyBoard.mainPad.setVisibility(View.VISIBLE);
        break;
      case 3:
        KeyBoardUtil.closeKeyboard(keyBoard);
        // An empty field only closes the keyboard. Otherwise the handler also gets message 0.
        if(CommonUtils.isEmpty(keyBoard.inputField.getText().toString()))
          break;
        System.out.println((new StringBuilder()).append("handler = ")
        		.append(keyBoard.handler).toString());
        keyBoard.handler.sendEmptyMessage(0);
        break;
      case 4:
        // The space is not added to placeholder, unlike letters typed through
        // UtilKeyClickListener.
        KeyBoardUtil.insertText(keyBoard, keyBoard.inputField, " ");
        break;
    }
  }

  final KeyBoardUtil keyBoard;
  private final int i;
}
