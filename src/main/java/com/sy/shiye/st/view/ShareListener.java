/*
 * Declares no methods, so implementing it adds no behaviour or contract.
 */
package com.sy.shiye.st.view;

public interface ShareListener {
}
