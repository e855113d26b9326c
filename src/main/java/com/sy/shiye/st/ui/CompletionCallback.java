/*
 * Declares a single no-argument onDismiss callback for dismissal notifications.
 */
package com.sy.shiye.st.ui;

public interface CompletionCallback
{
    public abstract void onDismiss();
}
