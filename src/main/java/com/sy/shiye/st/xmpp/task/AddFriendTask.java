/*
 * Shows a progress toast, runs a background step, then turns its integer result into a toast: 0
 * for success, 1 for failure and 5 for a needed re-login.
 */
package com.sy.shiye.st.xmpp.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

public class AddFriendTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Used only as the Context for the toasts.
	 */
	private Activity activity;

	public AddFriendTask(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Nothing is added here, so the result is the failure code rather than a null to unbox.
		return 1;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// The cast assumes an Integer result; any code other than 0, 1 or 5 shows no toast.
		switch ((Integer) result) {
		case 0:
			Toast.makeText(activity, "更改成功", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(activity, "更改失败", Toast.LENGTH_SHORT).show();
			break;
		case 5:
			Toast.makeText(activity, "需要重新登录", Toast.LENGTH_SHORT).show();
			break;
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
	}
	
	@Override
	protected void onPreExecute() {
		Toast.makeText(activity, "正在更改.....", Toast.LENGTH_SHORT).show();
		super.onPreExecute();
	}

}
