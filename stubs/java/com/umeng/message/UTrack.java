// Stand-in for Umeng push's tracker: records nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
	private static UTrack instance;

	public static synchronized UTrack getInstance(Context context) {
		if (instance == null) {
			instance = new UTrack();
		}
		return instance;
	}

	/**
	 * Empty, while Umeng reports the click.
	 */
	public void trackMsgClick(UMessage msg) {
	}
}
