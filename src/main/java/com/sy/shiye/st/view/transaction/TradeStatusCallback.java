/*
 * Reacts to the trade account status reply. Code 21 shows a no-network message; otherwise the JSON
 * in data is read and its status decides where the user goes. Status -1 opens ZQAccountActivity
 * with the bondList, 0 opens ZQWebViewActivity on a decrypted trading url, 2 starts
 * BandPhoneActivity for a result, and -5 asks for a new DES key; other statuses do nothing. The
 * type given at construction travels to the opened screen.
 */
package com.sy.shiye.st.view.transaction;

import android.content.Intent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.leftmenufunction.BandPhoneActivity;
import com.sy.shiye.st.activity.leftmenufunction.ZQAccountActivity;
import com.sy.shiye.st.activity.leftmenufunction.ZQWebViewActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.AppSecurityUtil;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class TradeStatusCallback implements MapConsumer {
	final TransactionByAStockView view;
	private final String type;

	TradeStatusCallback(TransactionByAStockView view, String type) {
		this.view = view;
		this.type = type;
	}

	@Override
	public void accept(HashMap map) {
		// code is parsed as an int, so it has to be a numeric string.
		if (Integer.parseInt((String) map.get("code")) == 21) {
			view.mContext.showShortMsg("无法连接到服务器，请检查网络设置！");
		} else {
			try {
				if (map.get("data") != null) {
					JSONObject json = new JSONObject(
							(String) map.get("data"));
					// An empty JSON object is ignored without any message.
					if (json.length() != 0) {
						String status = JsonHelper.getStringOrEmpty(
								json, "status");
						// A non-numeric status throws NumberFormatException, which is caught below
						// with only a stack trace.
						int i = Integer.parseInt(status);
						String encryptedUrl;
						switch (i) {
						case -1:
							try {
								ActivityNav.startActivityWithExtras(
										view.mContext, 
										new Intent(view.mContext,
												ZQAccountActivity.class),
										new String[] { "bondList", "type", "enterType" },
										new String[] {
												JsonHelper
														.getJsonArray(
																json,
																"bondList").toString(),
												this.type, "jyb" }, false);
								this.view.mContext.overridePendingTransition(
										R.anim.main_activity_open,
										R.anim.push_left_out);
							} catch (Exception e) {
								e.printStackTrace();
								view.mContext.showShortMsg("请求失败，请稍后重试！");
							}
							break;
						case 0:
							encryptedUrl = (String) json.get("url");
							// The url is decrypted with a key that is itself produced by
							// desDecrypt over HttpUtil.apkDir and HttpUtil.token. A missing url or
							// traderName throws JSONException, which is caught below.
							String url = CryptoUtils.desDecrypt(encryptedUrl,
									CryptoUtils.desDecrypt(
											HttpUtil.apkDir,
											HttpUtil.token));
							Intent intent = new Intent(view.mContext,
									ZQWebViewActivity.class);
							intent.putExtra("traderName",
									json.getString("traderName"));
							intent.putExtra("url", url);
							intent.putExtra("type", type);
							ActivityNav.startActivity(view.mContext, intent,
									false);
							this.view.mContext
									.overridePendingTransition(
											R.anim.main_activity_open,
											R.anim.push_left_out);
							break;
						case 2:
							Intent bandPhoneIntent = new Intent(
									view.mContext,
									BandPhoneActivity.class);
							// Request code 500 is what the activity's onActivityResult receives
							// when BandPhoneActivity returns.
							view.mContext.startActivityForResult(bandPhoneIntent, 500);
							this.view.mContext.overridePendingTransition(
									R.anim.main_activity_open,
									R.anim.push_left_out);
							break;
						case -5:
							view.mContext.showShortMsg("安全链接超时，请重新请求！");
							AppSecurityUtil.requestDesKey(view.mContext);
						}
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
