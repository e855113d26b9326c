/*
 * Handles the account login reply. It acts only when errorcode is 444, and then msgcode picks the
 * outcome. Codes 1, 3 and 4 save the user's details to shared preferences, prepare an XMPP account
 * config, connect, and start a LoginTask. Codes 2 and 0 show error messages. Any exception
 * dismisses the progress dialog and shows a login-failure message.
 */
package com.sy.shiye.st.wxapi;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.holder.ConnectionHolder;
import com.sy.shiye.st.xmpp.task.LoginTask;

import java.util.HashMap;

import org.json.JSONObject;

final class LoginResponseCallback implements MapHandler {
	private final String loginFlag;
	final WXEntryActivity activity;
	private final String email;
	private final String password;

	
	LoginResponseCallback(WXEntryActivity activity,String email, String password,
			String loginFlag) {
		this.activity = activity;
		this.email = email;
		this.password = password;
		this.loginFlag = loginFlag;
	}

	@Override
	public final void handle(HashMap map) {

		try {
			 
				// Any other errorcode, or a missing one, returns with no message and no progress
				// dialog.
				if("444".equals((String)map.get("errorcode"))){
					String callValue = (String)map.get("msgcode");
					JSONObject userJson = (JSONObject) map.get("data");
					if("1".equals(callValue) || "3".equals(callValue)|| "4".equals(callValue)){
						
						activity.showProgressDialog("", "登录中...", false);
						SharedPrefsWriter.putString(activity.getApplicationContext(),"USER_INFO", "USER_EMAIL", email);
						// The password is stored DES-encrypted with the same key that
						// loginWithAccount uses before hashing it.
						SharedPrefsWriter.putString(activity.getApplicationContext(),"USER_INFO", "USER_PWD", CryptoUtils.desEncrypt(password, "YOUR_PASSWORD_KEY"));
						SharedPrefsWriter.putString(activity.getApplicationContext(),"USER_INFO", "USER_ID",JsonHelper.getStringOrEmpty(userJson,"userId"));
						
						
						// A non-empty baseNickname is base64-decoded and used. Otherwise the plain
						// nickname field is used, which may be empty.
						String nick = JsonHelper.getStringOrEmpty(userJson,"baseNickname");
						if (!CommonUtils.isEmpty(nick)) {
							nick = CryptoUtils.base64DecodeToString(nick);
						} else {
							nick = JsonHelper.getStringOrEmpty(userJson,"nickname");
						}
						
						SharedPrefsWriter.putString(activity.getApplicationContext(),"USER_INFO", "USER_NICK",nick);
						// The picture goes into a separate USER_PIC store keyed by the email, so
						// each account keeps its own entry.
						SharedPrefsWriter.putString(activity.getApplicationContext(),"USER_PIC", email,JsonHelper.getStringOrEmpty(userJson,"headPic"));
						SharedPrefsWriter.putString(activity.getApplicationContext(),"USER_INFO", "USER_PROFESSION",JsonHelper.getStringOrEmpty(userJson, "profession"));
						SharedPrefsWriter.putString(activity.getApplicationContext(),"USER_INFO", "LOGIN_FLAG", loginFlag);
						
						// A held connection config is reused. Only when there is none is a new one
						// built with host, port and domain.
						AccountConfig config = ConnectionHolder.getConfig();
						if(config == null){
				            config = WXEntryActivity.createAccountConfig();
						}
			            // connect runs with the config as it stands. The user name, password and
			            // secure flag are set after it, before LoginTask receives the config.
			            XmppConnectionManager.getInstance().connect(config);
			            config.setPassword(CryptoUtils.digestHex(CryptoUtils.desEncrypt(password, "YOUR_PASSWORD_KEY"), false));
			            config.setUserName(email.replace("@", "*"));
			            config.setSecure(false);
			            
			            // The result handler also receives the success msgcode, which is 1, 3 or
			            // 4.
			            new LoginTask(activity,config,new LoginResultHandler(LoginResponseCallback.this,callValue)).execute();
					
					}else if("2".equals(callValue)){
						activity.showShortMsg("密码输入有误");
					}else if("0".equals(callValue)){
						activity.showShortMsg("用户不存在");
					}
				
		   }
		} catch (Exception e) {
			// The progress dialog is dismissed here because an exception can occur after it was
			// shown. Codes 2 and 0 never show it.
			e.printStackTrace();
			activity.dismissProgressDialog();
			activity.showShortMsg("登录失败");
		} 
	}
}
