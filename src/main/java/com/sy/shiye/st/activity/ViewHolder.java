/*
 * Holds one row's CheckBox and label for RegisterIndustryActivity.AidOneAdapter. Both stay null
 * until the adapter assigns them.
 */
package com.sy.shiye.st.activity;

import android.widget.CheckBox;
import android.widget.TextView;

final class ViewHolder {
    CheckBox checkBox;
    TextView label;
    final RegisterIndustryActivity.AidOneAdapter adapter;

    ViewHolder(RegisterIndustryActivity.AidOneAdapter adapter) {
        this.adapter = adapter;
    }
}
