/*
 * Keeps a third EditText showing the integer sum of two input fields, recomputed after each change
 * to either input. Every read goes through parseCount, which turns rejected text into 0, so each
 * edit ends with total being rewritten.
 */
package obtenix.app.com.livecencius.o;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TurkeyTotalCalculator {
   public void linkSums(final EditText first, final EditText second, final EditText total) {
        first.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                int a = 0, b = 0;
                // Whitespace-only text passes this test and reaches parseCount as an empty string,
                // counting as 0. Example: first "12" and second "x" give total "12".
                if (s.length() > 0) {
                    if (second.getText().toString().trim().length() > 0)
                        b = parseCount(second);
                    // Non-integer or out-of-range text counts as 0, as parseCount reads it.
                    a = parseCount(first);
                    total.setText(String.valueOf(a + b));
                } else {
                    if (second.getText().toString().trim().length() > 0)
                        b = parseCount(second);
                    total.setText(String.valueOf(b));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        second.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                int a = 0, b = 0;
                if (s.length() > 0) {
                    if (first.getText().toString().trim().length() > 0)
                        a = parseCount(first);
                    b = parseCount(second);
                    total.setText(String.valueOf(a + b));
                } else {
                    if (first.getText().toString().trim().length() > 0)
                        a = parseCount(first);
                    total.setText(String.valueOf(a));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Trims before parsing, so " 7 " reads as 7. Empty, non-numeric or out-of-range text yields 0
     * instead of throwing.
     */
    private static int parseCount(EditText field) {
        try {
            return Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
