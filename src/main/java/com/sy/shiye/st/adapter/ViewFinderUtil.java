/*
 * Returns the ViewFinder kept in a view's tag, creating and storing a new one when the tag is null
 * or holds anything else.
 */
package com.sy.shiye.st.adapter;

import android.view.View;

public final class ViewFinderUtil {
    public static ViewFinder getViewFinder(View view) {
        ViewFinder finder;
        Object tag = view.getTag();
        // Any other tag is overwritten, so the view's tag must not be needed for anything else.
        if ((tag == null) || (!(tag instanceof ViewFinder))) {
            finder = new ViewFinder();
            view.setTag(finder);
        } else {
            finder = (ViewFinder) tag;
        }
        return finder;
    }
}
