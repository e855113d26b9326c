/*
 * Opens SnsAnswerEditActivity for an SNSAnswerView's room when clicked, passing room ids and a
 * score string as extras and waiting for a result under request code 216.
 */
package com.sy.shiye.st.view.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.sns.SnsAnswerEditActivity;
import com.sy.shiye.st.util.ActivityNav;

final class AnswerEditClickListener implements View.OnClickListener {
   final SNSAnswerView answerView;

   AnswerEditClickListener(SNSAnswerView answerView) {
      this.answerView = answerView;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.answerView.mContext, SnsAnswerEditActivity.class);
      String[] keys = new String[]{"flag", "roomManId", "roomId", "spendScore"};
      // Values pair with keys by index, so the "spendScore" extra takes answerView.title, which
      // AnswerWithScoreParser fills from the response's spendScore field.
      String[] values = new String[]{"2", this.answerView.roomManId, this.answerView.roomJid, this.answerView.title};
      ActivityNav.startActivityForResultWithExtras(this.answerView.mContext, intent, keys, values, false, 216);
   }
}
