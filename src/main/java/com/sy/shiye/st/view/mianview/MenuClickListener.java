/*
 * Handles taps on the home menu entries, with one listener per fixed index. Indexes 0 to 4 open
 * feature screens, and 5 opens the VIP payment screen for request code 224 with requetType
 * "1,2,3,4". Index 6 launches the companion app or its store page, and any other index does
 * nothing.
 */
package com.sy.shiye.st.view.mianview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMainActivity;
import com.sy.shiye.st.activity.homepage.idea.IdeaThemeActivity;
import com.sy.shiye.st.activity.homepage.money.MoneyLCActivity;
import com.sy.shiye.st.activity.homepage.news.NowNewsActivity;
import com.sy.shiye.st.activity.homepage.us.USStockActivity;
import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.ActivityNav;

import java.io.File;

final class MenuClickListener
implements View.OnClickListener {
    final HomePageView homeView;
    /**
     * Set at construction and final, so a listener always acts for the same menu entry.
     */
    private final int menuIndex;

    MenuClickListener(HomePageView view, int index) {
        this.homeView = view;
        this.menuIndex = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.menuIndex) {
            case 0: {
                ActivityNav.startActivity(this.homeView.mContext, new Intent(this.homeView.mContext, AshareIndexMainActivity.class), false);
                // The transition override must follow the launch immediately, as Android requires,
                // for the given enter and exit animations to replace the default; all six screen
                // cases use the same pair.
                this.homeView.mContext.overridePendingTransition(2130968580, 2130968586);
                return;
            }
            case 1: {
                ActivityNav.startActivity(this.homeView.mContext, new Intent(this.homeView.mContext, NowNewsActivity.class), false);
                this.homeView.mContext.overridePendingTransition(2130968580, 2130968586);
                return;
            }
            case 2: {
                ActivityNav.startActivity(this.homeView.mContext, new Intent(this.homeView.mContext, IdeaThemeActivity.class), false);
                this.homeView.mContext.overridePendingTransition(2130968580, 2130968586);
                return;
            }
            case 3: {
                ActivityNav.startActivity(this.homeView.mContext, new Intent(this.homeView.mContext, MoneyLCActivity.class), false);
                this.homeView.mContext.overridePendingTransition(2130968580, 2130968586);
                return;
            }
            case 4: {
                ActivityNav.startActivity(this.homeView.mContext, new Intent(this.homeView.mContext, USStockActivity.class), false);
                this.homeView.mContext.overridePendingTransition(2130968580, 2130968586);
                return;
            }
            case 5: {
                ActivityNav.startActivityForResultWithExtras(this.homeView.mContext, new Intent(this.homeView.mContext, VipPayActivity.class), new String[]{"requetType"}, new String[]{"1,2,3,4"}, false, 224);
                this.homeView.mContext.overridePendingTransition(2130968580, 2130968586);
                return;
            }
            default: {
                // Index 6 is the only value reaching here that acts; index 7, for example, returns
                // with no effect.
                if (this.menuIndex != 6) return;
                // The home view's activity serves for the package checks, the preference reads and
                // both launches.
                Context context = this.homeView.mContext;
                // launch the companion app with the login data if installed and signed with this app's key, otherwise open its store page
                if (new File(new StringBuilder("/data/data/").append("com.shiye.xxsy").toString()).exists()
                        && context.getPackageManager().checkSignatures(context.getPackageName(), "com.shiye.xxsy") == PackageManager.SIGNATURE_MATCH) {
                    // The launch intent can be null even when the package is present and signed
                    // with the same key, for example when it has no launcher activity; the code
                    // then falls through to the store page.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.shiye.xxsy");
                    if (intent != null) {
                        // The stored password, the email (sent as "phone"), the login flag and the
                        // user ID travel in a "userInfo" bundle, with isLoginFlag set to "1".
                        Bundle bundle = new Bundle();
                        bundle.putString("pwd", SharedPrefsUtil.getString2(context.getApplicationContext(), "USER_INFO", "USER_PWD"));
                        bundle.putString("phone", SharedPrefsUtil.getString2(context.getApplicationContext(), "USER_INFO", "USER_EMAIL"));
                        bundle.putString("loginFlag", SharedPrefsUtil.getString2(context.getApplicationContext(), "USER_INFO", "LOGIN_FLAG"));
                        bundle.putString("userId", SharedPrefsUtil.getString2(context.getApplicationContext(), "USER_INFO", "USER_ID"));
                        intent.putExtra("userInfo", bundle);
                        intent.putExtra("isLoginFlag", "1");
                        context.startActivity(intent);
                        return;
                    }
                }
                // The fallback is an ACTION_VIEW intent for the web page; FLAG_ACTIVITY_NEW_TASK
                // starts it in its own task.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.shiye.xxsy"));
                context.startActivity(intent);
            }
        }
    }
}
