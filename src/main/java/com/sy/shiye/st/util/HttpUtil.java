/*
 * Static holder of process-wide values: screen metrics, session strings, several shared lists and
 * counters, and the Apache HttpClient instances used for requests. Two pooled clients are built in
 * the static initializer. A certificate-backed client is built lazily by getSslHttpClient or
 * replaced by initDefaultSslClient; both write the same sslHttpClient field, so whichever ran last
 * decides what callers get. The certificate comes from the first file in AppConfig.caDir, the
 * folder FileDownloader saves into, with a bundled asset as the fallback. None of the methods are
 * synchronised.
 */
package com.sy.shiye.st.util;

import android.content.Context;
import android.webkit.WebViewClient;

import com.sy.shiye.st.activity.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 网络请求的HttpClient缓存，使用静态属性来保存，方便其它的类取用
 */
public final class HttpUtil {

	/**
	 * Display values kept for layout code; they stay at 0 until their setters run.
	 */
	private static float scale;
	private static int screenWidth;
	private static int screenHeight;
	private static int heightUnit;

	public static final float getScale() {
		return scale;
	}

	public static final void setScale(float f) {
		scale = f;
	}

	public static final int getScreenWidth() {
		return screenWidth;
	}

	public static final void setScreenWidth(int w) {
		screenWidth = w;
	}

	public static final int getScreenHeight() {
		return screenHeight;
	}

	public static final void setScreenHeight(int h) {
		screenHeight = h;
		// One twentieth of the height, truncated by integer division, so 1920 gives 96.
		heightUnit = screenHeight / 20;
	}

	/**
	 * Session values that start as null and hold whatever callers store in them.
	 */
	public static String token = null;
	public static String userId = null;
	public static String appId = "YOUR_APP_ID";
	// 服务器下发的加密密钥
	public static String apkDir = null;
	/**
	 * The getters below return these list objects themselves, so a caller that adds or removes
	 * items changes the shared state; the setters replace the reference.
	 */
	private static List activities = new ArrayList();
	private static List favorites = new ArrayList();
	private static List pendingTasks = new ArrayList();
	private static List historyList = new ArrayList();
	private static List bookmarks = new ArrayList();
	private static List cachedItems = new ArrayList();

	public static List getActivities() {
		return activities;
	}

	public static void setActivities(List activities) {
		HttpUtil.activities = activities;
	}

	public static List getPendingTasks() {
		return pendingTasks;
	}

	public static void setPendingTasks(List pendingTasks) {
		HttpUtil.pendingTasks = pendingTasks;
	}

	/**
	 * Plain counters with getters and setters; nothing in this class increments them.
	 */
	private static int requestCount = 0;
	private static int retryCount = 0;
	private static int errorCount = 0;

	public static int getRequestCount() {
		return requestCount;
	}

	public static void setRequestCount(int requestCount) {
		HttpUtil.requestCount = requestCount;
	}

	public static int getRetryCount() {
		return retryCount;
	}

	public static void setRetryCount(int retryCount) {
		HttpUtil.retryCount = retryCount;
	}

	public static int getErrorCount() {
		return errorCount;
	}

	public static void setErrorCount(int errorCount) {
		HttpUtil.errorCount = errorCount;
	}

	/**
	 * Starts as true in every process, and only markFirstLaunchDone sets it to false; this class
	 * does not persist it.
	 */
	private static boolean firstLaunch = true;

	public static List getFavorites() {
		return favorites;
	}

	public static void setFavorites(List favorites) {
		HttpUtil.favorites = favorites;
	}

	/**
	 * Unlike the other lists, this one stays null until setCookieList is called.
	 */
	private static List cookieList = null;

	public static List getCookieList() {
		return cookieList;
	}

	public static void setCookieList(List cookieList) {
		HttpUtil.cookieList = cookieList;
	}

	public static List getHistoryList() {
		return historyList;
	}

	public static void setHistoryList(List historyList) {
		HttpUtil.historyList = historyList;
	}

	public static List getBookmarks() {
		return bookmarks;
	}

	public static void setBookmarks(List bookmarks) {
		HttpUtil.bookmarks = bookmarks;
	}

	public static boolean isFirstLaunch() {
		return firstLaunch;
	}

	public static void markFirstLaunchDone() {
		firstLaunch = false;
	}

	public static List getCachedItems() {
		return cachedItems;
	}

	public static void setCachedItems(List cachedItems) {
		HttpUtil.cachedItems = cachedItems;
	}

	public static int threadCount = 1;

	private static RetryHttpClient pooledClient;

	static {
		// Settings for the pooled client: at most 100 connections in total, 15 s connect and read
		// timeouts, and up to 30 s waiting for a free pooled connection.
		BasicHttpParams sslParams = new BasicHttpParams();
		ConnManagerParams.setMaxTotalConnections(sslParams, 100);
		HttpConnectionParams.setSoTimeout(sslParams, 15000);
		HttpConnectionParams.setConnectionTimeout(sslParams, 15000);
		ConnManagerParams.setTimeout(sslParams, 30000);
		HttpProtocolParams.setVersion(sslParams, HttpVersion.HTTP_1_1);
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		// https uses the library's default SSLSocketFactory on port 443.
		registry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		// The thread-safe connection manager lets one client serve requests from several threads
		// at once.
		ThreadSafeClientConnManager clientConnMgr = new ThreadSafeClientConnManager(
				sslParams, registry);
		pooledClient = new RetryHttpClient(clientConnMgr, sslParams);

		// Builds a second, separately pooled client with the same settings, as a plain
		// DefaultHttpClient.
		BasicHttpParams params = new BasicHttpParams();
		ConnManagerParams.setMaxTotalConnections(params, 100);
		HttpConnectionParams.setSoTimeout(params, 15000);
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		ConnManagerParams.setTimeout(params, 30000);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		SchemeRegistry registry1 = new SchemeRegistry();
		registry1.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		registry1.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		ThreadSafeClientConnManager clientConnMgr1 = new ThreadSafeClientConnManager(
				params, registry1);
		defaultClient = new DefaultHttpClient(clientConnMgr1, params);
	}

