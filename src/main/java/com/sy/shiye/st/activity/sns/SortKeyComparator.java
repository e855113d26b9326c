package com.sy.shiye.st.activity.sns;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders row maps ascending by their "sort_key" string. Equal keys give 0, and a row without the
 * key throws.
 */
final class SortKeyComparator implements Comparator {
    final SNSChatingIdeaActivity activity;

    SortKeyComparator(SNSChatingIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object first, Object second) {
        HashMap hashmap1 = (HashMap) first;
        HashMap hashmap2 = (HashMap) second;
        String sn1 = ((String) hashmap1.get("sort_key")).toString();
        String sn2 = ((String) hashmap2.get("sort_key")).toString();

        int rc = sn1.compareTo(sn2);
        return rc;
    }
    
}
