/*
 * Wraps org.json lookups so that a bad key, type or index gives null, "" or -1 instead of an
 * exception, and reads an Apache HttpClient response body into a JSONObject. The helpers chain:
 * getText and getCode read the nested "msg" object through getMsgObject, and getStringAt pairs
 * getJsonObjectAt with getStringOrEmpty. Some failures print a stack trace and others are
 * swallowed silently.
 */
package com.sy.shiye.st.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    public static JSONObject getJsonObjectAt(JSONArray rowArray, int pos) {
        try {
            return rowArray.getJSONObject(pos);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONArray getJsonArrayAt(JSONArray rowArray, int pos) {
        try {
            return rowArray.getJSONArray(pos);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null result object throws NullPointerException inside the try, which is caught and also
     * gives "". Callers can therefore chain on a failed lookup without a crash.
     */
    public static String getStringOrEmpty(JSONObject result, String fieldName) {
        if (fieldName != null)
            try {
                return result.getString(fieldName);
            } catch (Exception e) {
            }
        return "";
    }

    /**
     * Gives "" when result is null, has no "msg" object, or "msg" has no "text".
     */
    public static String getText(JSONObject result) {
        return getStringOrEmpty(getMsgObject(result), "text");
    }

    public static JSONArray getJsonArray(JSONObject result, String fieldName) {
        try {
            return result.getJSONArray(fieldName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * -1 covers every failure: no "msg", no "code", or a code that is not an integer. For example,
     * "200" gives 200 and "ok" gives -1.
     */
    public static int getCode(JSONObject result) {
        try {
            return Integer.parseInt(getStringOrEmpty(getMsgObject(result),
                    "code"));
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Catching Exception here also covers a null result, because the NullPointerException it
     * raises is not a JSONException and so getJsonObject does not catch it.
     */
    public static JSONObject getMsgObject(JSONObject result) {
        try {
            return getJsonObject(result, "msg");
        } catch (Exception e) {
        }
        return null;
    }
    
    public static JSONObject parseJsonResponse(HttpResponse response) {
        BufferedReader reader = null;
        StringBuffer strb = new StringBuffer();
        // a non-200 response leaves the body empty, so parsing below yields null
        if (response.getStatusLine().getStatusCode() == 200) {
            try {
                // InputStreamReader decodes the body with the platform default charset.
                reader = new BufferedReader(new InputStreamReader(response
                        .getEntity().getContent()));
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
                return null;
            } catch (IOException e1) {
                e1.printStackTrace();
                return null;
            }

            // A read error keeps the lines read so far, so the partial text is then parsed.
            try {
                // readLine drops the line breaks as the lines are joined.
                String line = reader.readLine();
                while (line != null) {
                    strb.append(line);
                    line = reader.readLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This close still runs after a read failure, because that catch does not return.
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        JSONObject jo;
        try {
            // Any parse failure, including a body that is a JSON array rather than an object,
            // gives null.
            jo = new JSONObject(strb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            jo = null;
        }
        return jo;
    }

    public static JSONObject getJsonObject(JSONObject source, String fieldName) {
        if (fieldName != null)
            try {
                return source.getJSONObject(fieldName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return null;
    }

    /**
     * Returns the value with its JSON type, such as Integer, String or JSONArray, and null when
     * the key is absent.
     */
    public static Object getRawValue(JSONObject result, String key) {
        Object rawValue = null;
        try {
            rawValue = result.get(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rawValue;
    }

    /**
     * An out-of-range pos gives "": getJsonObjectAt returns null, and getStringOrEmpty absorbs the
     * resulting NullPointerException.
     */
    public static String getStringAt(JSONArray rowArray, String key, int pos) {
        JSONObject row = getJsonObjectAt(rowArray, pos);
        return getStringOrEmpty(row, key);
    }
}
