/*
 * Sets up QQ sharing for one activity. Both constructors create the QQAuth, QQShare and Tencent
 * objects for HttpUtil.appId, and shareToQq hands the bundle to a QqShareRunnable on a new thread.
 * The three-argument constructor sets mode to 1 and stores a content id and room id, which
 * QqShareListener uses to report a successful share. The one-argument form leaves mode at 0, so no
 * report is sent.
 */
package com.sy.shiye.st.util.share;

import android.os.Bundle;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.HttpUtil;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

public final class QqShareHelper {
	BaseActivity mInstance;

	private Tencent mTencent;

	/**
	 * Static and reassigned by every constructor, so it holds the auth of the most recently built
	 * helper.
	 */
	public static QQAuth sQQAuth;


	QQShare mQQShare;

	public int FLAG = 0;


	public QqShareHelper(BaseActivity instance) {
		super();
		this.mInstance = instance;
		sQQAuth = QQAuth.createInstance(HttpUtil.appId,
				mInstance.getApplicationContext());
		mQQShare = new QQShare(instance, sQQAuth.getQQToken());
		mTencent = Tencent.createInstance(HttpUtil.appId, instance);
		
	}

	int mode;
	String contentId;
	String roomId;
	
	public QqShareHelper(BaseActivity instance, String contentId, String roomId) {
		super();
		this.mInstance = instance;
		mode = 1;
		this.contentId = contentId;
		this.roomId = roomId;
		sQQAuth = QQAuth.createInstance(HttpUtil.appId,
				mInstance.getApplicationContext());
		mQQShare = new QQShare(instance, sQQAuth.getQQToken());
		mTencent = Tencent.createInstance(HttpUtil.appId, instance);
		
	}



	public final void shareToQq(final Bundle bundle) {

		new Thread(new QqShareRunnable(this, bundle)).start();
	}

}
