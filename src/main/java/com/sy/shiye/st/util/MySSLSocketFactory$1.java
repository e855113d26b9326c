/*
 * Implements X509TrustManager by forwarding client and server certificate checks and the
 * accepted-issuer list to the platform's default X509 trust manager. That manager is looked up
 * again on every call instead of being cached. A lookup failure surfaces as CertificateException
 * from the checks, or as an empty issuer array from getAcceptedIssuers.
 */
package com.sy.shiye.st.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 将证书校验交给系统默认的信任管理器
 */
class MySSLSocketFactory$1 implements X509TrustManager {
	final TrustAllSocketFactory factory;

	/**
	 * The factory is only stored, and none of the methods shown read it.
	 */
	MySSLSocketFactory$1(TrustAllSocketFactory factory) {
		this.factory = factory;
	}

	// 取得系统默认的X509信任管理器
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the system's default trust anchors.
			trustManagerFactory.init((KeyStore) null);
			// The first X509 manager returned is used, and any other kinds are skipped.
			for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Wrapping keeps the checker methods within their declared CertificateException.
			throw new CertificateException(e);
		}
		// Reached only when the factory yields no X509 manager at all.
		throw new CertificateException("No default X509TrustManager");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		try {
			return defaultTrustManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			// A failed lookup is reported as no accepted issuers instead of throwing.
			return new X509Certificate[0];
		}
	}
}
