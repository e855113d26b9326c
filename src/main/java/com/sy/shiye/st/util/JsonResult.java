/*
 * Immutable pair of an integer result code and a JSON object, both set once in the constructor.
 */
package com.sy.shiye.st.util;

import org.json.JSONObject;

public final class JsonResult {
    private int code;
    private JSONObject json;

    public JsonResult(int code, JSONObject json) {
        this.code = code;
        this.json = json;
    }

    public final int getCode() {
        return code;
    }

    public final JSONObject getJson() {
        return json;
    }
}
