/*
 * Orders name-value pairs by name for request signing, returning 1 when the first name is greater
 * than or equal to the second and -1 otherwise, never 0.
 */
package com.sy.shiye.st.util;

import java.util.Comparator;

import org.apache.http.NameValuePair;

final class NameValuePairComparator implements Comparator {
	public final int compare(Object obj1, Object obj2) {
		NameValuePair param1 = (NameValuePair) obj1;
		NameValuePair param2 = (NameValuePair) obj2;

		if (param1.getName().compareTo(param2.getName()) >= 0) {
			return 1;
		} else {
			return -1;
		}
	}
}
