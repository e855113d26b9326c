/*
 * Holder for a voice-capable chat row's views. It keeps references for the bubble and icon
 * RelativeLayouts, the voice image and a voice length TextView. The constructor that takes a byte
 * discards it and delegates to the private constructor.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CircleImageView;

final class ChatRowHolderRelative {
    RelativeLayout bubbleLayout;
    CircleImageView avatarView;
    TextView bodyText;
    LinearLayout contentLayout;
    ImageView extraIcon;
    ImageView imageView;
    TextView nameText;
    ImageView statusIcon;
    TextView timeText;
    ImageView voiceIcon;

    private ChatRowHolderRelative() {
    }

    ChatRowHolderRelative(byte marker) {
        this();
    }
    ImageView bottomIv;
    LinearLayout chatImageLayout;
    CircleImageView headIcon;
    RelativeLayout iconImg;
    ImageView middleIv;
    TextView nameTxt;
    TextView timeTxt;
    ImageView topIv;
    ImageView voiceImg;
    TextView voiceLengthTv;
}
