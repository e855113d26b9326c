/*
 * Remembers a row's position and its data map from the moment the row is bound. On a tap, it reads
 * six string entries from that map and passes them, with the position, to the adapter's
 * showParamsDialog.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.view.View;

import java.util.HashMap;

/**
 * Opens the parameter dialog of the tapped policy: its formula, flag, current values and option
 * lists.
 */
final class DetailClickListener implements View.OnClickListener {
    final BigDataAddAdapter adapter;
    private final int position;
    /**
     * The map object itself is kept, so edits made to it after binding are seen when the row is
     * tapped.
     */
    private final HashMap rowData;

    DetailClickListener(BigDataAddAdapter adapter, int position, HashMap rowData) {
        this.adapter = adapter;
        this.position = position;
        this.rowData = rowData;
    }

    @Override
    public final void onClick(View view) {
        // A missing key passes null. An entry that is not a String throws ClassCastException.
        adapter.showParamsDialog(position, (String) rowData.get("desc"),
                (String) rowData.get("parameterFlag"), (String) rowData.get("param1"),
                (String) rowData.get("param2"), (String) rowData.get("parameterOne"),
                (String) rowData.get("parameterTwo"));
    }
}
