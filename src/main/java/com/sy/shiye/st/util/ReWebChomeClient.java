/*
 * Passes the WebView's file-chooser callback to a ValueCallbackConsumer; all three openFileChooser
 * overloads lead to the two-argument one.
 */
package com.sy.shiye.st.util;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class ReWebChomeClient extends WebChromeClient {

    private ValueCallbackConsumer mOpenFileChooserCallBack;
    public ReWebChomeClient(ValueCallbackConsumer callback){
        mOpenFileChooserCallBack = callback;
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        // acceptType and capture are ignored; the consumer gets only the ValueCallback.
        mOpenFileChooserCallBack.consume(uploadMsg);
    }

    public void openFileChooser(ValueCallback uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    public void openFileChooser(ValueCallback uploadFile, String acceptType, String capture) {
        openFileChooser(uploadFile, acceptType);
    }
}
