package obtenix.app.com.livecencius;
import android.support.v4.a.j;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps femaleSubtotalEdit equal to the sum of femaleCount1, femaleAgeEdit, femaleCount3, dryEdit,
 * debtInput and femaleCount6. The sum is recomputed whenever any one of those six changes.
 */
public class LivestockEntryFragment extends j {

    private EditText femaleCount1, femaleAgeEdit, femaleCount3, dryEdit, debtInput, femaleCount6, femaleSubtotalEdit;


    String femaleField2 = null;


    /**
     * All seven EditText fields must be assigned before this runs, or addTextChangedListener
     * throws NullPointerException. Each call adds a fresh set of listeners, so calling it twice
     * makes every edit recompute the subtotal twice, with the same result.
     */
    public void setupTextWatchers() {

        // Each count field recomputes the female subtotal from all six count fields
        femaleCount1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // The work is done in afterTextChanged, so the Editable already holds the finished
            // edit. The before and on callbacks stay empty.
            @Override
            public void afterTextChanged(Editable editable) {
                // The edited field is checked through editable rather than its trimmed text. When
                // it is empty it is left out of the sum, which is the same as counting it as 0.
                if (editable.length() > 0) {

                    // Every other field counts as 0 when it is blank after trimming, so an
                    // untouched field never reaches Integer.parseInt as an empty string. Any
                    // non-blank text must be a plain integer, or parseInt throws
                    // NumberFormatException out of the callback.
                    int fage = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int fcount3 = (femaleCount3.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount3.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (debtInput.getText().toString().trim().length() > 0) ? Integer.parseInt(debtInput.getText().toString().trim()) : 0;
                    int fcount6 = (femaleCount6.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount6.getText().toString().trim()) : 0;

                    // Example: with 3 here and the other five holding "", "2", "0", "5" and "1",
                    // the subtotal becomes 11.
                    int fcount1 = Integer.parseInt(femaleCount1.getText().toString().trim());
                    // This is plain int addition with no range check, so totals above
                    // Integer.MAX_VALUE wrap around. Writing femaleSubtotalEdit does not re-enter
                    // these watchers, since none of them is attached to it.
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    // This matches the branch above minus the edited field, so clearing a field
                    // drops its value from the subtotal at once. Example: clearing a 3 from a
                    // total of 11 leaves 8.
                    int fage = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int fcount3 = (femaleCount3.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount3.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (debtInput.getText().toString().trim().length() > 0) ? Integer.parseInt(debtInput.getText().toString().trim()) : 0;
                    int fcount6 = (femaleCount6.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount6.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }

            }
        });

        // The remaining five watchers repeat the first one with the edited field swapped in. Only
        // the total matters, since all six values are added.
        femaleAgeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    // The local names no longer match their fields. Here fage reads femaleCount1
                    // and fcount1 reads the edited femaleAgeEdit. Addition does not depend on
                    // order, so the result is the same.
                    int fage = (femaleCount1.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount1.getText().toString().trim()) : 0;
                    int fcount3 = (femaleCount3.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount3.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (debtInput.getText().toString().trim().length() > 0) ? Integer.parseInt(debtInput.getText().toString().trim()) : 0;
                    int fcount6 = (femaleCount6.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount6.getText().toString().trim()) : 0;

                    int fcount1 = Integer.parseInt(femaleAgeEdit.getText().toString().trim());
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    int fage = (femaleCount1.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount1.getText().toString().trim()) : 0;
                    int fcount3 = (femaleCount3.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount3.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (debtInput.getText().toString().trim().length() > 0) ? Integer.parseInt(debtInput.getText().toString().trim()) : 0;
                    int fcount6 = (femaleCount6.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount6.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }
            }
        });

        femaleCount3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    int fage = (femaleCount1.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount1.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (debtInput.getText().toString().trim().length() > 0) ? Integer.parseInt(debtInput.getText().toString().trim()) : 0;
                    int fcount6 = (femaleCount6.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount6.getText().toString().trim()) : 0;

                    int fcount1 = Integer.parseInt(femaleCount3.getText().toString().trim());
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    int fage = (femaleCount1.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount1.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int debt = (debtInput.getText().toString().trim().length() > 0) ? Integer.parseInt(debtInput.getText().toString().trim()) : 0;
                    int fcount6 = (femaleCount6.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount6.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }

            }
        });

        dryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    int fage = (femaleCount1.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount1.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    // dry holds femaleCount3 here, and dryEdit itself is read into fcount1 below.
                    int dry = (femaleCount3.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount3.getText().toString().trim()) : 0;
                    int debt = (debtInput.getText().toString().trim().length() > 0) ? Integer.parseInt(debtInput.getText().toString().trim()) : 0;
                    int fcount6 = (femaleCount6.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount6.getText().toString().trim()) : 0;

                    int fcount1 = Integer.parseInt(dryEdit.getText().toString().trim());
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    int fage = (femaleCount1.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount1.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (femaleCount3.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount3.getText().toString().trim()) : 0;
                    int debt = (debtInput.getText().toString().trim().length() > 0) ? Integer.parseInt(debtInput.getText().toString().trim()) : 0;
                    int fcount6 = (femaleCount6.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount6.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }

            }
        });

        debtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    int fage = (femaleCount1.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount1.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (femaleCount3.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount3.getText().toString().trim()) : 0;
                    // debt holds dryEdit here, and debtInput, the edited field, is read into
                    // fcount1.
                    int debt = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleCount6.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount6.getText().toString().trim()) : 0;

                    int fcount1 = Integer.parseInt(debtInput.getText().toString().trim());
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    int fage = (femaleCount1.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount1.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (femaleCount3.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount3.getText().toString().trim()) : 0;
                    int debt = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int fcount6 = (femaleCount6.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount6.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }


            }
        });


        femaleCount6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    int fage = (femaleCount1.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount1.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (femaleCount3.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount3.getText().toString().trim()) : 0;
                    int debt = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    // fcount6 holds debtInput here, and femaleCount6, the edited field, is read
                    // into fcount1.
                    int fcount6 = (debtInput.getText().toString().trim().length() > 0) ? Integer.parseInt(debtInput.getText().toString().trim()) : 0;

                    int fcount1 = Integer.parseInt(femaleCount6.getText().toString().trim());
                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6 + fcount1));

                } else {

                    int fage = (femaleCount1.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount1.getText().toString().trim()) : 0;
                    int fcount3 = (femaleAgeEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleAgeEdit.getText().toString().trim()) : 0;
                    int dry = (femaleCount3.getText().toString().trim().length() > 0) ? Integer.parseInt(femaleCount3.getText().toString().trim()) : 0;
                    int debt = (dryEdit.getText().toString().trim().length() > 0) ? Integer.parseInt(dryEdit.getText().toString().trim()) : 0;
                    int fcount6 = (debtInput.getText().toString().trim().length() > 0) ? Integer.parseInt(debtInput.getText().toString().trim()) : 0;


                    femaleSubtotalEdit.setText(String.valueOf(fage + fcount3 + dry + debt + fcount6));
                }


            }
        });

    }

}
