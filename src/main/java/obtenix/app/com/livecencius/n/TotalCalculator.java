/*
 * Keeps a third EditText showing the integer sum of two input fields, recalculated after every
 * edit to either input. Each input gets a TextWatcher that rereads both fields, counts a blank
 * other field as 0 and writes the result into total. linkSums and linkSumsAlt attach identical
 * watchers. Text that Integer.parseInt rejects makes the watcher stop before setText, so total
 * keeps its previous value.
 */
package obtenix.app.com.livecencius.n;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TotalCalculator {
    /**
     * Each call adds another pair of watchers, so calling it twice on the same fields makes every
     * edit write total twice.
     */
    public void linkSums(final EditText first, final EditText second, final EditText total) {
        first.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                try {
                int a = 0, b = 0;
                // s is the field just edited. Whitespace-only text passes this length test, but it
                // trims to an empty string that parseInt rejects, which leaves total unchanged.
                if (s.length() > 0) {
                    if (second.getText().toString().trim().length() > 0)
                        b = Integer.parseInt(second.getText().toString().trim());
                    a = Integer.parseInt(first.getText().toString().trim());
                    // Example: first "3" and second " 4 " give 3 + 4, so total shows "7". This is
                    // plain int addition, so 2147483647 plus 1 wraps to -2147483648.
                    total.setText(String.valueOf(a + b));
                } else {
                    // First field cleared: total falls back to the second field alone, such as
                    // "4", or to "0" when both fields are blank.
                    if (second.getText().toString().trim().length() > 0)
                        b = Integer.parseInt(second.getText().toString().trim());
                    total.setText(String.valueOf(b));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Only afterTextChanged recalculates; this hook and onTextChanged are left empty.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        second.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                try {
                int a = 0, b = 0;
                // This mirrors the first watcher with the roles swapped. The second field must
                // parse whenever it holds any characters, and the first counts as 0 when blank.
                if (s.length() > 0) {
                    if (first.getText().toString().trim().length() > 0)
                        a = Integer.parseInt(first.getText().toString().trim());
                    b = Integer.parseInt(second.getText().toString().trim());
                    total.setText(String.valueOf(a + b));
                } else {
                    if (first.getText().toString().trim().length() > 0)
                        a = Integer.parseInt(first.getText().toString().trim());
                    // Second field cleared: clearing "4" beside "3" leaves total showing "3".
                    total.setText(String.valueOf(a));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Attaches the same pair of watchers as linkSums, with the same parsing, fallback and
     * unchanged-on-bad-text rules.
     */
    public void linkSumsAlt(final EditText first, final EditText second, final EditText total) {
        first.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                try {
                int a = 0, b = 0;
                // Same test as in linkSums: a non-empty first field must parse, or the whole
                // recalculation is skipped.
                if (s.length() > 0) {
                    if (second.getText().toString().trim().length() > 0)
                        b = Integer.parseInt(second.getText().toString().trim());
                    a = Integer.parseInt(first.getText().toString().trim());
                    total.setText(String.valueOf(a + b));
                } else {
                    if (second.getText().toString().trim().length() > 0)
                        b = Integer.parseInt(second.getText().toString().trim());
                    total.setText(String.valueOf(b));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        second.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                try {
                int a = 0, b = 0;
                // As in linkSums, a blank first field counts as 0 and the second field must parse.
                if (s.length() > 0) {
                    if (first.getText().toString().trim().length() > 0)
                        a = Integer.parseInt(first.getText().toString().trim());
                    b = Integer.parseInt(second.getText().toString().trim());
                    total.setText(String.valueOf(a + b));
                } else {
                    if (first.getText().toString().trim().length() > 0)
                        a = Integer.parseInt(first.getText().toString().trim());
                    // Shows the first field's value alone, or "0" when both are blank.
                    total.setText(String.valueOf(a));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
}
