/*
 * Toggles a row's checkbox when the row is clicked and mirrors the new state in the activity's
 * selectedIds list of logoIds.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import java.util.HashMap;

final class IndustryItemClickListener implements View.OnClickListener {
    final RegisterAllIndustryActivity.AidOneAdapter adapter;
    private final HashMap item;
    private final IndustryViewHolder holder;

    IndustryItemClickListener(RegisterAllIndustryActivity.AidOneAdapter adapter, HashMap item, IndustryViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Inverts the current state, so one click on an unchecked row checks it and adds its
        // logoId.
        boolean checked = !holder.checkBox.isChecked();
        holder.checkBox.setChecked(checked);
        if (checked) {
            // The contains check keeps selectedIds free of duplicate ids when a row is checked
            // again.
            if (!adapter.allIndustryActivity.selectedIds.contains(item.get("logoId")))
                adapter.allIndustryActivity.selectedIds.add(item.get("logoId"));
        } else {
            adapter.allIndustryActivity.selectedIds.remove(item.get("logoId"));
        }
    }
}
