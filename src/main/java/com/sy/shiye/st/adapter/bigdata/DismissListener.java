package com.sy.shiye.st.adapter.bigdata;

import android.content.DialogInterface;

import java.util.HashMap;

/**
 * When the parameter dialog closes after a change, the chosen options become the row's values
 * and the handler redraws the list. The choice then starts over for the next dialog.
 */
final class DismissListener implements DialogInterface.OnDismissListener {
    final BigDataAddAdapter adapter;
    private final int position;
    private final String[] parameterList1;
    private final String[] parameterList2;
    private final String parameterFlag;

    DismissListener(BigDataAddAdapter adapter, int position, String[] parameterList1,
            String[] parameterList2, String parameterFlag) {
        this.adapter = adapter;
        this.position = position;
        this.parameterList1 = parameterList1;
        this.parameterList2 = parameterList2;
        this.parameterFlag = parameterFlag;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (adapter.isChange) {
            HashMap rowData = (HashMap) adapter.listData.get(position);
            if ("1".equals(parameterFlag) || "2".equals(parameterFlag)) {
                rowData.put("param1", parameterList1[adapter.currentSeekIndex1]);
            }
            if ("2".equals(parameterFlag)) {
                rowData.put("param2", parameterList2[adapter.currentSeekIndex2]);
            }
            adapter.handler.sendEmptyMessage(0);
        }
        adapter.isChange = false;
        adapter.currentSeekIndex1 = 0;
        adapter.currentSeekIndex2 = 0;
    }
}
