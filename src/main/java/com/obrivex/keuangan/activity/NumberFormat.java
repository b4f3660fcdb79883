package com.obrivex.keuangan.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * Groups the digits of an amount field by thousands while the user types. Savers strip ',' and
 * '.' before parsing.
 */
public class NumberFormat implements TextWatcher {

    private final EditText editText;
    private final DecimalFormat format = new DecimalFormat("#,###");

    public NumberFormat(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[,.]", "");
        if (digits.isEmpty()) {
            return;
        }
        editText.removeTextChangedListener(this);
        try {
            String grouped = format.format(Long.parseLong(digits));
            editText.setText(grouped);
            editText.setSelection(grouped.length());
        } catch (NumberFormatException e) {
            // Not a number: leave the text as typed.
        }
        editText.addTextChangedListener(this);
    }
}
