/*
 * Keeps a subtotal field equal to the sum of three count fields. Each count field gets a watcher
 * that, after every change, reparses all three fields and rewrites the subtotal. An empty count is
 * taken as zero, and text that cannot be parsed leaves the subtotal as it was. Both public methods
 * attach watchers that compute the same sum and differ only in the order they read the fields.
 * Calling both methods, or one of them twice, on the same fields adds extra watchers that each
 * write the same total.
 */
package obtenix.app.com.livecencius.h;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class HorseTotalCalculator {
    /**
     * The watchers also fire on setText, so filling the fields from a stored record recomputes the
     * subtotal too. No watcher is put on subtotal itself, so writing it starts no further
     * recalculation.
     */
    public void attachTotalWatchers(final EditText underThreeYears, final EditText cartCarriage, final EditText sport, final EditText
            subtotal) {
        // first attach the watcher to all of them
        underThreeYears.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The try wraps every parse in this watcher, so a bad value in any of the three
                // fields skips the update, not only a bad value in the edited field.
                try {
                // s holds the edited field's full text, and when it is non-empty that field is
                // parsed without the blank check used for the other two. Text of only spaces
                // passes this test but trims to nothing, so parseInt throws and the catch keeps
                // the old total. Example: under three "2", cart "5" and sport empty give 2 + 5 + 0
                // = 7.
                if (s.length() > 0) {
                    // calculate the total amount
                    int sec = cartCarriage.getText().toString().trim().length() > 0 ? Integer.parseInt(cartCarriage
                            .getText().toString().trim()) : 0;
                    int tir = sport.getText().toString().trim().length() > 0 ? Integer.parseInt(sport
                            .getText().toString().trim()) : 0;
                    int str = Integer.parseInt(underThreeYears.getText().toString().trim());
                    // The values are added as ints with no range check, so a sum past
                    // Integer.MAX_VALUE wraps to a negative number before it is written as decimal
                    // text.
                    subtotal.setText(String.valueOf(sec + tir + str));
                } else {
                    // subtract the value
                    int sec = cartCarriage.getText().toString().trim().length() > 0 ? Integer.parseInt(cartCarriage
                            .getText().toString().trim()) : 0;
                    int tir = sport.getText().toString().trim().length() > 0 ? Integer.parseInt(sport
                            .getText().toString().trim()) : 0;

                    // With this field cleared, the subtotal is the other two fields alone; for
                    // example, cart "5" and sport "3" give 8.
                    subtotal.setText(String.valueOf(sec + tir));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
        // Same steps as the first watcher, with cart carriage as the edited field and the other
        // two read with the blank check.
        cartCarriage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // As above, a value that cannot be parsed in any of the three fields leaves the
                // subtotal unchanged.
                try {
                if (s.length() > 0) {
                    // calculate the total amount
                    int sec = underThreeYears.getText().toString().trim().length() > 0 ? Integer.parseInt(underThreeYears
                            .getText().toString().trim()) : 0;
                    int tir = sport.getText().toString().trim().length() > 0 ? Integer.parseInt(sport
                            .getText().toString().trim()) : 0;
                    int str = Integer.parseInt(cartCarriage.getText().toString().trim());
                    subtotal.setText(String.valueOf(sec + tir + str));
                } else {
                    // subtract the value
                    int sec = underThreeYears.getText().toString().trim().length() > 0 ? Integer.parseInt(underThreeYears
                            .getText().toString().trim()) : 0;
                    int tir = sport.getText().toString().trim().length() > 0 ? Integer.parseInt(sport
                            .getText().toString().trim()) : 0;

                    subtotal.setText(String.valueOf(sec + tir));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
        // Same pattern for sport. Here sec and tir hold cart carriage and under three years, so
        // those variable names do not stand for a fixed field across watchers.
        sport.addTextChangedListener(new TextWatcher() {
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
                    // calculate the total amount
                    int sec = cartCarriage.getText().toString().trim().length() > 0 ? Integer.parseInt(cartCarriage
                            .getText().toString().trim()) : 0;
                    int tir = underThreeYears.getText().toString().trim().length() > 0 ? Integer.parseInt(underThreeYears
                            .getText().toString().trim()) : 0;
                    int str = Integer.parseInt(sport.getText().toString().trim());
                    // Example: cart "1", under three "2" and sport "10" write 13.
                    subtotal.setText(String.valueOf(sec + tir + str));
                } else {
                    // subtract the value
                    int sec = cartCarriage.getText().toString().trim().length() > 0 ? Integer.parseInt(cartCarriage
                            .getText().toString().trim()) : 0;
                    int tir = underThreeYears.getText().toString().trim().length() > 0 ? Integer.parseInt(underThreeYears
                            .getText().toString().trim()) : 0;

                    subtotal.setText(String.valueOf(sec + tir));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
    }

    /**
     * Gives the same subtotals as attachTotalWatchers. For each edited field the other two are
     * blank-checked and the edited one is parsed when non-empty. Only the sport watcher reads its
     * other two fields in a different order, and that does not change the sum.
     */
    public void attachTotalWatchersAlt(final EditText underThreeYears, final EditText cartCarriage, final EditText sport, final EditText
            subtotal) {
        // first attach the watcher to all of them
        underThreeYears.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing under three years: "4" with cart "1" and sport "2" writes 7, and
                // clearing it writes 3.
                try {
                if (s.length() > 0) {
                    // calculate the total amount
                    int sec = cartCarriage.getText().toString().trim().length() > 0 ?
                            Integer.parseInt(cartCarriage
                                    .getText().toString().trim()) : 0;
                    int tir = sport.getText().toString().trim().length() > 0 ? Integer.parseInt(sport
                            .getText().toString().trim()) : 0;
                    int str = Integer.parseInt(underThreeYears.getText().toString().trim());
                    subtotal.setText(String.valueOf(sec + tir + str));
                } else {
                    // subtract the value
                    int sec = cartCarriage.getText().toString().trim().length() > 0 ?
                            Integer.parseInt(cartCarriage
                                    .getText().toString().trim()) : 0;
                    int tir = sport.getText().toString().trim().length() > 0 ? Integer.parseInt(sport
                            .getText().toString().trim()) : 0;

                    subtotal.setText(String.valueOf(sec + tir));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
        // The cart carriage watcher gives the same result as the one attachTotalWatchers adds for
        // that field.
        cartCarriage.addTextChangedListener(new TextWatcher() {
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
                    // calculate the total amount
                    int sec = underThreeYears.getText().toString().trim().length() > 0 ?
                            Integer.parseInt(underThreeYears
                                    .getText().toString().trim()) : 0;
                    int tir = sport.getText().toString().trim().length() > 0 ? Integer.parseInt(sport
                            .getText().toString().trim()) : 0;
                    int str = Integer.parseInt(cartCarriage.getText().toString().trim());
                    subtotal.setText(String.valueOf(sec + tir + str));
                } else {
                    // subtract the value
                    int sec = underThreeYears.getText().toString().trim().length() > 0 ?
                            Integer.parseInt(underThreeYears
                                    .getText().toString().trim()) : 0;
                    int tir = sport.getText().toString().trim().length() > 0 ? Integer.parseInt(sport
                            .getText().toString().trim()) : 0;

                    subtotal.setText(String.valueOf(sec + tir));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
        // Reads under three years and then cart carriage as sec and tir; since the order of
        // addition does not matter, the result matches the first method's sport watcher.
        sport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // As in every watcher here, a failed parse of any field leaves subtotal at its
                // previous text, even when the other fields changed.
                try {
                if (s.length() > 0) {
                    // calculate the total amount
                    int sec = underThreeYears.getText().toString().trim().length() > 0 ?
                            Integer.parseInt(underThreeYears
                                    .getText().toString().trim()) : 0;
                    int tir = cartCarriage.getText().toString().trim().length() > 0 ? Integer.parseInt(cartCarriage
                            .getText().toString().trim()) : 0;
                    int str = Integer.parseInt(sport.getText().toString().trim());
                    subtotal.setText(String.valueOf(sec + tir + str));
                } else {
                    // subtract the value
                    int sec = underThreeYears.getText().toString().trim().length() > 0 ?
                            Integer.parseInt(underThreeYears
                                    .getText().toString().trim()) : 0;
                    int tir = cartCarriage.getText().toString().trim().length() > 0 ? Integer.parseInt(cartCarriage
                            .getText().toString().trim()) : 0;

                    // When sport is cleared, the subtotal drops to under three years plus cart
                    // carriage; for example, 4 + 1 = 5.
                    subtotal.setText(String.valueOf(sec + tir));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
    }
}
