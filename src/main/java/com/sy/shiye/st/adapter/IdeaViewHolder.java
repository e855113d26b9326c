/*
 * Plain holder for the icon, title, button and flag views of one IdeaTwoAdapter row. Its view
 * fields start out null.
 */
package com.sy.shiye.st.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class IdeaViewHolder {
    final IdeaTwoAdapter adapter;

    ImageView iconView;
    TextView titleView;
    ImageButton buttonView;
    ImageView flagView;

    IdeaViewHolder(IdeaTwoAdapter adapter) {
        this.adapter = adapter;
    }
}
