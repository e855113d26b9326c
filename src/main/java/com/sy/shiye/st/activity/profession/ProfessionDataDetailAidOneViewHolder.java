/*
 * Holds the name text, logo image and container layout of one row, together with the adapter that
 * owns it.
 */
package com.sy.shiye.st.activity.profession;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ProfessionDataDetailAidOneViewHolder {
    final AidOneAdapter adapter;
    ProfessionDataDetailAidOneViewHolder(AidOneAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    ImageView logoView;
    RelativeLayout container;
}
