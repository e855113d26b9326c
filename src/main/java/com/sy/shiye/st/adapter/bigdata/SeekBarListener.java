package com.sy.shiye.st.adapter.bigdata;

import android.text.Html;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MySeekBar;

/**
 * Moves the first parameter between its options, 10 progress units an option: the chosen value
 * shows on the thumb instead of under the bar, and the formula text shows it in place of [arg1].
 */
final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BigDataAddAdapter adapter;
    private final String policyFormula;
    private final String[] parameterList2;
    private final TextView formulaText;
    private final String[] parameterList1;
    private final TextView[] labels;
    private final MySeekBar seekBar;

    SeekBarListener(BigDataAddAdapter adapter, String policyFormula, String[] parameterList2,
            TextView formulaText, String[] parameterList1, TextView[] labels, MySeekBar seekBar) {
        this.adapter = adapter;
        this.policyFormula = policyFormula;
        this.parameterList2 = parameterList2;
        this.formulaText = formulaText;
        this.parameterList1 = parameterList1;
        this.labels = labels;
        this.seekBar = seekBar;
    }

    /** The option index nearest to the progress. */
    static int indexOf(int progress, String[] options) {
        int index = (progress + 5) / 10;
        return index < options.length ? index : options.length - 1;
    }

    /** Marks the chosen option: its label hides and its value shows on the thumb. */
    static void showOption(MySeekBar seekBar, TextView[] labels, String[] options, int index) {
        for (int i = 0; i < options.length && i < labels.length; i++) {
            labels[i].setVisibility(i == index ? View.INVISIBLE : View.VISIBLE);
        }
        seekBar.SetValue(options[index]);
    }

    /** The formula with the chosen values in place of [arg1] and [arg2]. */
    static void showFormula(BigDataAddAdapter adapter, TextView formulaText, String policyFormula,
            String[] parameterList1, String[] parameterList2) {
        String font = "<font color=" + ChartUtils.getSkinColorId(adapter.mContext, "_ipo_ps_toptc") + "><b><big>";
        String text = policyFormula.replace("[arg1]", font + parameterList1[adapter.currentSeekIndex1] + "</big></b></font>");
        if (adapter.currentSeekIndex2 < parameterList2.length) {
            text = text.replace("[arg2]", font + parameterList2[adapter.currentSeekIndex2] + "</big></b></font>");
        }
        formulaText.setText(Html.fromHtml(text));
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        adapter.currentSeekIndex1 = indexOf(progress, parameterList1);
        if (fromUser) {
            adapter.isChange = true;
        }
        showOption(seekBar, labels, parameterList1, adapter.currentSeekIndex1);
        showFormula(adapter, formulaText, policyFormula, parameterList1, parameterList2);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        bar.setProgress(adapter.currentSeekIndex1 * 10);
    }
}
