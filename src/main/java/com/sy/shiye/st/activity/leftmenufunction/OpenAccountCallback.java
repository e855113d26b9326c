/*
 * Handles the reply to an open account request for the account at the given list position. A
 * connection code of 21 only shows a network message. Otherwise the status in the JSON "data"
 * string picks the path: 0 opens the trader's page or app, 2 asks the user to bind a phone for
 * that account, and -5 renews the DES key.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.net.Uri;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.AppSecurityUtil;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class OpenAccountCallback implements MapConsumer {
	final ZQAccountActivity activity;
	private final int position;

	OpenAccountCallback(ZQAccountActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void accept(HashMap data) {
		try {
			// A missing or non-numeric code is logged, and the reply is still processed.
			if (Integer.parseInt((String) data.get("code")) == 21) {
				activity.showShortMsg("无法连接到服务器，请检查网络设置！");

				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONObject jo = new JSONObject((String) data.get("data"));

			// An empty reply object is ignored. A non-numeric status or type throws
			// NumberFormatException, which is caught and logged below.
			if (jo.length() != 0) {
				int status = Integer.parseInt(JsonHelper.getStringOrEmpty(jo, "status"));

				if (status == 0) {
					String url;
					int type = Integer.parseInt(JsonHelper.getStringOrEmpty(jo, "type"));

					if (type == 0) {
						// The URL is decrypted with a key that is itself decrypted from two values
						// held by HttpUtil.
						url = CryptoUtils.desDecrypt((String) jo.get("url"),
								CryptoUtils.desDecrypt(HttpUtil.apkDir, HttpUtil.token));

						Intent intent = new Intent(activity, ZQWebViewActivity.class);
						intent.putExtra("url", url);
						intent.putExtra("traderName", jo.getString("traderName"));
						intent.putExtra("enterType", activity.enterType);
						ActivityNav.startActivity(activity, intent, false);
					}
					else if (type == 1) {
						// 是否安装对应app 如果没有安装，跳转到下载页面
						String packageNameAz = (String) jo.get("appPackageNameAz");
						// 获取对应类型的参数
						List azs = JsonListMapper.toMapList(
								new String[] { "name", "value" }, new String[] { "name", "value" },
								JsonHelper.getJsonArray(jo, "argsAz"));
						azs.toString();

						// downloadAz is the web page opened when the app is not installed.
						url = (String) jo.get("downloadAz");

						if (ZQAccountActivity.isAppInstalled(activity, packageNameAz)) {
							Intent intent;

							// An explicit "uri" is opened as a data intent; otherwise the app's
							// launch intent is used, which is null if the package has no launcher
							// entry.
							if (jo.has("uri")) {
								intent = new Intent();
								intent.setData(Uri.parse(jo.getString("uri")));
							}
							else {
								intent = activity.getPackageManager().getLaunchIntentForPackage(
										packageNameAz);
							}

							// Each name and value pair from argsAz is added as a string extra.
							if (azs != null && azs.size() != 0) {
								for (HashMap map : (List<HashMap>) azs) {
									intent.putExtra((String) map.get("name"),
											(String) map.get("value"));
								}
							}

							activity.startActivity(intent);
						}
						else {
							Intent intent = new Intent(activity, ZQWebViewActivity.class);
							intent.putExtra("url", url);
							intent.putExtra("enterType", "openAccount");
							intent.putExtra("traderName", jo.getString("traderName"));
							ActivityNav.startActivity(activity, intent, true);
						}

					}

				}
				else if (status == 2) {
					// The trader id is read from the screen's account list at the stored position,
					// so that list must still hold the clicked row.
					Intent intent = new Intent(activity, BandPhoneActivity.class);
					intent.putExtra("traderId",
							(String) ((HashMap) activity.accounts.get(position)).get("traderId"));
					activity.startActivityForResult(intent, 500);
				}
				else if (status == -5) {
					activity.showShortMsg("安全链接超时，请重新请求！");
					AppSecurityUtil.requestDesKey(activity);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
