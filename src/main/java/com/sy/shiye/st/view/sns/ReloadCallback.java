/*
 * Task whose execute calls reloadForumList on the group chat view passed in at construction.
 */
package com.sy.shiye.st.view.sns;

import com.sy.shiye.st.util.Task;

final class ReloadCallback implements Task{
	final SNSGroupChatingView groupView;

	ReloadCallback(SNSGroupChatingView groupView) {
		this.groupView = groupView;
	}

	@Override
	public final void execute() {
		groupView.reloadForumList();
	}
}
