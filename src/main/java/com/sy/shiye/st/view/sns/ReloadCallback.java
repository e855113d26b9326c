package com.sy.shiye.st.view.sns;

import com.sy.shiye.st.util.Task;

/**
 * Task hook that reloads the owning view's forum list.
 */
final class ReloadCallback implements Task{
	final SNSGroupChatingView groupId;

	ReloadCallback(SNSGroupChatingView this$0) {
		this.groupId = this$0;
	}

	@Override
	public final void execute() {
		groupId.reloadForumList();
	}
}
