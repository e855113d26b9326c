package com.sy.shiye.st.view.popup;

/**
 * The type of a field that BigDataOwnPolicyActivity declares; no file calls a member of it.
 */
public class ConfirmView {
}
