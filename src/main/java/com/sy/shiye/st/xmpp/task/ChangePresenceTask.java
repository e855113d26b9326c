package com.sy.shiye.st.xmpp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.holder.ConnectionHolder;

import java.util.Collection;

import org.jivesoftware.smack.ak;
import org.jivesoftware.smack.ap;
import org.jivesoftware.smack.c.j;
import org.jivesoftware.smack.c.l;
import org.jivesoftware.smack.c.m;
import org.jivesoftware.smack.c.n;

/**
 * Sends the XMPP presence chosen by presenceState off the UI thread, then toasts the returned
 * code.
 */
public class ChangePresenceTask extends AsyncTask<Object, Object, Object> {
	
	private int presenceState;
	private Context context;
	
	@Override
	protected Object doInBackground(Object... params) {
		return changePresence(presenceState);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// Only 0, 1 and 5 show a toast; 2, 3 and 4 finish silently.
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
		ap connection = null;
		// Starts at 5 so that an unusable holder connection returns the re-login code without
		// sending anything.
		int result = 5;
		try {
			// The checks run in this order so that a null at any step short-circuits before the
			// next call dereferences it.
			if (ConnectionHolder.manager == null
					|| ConnectionHolder.manager.getConnection() == null
					|| !ConnectionHolder.manager.getConnection().g()
					|| !ConnectionHolder.manager.getConnection().h()) {
				return result;
			}
			connection = XmppConnectionManager.getInstance().getConnection();
			// When g() is false, k() is called once, and the monitor is attached only if g() then
			// returns true.
			if (!connection.g()) {
				connection.k();
				if (connection.g()) {
					connection.a(XmppConnectionManager.monitor);
				}
			}
			l presence;
			switch (state) {
			case 0:
				// 设置在线
				presence = new l(n.available);
				connection.a((j) presence);
				Log.v("state", "设置在线");
				result = 0;
				break;
			case 1:
				// 设置Q我吧
				presence = new l(n.available);
				presence.a(m.chat);
				connection.a((j) presence);
				Log.v("state", "设置Q我吧");
				result = 1;
				break;
			case 2:
				// 设置忙碌
				presence = new l(n.available);
				presence.a(m.dnd);
				connection.a((j) presence);
				Log.v("state", "设置忙碌");
				result = 2;
				break;
			case 3:
				// 设置离开
				presence = new l(n.available);
				presence.a(m.away);
				connection.a((j) presence);
				Log.v("state", "设置离开");
				result = 3;
				break;
			case 4:
				// 设置隐身
				//在还未隐身之前，通过roster得到好友列表
				Collection<ak> entry = connection.v().b();
				for (ak roster : entry) {
					// 遍历每一个好友
					l presenceSendTopc = new l(n.unavailable);
					presenceSendTopc.f("ID_NOT_AVAILABLE");
					presenceSendTopc.h(connection.u());
					presenceSendTopc.g(roster.a());
					connection.a((j) presenceSendTopc);
					
					Log.v("state", presenceSendTopc.f());
				}
				Log.v("state", "设置隐身");
				result = 4;
				break;
			case 5:
				// 设置离线
				presence = new l(n.unavailable);
				connection.a((j) presence);
				Log.v("state", "设置离线");
				result = 5;
				break;
			// Unknown states send nothing and return 1.
			default:
				result = 1;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception gives 1, even one thrown after some roster entries were already sent.
			result = 1;
		}
		return result;
	}
}
