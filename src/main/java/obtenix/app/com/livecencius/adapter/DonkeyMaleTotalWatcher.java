/*
 * Ties two number inputs to a third field that shows their sum. linkTotals adds one TextWatcher to
 * each input. After either input changes, its watcher reads both fields, treats an empty or blank
 * one as 0 and writes the sum into total. The two watchers mirror each other: each takes its own
 * field as the main term and the other field as the addend.
 */
package obtenix.app.com.livecencius.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DonkeyMaleTotalWatcher {
    // Keeps "total" equal to the sum of the two inputs whenever either changes.
    public void linkTotals(final EditText edit1, final EditText edit2,
                           final EditText total) {
        edit1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                // Example: edit1 "12" with edit2 empty gives 12. Typing "5" into edit2 then gives
                // 17, and clearing edit1 leaves 5.
                if (s.length() > 0) {
                    int mTwo = 0;

                    if (edit2.getText().toString().trim().length() > 0)
                        mTwo = Integer.parseInt(edit2.getText().toString()
                                .trim());

                    // Text of only spaces passes the length check above but trims to "", so
                    // parsing throws and the total keeps its old value. Two values such as
                    // 2000000000 each exceed the int range when added, and the total shows a
                    // negative number.
                    total.setText(String
                            .valueOf(Integer.parseInt(edit1.getText()
                                    .toString().trim()) + mTwo));

                } else {
                    int mTwo = 0;
                    if (edit2.getText().toString().trim().length() > 0)
                        mTwo = Integer.parseInt(edit2.getText().toString()
                                .trim());
                    total.setText(String.valueOf(mTwo));

                }

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
        edit2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                // Uses the same steps as the first watcher with edit1 and edit2 swapped, so the
                // sum is the same whichever field changed.
                if (s.length() > 0) {
                    int mTwo = 0;

                    if (edit1.getText().toString().trim().length() > 0)
                        mTwo = Integer.parseInt(edit1.getText().toString()
                                .trim());

                    total.setText(String
                            .valueOf(Integer.parseInt(edit2.getText()
                                    .toString().trim()) + mTwo));

                } else {
                    int mTwo = 0;
                    if (edit1.getText().toString().trim().length() > 0)
                        mTwo = Integer.parseInt(edit1.getText().toString()
                                .trim());
                    total.setText(String.valueOf(mTwo));

                }

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });


    }
}
