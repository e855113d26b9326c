/*
 * Sends app requests over HTTP with a computed signature and reports the outcome as a JsonResult
 * status code. requestGet and requestPost both add the shared parameters ver, pt, devType and
 * user. They flatten all parameters, sorted by name, into one string of names and values with no
 * separators, and derive sign from it using CryptoUtils.digestHex and CryptoUtils.desEncrypt
 * together with AppSecurityUtil.getSignatureHash. The request goes through
 * HttpUtil.getPooledClient, and JsonHelper parses the body. containsChinese decides which values
 * are URL-encoded in the signed string, and isNetworkConnected decides whether a request is sent.
 */
package com.sy.shiye.st.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.Character.UnicodeBlock;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class HttpUtils {
	/**
	 * Orders NameValuePairs by name for buildParamString. It holds no state, so one instance is
	 * shared.
	 */
	private static Comparator paramComparator = new NameValuePairComparator();
	/**
	 * A fixed prefix followed by the device model, sent as devType with every request.
	 */
	public static final String devType = "PT_YYB" + Build.MODEL;

	/**
	 * Sorts the list in place by name, then appends each pair's name and value with no separators.
	 * Values that containsChinese flags are URL-encoded as UTF-8, and other values are added raw.
	 * Example: [(b,"2"),(a,"x")] gives "axb2". A null list gives "".
	 */
	private static String buildParamString(ArrayList params) {
		String p = "";

		if (params == null) {
			return "";
		}
		Collections.sort(params, paramComparator);
		for (int j = 0; j < params.size(); j++) {

			if (containsChinese(((NameValuePair) params.get(j))
					.getValue())) {

				try {
					p = p
							+ ((NameValuePair) params.get(j)).getName()
							+ URLEncoder.encode(
									((NameValuePair) params.get(j))
											.getValue(), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				p = p + ((NameValuePair) params.get(j)).getName()
						+ ((NameValuePair) params.get(j)).getValue();
			}
		}
		return p;
	}

	/**
	 * Same flattening for a map, with keys in natural String order; for example, {ver=1.0, pt=2}
	 * gives "pt2ver1.0".
	 */
	private static String buildQueryString(HashMap map) {
		String p = "";

		if (map == null) {
			return "";
		}
		Set set = map.keySet();
		List list = new ArrayList(set);
		Collections.sort(list);
		for (int j = 0; j < list.size(); j++) {

			if (containsChinese((String) map.get(list.get(j)))) {
				try {
					p = p + (String) list.get(j)
							+ URLEncoder.encode((String) map.get(list.get(j)), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				p = p + (String) list.get(j)
						+ (String) map.get(list.get(j));
			}
		}
		return p;
	}

	/**
	 * Returns true at the first char in one of the listed blocks. These cover CJK ideographs and
	 * symbols as well as fullwidth forms and general punctuation, so a fullwidth letter or an em
	 * dash also counts. Null or empty text gives false.
	 */
	public static boolean containsChinese(String text) {

		if (text != null) {
			char[] ch = text.toCharArray();

			for (int j = 0; j < ch.length; j += 1) {
				char c = ch[j];
				UnicodeBlock ub = UnicodeBlock.of(c);
				if ((ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
						|| (ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
						|| (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
						|| (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B)
						|| (ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
						|| (ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
						|| (ub == UnicodeBlock.GENERAL_PUNCTUATION)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True when any entry from getAllNetworkInfo is in state CONNECTED. A missing service or a
	 * null array gives false.
	 */
	private static boolean isNetworkConnected(Context context) {
		boolean isConnected = false;
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {

		} else {
			NetworkInfo[] information = manager.getAllNetworkInfo();
			if (information != null) {
				for (NetworkInfo info : information) {
					if (info.getState() == NetworkInfo.State.CONNECTED) {
						isConnected = true;
						break;
					}
				}
			}

		}
		return isConnected;

	}

	/**
	 * Returns JsonResult(21) without touching the map when no network is connected. Otherwise it
	 * adds the shared parameters and sign to the caller's map, or to a new map when null is
	 * passed.
	 */
	public static JsonResult requestGet(Context context,
			String baseUrl, HashMap map) {
		String url = baseUrl;
		
		if (!isNetworkConnected(context)) {
			return new JsonResult(21, null);
		} else {
			if (map == null) {
				map = new HashMap();
			}
			map.put("ver", CommonUtils.getVersionName(context));
			map.put("pt", "2");
			map.put("devType", devType);
			map.put(
					"user",
					CommonUtils
							.isEmpty(SharedPrefsUtil.getString2(
									context.getApplicationContext(),
									"USER_INFO",
									"USER_ID")) ? "" : SharedPrefsUtil
							.getString2(context.getApplicationContext(),
									"USER_INFO",
									"USER_ID"));

			// sign is computed before it is put into the map, so it never covers itself, and any
			// parameter added later would not be covered. The steps are: digest the sorted string,
			// pass that digest with the signature hash to desEncrypt, then digest the sorted
			// string joined with the desEncrypt result.
			String queryString = buildQueryString(map);

			String paramsStr1 = CryptoUtils.digestHex(queryString, false);

			String paramsStr2 = CryptoUtils.desEncrypt(
					AppSecurityUtil.getSignatureHash(context), paramsStr1);

			String paramsStr3 = CryptoUtils.digestHex(queryString + paramsStr2,
					false);
			map.put("sign", paramsStr3);

			if (map != null) {
				StringBuffer p = new StringBuffer();
				// The URL follows the map's own iteration order, not the sorted order used for
				// signing. Every non-null value is URL-encoded, and null values are skipped,
				// because containsChinese(null) is false.
				for (Object obj : map.entrySet()) {
					@SuppressWarnings("unchecked")
					Map.Entry<String, String> entry = (Map.Entry<String, String>) obj;
					try {
						if (containsChinese(entry.getValue())) {
							p.append(entry.getKey())
									.append("=")
									.append(URLEncoder.encode(entry.getValue()
											.toString(), "UTF-8")).append("&");
						} else {
							if (entry.getValue() != null) {
								p.append(entry.getKey())
										.append("=")
										.append(URLEncoder.encode(entry
												.getValue().toString(),
												"UTF-8")).append("&");
							}
						}
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				}
				// Drops the trailing '&'. The map always holds the shared parameters at this
				// point, so p is never empty.
				p.deleteCharAt(p.length() - 1);
				url += "?" + p.toString();
			}
			HttpGet httpGet = null;
			HttpResponse httpResponse = null;
			String logString = "url = " + url  ;
			
			httpGet = new HttpGet(url);
			try {
				// Exceptions map to codes: ClientProtocolException gives 23, any other IOException
				// gives 22, and anything else gives -20.
				httpResponse = HttpUtil.getPooledClient().execute(httpGet);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				return new JsonResult(23,
						null);
			} catch (IOException e) {
				e.printStackTrace();
				return new JsonResult(22, null);
			} catch (Exception e) {
				e.printStackTrace();
				return new JsonResult(-20, null);
			}
			// Status 600 is passed through as code 600, and any other non-200 status gives 24. In
			// both cases the request is aborted, since its body is not read.
			if (httpResponse.getStatusLine().getStatusCode() == 600) {
				httpGet.abort();
				return new JsonResult(600, null);
			} else if (httpResponse.getStatusLine().getStatusCode() != 200) {
				httpGet.abort();
				return new JsonResult(
						24, null);
			} else {
				JSONObject jo = null;

				// A 200 response whose body JsonHelper cannot turn into a JSONObject gives 25 with
				// null; otherwise the result is 20 with the object.
				jo = JsonHelper.parseJsonResponse(httpResponse);
				if (jo == null) {
					return new JsonResult(
							25, jo);
				} else {
					return new JsonResult(20, jo);
				}

			}
		}
	}

	/**
	 * Unlike requestGet, signing happens before the network check. The caller's list is sorted in
	 * place and gains devType, ver, pt, user and sign, so a list reused across calls collects
	 * those pairs again.
	 */
	public static JsonResult requestPost(Context context,
			String baseUrl,
			ArrayList params) {

		String url = baseUrl;
		if (params == null) {
			params = new ArrayList();
		}
		String paramsStr="";
		String paramsStr1="";
		String paramsStr2="";
		String paramsStr3="";
		String paramsStr4="";
		
		params.add(new BasicNameValuePair("devType", devType));
		String ver = CommonUtils.getVersionName(context);
		params.add(new BasicNameValuePair("ver", ver));
		params.add(new BasicNameValuePair("pt", "2"));

		String userId = CommonUtils
				.isEmpty(SharedPrefsUtil.getString2(
						context.getApplicationContext(),
						"USER_INFO", "USER_ID")) ? ""
				: SharedPrefsUtil.getString2(context.getApplicationContext(),
						"USER_INFO", "USER_ID");
		params.add(new BasicNameValuePair("user", userId));
		
		// Because buildParamString sorts params itself, the pairs are posted sorted by name, with
		// sign appended last. The derivation of sign follows the same three steps as in
		// requestGet.
		paramsStr = buildParamString(params);
		paramsStr1 = "paramsStr =" + paramsStr;
		paramsStr2 = CryptoUtils.digestHex(paramsStr, false);

		paramsStr3 = "paramsStr1 =" + paramsStr2;
		paramsStr4 = CryptoUtils.desEncrypt(
				AppSecurityUtil.getSignatureHash(context), paramsStr2);

		String logStr2 = "paramsStr2 =" + paramsStr4;

		String paramsStr5 = CryptoUtils.digestHex(paramsStr + paramsStr4, false);
		String logStr3 = "paramsStr3 =" + paramsStr5;
		params.add(new BasicNameValuePair("sign", paramsStr5));

		HttpPost httpPost = null;
		HttpResponse httpResponse = null;
		// With no network this returns JsonResult(21) after the list has already been changed.
		if (!isNetworkConnected(context)) {
			return new JsonResult(21, null);
		} else {
			 String logString = "";
			StringBuffer p = new StringBuffer();
			p.append("?");
			for (int j = 0; j < params.size(); j++) {

				NameValuePair pair = (NameValuePair) params
						.get(j);
				if(j!=params.size()-1){
				p.append(pair.getName()+"="+pair.getValue()+"&");
				}else{
					p.append(pair.getName()+"="+pair.getValue());
				}
			}
			logString = "url = " + url+p.toString();
            httpPost = new HttpPost(url);
			if (params != null) {
				try {
					// The form body is UTF-8 URL-encoded. If building it throws, the post is sent
					// without an entity.
					httpPost.setEntity(new UrlEncodedFormEntity(
							params, "UTF-8"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				} catch (Exception e) {

					e.printStackTrace();
				}
			} 
			try {
				httpResponse = HttpUtil.getPooledClient().execute(
						httpPost);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				return new JsonResult(23,
						null);
			} catch (IOException e) {
				e.printStackTrace();
				return new JsonResult(22, null);
			} catch (Exception e) {
				e.printStackTrace();
				return new JsonResult(-20, null);
			}

			// Status codes and parsing map to JsonResult codes exactly as in requestGet.
			if (httpResponse.getStatusLine().getStatusCode() == 600) {
				httpPost.abort();
				return new JsonResult(600, null);
			} else if (httpResponse.getStatusLine().getStatusCode() != 200) {
				httpPost.abort();
				return new JsonResult(
						24, null);
			} else {
				JSONObject jo = null;

				jo = JsonHelper.parseJsonResponse(httpResponse);
				if (jo == null) {
					return new JsonResult(
							25, jo);
				} else {
					return new JsonResult(20, jo);
				}

			}

		}

	}
}
