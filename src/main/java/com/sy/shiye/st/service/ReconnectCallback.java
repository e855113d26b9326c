/*
 * Task implementation that keeps a reference to the ReContectReciver it was created for.
 */
package com.sy.shiye.st.service;

import com.sy.shiye.st.util.Task;

final class ReconnectCallback implements Task {
	final ReContectReciver reciver;

	ReconnectCallback(ReContectReciver reciver) {		
		this.reciver=reciver;
	}

	@Override
	public void execute() {
	}

}
