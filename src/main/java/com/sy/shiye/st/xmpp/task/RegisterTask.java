package com.sy.shiye.st.xmpp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

import org.jivesoftware.smack.ao;
import org.jivesoftware.smack.ap;
import org.jivesoftware.smack.b.f;
import org.jivesoftware.smack.b.g;
import org.jivesoftware.smack.c.d;
import org.jivesoftware.smack.c.e;
import org.jivesoftware.smack.c.o;
import org.jivesoftware.smack.q;

/**
 * Registers the account's username and password over the shared connection and toasts the outcome.
 */
public class RegisterTask extends AsyncTask<Object, Object, Object> {

	private Context context;
	private AccountConfig account;

	@Override
	protected Object doInBackground(Object... params) {
		return register();
	}

	@Override
	protected void onPostExecute(Object result) {
		// Only 0 and 3 show a toast; every other code is silent.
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
			// connect(account) runs first; the g()/k() step below repeats the one used by the
			// other tasks.
			XmppConnectionManager.getInstance().connect(account);
			ap connection = XmppConnectionManager.getInstance().getConnection();
			if (!connection.g()) {
				connection.k();
				if (connection.g()) {
					connection.a(XmppConnectionManager.monitor);
				}
			}
			o registration = new o();
			registration.a(e.b);
			registration.g(connection.b());
			registration.c(username);
			registration.d(password);
			registration.a("android", "geolo_createUser_android");
			// Created before registration is sent on the next line, matching on registration.g()
			// and on class d.
			q collector = connection
					.a(new org.jivesoftware.smack.b.a_2(
							new f(registration.g()), new g(
									d.class)));
			// Send the packet
			connection.a(registration);
			d response = (d) collector
					.a(ao.b());
			// Stop queuing results
			collector.a();
			// A null reply gives 4. e.d gives 1 for "conflict(409)" and 2 otherwise. e.c gives 0,
			// any other type 2, and exceptions 5.
			if (response == null) {
				result = 4;
			} else if (response.e() == e.d) {
				if (response.j().toString().equalsIgnoreCase("conflict(409)")) {
					result = 1;
				} else {
					result = 2;
				}
			} else if (response.e() == e.c) {
				result = 0;
			} else {
				result = 2;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = 5;
		}
		return result;
	}
}
