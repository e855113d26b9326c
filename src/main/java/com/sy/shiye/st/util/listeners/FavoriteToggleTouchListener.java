/*
 * Toggles a favorite state on each finger release, swaps the button's image to match, and sends
 * the handler a message saying which way the state moved. The state lives in the static
 * FinanceCardBuilder.enabled flag, so it is shared by every instance and read fresh on each
 * release.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

import java.util.HashMap;

final class FavoriteToggleTouchListener implements View.OnTouchListener {

    private final HashMap params;
    private final ImageButton favoriteButton;
    private final Handler handler;

    FavoriteToggleTouchListener(HashMap params, ImageButton favoriteButton, Handler handler) {
        this.params = params;
        this.favoriteButton = favoriteButton;
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Claiming ACTION_DOWN keeps the rest of the gesture, including ACTION_UP, coming to this
        // listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            Message message = Message.obtain();

            Bundle bdlCollect = new Bundle();
            bdlCollect.putString("id", (String) params.get("id"));
            message.setData(bdlCollect);

            // Off to on shows add_favorite and sends what 0. On to off shows collect_favorite and
            // sends what 1. In both cases the bundle carries params' id under the key id.
            if (!FinanceCardBuilder.enabled) {
                FinanceCardBuilder.enabled = true;
                favoriteButton.setImageResource(R.drawable.add_favorite);
                message.what = 0;
            } else {
                FinanceCardBuilder.enabled = false;
                favoriteButton.setImageResource(R.drawable.collect_favorite);
                message.what = 1;
            }
            handler.sendMessage(message);
            favoriteButton.postInvalidate();
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }

        return false;
    }
}
