/*
 * Handles clicks on the action keys of a KeyBoardForAddStockDialogUtil, with the index fixed at
 * construction choosing the action. Index 0 drops the last character of the static placeholder,
 * then calls deleteBeforeCursor. Index 1 empties both placeholder and the field, 2 and 4 call
 * closeKeyboard, and 3 hides mainPad and shows abcPad.
 */
package com.sy.shiye.st.util;

import android.util.Log;
import android.view.View;

final class KeyboardActionClickListener
  implements android.view.View.OnClickListener
{

  KeyboardActionClickListener(KeyBoardForAddStockDialogUtil util, int index)
  {
    keyBoard = util;
    i = index;
  }

  @Override
  public final void onClick(View v){
    // Any index outside 0 to 4 does nothing.
    switch(i){
      default:
        break;
      case 0:
        // Without the empty check, substring would be called with end -1 and throw.
        // deleteBeforeCursor runs either way.
        if(!"".equals(KeyBoardForAddStockDialogUtil.placeholder)){
          KeyBoardForAddStockDialogUtil.placeholder = KeyBoardForAddStockDialogUtil.placeholder.substring(0, -1 + KeyBoardForAddStockDialogUtil.placeholder.length());
          Log.e("Tag_hbh", (new StringBuilder()).append("pas = ")
          		.append(KeyBoardForAddStockDialogUtil.placeholder).toString());
        }
        KeyBoardForAddStockDialogUtil.deleteBeforeCursor(keyBoard.inputField);
        break;
      case 1:
        KeyBoardForAddStockDialogUtil.placeholder = "";
        keyBoard.inputField.setText("");
        break;
      case 2:
        KeyBoardForAddStockDialogUtil.closeKeyboard(keyBoard);
        break;
      case 3:
        keyBoard.mainPad.setVisibility(View.GONE);
        keyBoard.abcPad.setVisibility(View.VISIBLE);
        break;
      case 4:
        KeyBoardForAddStockDialogUtil.closeKeyboard(keyBoard);
        break;
    }

  }

  final KeyBoardForAddStockDialogUtil keyBoard;
  private final int i;
}
