/*
 * Starts or stops voice playback for a row of SNSChatListAdapter, using the adapter's shared
 * timer, player, last index and animated image.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.View;
import android.widget.ImageView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class VoicePlayClickListener implements View.OnClickListener {
    final SNSChatListAdapter adapter;

    private final int position;

    private final ChatMessage message;

    private final ImageView imageView;

    VoicePlayClickListener(SNSChatListAdapter adapter, int position, ChatMessage message,
            ImageView imageView) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
        this.imageView = imageView;
    }

    @Override
    final public void onClick(View v) {
        // The running animation is stopped first and the previous row's image is reset to its idle
        // icon: voice_left when that row's msgForm is 4 and voice_right otherwise.
        adapter.timerCancle();
        if (adapter.lastIndex != -1 && adapter.voiceImg != null) {
            if (((ChatMessage) adapter.listMsg.get(adapter.lastIndex)).getMsgForm() == 4) {
                adapter.voiceImg.setImageResource(R.drawable.voice_left);
            } else {
                adapter.voiceImg.setImageResource(R.drawable.voice_right);
            }
            adapter.voiceImg = null;
        }
        // Runtime errors from stopping or starting the player are only printed.
        try {
            // An active player is stopped and released before any new playback starts, so two
            // voices never play at once.
            if (adapter.splayer != null && adapter.splayer.isRecording()) {
                adapter.splayer.stop();
                adapter.splayer = null;
                // tapping the item that was playing only stops it
                if (adapter.lastIndex != position) {
                    adapter.playerVoice(message, position, imageView);
                }
            } else {
                adapter.playerVoice(message, position, imageView);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
