package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.sy.shiye.st.util.ActivityNav;

import java.util.List;

/** Text watcher that handles @mentions, character countdown, and span formatting. */
final class MentionTextWatcher implements TextWatcher {
  /**
   * mentionTexts and mentionedUserIds are parallel lists, and their last entries belong to the
   * same mention.
   */
  final NewViewDetailActivity activity;
  
  MentionTextWatcher(NewViewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    if (s != null) {
      // The picker opens whenever the text ends in @, including after deleting back to a trailing
      // @. Request code 211 marks its result.
      if (s.toString().contains("@")
          && s.toString().lastIndexOf("@") == s.toString().length() - 1) {
        ActivityNav.startActivityForResultWithExtras(
            activity,
            new Intent(activity, ReplayUserListActivity.class),
            new String[] { "userId", "contentId", "moduleFlag" },
            new String[] { activity.replyToUserId, activity.contentId, "0" },
            false, 211);
      }
      
      // This is the count remaining under 200. For example, 185 characters leave 15. It goes
      // negative past 200.
      activity.replyCount = 200 - s.length();
      activity.detailHandler.sendEmptyMessage(1);
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Empty text has no last character to inspect.
    if (s.length() == 0) return;
    
    char lastChar = s.toString().charAt(s.length() - 1);
    
    // after == 0 means characters are being removed. Deleting a trailing space at the end of the
    // text removes the whole last mention as a unit.
    if (after == 0 && start + count == s.length() && " ".compareToIgnoreCase(String.valueOf(lastChar)) == 0) {
      if (activity.mentionTexts.size() > 0 && s.toString().lastIndexOf("@") >= 0) {
        // For "hi @abc " the suffix is "@abc ". It counts as that mention only if its length
        // matches.
        String suffix = s.toString().substring(s.toString().lastIndexOf("@"), s.toString().length());
        String lastMention = (String) activity.mentionTexts.get(activity.mentionTexts.size() - 1);
        
        if (suffix.length() == lastMention.length() && s.toString().contains(lastMention)) {
          // If the removed mention was the quoted user, the quote is dropped too.
          if (((String) activity.mentionedUserIds.get(activity.mentionedUserIds.size() - 1)).equals(activity.quotedUserId)) {
            activity.quotedUserId = "";
          }
          
          activity.mentionTexts.remove(activity.mentionTexts.size() - 1);
          activity.mentionedUserIds.remove(activity.mentionedUserIds.size() - 1);
          // Only the last occurrence of the mention text is removed.
          int cut = s.toString().lastIndexOf(lastMention);
          String cleaned = s.toString().substring(0, cut) + s.toString().substring(cut + lastMention.length());
          SpannableStringBuilder ssb = new SpannableStringBuilder(cleaned);
          
          // setText discards the old spans, so the remaining mentions are recoloured. Each span
          // covers only the first occurrence; a mention no longer in the text is skipped.
          for (String word : (List<String>) activity.mentionTexts) {
            ForegroundColorSpan fcs = new ForegroundColorSpan(
                activity.getResources().getColor(2131427332));
            int wordStart = cleaned.indexOf(word);
            int wordIndex = cleaned.indexOf(word);
            if (wordStart < 0) continue;
            ssb.setSpan(fcs, wordStart, word.length() + wordIndex, 33);
          }
          
          activity.commentInput.setText(ssb);
          activity.commentInput.setSelection(activity.commentInput.getText().toString().length());
        }
      }
    }
  }

  @Override
  public final void afterTextChanged(Editable s) { }
}
