/*
 * Callback that ScreenStateReceiver calls when the screen turns off.
 */
package com.sy.shiye.st.util;

public interface ScreenOffCallback {
    void onScreenOff();
}
