/*
 * Plain holder for the views of one chat row, with no behaviour of its own. The package-private
 * constructor takes a byte that it ignores and only calls the private constructor.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CircleImageView;

final class ChatRowHolder {
    CircleImageView avatarView;
    TextView bodyText;
    LinearLayout contentLayout;
    ImageView extraIcon;
    ImageView imageView;
    TextView nameText;
    ImageView statusIcon;
    TextView timeText;
    ImageView voiceIcon;

    private ChatRowHolder() {
    }

    ChatRowHolder(byte marker) {
        this();
    }
    ImageView bottomIv;
    LinearLayout chatHongbaoLayout;
    CircleImageView headIcon;
    ImageView hongBaoImg;
    ImageView middleIv;
    TextView nameTxt;
    TextView textTitle;
    TextView timeTxt;
    ImageView topIv;
}
