/*
 * Holds the views of a text chat row, such as the text layout and its TextView, and holds no
 * logic. The byte constructor ignores its argument and only delegates.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CircleImageView;

final class ChatRowHolderSimple {
    CircleImageView avatarView;
    TextView bodyText;
    LinearLayout contentLayout;
    ImageView extraIcon;
    ImageView imageView;
    TextView nameText;
    TextView timeText;
    ImageView voiceIcon;

    private ChatRowHolderSimple() {
    }

    ChatRowHolderSimple(byte marker) {
        this();
    }
    ImageView bottomIv;
    TextView chatTextTv;
    CircleImageView headIcon;
    ImageView middleIv;
    TextView nameTxt;
    LinearLayout textLayout;
    TextView timeTv;
    ImageView topIv;
}
