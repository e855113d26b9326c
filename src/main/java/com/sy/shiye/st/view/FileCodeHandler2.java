/*
 * Stores the "fileCode" string from each message's bundle as the owner's selected group, or null
 * if the key is missing.
 */
package com.sy.shiye.st.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class FileCodeHandler2 extends Handler {
	final GroupSelectDialog owner;

	FileCodeHandler2(GroupSelectDialog owner) {
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		Bundle b = msg.getData();
		this.owner.fileCode =  b.getString("fileCode");
	}
}
