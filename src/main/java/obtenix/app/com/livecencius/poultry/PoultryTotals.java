/*
 * Keeps a total EditText equal to the integer sum of three input fields, recomputing on every edit
 * to any of them. bindThreeInputTotal adds one TextWatcher per input; each re-reads all three
 * fields' current text, counts blank ones as 0 and writes the sum, so nothing is stored between
 * edits. Values already in the fields are summed only once one of them next changes.
 */
package obtenix.app.com.livecencius.poultry;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Stateless, so one instance can serve several field groups; every bind call adds new watchers on
 * top of any already attached.
 */
public class PoultryTotals {
    // Keeps total showing the sum of the three inputs whenever any of them changes.
    public void bindThreeInputTotal(final EditText inputOne, final EditText inputTwo, final EditText inputThree, final EditText total) {
        // Handles edits to inputOne; the other two fields are read fresh from their text each
        // time.
        inputOne.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                // When inputOne has text it is parsed without a blank check, so whitespace-only
                // text makes parseInt throw and the total stays as it was.
                if (s.length() > 0) {
                    int input_one_value = 0;
                    int input_two_value = 0;
                    int input_three_value = 0;
                    // Blank neighbours count as 0. Example: inputTwo "3", inputThree "" and
                    // inputOne typed as "10" give 10 + 3 + 0 = 13.
                    if (inputTwo.getText().toString().trim().length() > 0) {
                        input_two_value = Integer.parseInt(inputTwo.getText().toString().trim());
                    }
                    if (inputThree.getText().toString().trim().length() > 0) {
                        input_three_value = Integer.parseInt(inputThree.getText().toString().trim());
                    }
                    input_one_value = Integer.parseInt(inputOne.getText().toString().trim());

                    // Plain int addition, so sums past Integer.MAX_VALUE wrap to negative values
                    // without an error.
                    total.setText(String.valueOf(input_one_value + input_two_value + input_three_value));
                } else {
                    // With inputOne cleared, input_one_value stays 0, so the example above drops
                    // to 3.
                    int input_one_value = 0;
                    int input_two_value = 0;
                    int input_three_value = 0;
                    if (inputTwo.getText().toString().trim().length() > 0) {
                        input_two_value = Integer.parseInt(inputTwo.getText().toString().trim());
                    }
                    if (inputThree.getText().toString().trim().length() > 0) {
                        input_three_value = Integer.parseInt(inputThree.getText().toString().trim());
                    }
                    total.setText(String.valueOf(input_one_value + input_two_value + input_three_value));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Same scheme with inputTwo as the edited field and inputOne and inputThree read as
        // neighbours.
        inputTwo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                if (s.length() > 0) {
                    int input_one_value = 0;
                    int input_two_value = 0;
                    int input_three_value = 0;

                    if (inputOne.getText().toString().trim().length() > 0) {
                        input_one_value = Integer.parseInt(inputOne.getText().toString().trim());
                    }

                    if (inputThree.getText().toString().trim().length() > 0) {
                        input_three_value = Integer.parseInt(inputThree.getText().toString().trim());
                    }
                    // Any of the three parses can throw, and each does so before setText, so the
                    // total is never written from partly read fields.
                    input_two_value = Integer.parseInt(inputTwo.getText().toString().trim());

                    total.setText(String.valueOf(input_one_value + input_two_value + input_three_value));
                } else {

                    int input_one_value = 0;
                    int input_two_value = 0;
                    int input_three_value = 0;

                    if (inputOne.getText().toString().trim().length() > 0) {
                        input_one_value = Integer.parseInt(inputOne.getText().toString().trim());
                    }

                    if (inputThree.getText().toString().trim().length() > 0) {
                        input_three_value = Integer.parseInt(inputThree.getText().toString().trim());
                    }
                    // inputTwo's variable is still 0 here, so the sum covers only inputOne and
                    // inputThree.
                    total.setText(String.valueOf(input_one_value + input_two_value + input_three_value));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Last watcher, mirroring the other two for edits to inputThree.
        inputThree.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                if (s.length() > 0) {
                    int input_one_value = 0;
                    int input_two_value = 0;
                    int input_three_value = 0;

                    if (inputOne.getText().toString().trim().length() > 0) {
                        input_one_value = Integer.parseInt(inputOne.getText().toString().trim());
                    }

                    if (inputTwo.getText().toString().trim().length() > 0) {
                        input_two_value = Integer.parseInt(inputTwo.getText().toString().trim());
                    }
                    input_three_value = Integer.parseInt(inputThree.getText().toString().trim());

                    total.setText(String.valueOf(input_one_value + input_two_value + input_three_value));
                } else {
                    int input_one_value = 0;
                    int input_two_value = 0;
                    int input_three_value = 0;

                    if (inputOne.getText().toString().trim().length() > 0) {
                        input_one_value = Integer.parseInt(inputOne.getText().toString().trim());
                    }

                    if (inputTwo.getText().toString().trim().length() > 0) {
                        input_two_value = Integer.parseInt(inputTwo.getText().toString().trim());
                    }
                    // Clearing inputThree leaves inputOne plus inputTwo, e.g. "10" and "3" give
                    // "13".
                    total.setText(String.valueOf(input_one_value + input_two_value + input_three_value));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
    }
}
