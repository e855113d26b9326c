/*
 * Callback taking one raw HashMap and returning nothing; implementers define its use.
 */
package com.sy.shiye.st.util;

import java.util.HashMap;

public interface MapConsumer {
	public void accept(HashMap map);
}
