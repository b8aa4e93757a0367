/*
 * Keeps a subtotal field equal to the sum of two count fields as the user types. bindTotals
 * attaches one text watcher to each input. After either input changes, its handler reads both
 * inputs, counts an empty one as 0, and writes the sum into the subtotal field. Each call to
 * bindTotals adds another pair of watchers to the same fields.
 */
package obtenix.app.com.livecencius.l;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CamelTotals {
    public void bindTotals(final EditText underFourEditText,
                           final EditText fourAndAboveEditText,
                           final EditText subtotalEditText) {

        underFourEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                // The edited field has text, so it is added to the other field; under-four "3"
                // with four-and-above "5" gives a subtotal of "8". A field of only spaces passes
                // this length check but trims to an empty string that fails to parse, so the catch
                // fires.
                if (editable.length() > 0) {
                    int sum = 0;
                    int repairsInt = fourAndAboveEditText.getText().toString().trim().length() > 0 ? Integer.parseInt(fourAndAboveEditText.getText().toString().trim()) : 0;

                    int labourandTaxesInt = Integer.parseInt(underFourEditText.getText().toString().trim());
                    sum = sum + labourandTaxesInt;
                    sum = sum + repairsInt;
                    subtotalEditText.setText(String.valueOf(sum));
                } else {
                    // The edited field was cleared, so the subtotal becomes the other field alone;
                    // clearing under-four with four-and-above at "5" leaves "5", and both empty
                    // gives "0".
                    int sum = 0;
                    int repairsInt = fourAndAboveEditText.getText().toString().trim().length() > 0 ? Integer.parseInt(fourAndAboveEditText.getText().toString().trim()) : 0;
                    subtotalEditText.setText(String.valueOf(sum + repairsInt));

                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
        fourAndAboveEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                // Mirrors the first watcher with the roles swapped: the edited four-and-above
                // field must parse, and the under-four field counts as 0 when blank.
                if (editable.length() > 0) {
                    int sum = 0;
                    int repairsInt = underFourEditText.getText().toString().trim().length() > 0 ? Integer.parseInt(underFourEditText.getText().toString().trim()) : 0;

                    int labourandTaxesInt = Integer.parseInt(fourAndAboveEditText.getText().toString().trim());
                    sum = sum + labourandTaxesInt;
                    sum = sum + repairsInt;
                    subtotalEditText.setText(String.valueOf(sum));
                } else {
                    int sum = 0;
                    int repairsInt = underFourEditText.getText().toString().trim().length() > 0 ? Integer.parseInt(underFourEditText.getText().toString().trim()) : 0;
                    subtotalEditText.setText(String.valueOf(sum + repairsInt));

                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
    }
}
