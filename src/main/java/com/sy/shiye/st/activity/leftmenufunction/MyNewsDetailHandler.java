/*
 * Message handler for MyNewsDetailActivity: what 0 shows headerLayout, and what 1 sets hintView to
 * a "can still enter N characters" text with paragraphIndex as N. Other codes do nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MyNewsDetailHandler extends Handler {

    final MyNewsDetailActivity activity;

    MyNewsDetailHandler(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.headerLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.hintView.setText("还可以输入" + activity.paragraphIndex + "字");
                break;
        }
    }
}
