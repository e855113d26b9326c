/*
 * Touch listener for one pie legend button that toggles its slice's label. On finger-up it flips
 * that slice's state field on the owner between 2 (label shown, open icon) and 1 (label hidden,
 * closed icon), updates the pie board to match and redraws it. The down event is consumed with no
 * change so the up event reaches this listener; any other action returns false.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class PieToggleListener implements View.OnTouchListener {
	PieToggleListener(PieBoardView owner, int index, ImageButton button) {

		this.owner = owner;
		this.index = index;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean consumed = true;
		// Move and cancel events reach the else branch and return false. Down is consumed with no
		// change.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				System.out.println("f = " + index);
				// Every case repeats the same toggle on its own state field and label index. Cases
				// 3 to 5 only matter when more than three legend entries exist.
				switch (index) {
				case 0:
					if (owner.firstState == 1) {
						owner.firstState = 2;
						this.button.setImageResource(R.drawable.round_open);
						owner.pieBoard.setShowLabelByIndex(0, true);
					} else {
						owner.firstState = 1;
						this.button.setImageResource(R.drawable.round_close);
						owner.pieBoard.setShowLabelByIndex(0, false);
					}
					break;
				case 1:
					if (owner.secondState == 1) {
						owner.secondState = 2;
						this.button.setImageResource(R.drawable.round_open);
						owner.pieBoard.setShowLabelByIndex(1, true);
					} else {
						owner.secondState = 1;
						this.button.setImageResource(R.drawable.round_close);
						owner.pieBoard.setShowLabelByIndex(1, false);
					}
					break;
				case 2:
					if (owner.thirdState == 1) {
						owner.thirdState = 2;
						this.button.setImageResource(R.drawable.round_open);
						owner.pieBoard.setShowLabelByIndex(2, true);
					} else {
						owner.thirdState = 1;
						this.button.setImageResource(R.drawable.round_close);
						owner.pieBoard.setShowLabelByIndex(2, false);
					}
					break;
				case 3:
					if (owner.fourthState == 1) {
						owner.fourthState = 2;
						this.button.setImageResource(R.drawable.round_open);
						owner.pieBoard.setShowLabelByIndex(3, true);
					} else {
						owner.fourthState = 1;
						this.button.setImageResource(R.drawable.round_close);
						owner.pieBoard.setShowLabelByIndex(3, false);
					}
					break;
				case 4:
					if (owner.fifthState == 1) {
						owner.fifthState = 2;
						this.button.setImageResource(R.drawable.round_open);
						owner.pieBoard.setShowLabelByIndex(4, true);
					} else {
						owner.fifthState = 1;
						this.button.setImageResource(R.drawable.round_close);
						owner.pieBoard.setShowLabelByIndex(4, false);
					}
					break;
				case 5:
					if (owner.sixthState == 1) {
						owner.sixthState = 2;
						this.button.setImageResource(R.drawable.round_open);
						owner.pieBoard.setShowLabelByIndex(5, true);
					} else {
						owner.sixthState = 1;
						this.button.setImageResource(R.drawable.round_close);
						owner.pieBoard.setShowLabelByIndex(5, false);
					}
					break;
				default:
					break;
				}
				// The board is redrawn after every finger-up, even for an index that no case
				// matches.
				owner.pieBoard.postInvalidate();
			} else {
				consumed = false;
			}
		}

		return consumed;

	}

	final PieBoardView owner;
	private final int index;
	private final ImageButton button;
}
