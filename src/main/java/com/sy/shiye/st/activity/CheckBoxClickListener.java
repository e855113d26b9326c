/*
 * Keeps the owning RegisterIndustryActivity's selectedIds in step with one industry checkbox: it
 * adds the item's logoId when checked and removes it when unchecked.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.widget.CheckBox;

import java.util.HashMap;

final class CheckBoxClickListener implements View.OnClickListener {
    final RegisterIndustryActivity.AidOneAdapter adapter;
    private final HashMap item;

    CheckBoxClickListener(RegisterIndustryActivity.AidOneAdapter adapter, HashMap item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The owner comes from the view's context, so the checkbox must be inflated with that
        // activity as its context or the cast fails.
        RegisterIndustryActivity owner = (RegisterIndustryActivity) view.getContext();
        if (((CheckBox) view).isChecked()) {
            // The contains check keeps ids unique, so DoneClickListener never joins one twice.
            if (!owner.selectedIds.contains(item.get("logoId")))
                owner.selectedIds.add(item.get("logoId"));
        } else {
            owner.selectedIds.remove(item.get("logoId"));
        }
    }
}
