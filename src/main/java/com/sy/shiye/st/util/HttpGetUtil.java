/*
 * Performs an HTTP GET and reports the outcome as a JsonResult code. The codes are 21 with no
 * connected network, 23, 22 or -20 when the request throws, 24 for a non-200 status, 25 when the
 * body does not parse, and 20 with the parsed JSON otherwise. Map entries become a UTF-8 encoded
 * query string appended to the url.
 */
package com.sy.shiye.st.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public final class HttpGetUtil {
	public static JsonResult getRequest(Context context, String url, HashMap map) {
		JsonResult result = null;
		
		// One interface reporting CONNECTED is enough; a null manager or a null info array leaves
		// this false, which yields code 21 without any request.
		boolean connected = false;
		
		ConnectivityManager connec = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
		
		if (connec != null) {
			//通过CONNECTIVITY_SERVICE获得一个ConnectivityManager对象--连接管理器
			NetworkInfo[] info = connec.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						connected = true;
						break;
					}
				}
			}
		}
		
		if (!connected) {
			result = new JsonResult(21,null);
			return result;
		}
		
		// Entries are read as String keys and values in the map's iteration order. Null values are
		// dropped and every other value is URL-encoded, so {q="a b", x=null} gives "q=a+b".
		if (map!= null) {
			StringBuffer buffer=new StringBuffer();
			 
			for(Map.Entry<String, String> entry:(Set<Map.Entry<String, String>>) map.entrySet())
			{
				try {
				     if(containsChinese(entry.getValue())) {
						 buffer.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue().toString(),HTTP.UTF_8)).append("&");
					 }else {
						 if(entry.getValue()!=null)
						    buffer.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue().toString(),HTTP.UTF_8)).append("&");
					 }
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// 去掉末尾多余的 "&"
			if (buffer.length() > 0) {
				// Strips the trailing "&". If no entry was appended, the url still gets a bare
				// "?".
				buffer.deleteCharAt(buffer.length()-1);
			}
			url=url+"?"+buffer.toString();
			
		}
		
		HttpResponse httpResponse = null;
		JSONObject jsonObj = null;
		
		String log = "url = " + url;
		HttpClient client = null;
		HttpGet get = new HttpGet(url);
		// ClientProtocolException is a subclass of IOException, so its catch must stay before the
		// IOException one to keep code 23 reachable.
		try {
			client = HttpUtil.getSslHttpClient(context);
			httpResponse = client.execute(get);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result = new JsonResult(23,null);
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			result = new JsonResult(22,null);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			result = new JsonResult(-20,null);
			return result;
		}
		
		// Non-200 responses are aborted and reported as 24 without reading the body.
		if (httpResponse.getStatusLine().getStatusCode() != 200) {
			get.abort();
			result = new JsonResult(24,null);
			return result;
		}
		
		jsonObj = JsonHelper.parseJsonResponse(httpResponse);
		
		if (jsonObj == null) {
			result = new JsonResult(25,jsonObj);
		} else {
			result = new JsonResult(20,jsonObj);
		}
		
		return result;
	}
	
	/**
	 * Returns true at the first character from any listed block, which includes general
	 * punctuation and fullwidth forms, so "a–b" with an en dash counts; null returns false.
	 */
	private static boolean containsChinese(String text) {
		boolean ret = false;
		if (null == text)
			return ret;
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {

			Character.UnicodeBlock block = Character.UnicodeBlock.of(chars[i]);

			if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
					|| block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
					|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
					|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
					|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
					|| block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
					|| block == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
				ret = true;
				return ret;
			}
		}
		return ret;
	}
	
}
