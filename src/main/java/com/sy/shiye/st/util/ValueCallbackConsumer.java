/*
 * Receives an android.webkit ValueCallback; the raw type fixes no value type.
 */
package com.sy.shiye.st.util;

import android.webkit.ValueCallback;

public interface ValueCallbackConsumer {
    void consume(ValueCallback valueCallback);
}
