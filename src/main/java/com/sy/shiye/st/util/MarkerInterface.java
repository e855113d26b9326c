/*
 * Empty interface with no methods; implementing it only adds a type.
 */
package com.sy.shiye.st.util;

public abstract interface MarkerInterface {}
