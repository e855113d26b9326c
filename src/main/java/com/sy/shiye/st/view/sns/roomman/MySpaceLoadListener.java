/*
 * Load-more callback for a MySpaceView whose onComplete is empty, so finishing a load starts no
 * further request.
 */
package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.ui.ActionCallback;

final class MySpaceLoadListener implements ActionCallback {
	MySpaceLoadListener(MySpaceView mySpaceView) {
		this.owner = mySpaceView;
	}

	final MySpaceView owner;

	@Override
	public final void onComplete() {
	}
}
