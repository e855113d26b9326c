/*
 * Handles the account login reply. For msgcode 1, 3 or 4 it stores the user's profile and
 * credentials in shared preferences, then goes on to the XMPP login with the same email, password
 * and login type. Every other outcome, including an exception, ends in
 * application.finishAfterSplash, so the splash always moves on.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class LoginResultCallback implements MapHandler {
	final LauncherApplication application;
	
	private final String loginFlag;
	private final String email;
	private final String password;
	private final int loginType;

	LoginResultCallback(LauncherApplication application, String loginFlag, String email, String password, int loginType) {
		this.application = application;
		this.loginFlag = loginFlag;
		this.email = email;
		this.password = password;
		this.loginType = loginType;
	}

	@Override
	public final void handle(HashMap map) {
		try {
			if ("444".equals((String) map.get("errorcode"))) {
				String msgCode = (String) map.get("msgcode");
				JSONObject data = (JSONObject) map.get("data");
				String nickname;

				// Only these three msgcodes count as a successful login; any other with errorcode
				// "444" finishes the splash.
				if ("1".equals(msgCode) || "4".equals(msgCode) || "3".equals(msgCode)) {
					String baseNickname = JsonHelper.getStringOrEmpty(data, "baseNickname");
					// A base64 baseNickname takes precedence over the plain nickname field.
					if (!CommonUtils.isEmpty(baseNickname)) {
						nickname = CryptoUtils.base64DecodeToString(baseNickname);
					} else {
						nickname = JsonHelper.getStringOrEmpty(data, "nickname");
					}

					SharedPrefsWriter.putString(application.getApplicationContext(), "USER_INFO", "USER_NICK", nickname);
					SharedPrefsWriter.putString(application.getApplicationContext(), "USER_INFO", "USER_ID", JsonHelper.getStringOrEmpty(data, "userId"));
					SharedPrefsWriter.putString(application.getApplicationContext(), "USER_INFO", "LOGIN_FLAG", loginFlag);
					SharedPrefsWriter.putString(application.getApplicationContext(), "USER_INFO", "USER_EMAIL", email);
					SharedPrefsWriter.putString(application.getApplicationContext(), "USER_INFO", "USER_PWD", password);
					// USER_PIC is keyed by the USER_EMAIL value read back from USER_INFO, which is
					// why the email write comes first.
					SharedPrefsWriter.putString(application.getApplicationContext(), "USER_PIC",
							SharedPrefsUtil.getString2(application.getApplicationContext(), "USER_INFO", "USER_EMAIL"),
							JsonHelper.getStringOrEmpty(data, "headPic"));
					SharedPrefsWriter.putString(application.getApplicationContext(), "USER_INFO", "USER_PROFESSION", JsonHelper.getStringOrEmpty(data, "profession"));
					
					// The XMPP login is reached only after every preference is written.
					LauncherApplication.loginXmpp(application, email, password, loginType);
				} else {
					application.finishAfterSplash();
				}
			} else {
				application.finishAfterSplash();
			}
		} catch (Exception e) {
			e.printStackTrace();
			application.finishAfterSplash();
		}
	}
}
