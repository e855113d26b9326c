package com.sy.shiye.st.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class RegisterIndustryConfirmListener implements android.view.View.OnClickListener {
    final RegisterAllIndustryActivity activity;

    RegisterIndustryConfirmListener(RegisterAllIndustryActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("logoIds", activity.selectedIds);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
