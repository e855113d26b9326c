/*
 * Keeps the grid view of one SNSChatingIdeaAdapter child row so the row can be reused.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.GridView;

public class SnsChatingIdeaGridHolder {

    private final SNSChatingIdeaAdapter adapter;

    GridView gridView;

    public SnsChatingIdeaGridHolder(SNSChatingIdeaAdapter adapter) {
        this.adapter = adapter;
    }

}
