/*
 * Retry rule for RetryHttpClient. A request is retried at most once, and only after a
 * NoHttpResponseException or a ClientProtocolException.
 */
package com.sy.shiye.st.util;

import java.io.IOException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

final class RetryHandler implements HttpRequestRetryHandler {
    final RetryHttpClient client;

    RetryHandler(RetryHttpClient retryHttpClient) {
        client = retryHttpClient;
    }

    public final boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        // executionCount counts the attempts made so far, so 1 is the first failure and 2 ends the
        // retries.
        if (executionCount > 1) {
            String message = "executionCount = " + executionCount;
            return false;
        } else if (exception instanceof NoHttpResponseException) {
            return true;
        } else {
            return exception instanceof ClientProtocolException;
        }
    }
}
