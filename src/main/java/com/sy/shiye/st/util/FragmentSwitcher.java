/*
 * Hides lastFrag and shows currentFrag in container r_id, adding it on first use, then commits the
 * transaction; when both are the same fragment nothing happens, not even a commit.
 */
package com.sy.shiye.st.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public final class FragmentSwitcher {
	public static void switchFragment(Fragment lastFrag, Fragment currentFrag,
			FragmentTransaction transaction, int r_id) {
		if (lastFrag != currentFrag) {
			if (!currentFrag.isAdded()) {
				transaction.hide(lastFrag).add(r_id, currentFrag).commit();
			} else {
				transaction.hide(lastFrag).show(currentFrag).commit();
			}
		}
	}
}
