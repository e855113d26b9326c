/*
 * Declares one action with no arguments and no result, run through execute.
 */
package com.sy.shiye.st.util;

public interface Task {
	
	public void execute();
}
