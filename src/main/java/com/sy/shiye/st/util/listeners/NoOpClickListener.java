/*
 * Swallows clicks: onClick has an empty body, so clicking does nothing.
 */
package com.sy.shiye.st.util.listeners;

import android.view.View;

/*
 * No-op View.OnClickListener implementation
 */
final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
