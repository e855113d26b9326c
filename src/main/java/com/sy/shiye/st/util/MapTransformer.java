/*
 * Takes one raw HashMap and returns a HashMap; implementers define the mapping.
 */
package com.sy.shiye.st.util;

import java.util.HashMap;

public interface MapTransformer {
	public HashMap transform(HashMap map);
}
