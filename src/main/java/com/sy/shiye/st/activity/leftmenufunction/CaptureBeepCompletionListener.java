/*
 * Rewinds a MediaPlayer to position 0 whenever it finishes playing, so a later start replays the
 * sound from the beginning.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.media.MediaPlayer;

final class CaptureBeepCompletionListener implements MediaPlayer.OnCompletionListener {

    final MipcaActivityCapture activity;

    CaptureBeepCompletionListener(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
