/*
 * Keeps the icon and label views of one FaceAdapter cell, stored in the cell view's tag.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;
import android.widget.TextView;

public final class FaceViewHolder
{
    ImageView icon;
    TextView label;
    final FaceAdapter adapter;

    public FaceViewHolder(FaceAdapter adapter)
    {
        this.adapter = adapter;
    }
}
