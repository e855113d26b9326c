// Stand-in for Umeng push: told when the device is unregistered.
package com.umeng.message;

public interface IUmengUnregisterCallback {
	void onUnregistered(String deviceToken);
}
