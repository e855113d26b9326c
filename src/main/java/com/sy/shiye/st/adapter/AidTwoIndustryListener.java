/*
 * Click handler for one row of AidTwoAdapter: it reads that row's "logoId" from the adapter's
 * array and then has the adapter either cancel or add the industry with that id.
 */
package com.sy.shiye.st.adapter;

import android.view.View;

import com.sy.shiye.st.util.JsonHelper;

final class AidTwoIndustryListener implements View.OnClickListener {
   final AidTwoAdapter adapter;
   private final int position;
   private final String checkedFlag;

   AidTwoIndustryListener(AidTwoAdapter adapter, int position, String checkedFlag) {
      super();
      this.adapter = adapter;
      this.position = position;
      this.checkedFlag = checkedFlag;
   }

   public final void onClick(View view) {
      String id = JsonHelper.getStringAt(this.adapter.array, "logoId", this.position);
      // Only the exact string "1" means the row is already checked and so cancels. Any other flag,
      // including null, adds.
      if ("1".equals(this.checkedFlag)) {
         this.adapter.cancelIndustry(true, id, this.position);
      } else {
         this.adapter.addIndustry(true, id, this.position);
      }
   }
}