	/**
	 * Declared after the static block but with no initializer, so the value assigned there
	 * survives. Adding = null here would reset it, because static initializers run in textual
	 * order.
	 */
	private static HttpClient defaultClient;

	/**
	 * Returns whichever client the static block or the latest recreatePooledClient call installed.
	 */
	public static final HttpClient getPooledClient() {
		return pooledClient;
	}

	/**
	 * Builds a fresh pooled client with the same timeouts but a limit of 500 connections, and
	 * swaps the static reference. Callers already holding the old client keep using it.
	 */
	public static void recreatePooledClient() {
		BasicHttpParams sslParams = new BasicHttpParams();
		ConnManagerParams.setMaxTotalConnections(sslParams, 500);
		HttpConnectionParams.setSoTimeout(sslParams, 15000);
		HttpConnectionParams.setConnectionTimeout(sslParams, 15000);
		ConnManagerParams.setTimeout(sslParams, 30000);
		HttpProtocolParams.setVersion(sslParams, HttpVersion.HTTP_1_1);
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		registry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		ThreadSafeClientConnManager clientConnMgr = new ThreadSafeClientConnManager(
				sslParams, registry);
		pooledClient = new RetryHttpClient(clientConnMgr, sslParams);
	}

	/**
	 * 获取带证书认证的httpclient
	 * 
	 * @param context
	 * @return
	 */
	public static DefaultHttpClient getSslHttpClient(Context context) {
		try {
			// Built once and then cached. Later calls return the cached client, and a client
			// installed by initDefaultSslClient is returned as it is.
			if (sslHttpClient == null) {

				CertificateFactory certificateFactory = CertificateFactory
						.getInstance("X.509");

				InputStream inStream = null;
				Certificate ca = null;
				File caDirectory = new File(AppConfig.caDir);
				// If the folder exists, the first file that listFiles returns is taken as the
				// certificate; otherwise the bundled asset is used. An empty folder throws, and
				// the outer catch turns that into a null return.
				if (caDirectory.exists()) {
					inStream = new FileInputStream(caDirectory.listFiles()[0]);
				} else {
					inStream = context.getAssets().open("CA_SHIYE.cer");
				}
				try {
					ca = certificateFactory.generateCertificate(inStream);
				} finally {
					inStream.close();
				}
				// Creates an empty PKCS12 store from the BC provider, holding the one certificate
				// under the alias trust, and hands it to TrustAllSocketFactory.
				KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
				keyStore.load(null, null);
				keyStore.setCertificateEntry("trust", ca);
				TrustAllSocketFactory socketFactory = new TrustAllSocketFactory(
						keyStore);
				socketFactory
						.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

				BasicHttpParams params = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(params, 10000);
				HttpConnectionParams.setSoTimeout(params, 10000);
				HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(params, "UTF-8");
				SchemeRegistry schemeRegistry = new SchemeRegistry();
				schemeRegistry.register(new Scheme("http",
						PlainSocketFactory.getSocketFactory(), 80));
				schemeRegistry.register(new Scheme("https", socketFactory, 443));
				ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
						params, schemeRegistry);
				// These calls change the same params object after the 10 s values were set, so the
				// client ends up with a 5 s connect timeout and a 20 s read timeout.
				HttpConnectionParams.setConnectionTimeout(params, 5000);
				HttpConnectionParams.setSoTimeout(params, 20000);
				sslHttpClient = new DefaultHttpClient(manager, params);
			}
		} catch (Exception e) {
			// Any failure is only printed, which leaves sslHttpClient null on a first call, so
			// callers must handle a null result.
			e.printStackTrace();
		}
		return sslHttpClient;
	}

	private static DefaultHttpClient sslHttpClient;

	/**
	 * 初始化不带证书认证的httpclient
	 */
	public static void initDefaultSslClient() {
		try {
			// An empty keystore of the default type: no certificate is added here before it is
			// passed to TrustAllSocketFactory.
			final KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			trustStore.load(null, null);
			TrustAllSocketFactory socketFactory = new TrustAllSocketFactory(
					trustStore);
			socketFactory
					.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			BasicHttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 10000);
			HttpConnectionParams.setSoTimeout(params, 10000);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", socketFactory, 443));
			ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 20000);
			// Overwrites sslHttpClient unconditionally, so from then on getSslHttpClient returns
			// this client instead of building the certificate-backed one.
			sslHttpClient = new DefaultHttpClient(manager, params);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * createWebViewClient does not fill this static slot; it returns a new PageWebViewClient on
	 * every call.
	 */
	public static WebViewClient webViewClient = null;

	public static WebViewClient createWebViewClient(BaseActivity activity) {
		return new PageWebViewClient(activity);
	}
}
