/*
 * Turns the second seek bar's progress into an index into the second option list and stores it in
 * the adapter's shared currentSeekIndex2. It then redraws the option labels and the formula text
 * through SeekBarListener's static helpers. Only a move made by the user sets the adapter's
 * isChange flag, which DismissListener reads when the dialog closes. When a drag ends, the thumb
 * snaps onto the chosen option.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.widget.SeekBar;
import android.widget.TextView;

import com.sy.shiye.st.ui.MySeekBar;

/**
 * Moves the second parameter between its options, as SeekBarListener does for the first.
 */
final class SeekBar2Listener implements SeekBar.OnSeekBarChangeListener {
    final BigDataAddAdapter adapter;
    private final String policyFormula;
    private final String[] parameterList2;
    private final TextView formulaText;
    private final String[] parameterList1;
    private final TextView[] labels;
    private final MySeekBar seekBar;

    SeekBar2Listener(BigDataAddAdapter adapter, String policyFormula, String[] parameterList2,
            TextView formulaText, String[] parameterList1, TextView[] labels, MySeekBar seekBar) {
        this.adapter = adapter;
        this.policyFormula = policyFormula;
        this.parameterList2 = parameterList2;
        this.formulaText = formulaText;
        this.parameterList1 = parameterList1;
        this.labels = labels;
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Rounds to the nearest multiple of ten. Progress 37 gives (37 + 5) / 10 = 4, and any
        // index past the end is clamped to the last option.
        adapter.currentSeekIndex2 = SeekBarListener.indexOf(progress, parameterList2);
        if (fromUser) {
            adapter.isChange = true;
        }
        SeekBarListener.showOption(seekBar, labels, parameterList2, adapter.currentSeekIndex2);
        // The formula reads both shared indexes, so it also shows the first parameter's current
        // choice.
        SeekBarListener.showFormula(adapter, formulaText, policyFormula, parameterList1, parameterList2);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        // Index 4 sets progress 40. If that changes the progress, onProgressChanged runs again
        // with fromUser false, so isChange is left as it was.
        bar.setProgress(adapter.currentSeekIndex2 * 10);
    }
}
