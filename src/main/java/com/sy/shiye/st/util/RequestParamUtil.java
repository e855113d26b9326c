/*
 * Turns parallel key and value arrays into request parameters, either as a map or as name-value
 * pairs. Null values become empty strings.
 */
package com.sy.shiye.st.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.message.BasicNameValuePair;

public final class RequestParamUtil {

    /**
     * values must be at least as long as keys; any extra values are ignored.
     */
    public static HashMap toMap(String[] paramsKey, String[] paramsValue) {
        HashMap hashMap = new HashMap();
        int length = paramsKey.length;
        for (int i = 0; i < length; i++) {
            hashMap.put(paramsKey[i], paramsValue[i] == null ? "" : paramsValue[i]);
        }
        return hashMap;
    }

    public static ArrayList toNameValuePairs(String[] keys, String[] values) {
        ArrayList arrayList = new ArrayList();
        int i = keys.length;
        for (int j = 0; j < i; j++) {
            if (values[j] == null) {
                // This and the encoding below change the caller's values array in place.
                values[j] = "";
            }
            if (HttpUtils.containsChinese(values[j])) {
                try {
                    // Values that containsChinese flags are URL-encoded as UTF-8. If encoding
                    // fails, the original value is kept.
                    values[j] = URLEncoder.encode(values[j], "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            arrayList.add(new BasicNameValuePair(keys[j], values[j]));
        }
        return arrayList;
    }
}
