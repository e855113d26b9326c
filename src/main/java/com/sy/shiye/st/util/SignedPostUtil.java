/*
 * Sends form-encoded POST requests whose parameter list is first extended with the device id,
 * version, a fixed pt value, the stored user id and a "sign" value derived from them. The result
 * uses the same JsonResult codes as HttpGetUtil, plus 600 when the server answers with status 600.
 * buildSignedParams must run before the entity is built, because it adds the pairs and sorts the
 * list in place.
 */
package com.sy.shiye.st.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public final class SignedPostUtil {
	/**
	 * Refreshed from TelephonyManager on each signed request; if that lookup throws, the previous
	 * value, initially empty, is sent.
	 */
	public static String deviceId = "";
	
	private static Comparator pairComparator = new ParamNameComparator();

    /**
     * Appends to the caller's list rather than a copy, creating one only when it is null. The
     * query string is digested; the signature hash and that digest go to CryptoUtils.desEncrypt;
     * then the query string followed by that output is digested again. sign is added last, so it
     * is not part of its own input.
     */
    private static ArrayList buildSignedParams(Context context, ArrayList params) {
        if (params == null) {
            params = new ArrayList();
        }

        try {
            SignedPostUtil.deviceId = (((TelephonyManager) context.getSystemService("phone"))).getDeviceId();
        } catch (Exception e) {
        }

        String str1 = SignedPostUtil.deviceId;
        BasicNameValuePair pairA = new BasicNameValuePair("devType", str1);

        String versionName = CommonUtils.getVersionName(context);
        BasicNameValuePair pairC = new BasicNameValuePair("ver", versionName);

        BasicNameValuePair pairD = new BasicNameValuePair("pt", "2");

        // A missing or empty stored id is sent as an empty value, so the user pair is always
        // present.
        String str3 = CommonUtils.isEmpty(SharedPrefsUtil.getString2(context.getApplicationContext(),"USER_INFO", "USER_ID")) ? ""
                : SharedPrefsUtil.getString2(context.getApplicationContext(),"USER_INFO", "USER_ID");

        BasicNameValuePair pairE = new BasicNameValuePair("user", str3);

        params.add(pairA);
        params.add(pairC);
        params.add(pairD);
        params.add(pairE);

        // Sorts params in place, so the added pairs end up in name order among the caller's pairs,
        // with sign appended after them.
        String str4 = buildQueryString(params);
        String str5 = CryptoUtils.digestHex(str4, false);
        String str6 = AppSecurityUtil.getSignatureHash(context);
        String str9 = CryptoUtils.desEncrypt(str6, str5);
        String str10 = CryptoUtils.digestHex(String.valueOf(str4) + str9, false);

        BasicNameValuePair pairB = new BasicNameValuePair("sign", str10);
        params.add(pairB);

        return params;
    }

	public static JsonResult postRequest(Context context, String url, ArrayList params) {
		JsonResult result = null;
		
		boolean connected = false;
		
		// Signing runs before the connectivity check, so the caller's list has gained the extra
		// pairs even when 21 is returned.
		params = buildSignedParams(context, params);
		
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
		
		HttpClient client = null;
		HttpPost httpPost = new HttpPost(url);
		
		if (params!= null) {
			try {
				// If encoding throws, the trace is printed and the POST goes out with no body.
				httpPost.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		HttpResponse httpResponse = null;
		JSONObject jsonObj = null;
		
		String log = "url = " + url;
		
		try {
			client = HttpUtil.getSslHttpClient(context);
			httpResponse = client.execute(httpPost);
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
		
		// This test must come before the general non-200 test, or 600 would be reported as 24.
		if (httpResponse.getStatusLine().getStatusCode() == 600) {
			httpPost.abort();
			result = new JsonResult(600, null);
			return result;
		} else if (httpResponse.getStatusLine().getStatusCode() != 200) {
			httpPost.abort();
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
	 * Sorts the pairs and joins each name directly to its value with no separators. For example,
	 * devType=abc, pt=2, user= and ver=1.0 give "devTypeabcpt2userver1.0". Values with a character
	 * from the listed blocks are URL-encoded first. A null value is appended as "null", and a pair
	 * whose encoding throws is left out.
	 */
	private static String buildQueryString(ArrayList params) {
        if (params == null) {
            return "";
        }
        Collections.sort(params, pairComparator);
        String ret = "";
        for (int i = 0; i < params.size(); i ++) {
            String str = ((NameValuePair) params.get(i)).getValue();
            Boolean isChinese = false;
            if (null != str)
            {
            	char[] chars=str.toCharArray();
            	for(int j=0;j<chars.length;j++)
            	{
            	Character.UnicodeBlock block = Character.UnicodeBlock.of(chars[j]);
            	if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || 
            			block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
            			block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A||
            			block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
            			block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
            			block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
            			block == Character.UnicodeBlock.GENERAL_PUNCTUATION){
            		isChinese=true;
            		break;
            	  }
            	}
              }
            
            if(isChinese)
            {
            	 try {
                	 ret=ret+((NameValuePair) params.get(i)).getName()+URLEncoder.encode(((NameValuePair) params.get(i)).getValue(),HTTP.UTF_8);
                	
                 } catch (UnsupportedEncodingException e) {
                     e.printStackTrace();
                 }
            }else
            {
            	 ret = ret + ((NameValuePair) params.get(i)).getName() + ((NameValuePair) params.get(i)).getValue();
            }
           
           
        }
        return ret;
    }
}
