/*
 * Sends HttpUtils and SignedPostUtil requests to a local com.sun.net.httpserver server and checks
 * the params and sign that arrive. Before each test the server starts on a free port and a user id
 * is stored. One handler records the query and body pairs of every request in received.
 * expectedSign then recomputes the sign from those recorded pairs. The handler reads the status
 * field at each request, so a test can make the answers fail. The reply body always carries msg
 * code 1, and under status 200 both clients return code 20 for it.
 */
package com.sy.shiye.st.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The params and the sign that reach the server, as the server checks them. */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {

    private HttpServer server;
    /**
     * The TreeMap keeps names sorted, which is the order expectedSign joins them in; a later
     * request overwrites same-named keys, so tests clear the map between requests.
     */
    private final Map<String, String> received = new TreeMap<String, String>();
    /**
     * The handler reads this on every request, so changing it mid-test changes the status of every
     * later answer.
     */
    private int status = 200;
    private Context context;
    private String url;

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void serve() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ScreenJobs.install();
        // USER_ID in USER_INFO is what reaches the server as the user param, checked below as
        // 100042.
        SharedPrefsWriter.putString(context, "USER_INFO", "USER_ID", "100042");
        // Port 0 lets the system pick a free port, and the real port is read back when url is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String form = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Joining the query and the body with & puts GET and POST params into one map; an
            // empty side yields pieces without = that are skipped.
            for (String pair : ((form == null ? "" : form) + "&" + body).split("&")) {
                if (pair.contains("=")) {
                    // The split is at the first =, so a value may itself contain =, and both name
                    // and value are URL-decoded as UTF-8.
                    received.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
                }
            }
            byte[] answer = "{\"msg\":{\"code\":\"1\",\"text\":\"\"}}".getBytes(StandardCharsets.UTF_8);
            // The exact body length is announced, so the client reads a fixed-length reply.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app/x.dhtml";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** What the server computes: md5 of the params by name (Chinese values URL-encoded), then of that and the DES of the app's signature hash. */
    private String expectedSign() throws Exception {
        StringBuilder query = new StringBuilder();
        // Entries come in sorted name order, each appended as name then value with no separator,
        // and sign itself is left out.
        for (Map.Entry<String, String> param : received.entrySet()) {
            if (!param.getKey().equals("sign")) {
                // Only values that contain Chinese are URL-encoded before hashing; for example
                // code=600000 adds code600000 unchanged.
                query.append(param.getKey()).append(HttpUtils.containsChinese(param.getValue())
                        ? URLEncoder.encode(param.getValue(), "UTF-8") : param.getValue());
            }
        }
        String digest = CryptoUtils.digestHex(query.toString(), false);
        // The signature hash is DES-encrypted with the first digest as key, and the sign is the
        // md5 of the joined params followed by that cipher text.
        return CryptoUtils.digestHex(query + CryptoUtils.desEncrypt(AppSecurityUtil.getSignatureHash(context), digest), false);
    }

    @Test
    public void aGetCarriesTheAppsParamsAndTheirSign() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("code", "600000");
        params.put("name", "\u6d66\u53d1\u94f6\u884c");
        // Code 20 is what the call returns for a 200 answer whose msg code is 1.
        assertEquals(20, HttpUtils.requestGet(context, url, params).getCode());
        assertEquals("600000", received.get("code"));
        assertEquals("\u6d66\u53d1\u94f6\u884c", received.get("name"));
        // The params pt, user, devType and ver are added by HttpUtils itself rather than passed
        // in.
        assertEquals("2", received.get("pt"));
        assertEquals("100042", received.get("user"));
        assertEquals(HttpUtils.devType, received.get("devType"));
        assertEquals("3.1.0", received.get("ver"));
        // The recomputed sign covers every received param, so a param the client sends but leaves
        // out of its own sign fails this check.
        assertEquals(expectedSign(), received.get("sign"));
        // A key shorter than DES takes gives no cipher text, not the plain text in base64.
        assertNull(CryptoUtils.desEncrypt("secret1", "key"));
    }

    @Test
    public void postsAreSignedTheSameWay() throws Exception {
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("content", "\u4f60\u597d"));
        params.add(new BasicNameValuePair("b", "1"));
        assertEquals(20, HttpUtils.requestPost(context, url, params).getCode());
        assertEquals("\u4f60\u597d", received.get("content"));
        assertEquals(expectedSign(), received.get("sign"));

        // Clearing the map keeps the signed post's pairs apart from those of the previous post.
        received.clear();
        ScreenJobs.caDownloaded();
        // SignedPostUtil sends the telephony device id as devType, so the test sets one on the
        // shadow TelephonyManager.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("tradeCode", "a1"));
        assertEquals(20, SignedPostUtil.postRequest(context, url, params).getCode());
        assertEquals("100042", received.get("user"));
        assertEquals("860000000000001", received.get("devType"));
        assertEquals(expectedSign(), received.get("sign"));
    }

    @Test
    public void noNetworkOrAFailedAnswerGivesItsCode() throws Exception {
        // A GET answered with status 600 returns 600 as its code, and each of the three calls
        // gives the same result.
        status = 600;
        for (int i = 0; i < 3; i++) {
            assertEquals(600, HttpUtils.requestGet(context, url, null).getCode());
        }
        status = 500;
        // A POST answered with status 500 returns code 24 rather than the status.
        assertEquals(24, HttpUtils.requestPost(context, url, null).getCode());
        // Clearing the map lets the last assert show that the offline calls never reached the
        // server.
        received.clear();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and every known network disconnected, both clients return 21.
        shadowOf(manager).setActiveNetworkInfo(null);
        for (NetworkInfo network : manager.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        assertEquals(21, HttpUtils.requestGet(context, url, null).getCode());
        assertEquals(21, SignedPostUtil.postRequest(context, url, null).getCode());
        assertTrue(received.isEmpty());
    }
}
