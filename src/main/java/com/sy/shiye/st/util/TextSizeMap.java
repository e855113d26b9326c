/*
 * Maps size names to Float text sizes and is filled once when the class loads. The key
 * TXT_SIZE_12.5F maps to 12.5.
 */
package com.sy.shiye.st.util;

import java.util.HashMap;

public final class TextSizeMap {
    public static final HashMap textSizes = new HashMap();

    static {
        textSizes.put("TXT_SIZE_10", Float.valueOf(10.0f));
        textSizes.put("TXT_SIZE_12.5F", Float.valueOf(12.5f));
        textSizes.put("TXT_SIZE_37", Float.valueOf(37.0f));
        textSizes.put("TXT_SIZE_22", Float.valueOf(22.0f));
        textSizes.put("TXT_SIZE_30", Float.valueOf(30.0f));
    }
}
