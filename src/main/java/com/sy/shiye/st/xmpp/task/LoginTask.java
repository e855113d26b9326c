/*
 * Logs in to the XMPP server with an AccountConfig's credentials on a background thread and turns
 * the outcome into a result code. login() connects if needed, attaches the connection monitor,
 * logs in and sends an available presence. It then updates AccountConfig, AppConfig and
 * ConnectionHolder. On the UI thread, code 0 starts ConnecService and codes 3, 4 and 5 show an
 * error toast. Each of these four codes is also passed to the listener when one was given.
 */
package com.sy.shiye.st.xmpp.task;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.connection.ConnectionMonitor;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.holder.ConnectionHolder;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.XMPPError;

public class LoginTask extends AsyncTask<Object, Object, Object> {

	private AccountConfig account;
	private ConnectionResultListener listener;
	private BaseActivity activity;

	@Override
	protected Object doInBackground(Object... params) {
		return login();
	}

	@Override
	protected void onPostExecute(Object result) {
		Intent i = null;
		switch ((Integer) result) {
		case 0:
			i = new Intent(activity, ConnecService.class);
			activity.startService(i);
			if (listener != null)
				listener.onResult(0);
			break;
		case 3:
			Toast.makeText(activity,
					activity.getResources().getString(R.string.userOrpwdError),
					Toast.LENGTH_SHORT).show();
			if (listener != null)
				listener.onResult(3);
			break;
		case 4:
			Toast.makeText(activity,
					activity.getResources().getString(R.string.userLoginError),
					Toast.LENGTH_SHORT).show();
			if (listener != null)
				listener.onResult(4);
			break;
		case 5:
			Toast.makeText(activity,
					activity.getResources().getString(R.string.userConnectError),
					Toast.LENGTH_SHORT).show();
			if (listener != null)
				listener.onResult(5);
			break;
		default:
			break;
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
	}

	public LoginTask(BaseActivity activity, AccountConfig account,
			ConnectionResultListener listener) {
		this.account = account;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	private Integer login() {

		// Stays 0 only when every step in the try block completes; the catch always overwrites it.
		int result = 0;
		String username = account.getUserName();
		String password = account.getPassword();
		// 创建XMPPConnection
		try {
			XMPPConnection connection = XmppConnectionManager.getInstance()
					.getConnection();
			// The monitor is attached on both branches, except when connect() leaves isConnected() false.
			if (!connection.isConnected()) {
				connection.connect();
				if (connection.isConnected()) {
					connection.addConnectionListener(XmppConnectionManager.monitor);
				}
			} else {
				connection.addConnectionListener(XmppConnectionManager.monitor);
			}
			// Smack's login() throws XMPPException when the server rejects the credentials; the
			// catch below turns 401 and 403 into code 3.
			connection.login(username, password);
			// Presence is sent only after login(username, password) returns without throwing.
			Presence presence = new Presence(Presence.Type.available);
			connection.sendPacket((Packet) presence);

			account.setUserName(username);
			AppConfig.setChatEnabled(false);
			account.disable();
			AppConfig.clearNeedsUpdate();
			// The account becomes the shared configuration only after a successful login; on
			// failure ConnectionHolder keeps its earlier value.
			ConnectionHolder.setConfig(account);
			ConnectionMonitor.setReconnecting(true);
		} catch (Exception xee) {
			ConnectionMonitor.setReconnecting(true);
			String errorText = "xee = " + xee;
			if (xee instanceof XMPPException) {
				XMPPError error = ((XMPPException) xee).getXMPPError();
				// An XMPPException without an XMPPError keeps code 0 and so maps to 4, as does any
				// code other than 401 or 403; for example, a 409 error gives 4. Any exception that
				// is not an XMPPException gives 5.
				int code = 0;
				if (error != null) {
					code = error.getCode();
				}
				if (code == 401) {
					result = 3;
				} else if (code == 403) {
					result = 3;
				} else {
					result = 4;
				}
			} else {
				result = 5;
			}
		}
		return result;
	}
}
