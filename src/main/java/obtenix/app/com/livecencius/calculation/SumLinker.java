/*
 * Keeps a third text field showing the integer sum of two input fields. The sum is recomputed from
 * scratch whenever either input changes. Each method registers one TextWatcher on each input, and
 * only afterTextChanged does any work: it reads both fields' current text, counts a blank partner
 * field as 0, and writes the result with setText. Nothing is stored between edits, and resultSet
 * is not written until one of the inputs is first edited. linkSumAlt installs watchers with the
 * same logic as linkSum.
 */
package obtenix.app.com.livecencius.calculation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class SumLinker {

    // Keeps resultSet showing the sum of the two input fields
    public void linkSum(final EditText eText1, final EditText eText2, final EditText resultSet) {
        // Watcher on the first field. It re-reads the second field on every change instead of
        // caching it, so edits made in either order give the same total.
        eText1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-numeric text also makes parseInt throw NumberFormatException and lands in
                // the catch below. Examples are "12a" or a lone "-". resultSet then keeps its
                // previous value until the input parses again.
                try {
                // The test uses the untrimmed length, so a field holding only spaces takes this
                // branch. Trimming then yields "", parseInt throws, and the total is left
                // unchanged.
                if (s.length() > 0) {
                    int num2 = 0;
                    if (eText2.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    // int addition wraps on overflow: 2147483647 plus 1 shows -2147483648. Only a
                    // single field that is itself out of range reaches the catch.
                    int sum = num2 + Integer.parseInt(eText1.getText().toString().trim());

                    resultSet.setText(String.valueOf(sum));

                } else {
                    // With the first field cleared, the total is just the second field. For
                    // example, "" and "7" give 7, and two blank fields give 0.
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

        // Mirror of the first watcher with the two inputs' roles swapped. Typing "5" here while
        // the first field holds "12" shows 17.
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
                // Same untrimmed check as the first watcher, so spaces-only text in the second
                // field leaves the total unchanged instead of counting as 0.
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

    /**
     * Registers the same two watchers as linkSum. Calling both methods, or either one twice, on
     * the same fields adds duplicate watchers that each write the same total.
     */
    public void linkSumAlt(final EditText eText1, final EditText eText2, final EditText resultSet) {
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
                if (s.length() > 0) {
                    int num2 = 0;
                    if (eText2.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    int sum = num2 + Integer.parseInt(eText1.getText().toString().trim());

                    resultSet.setText(String.valueOf(sum));

                } else {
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
