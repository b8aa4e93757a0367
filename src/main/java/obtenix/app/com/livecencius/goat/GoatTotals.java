/*
 * Wires EditText fields so a total field shows the integer sum of a group of count inputs. Each
 * bind method attaches one TextWatcher per input; after an edit, that watcher re-reads every input
 * in the group, treats blank ones as 0, and writes the sum into total. No state is kept between
 * edits, so the total is rebuilt from the fields' current text each time. Because watchers fire
 * only on changes, values already in the fields show up in the total only after one of them is
 * next edited or set with setText.
 */
package obtenix.app.com.livecencius.goat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Holds no fields, so one instance can bind any number of field groups; each call adds fresh
 * watchers and never removes earlier ones.
 */
public class GoatTotals {
	// Keeps total showing the sum of the two inputs whenever either changes.
	public void bindTwoInputTotal(final EditText inputOne, final EditText inputTwo, final EditText total) {
		// Each watcher handles edits to its own field and reads the partner field's text fresh, so
		// an edit on either side gives the same sum.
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
				// s is inputOne's new text; a non-empty field is parsed without a blank check, so
				// text of only spaces trims to "" and makes parseInt throw, leaving the total
				// unchanged.
				if (s.length() > 0) {
					int input_one_value = 0;
					int input_two_value = 0;
					// The partner field may be blank and then counts as 0. Example: inputOne "4",
					// inputTwo "" gives total "4".
					if (inputTwo.getText().toString().trim().length() > 0) {
						input_two_value = Integer.parseInt(inputTwo.getText().toString().trim());
					}
					input_one_value = Integer.parseInt(inputOne.getText().toString().trim());

					// Plain int addition: a sum past Integer.MAX_VALUE wraps to a negative number
					// instead of throwing.
					total.setText(String.valueOf(input_one_value + input_two_value));
				} else {
					// With inputOne cleared, the total becomes inputTwo alone, or 0 when both are
					// blank.
					int input_one_value = 0;
					int input_two_value = 0;
					if (inputTwo.getText().toString().trim().length() > 0) {
						input_two_value = Integer.parseInt(inputTwo.getText().toString().trim());
					}
					// Only inputTwo is parsed in this branch, so a bad value there is the only
					// thing that can throw.
					total.setText(String.valueOf(input_two_value));
				}
				} catch (NumberFormatException e) {
					// A value outside the int range leaves the total as it was.
				}
			}
		});

		// Mirror of the inputOne watcher with the roles swapped.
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
				// Example: inputOne "7" and inputTwo edited to "5" sets total to "12".
				if (s.length() > 0) {
					int input_one_value = 0;
					int input_two_value = 0;

					if (inputOne.getText().toString().trim().length() > 0) {
						input_one_value = Integer.parseInt(inputOne.getText().toString().trim());
					}
					input_two_value = Integer.parseInt(inputTwo.getText().toString().trim());

					total.setText(String.valueOf(input_one_value + input_two_value));
				} else {

					int input_one_value = 0;
					int input_two_value = 0;

					if (inputOne.getText().toString().trim().length() > 0) {
						input_one_value = Integer.parseInt(inputOne.getText().toString().trim());
					}

					// Clearing inputTwo leaves only inputOne's value, e.g. "7" shows as "7".
					total.setText(String.valueOf(input_one_value));
				}
				} catch (NumberFormatException e) {
					// A value outside the int range leaves the total as it was.
				}
			}
		});
	}

	// Keeps total showing the sum of the four inputs whenever any of them changes.
	public void bindFourInputTotal(final EditText inputOne, final EditText inputTwo,
			final EditText inputThree, final EditText inputFour, final EditText total) {
		// Four watchers, one per input, each summing all four fields on its own field's edits; the
		// edited field is the only one parsed without a blank check.
		inputOne.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
				if (s.length() > 0) {
					int input_one_value = 0;
					int input_two_value = 0;
					int input_three_value = 0;
					int input_four_value = 0;
					// Blank neighbours count as 0. Example: inputTwo "", inputThree "5", inputFour
					// "1" and inputOne set to "2" give 2 + 0 + 5 + 1 = 8.
					if (inputTwo.getText().toString().trim().length() > 0) {
						input_two_value = Integer.parseInt(inputTwo.getText()
								.toString().trim());
					}
					if (inputThree.getText().toString().trim().length() > 0) {
						input_three_value = Integer.parseInt(inputThree
								.getText().toString().trim());
					}
					if (inputFour.getText().toString().trim().length() > 0) {
						input_four_value = Integer.parseInt(inputFour
								.getText().toString().trim());
					}
					// Any field that fails to parse throws before setText, so the total is never
					// written from partly read values.
					input_one_value = Integer.parseInt(inputOne.getText()
							.toString().trim());
					
					total.setText(String.valueOf(input_one_value + input_two_value + input_three_value + input_four_value));
				} else {
					// Clearing inputOne drops it from the sum; with the example above the total
					// falls from 8 to 6.
					int input_one_value = 0;
					int input_two_value = 0;
					int input_three_value = 0;
					int input_four_value = 0;
					if (inputTwo.getText().toString().trim().length() > 0) {
						input_two_value = Integer.parseInt(inputTwo.getText()
								.toString().trim());
					}
					if (inputThree.getText().toString().trim().length() > 0) {
						input_three_value = Integer.parseInt(inputThree
								.getText().toString().trim());
					}
					if (inputFour.getText().toString().trim().length() > 0) {
						input_four_value = Integer.parseInt(inputFour
								.getText().toString().trim());
					}
					total.setText(String.valueOf(input_two_value + input_three_value + input_four_value));
				}
				} catch (NumberFormatException e) {
					// A value outside the int range leaves the total as it was.
				}
			}
		});

		// Same logic as the inputOne watcher, with inputTwo as the field parsed unconditionally.
		inputTwo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
				if (s.length() > 0) {
					int input_one_value = 0;
					int input_two_value = 0;
					int input_three_value = 0;
					int input_four_value = 0;

					if (inputOne.getText().toString().trim().length() > 0) {
						input_one_value = Integer.parseInt(inputOne.getText()
								.toString().trim());
					}

					if (inputThree.getText().toString().trim().length() > 0) {
						input_three_value = Integer.parseInt(inputThree
								.getText().toString().trim());
					}
					if (inputFour.getText().toString().trim().length() > 0) {
						input_four_value = Integer.parseInt(inputFour
								.getText().toString().trim());
					}
					input_two_value = Integer.parseInt(inputTwo.getText()
							.toString().trim());
					
					total.setText(String.valueOf(input_one_value + input_two_value + input_three_value + input_four_value));
				} else {
					int input_one_value = 0;
					int input_two_value = 0;
					int input_three_value = 0;
					int input_four_value = 0;

					if (inputOne.getText().toString().trim().length() > 0) {
						input_one_value = Integer.parseInt(inputOne.getText()
								.toString().trim());
					}

					if (inputThree.getText().toString().trim().length() > 0) {
						input_three_value = Integer.parseInt(inputThree
								.getText().toString().trim());
					}
					if (inputFour.getText().toString().trim().length() > 0) {
						input_four_value = Integer.parseInt(inputFour
								.getText().toString().trim());
					}
					
					// inputTwo is left out here since it was just cleared.
					total.setText(String.valueOf(input_one_value + input_three_value + input_four_value));
				}
				} catch (NumberFormatException e) {
					// A value outside the int range leaves the total as it was.
				}
			}
		});

		// Same pattern, now for edits to inputThree.
		inputThree.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
				if (s.length() > 0) {
					int input_one_value = 0;
					int input_two_value = 0;
					int input_three_value = 0;
					int input_four_value = 0;

					if (inputOne.getText().toString().trim().length() > 0) {
						input_one_value = Integer.parseInt(inputOne.getText()
								.toString().trim());
					}

					if (inputTwo.getText().toString().trim().length() > 0) {
						input_two_value = Integer.parseInt(inputTwo.getText()
								.toString().trim());
					}
					if (inputFour.getText().toString().trim().length() > 0) {
						input_four_value = Integer.parseInt(inputFour
								.getText().toString().trim());
					}
					input_three_value = Integer.parseInt(inputThree.getText()
							.toString().trim());
					
					total.setText(String.valueOf(input_one_value + input_two_value + input_three_value + input_four_value));
				} else {
					// The cleared branch still adds input_three_value, which stays 0, so the
					// result matches leaving it out.
					int input_one_value = 0;
					int input_two_value = 0;
					int input_three_value = 0;
					int input_four_value = 0;

					if (inputOne.getText().toString().trim().length() > 0) {
						input_one_value = Integer.parseInt(inputOne.getText()
								.toString().trim());
					}

					if (inputTwo.getText().toString().trim().length() > 0) {
						input_two_value = Integer.parseInt(inputTwo.getText()
								.toString().trim());
					}
					if (inputFour.getText().toString().trim().length() > 0) {
						input_four_value = Integer.parseInt(inputFour
								.getText().toString().trim());
					}
					
					total.setText(String.valueOf(input_one_value + input_two_value + input_three_value + input_four_value));
				}
				} catch (NumberFormatException e) {
					// A value outside the int range leaves the total as it was.
				}
			}
		});

		// Last of the four watchers; inputFour is parsed unconditionally when non-empty.
		inputFour.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
				if (s.length() > 0) {
					int input_one_value = 0;
					int input_two_value = 0;
					int input_three_value = 0;
					int input_four_value = 0;

					if (inputOne.getText().toString().trim().length() > 0) {
						input_one_value = Integer.parseInt(inputOne.getText()
								.toString().trim());
					}

					if (inputTwo.getText().toString().trim().length() > 0) {
						input_two_value = Integer.parseInt(inputTwo.getText()
								.toString().trim());
					}
					if (inputThree.getText().toString().trim().length() > 0) {
						input_three_value = Integer.parseInt(inputThree
								.getText().toString().trim());
					}
					input_four_value = Integer.parseInt(inputFour.getText()
							.toString().trim());
					
					total.setText(String.valueOf(input_one_value + input_two_value + input_three_value + input_four_value));
				} else {
					int input_one_value = 0;
					int input_two_value = 0;
					int input_three_value = 0;
					int input_four_value = 0;

					if (inputOne.getText().toString().trim().length() > 0) {
						input_one_value = Integer.parseInt(inputOne.getText()
								.toString().trim());
					}

					if (inputTwo.getText().toString().trim().length() > 0) {
						input_two_value = Integer.parseInt(inputTwo.getText()
								.toString().trim());
					}
					if (inputThree.getText().toString().trim().length() > 0) {
						input_three_value = Integer.parseInt(inputThree
								.getText().toString().trim());
					}
					
					// As with inputThree, the cleared field's variable is still 0, so it adds
					// nothing.
					total.setText(String.valueOf(input_one_value + input_two_value + input_three_value + input_four_value));
				}
				} catch (NumberFormatException e) {
					// A value outside the int range leaves the total as it was.
				}
			}
		});
	}
}
