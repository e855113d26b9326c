/*
 * Removes the condition at index from gridList. Before that, it clears the "isAdd" flag on the
 * first pageList entry with the same condition_name. Message 6 is sent to the activity handler
 * when a flag was cleared, and message 7 after the removal.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import java.util.HashMap;

final class RemoveConditionTask implements Runnable {
    private final int index;
    final OwnPolicyHandler owner;

    RemoveConditionTask(OwnPolicyHandler ownPolicyHandler, int index) {
        this.owner = ownPolicyHandler;
        this.index = index;
    }

    @Override
    public final void run() {
        // Clear the "added" flag on the matching condition before removing it
        int i = 0;
        // The loop stops at the first matching name. If no entry matches, message 6 is not sent,
        // but the removal and message 7 still happen.
        while (i < this.owner.activity.pageList.size()) {
            if (((String) ((HashMap) this.owner.activity.pageList.get(i)).get("condition_name")).equals(((HashMap) this.owner.activity.gridList.get(this.index)).get("condition_name"))) {
                ((HashMap) this.owner.activity.pageList.get(i)).put("isAdd", "0");
                this.owner.activity.handler.sendEmptyMessage(6);
                break;
            }
            i++;
        }
        // The removal comes after the search because the search reads gridList at this same index.
        this.owner.activity.gridList.remove(this.index);
        this.owner.activity.handler.sendEmptyMessage(7);
    }
}
