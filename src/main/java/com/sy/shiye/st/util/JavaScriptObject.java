package com.sy.shiye.st.util;

/**
 * The object that a page shown in a WebView reaches under the name "util".
 */
public class JavaScriptObject {
}
