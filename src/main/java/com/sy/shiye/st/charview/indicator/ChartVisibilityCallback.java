/*
 * When onDismissed is called, makes the backButton of the UsValuationClickListener's owner visible
 * again.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.View;
import com.sy.shiye.st.view.ShareDismissCallback;

final class ChartVisibilityCallback
  implements ShareDismissCallback
{
  final UsValuationClickListener show;

  ChartVisibilityCallback(UsValuationClickListener show)
  {
    this.show = show;
  }

  @Override
  public final void onDismissed()
  {
    this.show.owner.backButton.setVisibility(View.VISIBLE);
  }
}
