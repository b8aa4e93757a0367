/*
 * Keeps a third EditText showing the integer sum of two numeric EditText inputs, recomputed after
 * each edit of either input. Each public method attaches one TextWatcher to each input, and only
 * afterTextChanged does work: it re-reads both fields, counts a blank field as 0 and writes the
 * result with setText. The watchers sit only on the two inputs, so writing the total never
 * re-enters them. The object keeps no state of its own; everything lives in the three views
 * captured by the listeners, and calling a method again adds a further pair of watchers instead of
 * replacing the first pair.
 */
package obtenix.app.com.livecencius.c;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DonkeyTotalsWatcher {
    // Keeps totalField equal to the sum of field1 and field2
    public void bindTwoFieldSum(final EditText field1, final EditText field2, final EditText totalField) {
        // Each input gets its own watcher, and each one recomputes from both fields rather than
        // adjusting the old total, so the order of edits does not matter.
        field1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A NumberFormatException from any parse skips the setText, so the total keeps its
                // last value; besides very large numbers, this also happens for text such as "12a"
                // or a lone "-".
                try {
                // This tests the untrimmed length while the parse below trims: a field1 holding
                // only spaces takes this branch, parseInt("") throws, and the total is left as it
                // was rather than showing field2 alone.
                if (editable.length() > 0) {
                    int field2Value = 0;
                    // A blank field2 counts as 0: field1 "5" with field2 "" gives "5", and with
                    // field2 "7" gives "12".
                    if (field2.getText().toString().trim().length() > 0) {
                        field2Value = Integer.parseInt(field2.getText().toString().trim());
                    }
                    int field1Value = Integer.parseInt(field1.getText().toString().trim());

                    // Plain int addition, so 2147483647 plus 1 wraps to -2147483648 instead of
                    // throwing.
                    totalField.setText(String.valueOf(field2Value + field1Value));
                } else {
                    // field1 was emptied, so the total falls back to field2 alone: "7" shows "7",
                    // and an empty field2 shows "0".
                    int field2Value = 0;
                    if (field2.getText().toString().trim().length() > 0) {
                        field2Value = Integer.parseInt(field2.getText().toString().trim());
                    }

                    totalField.setText(String.valueOf(field2Value));
                }

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Same logic with the roles swapped: field1 is the optional operand, read as 0 when blank,
        // and field2 is the field just edited and must parse.
        field2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                if (editable.length() > 0) {
                    int field1Value = 0;
                    if (field1.getText().toString().trim().length() > 0) {
                        field1Value = Integer.parseInt(field1.getText().toString().trim());
                    }
                    int fiel2Value = Integer.parseInt(field2.getText().toString().trim());

                    totalField.setText(String.valueOf(field1Value + fiel2Value));
                } else {
                    int field1Value = 0;
                    if (field1.getText().toString().trim().length() > 0) {
                        field1Value = Integer.parseInt(field1.getText().toString().trim());
                    }

                    // Emptying field2 shows field1 alone, or "0" when both inputs are empty.
                    totalField.setText(String.valueOf(field1Value));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
    }

    // Keeps totalField equal to the sum of field1 and field2
    public void bindTwoFieldSumAlt(final EditText field1, final EditText field2, final EditText totalField) {
        // Installs the same two watchers as bindTwoFieldSum, with identical parsing, blank
        // handling and exception handling, so both methods give the same total for the same input.
        field1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                if (editable.length() > 0) {
                    int field2Value = 0;
                    if (field2.getText().toString().trim().length() > 0) {
                        field2Value = Integer.parseInt(field2.getText().toString().trim());
                    }
                    int field1Value = Integer.parseInt(field1.getText().toString().trim());

                    totalField.setText(String.valueOf(field2Value + field1Value));
                } else {
                    int field2Value = 0;
                    if (field2.getText().toString().trim().length() > 0) {
                        field2Value = Integer.parseInt(field2.getText().toString().trim());
                    }
                    totalField.setText(String.valueOf(field2Value));
                }

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        field2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                if (editable.length() > 0) {
                    int field1Value = 0;
                    if (field1.getText().toString().trim().length() > 0) {
                        field1Value = Integer.parseInt(field1.getText().toString().trim());
                    }
                    int fiel2Value = Integer.parseInt(field2.getText().toString().trim());

                    totalField.setText(String.valueOf(field1Value + fiel2Value));
                } else {
                    int field1Value = 0;
                    if (field1.getText().toString().trim().length() > 0) {
                        field1Value = Integer.parseInt(field1.getText().toString().trim());
                    }

                    totalField.setText(String.valueOf(field1Value));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
    }
}
