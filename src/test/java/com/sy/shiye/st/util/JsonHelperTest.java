/*
 * Checks how JsonHelper reads a reply envelope, a msg object with code and text, from Apache
 * HttpResponse objects built in memory, covering a good reply as well as failed or malformed ones.
 */
package com.sy.shiye.st.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.json.JSONObject;
import org.junit.Test;

public class JsonHelperTest {

    /**
     * Gives parseJsonResponse a real status line and a UTF-8 entity without touching the network.
     */
    private static HttpResponse response(int status, String body) throws Exception {
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, "");
        response.setEntity(new StringEntity(body, "UTF-8"));
        return response;
    }

    @Test
    public void readsTheEnvelopeOfAnAnswer() throws Exception {
        JSONObject result = JsonHelper.parseJsonResponse(
                response(200, "{\"msg\":{\"code\":\"0\",\n\"text\":\"ok\"},\"list\":[]}"));
        assertEquals(0, JsonHelper.getCode(result));
        assertEquals("ok", JsonHelper.getText(result));
        assertEquals(0, JsonHelper.getJsonArray(result, "list").length());
    }

    @Test
    public void aFailedOrBrokenAnswerGivesNoCode() throws Exception {
        // A non-200 status gives null even when the body is valid JSON, and a non-JSON body gives
        // null even under status 200.
        assertNull(JsonHelper.parseJsonResponse(response(500, "{\"msg\":{}}")));
        assertNull(JsonHelper.parseJsonResponse(response(200, "<html>")));
        // A code that is not a number reads as -1, and the text of a null object reads as the
        // empty string.
        assertEquals(-1, JsonHelper.getCode(new JSONObject("{\"msg\":{\"code\":\"x\"}}")));
        assertEquals("", JsonHelper.getText(null));
    }
}
