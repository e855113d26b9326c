/*
 * Caches the views of one OptionalRecordAdapter row. It is stored as the row's tag so recycled
 * rows skip repeated findViewById lookups; the adapter fills each field on first inflate.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CHScrollRoommanView;

final class RecordItemHolder {
    final MyOptionalView owner;

    RecordItemHolder(MyOptionalView myOptionalView) {
        this.owner = myOptionalView;
    }

    LinearLayout columnsLayout;
    TextView flagView;
    TextView nameView;
    TextView codeView;
    RelativeLayout rowLayout;
    CHScrollRoommanView chartView;
}
