/*
 * Keeps a result field showing the integer sum of two input fields, recomputed from both fields'
 * current text whenever either one changes. Each input gets a TextWatcher whose afterTextChanged
 * counts a blank partner field as 0 and writes the total with setText. Nothing is stored between
 * edits, and the result stays untouched until one of the inputs is first edited.
 */
package obtenix.app.com.livecencius.camel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TotalLinker {

    // Keeps resultSet showing the sum of the two input fields
    public void linkSum(final EditText eText1, final EditText eText2, final EditText resultSet) {
        eText1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                // Uses the untrimmed length, so spaces-only text enters this branch. parseInt then
                // fails on the trimmed "" and the total stays as it was.
                if (s.length() > 0) {
                    int num2 = 0;
                    if (eText2.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    // Example: "4" and "9" give 13. int addition wraps past 2147483647 instead of
                    // throwing.
                    int sum = num2 + Integer.parseInt(eText1.getText().toString().trim());

                    resultSet.setText(String.valueOf(sum));

                } else {
                    // Clearing this field leaves just the other field's value, or 0 when both are
                    // blank.
                    int num2 = 0;
                    if (eText2.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText2.getText().toString().trim());
                    }
                    int sum = num2;
                    resultSet.setText(String.valueOf(sum));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Same computation started from the second field, so the result does not depend on which
        // field was edited last.
        eText2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                if (s.length() > 0) {
                    int num2 = 0;
                    if (eText1.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText1.getText().toString().trim());
                    }

                    int sum = num2 + Integer.parseInt(eText2.getText().toString().trim());

                    resultSet.setText(String.valueOf(sum));

                } else {
                    int num2 = 0;
                    if (eText1.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText1.getText().toString().trim());
                    }
                    int sum = num2;
                    resultSet.setText(String.valueOf(sum));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
    }
}
