/*
 * Handles the action keys of a KeyBoardUtil, with the constructor index choosing the action. Index
 * 0 trims the static placeholder and calls deleteBeforeCursor, and 1 empties placeholder and the
 * field. Index 2 and 4 call closeKeyboard, and 3 swaps mainPad for abcPad. Any other index does
 * nothing.
 */
package com.sy.shiye.st.util;

import android.util.Log;
import android.view.View;

final class UtilActionClickListener
  implements android.view.View.OnClickListener
{

  UtilActionClickListener(KeyBoardUtil keyBoardUtil, int index)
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
        // Skipping an empty placeholder avoids substring(0, -1), which would throw.
        if(!"".equals(KeyBoardUtil.placeholder)){
          KeyBoardUtil.placeholder = KeyBoardUtil.placeholder.substring(0, -1 + KeyBoardUtil.placeholder.length());
          Log.e("Tag_hbh", (new StringBuilder()).append("pas = ")
        		  .append(KeyBoardUtil.placeholder).toString());
        }
        KeyBoardUtil.deleteBeforeCursor(keyBoard.inputField);
        break;
      case 1:
        KeyBoardUtil.placeholder = "";
        keyBoard.inputField.setText("");
        break;
      case 2:
        KeyBoardUtil.closeKeyboard(keyBoard);
        break;
      case 3:
        keyBoard.mainPad.setVisibility(View.GONE);
        keyBoard.abcPad.setVisibility(View.VISIBLE);
        break;
      case 4:
        KeyBoardUtil.closeKeyboard(keyBoard);
        break;
    }

  }

  final KeyBoardUtil keyBoard;
  private final int i;
}
