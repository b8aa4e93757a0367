/*
 * Keeps a total field equal to the integer sum of five input fields. The sum is recomputed from
 * all five current values whenever any one of them changes. Each input gets its own TextWatcher,
 * and only afterTextChanged does work: it parses the four other fields, counting blank or
 * spaces-only ones as 0, then adds the edited field if it is non-blank. The five watchers differ
 * only in which field plays the edited role, so the total is the same whichever field changed
 * last. Nothing is cached between edits, and totalSet is not written until some input is first
 * edited.
 */
package obtenix.app.com.livecencius.otherbirds;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PoultryTotalLinker {

    // Keeps totalSet showing the sum of the five input fields
    public void linkSum(final EditText eText1, final EditText eText2, final EditText eText3, final EditText eText4, final EditText eText5, final EditText totalSet) {
        // Watcher for the first field. Example: fields holding "3", "", "5", "2" and "1" give 3 +
        // 0 + 5 + 2 + 1 = 11 in totalSet.
        eText1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any one of the five fields holding text parseInt rejects throws here and skips
                // setText. Examples are "2x", "-" or a number beyond the int range. The total then
                // keeps its previous value until every field parses again, so one bad field
                // freezes the total for edits to all five.
                try {
                // Unlike the two-field linkers, this test trims first, so a field of only spaces
                // counts as 0 instead of failing the parse.
                if (s.toString().trim().length() > 0) {
                    // These four locals hold the partner fields. In this watcher they happen to
                    // match the inputs by number, second through fifth.
                    int num2 = 0;
                    int num3 = 0;
                    int num4 = 0;
                    int num5 = 0;
                    // Each partner is parsed only when its trimmed text is non-empty, which is
                    // what lets blank fields count as 0 instead of throwing.
                    if (eText2.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    if (eText3.getText().toString().trim().length() > 0) {
                        num3 = Integer.parseInt(eText3.getText().toString().trim());
                    }

                    if (eText4.getText().toString().trim().length() > 0) {
                        num4 = Integer.parseInt(eText4.getText().toString().trim());
                    }

                    if (eText5.getText().toString().trim().length() > 0) {
                        num5 = Integer.parseInt(eText5.getText().toString().trim());
                    }

                    // The four partners are added before the edited field. int addition wraps
                    // silently, so a sum past 2147483647 shows as a negative number.
                    int sum = (num2 + num3 + num4 + num5) + Integer.parseInt(eText1.getText().toString().trim());

                    totalSet.setText(String.valueOf(sum));

                } else {

                    // The edited field is blank, so the total is the other four alone, and 0 when
                    // all five are blank.
                    int num2 = 0;
                    int num3 = 0;
                    int num4 = 0;
                    int num5 = 0;
                    if (eText2.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    if (eText3.getText().toString().trim().length() > 0) {
                        num3 = Integer.parseInt(eText3.getText().toString().trim());
                    }

                    if (eText4.getText().toString().trim().length() > 0) {
                        num4 = Integer.parseInt(eText4.getText().toString().trim());
                    }

                    if (eText5.getText().toString().trim().length() > 0) {
                        num5 = Integer.parseInt(eText5.getText().toString().trim());
                    }

                    int sum = num2 + num3 + num4 + num5;

                    // The same setText as the branch above, so clearing a field updates the total
                    // at once instead of leaving the old sum.
                    totalSet.setText(String.valueOf(sum));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Watcher for the second field. Here num2 holds the first field's value, because these
        // locals name partner slots, not particular inputs.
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
                // Trimmed test as in the first watcher, so spaces typed into the second field
                // count as 0.
                if (s.toString().trim().length() > 0) {
                    int num2 = 0;
                    int num3 = 0;
                    int num4 = 0;
                    int num5 = 0;
                    if (eText1.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText1.getText().toString().trim());
                    }

                    if (eText3.getText().toString().trim().length() > 0) {
                        num3 = Integer.parseInt(eText3.getText().toString().trim());
                    }

                    if (eText4.getText().toString().trim().length() > 0) {
                        num4 = Integer.parseInt(eText4.getText().toString().trim());
                    }

                    if (eText5.getText().toString().trim().length() > 0) {
                        num5 = Integer.parseInt(eText5.getText().toString().trim());
                    }

                    // Example: the first field holds "10", this field changes to "4" and the
                    // others are blank, giving 14.
                    int sum = (num2 + num3 + num4 + num5) + Integer.parseInt(eText2.getText().toString().trim());

                    totalSet.setText(String.valueOf(sum));

                } else {
                    // Clearing this field drops its value from the total; in the example above, 14
                    // becomes 10.
                    int num2 = 0;
                    int num3 = 0;
                    int num4 = 0;
                    int num5 = 0;
                    if (eText1.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText1.getText().toString().trim());
                    }

                    if (eText3.getText().toString().trim().length() > 0) {
                        num3 = Integer.parseInt(eText3.getText().toString().trim());
                    }

                    if (eText4.getText().toString().trim().length() > 0) {
                        num4 = Integer.parseInt(eText4.getText().toString().trim());
                    }

                    if (eText5.getText().toString().trim().length() > 0) {
                        num5 = Integer.parseInt(eText5.getText().toString().trim());
                    }

                    int sum = num2 + num3 + num4 + num5;

                    totalSet.setText(String.valueOf(sum));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Watcher for the third field. num3 holds the second field and num4 the fourth, so each
        // local maps to a different input than in the first watcher.
        eText3.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                if (s.toString().trim().length() > 0) {
                    int num2 = 0;
                    int num3 = 0;
                    int num4 = 0;
                    int num5 = 0;
                    if (eText1.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText1.getText().toString().trim());
                    }

                    if (eText2.getText().toString().trim().length() > 0) {
                        num3 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    if (eText4.getText().toString().trim().length() > 0) {
                        num4 = Integer.parseInt(eText4.getText().toString().trim());
                    }

                    if (eText5.getText().toString().trim().length() > 0) {
                        num5 = Integer.parseInt(eText5.getText().toString().trim());
                    }

                    // Example: "1", "2", this field "3", "4" and "5" give 15, the same as any
                    // other watcher would produce for that text.
                    int sum = (num2 + num3 + num4 + num5) + Integer.parseInt(eText3.getText().toString().trim());

                    totalSet.setText(String.valueOf(sum));

                } else {
                    // With this field blank, only the first, second, fourth and fifth inputs
                    // contribute.
                    int num2 = 0;
                    int num3 = 0;
                    int num4 = 0;
                    int num5 = 0;
                    if (eText1.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText1.getText().toString().trim());
                    }

                    if (eText2.getText().toString().trim().length() > 0) {
                        num3 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    if (eText4.getText().toString().trim().length() > 0) {
                        num4 = Integer.parseInt(eText4.getText().toString().trim());
                    }

                    if (eText5.getText().toString().trim().length() > 0) {
                        num5 = Integer.parseInt(eText5.getText().toString().trim());
                    }

                    int sum = num2 + num3 + num4 + num5;

                    totalSet.setText(String.valueOf(sum));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Watcher for the fourth field. The third field is read into num4 and the fifth into num5.
        eText4.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                if (s.toString().trim().length() > 0) {
                    int num2 = 0;
                    int num3 = 0;
                    int num4 = 0;
                    int num5 = 0;
                    if (eText1.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText1.getText().toString().trim());
                    }

                    if (eText2.getText().toString().trim().length() > 0) {
                        num3 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    if (eText3.getText().toString().trim().length() > 0) {
                        num4 = Integer.parseInt(eText3.getText().toString().trim());
                    }

                    if (eText5.getText().toString().trim().length() > 0) {
                        num5 = Integer.parseInt(eText5.getText().toString().trim());
                    }

                    // The edited fourth field is parsed last and added to the four partners. A
                    // failure here has the same effect as a failing partner.
                    int sum = (num2 + num3 + num4 + num5) + Integer.parseInt(eText4.getText().toString().trim());

                    totalSet.setText(String.valueOf(sum));

                } else {
                    // Blank fourth field: the total is the remaining four, each counted as 0 if
                    // blank.
                    int num2 = 0;
                    int num3 = 0;
                    int num4 = 0;
                    int num5 = 0;
                    if (eText1.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText1.getText().toString().trim());
                    }

                    if (eText2.getText().toString().trim().length() > 0) {
                        num3 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    if (eText3.getText().toString().trim().length() > 0) {
                        num4 = Integer.parseInt(eText3.getText().toString().trim());
                    }

                    if (eText5.getText().toString().trim().length() > 0) {
                        num5 = Integer.parseInt(eText5.getText().toString().trim());
                    }

                    int sum = num2 + num3 + num4 + num5;

                    totalSet.setText(String.valueOf(sum));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Watcher for the fifth field. num5 holds the fourth field, and the partners are the first
        // four inputs.
        eText5.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                if (s.toString().trim().length() > 0) {
                    int num2 = 0;
                    int num3 = 0;
                    int num4 = 0;
                    int num5 = 0;
                    if (eText1.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText1.getText().toString().trim());
                    }

                    if (eText2.getText().toString().trim().length() > 0) {
                        num3 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    if (eText3.getText().toString().trim().length() > 0) {
                        num4 = Integer.parseInt(eText3.getText().toString().trim());
                    }

                    if (eText4.getText().toString().trim().length() > 0) {
                        num5 = Integer.parseInt(eText4.getText().toString().trim());
                    }

                    // Adding the edited field last gives the same result as the other watchers,
                    // because int addition gives the same result in any order, even when it wraps.
                    int sum = (num2 + num3 + num4 + num5) + Integer.parseInt(eText5.getText().toString().trim());

                    totalSet.setText(String.valueOf(sum));

                } else {
                    // Blank fifth field: the total is the first four inputs alone, and 0 if they
                    // are blank too.
                    int num2 = 0;
                    int num3 = 0;
                    int num4 = 0;
                    int num5 = 0;
                    if (eText1.getText().toString().trim().length() > 0) {
                        num2 = Integer.parseInt(eText1.getText().toString().trim());
                    }

                    if (eText2.getText().toString().trim().length() > 0) {
                        num3 = Integer.parseInt(eText2.getText().toString().trim());
                    }

                    if (eText3.getText().toString().trim().length() > 0) {
                        num4 = Integer.parseInt(eText3.getText().toString().trim());
                    }

                    if (eText4.getText().toString().trim().length() > 0) {
                        num5 = Integer.parseInt(eText4.getText().toString().trim());
                    }

                    int sum = num2 + num3 + num4 + num5;

                    totalSet.setText(String.valueOf(sum));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
    }

}
