package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

final class DetailHandler extends Handler {
    final HeadLineDetailActivity this$0;

    DetailHandler(HeadLineDetailActivity headLineDetailActivity) {
        this.this$0 = headLineDetailActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.this$0.headerLayout.setVisibility(0);
                return;
            case 1:
                this.this$0.inputCountText.setText("还可以输入" + this.this$0.fontSizeIndex + "字");
                return;
            default:
                return;
        }
    }
}
