/*
 * Two methods attach one text watcher to each of six EditText inputs, and every watcher writes the
 * inputs' sum as text into a separate total field. On each edit the watcher re-reads all six
 * fields, parses each as an int and recomputes from scratch, so no state is kept between edits
 * beyond the captured field references. Nothing is computed when the watchers are bound: the total
 * changes only after some input changes. The two methods give the same sums and differ in
 * parameter order. Text that parseInt rejects makes a watcher stop without touching the total.
 */
package obtenix.app.com.livecencius;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

// Keeps a total field equal to the sum of six numeric input fields, recalculated whenever one of the inputs changes.
public class TotalCalculator {
    /**
     * Adds exactly one watcher to each of the six inputs and calculates nothing up front. Argument
     * order matters here: the total is the sixth parameter and the sixth input is the seventh.
     * Passing the fields in bindTotalWatchers's order would write the sum into the sixth input and
     * would watch and sum the total field instead.
     */
    public void bindSumWatchers(EditText week1, EditText week2, EditText week3, EditText week4, EditText week5, final EditText total, EditText week6) {
        // The final copies let the anonymous watchers below capture the fields; each watcher keeps
        // these references for as long as it stays registered on its field.
        final EditText val1 = week1;
        final EditText val2 = week2;
        final EditText val3 = week3;
        final EditText val4 = week4;
        final EditText val5 = week5;
        final EditText val6 = week6;
        final EditText totalWeight = total;
        // Every watcher in this method follows one scheme and differs only in which field is its
        // own. The own field is tested by the editable's raw length, and the other five are parsed
        // with the blank-is-zero rule.
        val6.addTextChangedListener(new TextWatcher() {
            // Runs after each change to the sixth field's text, whether typed or set in code, and
            // rewrites the total from all six fields.
            @Override
            public void afterTextChanged(Editable editable) {
                // Every parse is inside this try, so the first field that parseInt rejects ends
                // the method before setText. That covers letters, decimals and out-of-range
                // numbers alike, and the total keeps its previous text.
                try {
                int w1;
                int w2;
                int w3;
                int w4;
                int w5;
                // This test uses the untrimmed length of the sixth field. With any text present,
                // the sixth field is parsed in the setText call below with no blank check, so a
                // lone space trims to an empty string, parseInt throws and the total stays as it
                // was.
                if (editable.length() > 0) {
                    // A field that is empty or holds only whitespace counts as zero. Any other
                    // text goes to Integer.parseInt, which throws NumberFormatException for
                    // anything that is not a whole number in int range, such as 1.5, 12kg or
                    // 3000000000. The catch at the end of the watcher takes it.
                    if (val2.getText().toString().trim().length() > 0) {
                        w2 = Integer.parseInt(val2.getText().toString().trim());
                    } else {
                        w2 = 0;
                    }
                    if (val3.getText().toString().trim().length() > 0) {
                        w3 = Integer.parseInt(val3.getText().toString().trim());
                    } else {
                        w3 = 0;
                    }
                    if (val4.getText().toString().trim().length() > 0) {
                        w4 = Integer.parseInt(val4.getText().toString().trim());
                    } else {
                        w4 = 0;
                    }
                    if (val5.getText().toString().trim().length() > 0) {
                        w5 = Integer.parseInt(val5.getText().toString().trim());
                    } else {
                        w5 = 0;
                    }
                    if (val1.getText().toString().trim().length() > 0) {
                        w1 = Integer.parseInt(val1.getText().toString().trim());
                    } else {
                        w1 = 0;
                    }
                    // Example: fields one to six hold 3, empty, 4, 0, 5 and 2, so the total
                    // becomes 3 + 0 + 4 + 0 + 5 + 2 = 14 and is shown as "14".
                    totalWeight.setText(String.valueOf(w2 + w1 + w3 + w4 + w5 + Integer.parseInt(val6.getText().toString().trim())));
                    // The return keeps control out of the second branch, which only handles an
                    // emptied sixth field.
                    return;
                }
                // Reached only when the sixth field has just become completely empty. It is left
                // out of the sum, which gives the same result as counting it as zero.
                if (val1.getText().toString().trim().length() > 0) {
                    w1 = Integer.parseInt(val1.getText().toString().trim());
                } else {
                    w1 = 0;
                }
                if (val2.getText().toString().trim().length() > 0) {
                    w2 = Integer.parseInt(val2.getText().toString().trim());
                } else {
                    w2 = 0;
                }
                if (val3.getText().toString().trim().length() > 0) {
                    w3 = Integer.parseInt(val3.getText().toString().trim());
                } else {
                    w3 = 0;
                }
                if (val4.getText().toString().trim().length() > 0) {
                    w4 = Integer.parseInt(val4.getText().toString().trim());
                } else {
                    w4 = 0;
                }
                if (val5.getText().toString().trim().length() > 0) {
                    w5 = Integer.parseInt(val5.getText().toString().trim());
                } else {
                    w5 = 0;
                }
                // Example: clearing the sixth field while the others hold 1, 2, 3, 4 and 5 sets
                // the total to 15.
                totalWeight.setText(String.valueOf(w1 + w2 + w3 + w4 + w5));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Required by TextWatcher. Nothing is needed before the edit, because the sum is taken
            // from the finished text.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Also required by the interface. The changed range is not used, since
            // afterTextChanged re-reads whole fields.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watcher on the first input, using the same two branches with the first field as its own.
        val1.addTextChangedListener(new TextWatcher() {
            // Fires on every edit of the first field and reads the other five fields as they are
            // at that moment.
            @Override
            public void afterTextChanged(Editable editable) {
                // As in the other watchers, a parse failure in any of the six fields jumps to the
                // catch. The total then keeps whatever it showed before.
                try {
                int w2;
                int w3;
                int w4;
                int w5;
                int w6;
                // The first field counts only when its raw text is non-empty. Its value is then
                // parsed inside the setText call, after the other five have been parsed.
                if (editable.length() > 0) {
                    if (val2.getText().toString().trim().length() > 0) {
                        w2 = Integer.parseInt(val2.getText().toString().trim());
                    } else {
                        w2 = 0;
                    }
                    if (val3.getText().toString().trim().length() > 0) {
                        w3 = Integer.parseInt(val3.getText().toString().trim());
                    } else {
                        w3 = 0;
                    }
                    if (val4.getText().toString().trim().length() > 0) {
                        w4 = Integer.parseInt(val4.getText().toString().trim());
                    } else {
                        w4 = 0;
                    }
                    if (val5.getText().toString().trim().length() > 0) {
                        w5 = Integer.parseInt(val5.getText().toString().trim());
                    } else {
                        w5 = 0;
                    }
                    if (val6.getText().toString().trim().length() > 0) {
                        w6 = Integer.parseInt(val6.getText().toString().trim());
                    } else {
                        w6 = 0;
                    }
                    // Example: the first field holds "-2" and each other field holds 10. parseInt
                    // accepts the sign, so the total becomes 10 * 5 - 2 = 48.
                    totalWeight.setText(String.valueOf(w2 + w6 + w3 + w4 + w5 + Integer.parseInt(val1.getText().toString().trim())));
                    return;
                }
                // An emptied first field contributes nothing, so only fields two to six are
                // summed.
                if (val2.getText().toString().trim().length() > 0) {
                    w2 = Integer.parseInt(val2.getText().toString().trim());
                } else {
                    w2 = 0;
                }
                if (val3.getText().toString().trim().length() > 0) {
                    w3 = Integer.parseInt(val3.getText().toString().trim());
                } else {
                    w3 = 0;
                }
                if (val4.getText().toString().trim().length() > 0) {
                    w4 = Integer.parseInt(val4.getText().toString().trim());
                } else {
                    w4 = 0;
                }
                if (val5.getText().toString().trim().length() > 0) {
                    w5 = Integer.parseInt(val5.getText().toString().trim());
                } else {
                    w5 = 0;
                }
                if (val6.getText().toString().trim().length() > 0) {
                    w6 = Integer.parseInt(val6.getText().toString().trim());
                } else {
                    w6 = 0;
                }
                // Example: after the first field is cleared, fields two to six hold 4, empty, 6, 0
                // and 10, giving 4 + 0 + 6 + 0 + 10 = 20.
                totalWeight.setText(String.valueOf(w2 + w6 + w3 + w4 + w5));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // No work happens before the change; the method exists only because the interface
            // requires it.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watcher on the second input. The other five fields are parsed in the order first, third,
        // fourth, fifth, sixth. That order affects neither the sum nor whether an edit fails,
        // since any rejected field is caught the same way.
        val2.addTextChangedListener(new TextWatcher() {
            // Whitespace-only text counts as zero when another field is edited, but fails to parse
            // when its own field is edited. Example: the other fields hold 1 each and the second
            // field gets " ". This watcher throws and the total stays. Editing the first field to
            // 2 afterwards counts the second as zero and shows 2 + 0 + 1 + 1 + 1 + 1 = 6.
            @Override
            public void afterTextChanged(Editable editable) {
                // A parse failure here stops before setText. Nothing clears or marks the total, so
                // a stale sum can remain on screen while an input holds bad text.
                try {
                int w1;
                int w3;
                int w4;
                int w5;
                int w6;
                // The raw length of the second field picks the branch; trimming happens only
                // inside the parse below.
                if (editable.length() > 0) {
                    if (val1.getText().toString().trim().length() > 0) {
                        w1 = Integer.parseInt(val1.getText().toString().trim());
                    } else {
                        w1 = 0;
                    }
                    if (val3.getText().toString().trim().length() > 0) {
                        w3 = Integer.parseInt(val3.getText().toString().trim());
                    } else {
                        w3 = 0;
                    }
                    if (val4.getText().toString().trim().length() > 0) {
                        w4 = Integer.parseInt(val4.getText().toString().trim());
                    } else {
                        w4 = 0;
                    }
                    if (val5.getText().toString().trim().length() > 0) {
                        w5 = Integer.parseInt(val5.getText().toString().trim());
                    } else {
                        w5 = 0;
                    }
                    if (val6.getText().toString().trim().length() > 0) {
                        w6 = Integer.parseInt(val6.getText().toString().trim());
                    } else {
                        w6 = 0;
                    }
                    // Surrounding spaces are trimmed before parsing, so " 7 " in the second field
                    // counts as 7. With 1, 2, 3, 4 and 5 in the other fields, the total is 7 + 15
                    // = 22.
                    totalWeight.setText(String.valueOf(w1 + w6 + w3 + w4 + w5 + Integer.parseInt(val2.getText().toString().trim())));
                    return;
                }
                // Reached only when the second field is truly empty, so that field is left out of
                // the sum.
                if (val1.getText().toString().trim().length() > 0) {
                    w1 = Integer.parseInt(val1.getText().toString().trim());
                } else {
                    w1 = 0;
                }
                if (val3.getText().toString().trim().length() > 0) {
                    w3 = Integer.parseInt(val3.getText().toString().trim());
                } else {
                    w3 = 0;
                }
                if (val4.getText().toString().trim().length() > 0) {
                    w4 = Integer.parseInt(val4.getText().toString().trim());
                } else {
                    w4 = 0;
                }
                if (val5.getText().toString().trim().length() > 0) {
                    w5 = Integer.parseInt(val5.getText().toString().trim());
                } else {
                    w5 = 0;
                }
                if (val6.getText().toString().trim().length() > 0) {
                    w6 = Integer.parseInt(val6.getText().toString().trim());
                } else {
                    w6 = 0;
                }
                // String.valueOf writes the plain decimal form, so clearing the last non-empty
                // field shows "0" rather than an empty total.
                totalWeight.setText(String.valueOf(w1 + w6 + w3 + w4 + w5));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Interface method with no work to do; the sum is computed only after the edit.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watcher on the third input, with the third field as its own.
        val3.addTextChangedListener(new TextWatcher() {
            // Runs after each edit of the third field, recomputing from all six current texts.
            @Override
            public void afterTextChanged(Editable editable) {
                // Any unparsable field, including this one, ends the method here without updating
                // the total.
                try {
                int w1;
                int w2;
                int w4;
                int w5;
                int w6;
                // Raw, untrimmed length of the third field decides whether that field is added to
                // the sum.
                if (editable.length() > 0) {
                    if (val1.getText().toString().trim().length() > 0) {
                        w1 = Integer.parseInt(val1.getText().toString().trim());
                    } else {
                        w1 = 0;
                    }
                    if (val2.getText().toString().trim().length() > 0) {
                        w2 = Integer.parseInt(val2.getText().toString().trim());
                    } else {
                        w2 = 0;
                    }
                    if (val4.getText().toString().trim().length() > 0) {
                        w4 = Integer.parseInt(val4.getText().toString().trim());
                    } else {
                        w4 = 0;
                    }
                    if (val5.getText().toString().trim().length() > 0) {
                        w5 = Integer.parseInt(val5.getText().toString().trim());
                    } else {
                        w5 = 0;
                    }
                    if (val6.getText().toString().trim().length() > 0) {
                        w6 = Integer.parseInt(val6.getText().toString().trim());
                    } else {
                        w6 = 0;
                    }
                    // Leading zeros are accepted, so "007" in the third field with each other
                    // field at 1 gives 7 + 5 = 12.
                    totalWeight.setText(String.valueOf(w1 + w6 + w2 + w4 + w5 + Integer.parseInt(val3.getText().toString().trim())));
                    return;
                }
                // The empty branch reads the second field before the first. The read order has no
                // effect, because each parse is independent and every failure is handled alike.
                if (val2.getText().toString().trim().length() > 0) {
                    w2 = Integer.parseInt(val2.getText().toString().trim());
                } else {
                    w2 = 0;
                }
                if (val1.getText().toString().trim().length() > 0) {
                    w1 = Integer.parseInt(val1.getText().toString().trim());
                } else {
                    w1 = 0;
                }
                if (val4.getText().toString().trim().length() > 0) {
                    w4 = Integer.parseInt(val4.getText().toString().trim());
                } else {
                    w4 = 0;
                }
                if (val5.getText().toString().trim().length() > 0) {
                    w5 = Integer.parseInt(val5.getText().toString().trim());
                } else {
                    w5 = 0;
                }
                if (val6.getText().toString().trim().length() > 0) {
                    w6 = Integer.parseInt(val6.getText().toString().trim());
                } else {
                    w6 = 0;
                }
                // The brackets around w6 + w1 do not change the result. Java int addition, even
                // when it wraps, gives the same value in any grouping or order.
                totalWeight.setText(String.valueOf(w2 + (w6 + w1) + w4 + w5));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Nothing to do before the edit; the method is only there to satisfy TextWatcher.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watcher on the fourth input, with the fourth field as its own.
        val4.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Decimal text such as "2.5", or a unit suffix, anywhere in the six fields makes
                // parseInt throw. Control then leaves this block and the displayed total is not
                // changed.
                try {
                int w1;
                int w2;
                int w3;
                int w5;
                int w6;
                // The fourth field's untrimmed length selects the branch. Whitespace-only text
                // there goes to the first branch and fails in the parse inside setText.
                if (editable.length() > 0) {
                    if (val1.getText().toString().trim().length() > 0) {
                        w1 = Integer.parseInt(val1.getText().toString().trim());
                    } else {
                        w1 = 0;
                    }
                    if (val2.getText().toString().trim().length() > 0) {
                        w2 = Integer.parseInt(val2.getText().toString().trim());
                    } else {
                        w2 = 0;
                    }
                    if (val3.getText().toString().trim().length() > 0) {
                        w3 = Integer.parseInt(val3.getText().toString().trim());
                    } else {
                        w3 = 0;
                    }
                    if (val5.getText().toString().trim().length() > 0) {
                        w5 = Integer.parseInt(val5.getText().toString().trim());
                    } else {
                        w5 = 0;
                    }
                    if (val6.getText().toString().trim().length() > 0) {
                        w6 = Integer.parseInt(val6.getText().toString().trim());
                    } else {
                        w6 = 0;
                    }
                    // The sum is int arithmetic and wraps instead of failing. For example,
                    // 2147483647 in the fourth field and 1 in another field shows -2147483648.
                    totalWeight.setText(String.valueOf(w1 + w6 + w2 + w3 + w5 + Integer.parseInt(val4.getText().toString().trim())));
                    return;
                }
                // Fourth field cleared: the remaining five are summed, and an empty field among
                // them counts as zero.
                if (val2.getText().toString().trim().length() > 0) {
                    w2 = Integer.parseInt(val2.getText().toString().trim());
                } else {
                    w2 = 0;
                }
                if (val1.getText().toString().trim().length() > 0) {
                    w1 = Integer.parseInt(val1.getText().toString().trim());
                } else {
                    w1 = 0;
                }
                if (val3.getText().toString().trim().length() > 0) {
                    w3 = Integer.parseInt(val3.getText().toString().trim());
                } else {
                    w3 = 0;
                }
                if (val5.getText().toString().trim().length() > 0) {
                    w5 = Integer.parseInt(val5.getText().toString().trim());
                } else {
                    w5 = 0;
                }
                if (val6.getText().toString().trim().length() > 0) {
                    w6 = Integer.parseInt(val6.getText().toString().trim());
                } else {
                    w6 = 0;
                }
                // Same result as adding the five terms left to right; the brackets only group two
                // of them.
                totalWeight.setText(String.valueOf(w2 + (w6 + w1) + w3 + w5));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Required by the interface; unused because the recalculation waits for the completed
            // text.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watcher on the fifth input, with the fifth field as its own; it is the last one
        // registered by this method.
        val5.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Same failure rule as the other watchers: one bad field means no write to the
                // total.
                try {
                int w1;
                int w2;
                int w3;
                int w4;
                int w6;
                // The fifth field's raw length picks between adding its parsed value and leaving
                // it out.
                if (editable.length() > 0) {
                    if (val1.getText().toString().trim().length() > 0) {
                        w1 = Integer.parseInt(val1.getText().toString().trim());
                    } else {
                        w1 = 0;
                    }
                    if (val2.getText().toString().trim().length() > 0) {
                        w2 = Integer.parseInt(val2.getText().toString().trim());
                    } else {
                        w2 = 0;
                    }
                    if (val3.getText().toString().trim().length() > 0) {
                        w3 = Integer.parseInt(val3.getText().toString().trim());
                    } else {
                        w3 = 0;
                    }
                    if (val4.getText().toString().trim().length() > 0) {
                        w4 = Integer.parseInt(val4.getText().toString().trim());
                    } else {
                        w4 = 0;
                    }
                    if (val6.getText().toString().trim().length() > 0) {
                        w6 = Integer.parseInt(val6.getText().toString().trim());
                    } else {
                        w6 = 0;
                    }
                    // Example: fields one to six hold 2, 2, 2, 2, 9 and empty, so the total is 2 *
                    // 4 + 9 + 0 = 17.
                    totalWeight.setText(String.valueOf(w1 + w6 + w2 + w3 + w4 + Integer.parseInt(val5.getText().toString().trim())));
                    return;
                }
                // Reached when the fifth field has been emptied; its contribution is simply
                // omitted.
                if (val2.getText().toString().trim().length() > 0) {
                    w2 = Integer.parseInt(val2.getText().toString().trim());
                } else {
                    w2 = 0;
                }
                if (val1.getText().toString().trim().length() > 0) {
                    w1 = Integer.parseInt(val1.getText().toString().trim());
                } else {
                    w1 = 0;
                }
                if (val3.getText().toString().trim().length() > 0) {
                    w3 = Integer.parseInt(val3.getText().toString().trim());
                } else {
                    w3 = 0;
                }
                if (val4.getText().toString().trim().length() > 0) {
                    w4 = Integer.parseInt(val4.getText().toString().trim());
                } else {
                    w4 = 0;
                }
                if (val6.getText().toString().trim().length() > 0) {
                    w6 = Integer.parseInt(val6.getText().toString().trim());
                } else {
                    w6 = 0;
                }
                // Example: with the fifth field cleared and the others at 5, 0, empty, 1 and 4,
                // the total is 5 + 0 + 0 + 1 + 4 = 10.
                totalWeight.setText(String.valueOf(w2 + (w6 + w1) + w3 + w4));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Not used; present only to implement TextWatcher.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    /**
     * Same summing as bindSumWatchers, with the total as the last argument and watchers added to
     * inputs one to six in order. Each call only adds watchers and removes none. Calling it again,
     * or also calling bindSumWatchers on the same fields, gives a field several watchers, and each
     * of them rewrites the total on every edit.
     */
    public void bindTotalWatchers(EditText week1, EditText week2, EditText week3, EditText week4, EditText week5, EditText week6, final EditText total) {
        // Final copies so the anonymous watchers can capture the six inputs and the total.
        final EditText val1 = week1;
        final EditText val2 = week2;
        final EditText val3 = week3;
        final EditText val4 = week4;
        final EditText val5 = week5;
        final EditText val6 = week6;
        final EditText totalWeight = total;
        // Watcher on the first input. This method's six watchers repeat the same arithmetic, with
        // the terms added in field order.
        val1.addTextChangedListener(new TextWatcher() {
            // Called after each edit to the first field. It rebuilds the total from that field and
            // the five others' current text.
            @Override
            public void afterTextChanged(Editable editable) {
                // The try covers every parse and the setText calls. If parseInt rejects any field,
                // the total is left with its earlier text.
                try {
                int w2;
                int w3;
                int w4;
                int w5;
                int w6;
                // Raw length of the first field, not its trimmed length, selects the branch.
                if (editable.length() > 0) {
                    if (val2.getText().toString().trim().length() > 0) {
                        w2 = Integer.parseInt(val2.getText().toString().trim());
                    } else {
                        w2 = 0;
                    }
                    if (val3.getText().toString().trim().length() > 0) {
                        w3 = Integer.parseInt(val3.getText().toString().trim());
                    } else {
                        w3 = 0;
                    }
                    if (val4.getText().toString().trim().length() > 0) {
                        w4 = Integer.parseInt(val4.getText().toString().trim());
                    } else {
                        w4 = 0;
                    }
                    if (val5.getText().toString().trim().length() > 0) {
                        w5 = Integer.parseInt(val5.getText().toString().trim());
                    } else {
                        w5 = 0;
                    }
                    if (val6.getText().toString().trim().length() > 0) {
                        w6 = Integer.parseInt(val6.getText().toString().trim());
                    } else {
                        w6 = 0;
                    }
                    // Example: fields one to six hold 10, 20, empty, 5, 0 and 1, giving 10 + 20 +
                    // 0 + 5 + 0 + 1 = 36.
                    totalWeight.setText(String.valueOf(w2 + w3 + w4 + w5 + w6 + Integer.parseInt(val1.getText().toString().trim())));
                    return;
                }
                // The first field is now empty, so only fields two to six are added.
                if (val2.getText().toString().trim().length() > 0) {
                    w2 = Integer.parseInt(val2.getText().toString().trim());
                } else {
                    w2 = 0;
                }
                if (val3.getText().toString().trim().length() > 0) {
                    w3 = Integer.parseInt(val3.getText().toString().trim());
                } else {
                    w3 = 0;
                }
                if (val4.getText().toString().trim().length() > 0) {
                    w4 = Integer.parseInt(val4.getText().toString().trim());
                } else {
                    w4 = 0;
                }
                if (val5.getText().toString().trim().length() > 0) {
                    w5 = Integer.parseInt(val5.getText().toString().trim());
                } else {
                    w5 = 0;
                }
                if (val6.getText().toString().trim().length() > 0) {
                    w6 = Integer.parseInt(val6.getText().toString().trim());
                } else {
                    w6 = 0;
                }
                // Example: after the first field is cleared, the other fields hold 3 each, giving
                // 15.
                totalWeight.setText(String.valueOf(w2 + w3 + w4 + w5 + w6));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Interface requirement; no state is prepared before the edit.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watcher on the second input; its own field is added only when non-empty.
        val2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Parse failures from letters, decimals or values beyond the int range all end
                // here with the total unchanged.
                try {
                int w1;
                int w3;
                int w4;
                int w5;
                int w6;
                // The untrimmed length of the second field decides the branch. A field of spaces
                // therefore reaches the parse in setText and fails.
                if (editable.length() > 0) {
                    if (val1.getText().toString().trim().length() > 0) {
                        w1 = Integer.parseInt(val1.getText().toString().trim());
                    } else {
                        w1 = 0;
                    }
                    if (val3.getText().toString().trim().length() > 0) {
                        w3 = Integer.parseInt(val3.getText().toString().trim());
                    } else {
                        w3 = 0;
                    }
                    if (val4.getText().toString().trim().length() > 0) {
                        w4 = Integer.parseInt(val4.getText().toString().trim());
                    } else {
                        w4 = 0;
                    }
                    if (val5.getText().toString().trim().length() > 0) {
                        w5 = Integer.parseInt(val5.getText().toString().trim());
                    } else {
                        w5 = 0;
                    }
                    if (val6.getText().toString().trim().length() > 0) {
                        w6 = Integer.parseInt(val6.getText().toString().trim());
                    } else {
                        w6 = 0;
                    }
                    // Example: a lone "0" in the second field counts like an empty field. With the
                    // others at 1, 2, 3, 4 and 5, the total is 15 either way.
                    totalWeight.setText(String.valueOf(w1 + w3 + w4 + w5 + w6 + Integer.parseInt(val2.getText().toString().trim())));
                    return;
                }
                // Empty second field: it is left out, and the other five are parsed with blanks as
                // zero.
                if (val1.getText().toString().trim().length() > 0) {
                    w1 = Integer.parseInt(val1.getText().toString().trim());
                } else {
                    w1 = 0;
                }
                if (val3.getText().toString().trim().length() > 0) {
                    w3 = Integer.parseInt(val3.getText().toString().trim());
                } else {
                    w3 = 0;
                }
                if (val4.getText().toString().trim().length() > 0) {
                    w4 = Integer.parseInt(val4.getText().toString().trim());
                } else {
                    w4 = 0;
                }
                if (val5.getText().toString().trim().length() > 0) {
                    w5 = Integer.parseInt(val5.getText().toString().trim());
                } else {
                    w5 = 0;
                }
                if (val6.getText().toString().trim().length() > 0) {
                    w6 = Integer.parseInt(val6.getText().toString().trim());
                } else {
                    w6 = 0;
                }
                // Writes the five-field sum; an all-empty form yields "0".
                totalWeight.setText(String.valueOf(w1 + w3 + w4 + w5 + w6));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Unused, required by TextWatcher.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watcher on the third input, following the same two-branch scheme.
        val3.addTextChangedListener(new TextWatcher() {
            // Fires after each edit to the third field.
            @Override
            public void afterTextChanged(Editable editable) {
                // Nothing is written if any field fails to parse; the earlier total remains.
                try {
                int w1;
                int w2;
                int w4;
                int w5;
                int w6;
                // The third field's raw length picks whether it joins the sum.
                if (editable.length() > 0) {
                    if (val1.getText().toString().trim().length() > 0) {
                        w1 = Integer.parseInt(val1.getText().toString().trim());
                    } else {
                        w1 = 0;
                    }
                    if (val2.getText().toString().trim().length() > 0) {
                        w2 = Integer.parseInt(val2.getText().toString().trim());
                    } else {
                        w2 = 0;
                    }
                    if (val4.getText().toString().trim().length() > 0) {
                        w4 = Integer.parseInt(val4.getText().toString().trim());
                    } else {
                        w4 = 0;
                    }
                    if (val5.getText().toString().trim().length() > 0) {
                        w5 = Integer.parseInt(val5.getText().toString().trim());
                    } else {
                        w5 = 0;
                    }
                    if (val6.getText().toString().trim().length() > 0) {
                        w6 = Integer.parseInt(val6.getText().toString().trim());
                    } else {
                        w6 = 0;
                    }
                    // Example: "-4" in the third field with each other field at 2 gives 2 * 5 - 4
                    // = 6. Negative input can also drive the total below zero.
                    totalWeight.setText(String.valueOf(w1 + w2 + w4 + w5 + w6 + Integer.parseInt(val3.getText().toString().trim())));
                    return;
                }
                // Third field emptied, so the sum covers the other five fields only.
                if (val1.getText().toString().trim().length() > 0) {
                    w1 = Integer.parseInt(val1.getText().toString().trim());
                } else {
                    w1 = 0;
                }
                if (val2.getText().toString().trim().length() > 0) {
                    w2 = Integer.parseInt(val2.getText().toString().trim());
                } else {
                    w2 = 0;
                }
                if (val4.getText().toString().trim().length() > 0) {
                    w4 = Integer.parseInt(val4.getText().toString().trim());
                } else {
                    w4 = 0;
                }
                if (val5.getText().toString().trim().length() > 0) {
                    w5 = Integer.parseInt(val5.getText().toString().trim());
                } else {
                    w5 = 0;
                }
                if (val6.getText().toString().trim().length() > 0) {
                    w6 = Integer.parseInt(val6.getText().toString().trim());
                } else {
                    w6 = 0;
                }
                // Example: the other fields hold 1, 1, 1, 1 and 100 after the third is cleared,
                // giving 104.
                totalWeight.setText(String.valueOf(w1 + w2 + w4 + w5 + w6));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Interface method left empty; all work happens after the change.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watcher on the fourth input, with the fourth field as its own.
        val4.addTextChangedListener(new TextWatcher() {
            // Runs after any change to the fourth field, including one made by code that sets its
            // text.
            @Override
            public void afterTextChanged(Editable editable) {
                // One unparsable field stops the whole update, so the total never reflects a
                // partial sum.
                try {
                int w1;
                int w2;
                int w3;
                int w5;
                int w6;
                // The untrimmed length of the fourth field selects the branch.
                if (editable.length() > 0) {
                    if (val1.getText().toString().trim().length() > 0) {
                        w1 = Integer.parseInt(val1.getText().toString().trim());
                    } else {
                        w1 = 0;
                    }
                    if (val2.getText().toString().trim().length() > 0) {
                        w2 = Integer.parseInt(val2.getText().toString().trim());
                    } else {
                        w2 = 0;
                    }
                    if (val3.getText().toString().trim().length() > 0) {
                        w3 = Integer.parseInt(val3.getText().toString().trim());
                    } else {
                        w3 = 0;
                    }
                    if (val5.getText().toString().trim().length() > 0) {
                        w5 = Integer.parseInt(val5.getText().toString().trim());
                    } else {
                        w5 = 0;
                    }
                    if (val6.getText().toString().trim().length() > 0) {
                        w6 = Integer.parseInt(val6.getText().toString().trim());
                    } else {
                        w6 = 0;
                    }
                    // Example: fields one to six hold "+3", 3, 3, "3 ", 3 and 3. parseInt accepts
                    // the plus sign and trim removes the space, so the total is 18.
                    totalWeight.setText(String.valueOf(w1 + w2 + w3 + w5 + w6 + Integer.parseInt(val4.getText().toString().trim())));
                    return;
                }
                // Fourth field cleared: the other five are summed, with blanks as zero.
                if (val1.getText().toString().trim().length() > 0) {
                    w1 = Integer.parseInt(val1.getText().toString().trim());
                } else {
                    w1 = 0;
                }
                if (val2.getText().toString().trim().length() > 0) {
                    w2 = Integer.parseInt(val2.getText().toString().trim());
                } else {
                    w2 = 0;
                }
                if (val3.getText().toString().trim().length() > 0) {
                    w3 = Integer.parseInt(val3.getText().toString().trim());
                } else {
                    w3 = 0;
                }
                if (val5.getText().toString().trim().length() > 0) {
                    w5 = Integer.parseInt(val5.getText().toString().trim());
                } else {
                    w5 = 0;
                }
                if (val6.getText().toString().trim().length() > 0) {
                    w6 = Integer.parseInt(val6.getText().toString().trim());
                } else {
                    w6 = 0;
                }
                // Example: with the fourth field empty and the others at 8, 0, 0, 0 and 2, the
                // total is 10.
                totalWeight.setText(String.valueOf(w1 + w2 + w3 + w5 + w6));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Empty because the interface requires it and the sum needs only the final text.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watcher on the fifth input, same scheme.
        val5.addTextChangedListener(new TextWatcher() {
            // Recomputes the total after each edit of the fifth field.
            @Override
            public void afterTextChanged(Editable editable) {
                // Any parse failure among the six fields leaves the total text untouched.
                try {
                int w1;
                int w2;
                int w3;
                int w4;
                int w6;
                // The raw length of the fifth field decides whether it is added.
                if (editable.length() > 0) {
                    if (val1.getText().toString().trim().length() > 0) {
                        w1 = Integer.parseInt(val1.getText().toString().trim());
                    } else {
                        w1 = 0;
                    }
                    if (val2.getText().toString().trim().length() > 0) {
                        w2 = Integer.parseInt(val2.getText().toString().trim());
                    } else {
                        w2 = 0;
                    }
                    if (val3.getText().toString().trim().length() > 0) {
                        w3 = Integer.parseInt(val3.getText().toString().trim());
                    } else {
                        w3 = 0;
                    }
                    if (val4.getText().toString().trim().length() > 0) {
                        w4 = Integer.parseInt(val4.getText().toString().trim());
                    } else {
                        w4 = 0;
                    }
                    if (val6.getText().toString().trim().length() > 0) {
                        w6 = Integer.parseInt(val6.getText().toString().trim());
                    } else {
                        w6 = 0;
                    }
                    // Example: 1000000 in the fifth field and 1 in each other field gives 1000005.
                    // Larger values still wrap once the sum passes 2147483647.
                    totalWeight.setText(String.valueOf(w1 + w2 + w3 + w4 + w6 + Integer.parseInt(val5.getText().toString().trim())));
                    return;
                }
                // Fifth field empty, so only the other five are added.
                if (val1.getText().toString().trim().length() > 0) {
                    w1 = Integer.parseInt(val1.getText().toString().trim());
                } else {
                    w1 = 0;
                }
                if (val2.getText().toString().trim().length() > 0) {
                    w2 = Integer.parseInt(val2.getText().toString().trim());
                } else {
                    w2 = 0;
                }
                if (val3.getText().toString().trim().length() > 0) {
                    w3 = Integer.parseInt(val3.getText().toString().trim());
                } else {
                    w3 = 0;
                }
                if (val4.getText().toString().trim().length() > 0) {
                    w4 = Integer.parseInt(val4.getText().toString().trim());
                } else {
                    w4 = 0;
                }
                if (val6.getText().toString().trim().length() > 0) {
                    w6 = Integer.parseInt(val6.getText().toString().trim());
                } else {
                    w6 = 0;
                }
                // Example: the other fields hold 6, 6, 6, 6 and empty, giving 24.
                totalWeight.setText(String.valueOf(w1 + w2 + w3 + w4 + w6));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Unused interface callback.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watcher on the sixth input, the last one this method registers.
        val6.addTextChangedListener(new TextWatcher() {
            // Runs after each change to the sixth field and rewrites the total.
            @Override
            public void afterTextChanged(Editable editable) {
                // Parsing and writing share this try, so a rejected field means no setText call.
                try {
                int w1;
                int w2;
                int w3;
                int w4;
                int w5;
                // Raw length of the sixth field picks the branch. A field containing only spaces
                // goes to the parse below and fails there.
                if (editable.length() > 0) {
                    if (val1.getText().toString().trim().length() > 0) {
                        w1 = Integer.parseInt(val1.getText().toString().trim());
                    } else {
                        w1 = 0;
                    }
                    if (val2.getText().toString().trim().length() > 0) {
                        w2 = Integer.parseInt(val2.getText().toString().trim());
                    } else {
                        w2 = 0;
                    }
                    if (val3.getText().toString().trim().length() > 0) {
                        w3 = Integer.parseInt(val3.getText().toString().trim());
                    } else {
                        w3 = 0;
                    }
                    if (val4.getText().toString().trim().length() > 0) {
                        w4 = Integer.parseInt(val4.getText().toString().trim());
                    } else {
                        w4 = 0;
                    }
                    if (val5.getText().toString().trim().length() > 0) {
                        w5 = Integer.parseInt(val5.getText().toString().trim());
                    } else {
                        w5 = 0;
                    }
                    // Example: fields one to six hold 1, 2, 3, 4, 5 and 6, giving 21.
                    totalWeight.setText(String.valueOf(w1 + w2 + w3 + w4 + w5 + Integer.parseInt(val6.getText().toString().trim())));
                    return;
                }
                // Sixth field cleared, so the sum covers fields one to five.
                if (val1.getText().toString().trim().length() > 0) {
                    w1 = Integer.parseInt(val1.getText().toString().trim());
                } else {
                    w1 = 0;
                }
                if (val2.getText().toString().trim().length() > 0) {
                    w2 = Integer.parseInt(val2.getText().toString().trim());
                } else {
                    w2 = 0;
                }
                if (val3.getText().toString().trim().length() > 0) {
                    w3 = Integer.parseInt(val3.getText().toString().trim());
                } else {
                    w3 = 0;
                }
                if (val4.getText().toString().trim().length() > 0) {
                    w4 = Integer.parseInt(val4.getText().toString().trim());
                } else {
                    w4 = 0;
                }
                if (val5.getText().toString().trim().length() > 0) {
                    w5 = Integer.parseInt(val5.getText().toString().trim());
                } else {
                    w5 = 0;
                }
                // Example: the first five fields hold 1, 2, 3, 4 and 5 when the sixth is cleared,
                // giving 15.
                totalWeight.setText(String.valueOf(w1 + w2 + w3 + w4 + w5));

                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }

            // Required by TextWatcher; no work is done before the edit.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Also required; the per-keystroke range is ignored because whole fields are re-read
            // afterwards.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

}
