/*
 * Creates a new XMPP account on a background thread by sending an in-band Registration IQ of type
 * SET and waiting for the matching reply. register() connects through XmppConnectionManager and
 * builds the registration from the account's username and password plus one fixed extra attribute.
 * It then turns the reply into a result code of 0, 2, 3, 4 or 5. onPostExecute shows a toast only
 * for 0 (registered) and 3 (name already taken), so codes 2, 4 and 5 end without any message.
 */
package com.sy.shiye.st.xmpp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Registration;

public class RegisterTask extends AsyncTask<Object, Object, Object> {

	private Context context;
	private AccountConfig account;

	public RegisterTask(Context context, AccountConfig account) {
		this.context = context;
		this.account = account;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return register();
	}

	@Override
	protected void onPostExecute(Object result) {
		switch ((Integer) result) {
		case 0:
			Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(context, "用户已经注册！", Toast.LENGTH_SHORT).show();
			break;
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
	}

	@Override
	protected void onPreExecute() {
		Toast.makeText(context, "正在注册中.....", Toast.LENGTH_SHORT).show();
		super.onPreExecute();
	}

	private int register() {
		int result = 1;
		try {
			String username = account.getUserName();
			String password = account.getPassword();
			// connect(account) runs first; the isConnected()/connect() step below repeats the one used by the
			// other tasks.
			XmppConnectionManager.getInstance().connect(account);
			XMPPConnection connection = XmppConnectionManager.getInstance().getConnection();
			if (!connection.isConnected()) {
				connection.connect();
				if (connection.isConnected()) {
					connection.addConnectionListener(XmppConnectionManager.monitor);
				}
			}
			Registration registration = new Registration();
			registration.setType(IQ.Type.SET);
			// In-band registration is addressed to the server's service name rather than to a user
			// JID.
			registration.setTo(connection.getServiceName());
			Map<String, String> attributes = new HashMap<String, String>();
			attributes.put("username", username);
			attributes.put("password", password);
			attributes.put("android", "geolo_createUser_android");
			registration.setAttributes(attributes);
			// Created before registration is sent on the next line, matching on its packet id and
			// on class IQ.
			PacketCollector collector = connection
					.createPacketCollector(new AndFilter(
							new PacketIDFilter(registration.getPacketID()), new PacketTypeFilter(
									IQ.class)));
			// Send the packet
			connection.sendPacket(registration);
			// Blocks this background thread for up to Smack's configured reply timeout; nextResult
			// returns null if no matching IQ arrives by then.
			IQ response = (IQ) collector
					.nextResult(SmackConfiguration.getPacketReplyTimeout());
			// Stop queuing results
			collector.cancel();
			// A null reply gives 4. ERROR gives 3 for "conflict(409)" and 2 otherwise. RESULT gives 0,
			// any other type 2, and exceptions 5.
			if (response == null) {
				result = 4;
			} else if (response.getType() == IQ.Type.ERROR) {
				// Only an error whose toString() equals "conflict(409)", ignoring case, counts as
				// already registered; any other error text falls to 2.
				if (response.getError().toString().equalsIgnoreCase("conflict(409)")) {
					result = 3;
				} else {
					result = 2;
				}
			} else if (response.getType() == IQ.Type.RESULT) {
				result = 0;
			} else {
				result = 2;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception before or during the exchange, such as a failed connect(), gives 5,
			// which onPostExecute does not show.
			result = 5;
		}
		return result;
	}
}
