/*
 * Holds one static on/off flag that starts out false.
 */
package com.sy.shiye.st.util.listeners;

public final class ChartDataErrorCallback {
    /**
     * Package-private, so only classes in this package can read or change it.
     */
    static boolean enabled = false;
}
