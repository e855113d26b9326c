/*
 * Touch listener for a grouped ChartPanel legend entry: when the finger lifts, it reads whether
 * the board shows value labels for its position, sets the opposite, updates the button image and
 * redraws. order, the rowType passed to addLegendItems, chooses which board calls are used.
 */
package com.sy.shiye.st.charview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class RowToggleListener implements View.OnTouchListener {
    private final int order;
    final ChartPanel outer;
    private final ImageButton toggleButton;
    private final int position;

    RowToggleListener(ChartPanel chartpanel, int order1, int rowPosition, ImageButton imagebutton) {
        outer = chartpanel;
        order = order1;
        position = rowPosition;
        toggleButton = imagebutton;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        boolean flag = false;
        // DOWN and UP are consumed; other actions return false and reach the button's own
        // handling.
        if(event.getAction() != MotionEvent.ACTION_DOWN) {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                flag = true;
                System.out.println((new StringBuilder("indexK =  ")).append(outer.firstRow).toString());
                System.out.println((new StringBuilder("currentInts =  ")).append(outer.lastRow).toString());
                // An order of 10 uses the range form from 0 through xCount - 1, so for xCount 6
                // that is 0 to 5; any other order uses the panel's lastRow.
                if(order == 10) {
                    System.out.println((new StringBuilder("getShowTypeByOrder =  ")).append(outer.board.getShowTypeByOrder(0, 0, position)).toString());
                    if(outer.board.getShowTypeByOrder(0, outer.xCount - 1, position)) {
                        outer.board.showValueLabelByOrder(false, 0, outer.xCount - 1, position);
                        toggleButton.setImageResource(R.drawable.duigou);
                    } else {
                        outer.board.showValueLabelByOrder(true, 0, outer.xCount - 1, position);
                        toggleButton.setImageResource(R.drawable.duigou_p);
                    }
                } else if(outer.board.getShowTypeByOrder(outer.lastRow, position)) {
                    outer.board.showValueLabelByOrder(false, outer.lastRow, position);
                    toggleButton.setImageResource(R.drawable.duigou);
                } else {
                    outer.board.showValueLabelByOrder(true, outer.lastRow, position);
                    toggleButton.setImageResource(R.drawable.duigou_p);
                }
                outer.board.postInvalidate();
            }
        } else {
            flag = true;
        }
        return flag;
    }
}
