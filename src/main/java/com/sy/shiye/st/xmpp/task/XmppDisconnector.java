package com.sy.shiye.st.xmpp.task;

import android.content.Context;
import android.content.Intent;

import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

import org.jivesoftware.smack.ap;
import org.jivesoftware.smack.c.j;
import org.jivesoftware.smack.c.l;
import org.jivesoftware.smack.c.n;

public final class XmppDisconnector {
	/**
	 * ConnecService is stopped first, even when there is no connection. Returns true only if the
	 * unavailable presence was sent and o() was called without an exception.
	 */
	public static boolean disconnect(Context context) {
		boolean result = false;
		try {
			Intent intent = new Intent(context,
					ConnecService.class);
			context.stopService(intent);

			ap connection = XmppConnectionManager
					.getInstance().getConnection();
			if (connection == null || !connection.g()) {
				return result;
			}
			l presence;
			presence = new l(n.unavailable);
			connection.a((j) presence);
			// Listeners are removed before o() closes the connection.
			new XmppConnectionManager().removeListener();
			connection.o();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
