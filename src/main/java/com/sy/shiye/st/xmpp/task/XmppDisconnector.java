package com.sy.shiye.st.xmpp.task;

import android.content.Context;
import android.content.Intent;

import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

public final class XmppDisconnector {
	/**
	 * ConnecService is stopped first, even when there is no connection. Returns true only if the
	 * unavailable presence was sent and disconnect() was called without an exception.
	 */
	public static boolean disconnect(Context context) {
		boolean result = false;
		try {
			Intent intent = new Intent(context,
					ConnecService.class);
			context.stopService(intent);

			XMPPConnection connection = XmppConnectionManager
					.getInstance().getConnection();
			if (connection == null || !connection.isConnected()) {
				return result;
			}
			Presence presence;
			presence = new Presence(Presence.Type.unavailable);
			connection.sendPacket((Packet) presence);
			// Listeners are removed before disconnect() closes the connection.
			new XmppConnectionManager().removeListener();
			connection.disconnect();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
