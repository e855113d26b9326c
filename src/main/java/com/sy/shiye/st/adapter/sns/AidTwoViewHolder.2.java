package com.sy.shiye.st.adapter.sns;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's views for SNSAidTwoAdapter; every field starts null.
 */
final class AidTwoViewHolder {
    final SNSAidTwoAdapter adapter;
    ImageView avatarView;
    ImageView iconView;
    ImageButton imageButton;
    TextView textView;

    AidTwoViewHolder(SNSAidTwoAdapter adapter) {
        this.adapter = adapter;
    }
}
