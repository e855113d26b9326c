/*
 * Click handler on the guide pages that opens LoginActivity through ActivityNav with the flag set
 * to true, the same flag used when the profile screen moves to MainTabActivity.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class GuideLoginClickListener
    implements android.view.View.OnClickListener
{
    final GuidePagerActivity activity;

    GuideLoginClickListener(GuidePagerActivity guidepageractivity)
    {
        activity = guidepageractivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, LoginActivity.class);
        ActivityNav.startActivity(activity, intent, true);
    }
}
