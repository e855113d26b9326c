/*
 * DefaultHttpClient that installs RetryHandler in place of the default retry handler. The two
 * constructors match the superclass ones.
 */
package com.sy.shiye.st.util;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public final class RetryHttpClient extends DefaultHttpClient {
    public RetryHttpClient() {
    }

    public RetryHttpClient(ClientConnectionManager clientConnectionManager, HttpParams params) {
        super(clientConnectionManager, params);
    }

    /**
     * DefaultHttpClient calls this when it creates its retry handler.
     */
    protected final HttpRequestRetryHandler createHttpRequestRetryHandler() {
        return new RetryHandler(this);
    }
}
