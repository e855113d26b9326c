/*
 * Caches findViewById results by view id, so repeated lookups of one id avoid searching the view
 * tree again.
 */
package com.sy.shiye.st.adapter;

import android.view.View;

import java.util.HashMap;

public final class ViewFinder {
    private HashMap viewCache = new HashMap();

    public final View findView(int id, View parentView) {
        View found = (View) this.viewCache.get(Integer.valueOf(id));

        // The cache key ignores parentView, so one finder must serve only one parent. A null
        // result is stored but searched again on the next call.
        if (found == null) {
            found = parentView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), found);
        }

        return found;
    }
}
