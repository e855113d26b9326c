package com.sy.shiye.st.activity;

import android.view.View;

final class ShareHolderCloseListener
    implements android.view.View.OnClickListener
{
    final GeneralShareHolderActivity activity;

    ShareHolderCloseListener(GeneralShareHolderActivity generalshareholderactivity)
    {
        activity = generalshareholderactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Closes without overriding the transition.
        activity.finish();
    }
}
