/*
 * Sends an XMPP presence chosen by an integer state from 0 to 5 on a background thread and reports
 * the outcome as a toast. changePresence first requires ConnectionHolder.manager to hold a
 * connected, authenticated connection and returns 5 otherwise. It then sends through
 * XmppConnectionManager's connection and maps the state, or any exception, to a result code.
 * onPostExecute shows toasts only for codes 0, 1 and 5.
 */
package com.sy.shiye.st.xmpp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.holder.ConnectionHolder;

import java.util.Collection;

import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

public class ChangePresenceTask extends AsyncTask<Object, Object, Object> {
	
	/**
	 * Read once by doInBackground; a value outside 0 to 5 reaches the default case and yields code
	 * 1.
	 */
	private int presenceState;
	private Context context;

	public ChangePresenceTask(Context context, int presenceState) {
		this.context = context;
		this.presenceState = presenceState;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return changePresence(presenceState);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		switch ((Integer) result) {
		case 0:
			Toast.makeText(context, "更改成功", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(context, "更改失败", Toast.LENGTH_SHORT).show();
			break;
		case 5:
			Toast.makeText(context, "需要重新登录", Toast.LENGTH_SHORT).show();
			break;
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
	}
	
	@Override
	protected void onPreExecute() {
		Toast.makeText(context, "正在更改.....", Toast.LENGTH_SHORT).show();
		super.onPreExecute();
	}
//	在线，Q我吧，忙碌， 离开，隐身，离线
//	类型可以说available（可用的）unavailable（不可用的）
//	int 0,1,2,3,4,5,表示不同的Presence状态
	
	private static int changePresence(int state) {
		XMPPConnection connection = null;
		// 5 is what the caller gets when the guard below fails; every switch case or the catch
		// overwrites it otherwise.
		int result = 5;
		try {
			if (ConnectionHolder.manager == null
					|| ConnectionHolder.manager.getConnection() == null
					|| !ConnectionHolder.manager.getConnection().isConnected()
					|| !ConnectionHolder.manager.getConnection().isAuthenticated()) {
				return result;
			}
			connection = XmppConnectionManager.getInstance().getConnection();
			// When isConnected() is false, connect() is called once, and the monitor is attached only
			// if isConnected() then returns true.
			if (!connection.isConnected()) {
				connection.connect();
				if (connection.isConnected()) {
					connection.addConnectionListener(XmppConnectionManager.monitor);
				}
			}
			Presence presence;
			// States 0 and 1 return 0, while states 2 to 5 return the state number itself. So
			// state 2, 3 or 4 shows no toast in onPostExecute, and state 5 shows the code-5 toast.
			switch (state) {
			case 0:
				// 设置在线
				presence = new Presence(Presence.Type.available);
				connection.sendPacket((Packet) presence);
				Log.v("state", "设置在线");
				result = 0;
				break;
			case 1:
				// 设置Q我吧
				presence = new Presence(Presence.Type.available);
				presence.setMode(Presence.Mode.chat);
				connection.sendPacket((Packet) presence);
				Log.v("state", "设置Q我吧");
				result = 0;
				break;
			case 2:
				// 设置忙碌
				presence = new Presence(Presence.Type.available);
				presence.setMode(Presence.Mode.dnd);
				connection.sendPacket((Packet) presence);
				Log.v("state", "设置忙碌");
				result = 2;
				break;
			case 3:
				// 设置离开
				presence = new Presence(Presence.Type.available);
				presence.setMode(Presence.Mode.away);
				connection.sendPacket((Packet) presence);
				Log.v("state", "设置离开");
				result = 3;
				break;
			case 4:
				// 设置隐身
				//在还未隐身之前，通过roster得到好友列表
				Collection<RosterEntry> entry = connection.getRoster().getEntries();
				// Invisibility is done with a directed unavailable presence to each roster entry,
				// all sharing one fixed packet id. With an empty roster nothing is sent, yet the
				// result is still 4.
				for (RosterEntry roster : entry) {
					// 遍历每一个好友
					Presence presenceSendTopc = new Presence(Presence.Type.unavailable);
					presenceSendTopc.setPacketID("ID_NOT_AVAILABLE");
					presenceSendTopc.setFrom(connection.getUser());
					presenceSendTopc.setTo(roster.getUser());
					connection.sendPacket((Packet) presenceSendTopc);
					
					Log.v("state", presenceSendTopc.getPacketID());
				}
				Log.v("state", "设置隐身");
				result = 4;
				break;
			case 5:
				// 设置离线
				presence = new Presence(Presence.Type.unavailable);
				connection.sendPacket((Packet) presence);
				Log.v("state", "设置离线");
				result = 5;
				break;
			default:
				result = 1;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a failed connect() or sendPacket(), gives 1 and so the
			// failure toast.
			result = 1;
		}
		return result;
	}
}
