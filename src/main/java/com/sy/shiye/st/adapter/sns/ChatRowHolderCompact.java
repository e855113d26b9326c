/*
 * Field-only holder for a chat row's views, including an image layout and icon. Its byte-taking
 * constructor ignores the argument and calls the private one.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CircleImageView;

final class ChatRowHolderCompact {
    CircleImageView avatarView;
    LinearLayout contentLayout;
    ImageView extraIcon;
    ImageView imageView;
    TextView nameText;
    ImageView statusIcon;
    TextView timeText;
    ImageView voiceIcon;

    private ChatRowHolderCompact() {
    }

    ChatRowHolderCompact(byte marker) {
        this();
    }
    ImageView bottomIv;
    LinearLayout chatImageLayout;
    CircleImageView headIcon;
    ImageView iconImg;
    ImageView middleIv;
    TextView nameTxt;
    TextView timeTxt;
    ImageView topIv;
}
