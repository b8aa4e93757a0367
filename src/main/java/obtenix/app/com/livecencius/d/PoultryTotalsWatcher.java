/*
 * Keeps a total EditText showing the integer sum of three numeric EditText inputs, recomputed
 * after any of them is edited. bindThreeFieldSum attaches one TextWatcher per input. In
 * afterTextChanged, each watcher re-reads all three fields, counts blank ones as 0, and writes the
 * sum to poultryTotal. Because poultryTotal carries no watcher, writing it never triggers another
 * recompute, and text typed into it directly is replaced by the next successful recompute. A value
 * that fails to parse in any field stops that update, leaving the total as it last was.
 */
package obtenix.app.com.livecencius.d;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PoultryTotalsWatcher {

    // Keeps poultryTotal equal to the sum of cock, hen and belowFiveMonths
    public void bindThreeFieldSum(final EditText cock, final EditText hen, final EditText belowFiveMonths, final EditText poultryTotal) {

        // Each watcher recomputes from all three fields, so the total does not depend on which
        // field was edited last.
        cock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any failing parse, including text like "4x" or a lone "-" in a field that is not
                // being edited, skips the setText and keeps the old total.
                try {
                // The raw length is tested but the parse trims: a cock field holding only spaces
                // enters this branch, parseInt("") throws, and the total is left unchanged.
                if (editable.length() > 0) {
                    int henValue = 0;
                    // Blank hen and belowFiveMonths fields count as 0; for example, cock "3", hen
                    // "" and belowFiveMonths "4" give 7.
                    if (hen.getText().toString().trim().length() > 0) {
                        henValue = Integer.parseInt(hen.getText().toString().trim());
                    }
                    int belowFiveMonthsValue = 0;
                    if (belowFiveMonths.getText().toString().trim().length() > 0) {
                        belowFiveMonthsValue = Integer.parseInt(belowFiveMonths.getText().toString().trim());
                    }

                    int cockValue = Integer.parseInt(cock.getText().toString().trim());

                    // Plain int addition; sums beyond 2147483647 wrap to negative values.
                    poultryTotal.setText(String.valueOf(henValue + belowFiveMonthsValue + cockValue));
                } else {
                    // Cock was emptied, so only hen and belowFiveMonths are added: hen "2" and
                    // belowFiveMonths "4" show 6, and all blank shows 0.
                    int henValue = 0;
                    if (hen.getText().toString().trim().length() > 0) {
                        henValue = Integer.parseInt(hen.getText().toString().trim());
                    }
                    int belowFiveMonthsValue = 0;
                    if (belowFiveMonths.getText().toString().trim().length() > 0) {
                        belowFiveMonthsValue = Integer.parseInt(belowFiveMonths.getText().toString().trim());
                    }

                    poultryTotal.setText(String.valueOf(henValue + belowFiveMonthsValue));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Same recompute with hen as the edited field and cock and belowFiveMonths as the optional
        // operands.
        hen.addTextChangedListener(new TextWatcher() {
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
                    int cockValue = 0;
                    if (cock.getText().toString().trim().length() > 0) {
                        cockValue = Integer.parseInt(cock.getText().toString().trim());
                    }
                    int belowFiveMonthsValue = 0;
                    if (belowFiveMonths.getText().toString().trim().length() > 0) {
                        belowFiveMonthsValue = Integer.parseInt(belowFiveMonths.getText().toString().trim());
                    }

                    int henValue = Integer.parseInt(hen.getText().toString().trim());

                    poultryTotal.setText(String.valueOf(cockValue + belowFiveMonthsValue + henValue));
                } else {
                    int cockValue = 0;
                    if (cock.getText().toString().trim().length() > 0) {
                        cockValue = Integer.parseInt(cock.getText().toString().trim());
                    }
                    int belowFiveMonthsValue = 0;
                    if (belowFiveMonths.getText().toString().trim().length() > 0) {
                        belowFiveMonthsValue = Integer.parseInt(belowFiveMonths.getText().toString().trim());
                    }

                    // Emptying hen leaves cock plus belowFiveMonths, for example 3 + 4 = 7.
                    poultryTotal.setText(String.valueOf(cockValue + belowFiveMonthsValue));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Third watcher, for belowFiveMonths, with the other two fields optional.
        belowFiveMonths.addTextChangedListener(new TextWatcher() {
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
                    int cockValue = 0;
                    if (cock.getText().toString().trim().length() > 0) {
                        cockValue = Integer.parseInt(cock.getText().toString().trim());
                    }
                    int henValue = 0;
                    if (hen.getText().toString().trim().length() > 0) {
                        henValue = Integer.parseInt(hen.getText().toString().trim());
                    }

                    // This field must parse, since the branch only runs when it has text; a value
                    // of "  " throws here just as in the other watchers.
                    int belowFiveMonthsValue = Integer.parseInt(belowFiveMonths.getText().toString().trim());

                    poultryTotal.setText(String.valueOf(cockValue + henValue + belowFiveMonthsValue));
                } else {
                    int cockValue = 0;
                    if (cock.getText().toString().trim().length() > 0) {
                        cockValue = Integer.parseInt(cock.getText().toString().trim());
                    }
                    int henValue = 0;
                    if (hen.getText().toString().trim().length() > 0) {
                        henValue = Integer.parseInt(hen.getText().toString().trim());
                    }

                    // Clearing belowFiveMonths leaves cock plus hen, or 0 if both are blank.
                    poultryTotal.setText(String.valueOf(cockValue + henValue));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

    }
}
