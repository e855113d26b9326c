/*
 * Supplies a raw HashMap of extras to whoever holds this callback.
 */
package com.sy.shiye.st.util;

import java.util.HashMap;

public interface ExtrasSupplier {
    HashMap getExtras();
}
