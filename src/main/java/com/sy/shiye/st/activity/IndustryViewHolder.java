/*
 * Holds one list row's name text, checkbox and logo image so that the row's click listeners can
 * reach them; the constructor does not set these view fields.
 */
package com.sy.shiye.st.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class IndustryViewHolder {
    TextView nameView;
    CheckBox checkBox;
    ImageView logoView;
    final RegisterAllIndustryActivity.AidOneAdapter adapter;

    IndustryViewHolder(RegisterAllIndustryActivity.AidOneAdapter adapter) {
        this.adapter = adapter;
    }
}
