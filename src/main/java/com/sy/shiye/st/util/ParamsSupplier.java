/*
 * Supplies a raw HashMap of request parameters when asked.
 */
package com.sy.shiye.st.util;

import java.util.HashMap;

public interface ParamsSupplier {
    HashMap getParams();
}
