/*
 * Keeps a subtotal field equal to the sum of three count fields (under three, cart or carriage,
 * sport) as any of them is edited. bindTotals adds a text watcher to each of the three inputs, and
 * only afterTextChanged does any work. Each handler reads the edited field and the other two,
 * counts a blank field as 0, and writes the total into the subtotal field. If any field fails to
 * parse, the handler's catch leaves the subtotal unchanged.
 */
package obtenix.app.com.livecencius.m;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class HorseTotals {
    public void bindTotals(final EditText maleUnderThree,
                           final EditText cartCarriage,
                           final EditText horseSport,
                           final EditText subtotalEditText) {

        maleUnderThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                // The edited field has text, so it must parse, while the other two default to 0
                // when blank; under three "2", cart "4" and sport "1" give a subtotal of "7".
                if (editable.length() > 0) {
                    int sum = 0;
                    // In this handler repairsInt reads the cart-or-carriage field and
                    // labourandTaxesInt reads the sport field; spentInt below is the edited
                    // under-three field.
                    int repairsInt = cartCarriage.getText().toString().trim().length() > 0 ? Integer.parseInt(cartCarriage.getText().toString().trim()) : 0;

                    int labourandTaxesInt = horseSport.getText().toString().trim().length() > 0 ? Integer.parseInt(horseSport.getText().toString().trim()) : 0;

                    int spentInt = Integer.parseInt(maleUnderThree.getText().toString().trim());
                    sum = sum + spentInt;
                    sum = sum + repairsInt;
                    sum = sum + labourandTaxesInt;

                    subtotalEditText.setText(String.valueOf(sum));
                } else {
                    // The edited field was cleared, so only the other two count; with cart "4" and
                    // sport "1" the subtotal becomes "5", and all three empty gives "0".
                    int sum = 0;

                    int repairsInt = cartCarriage.getText().toString().trim().length() > 0 ? Integer.parseInt(cartCarriage.getText().toString().trim()) : 0;

                    int labourandTaxesInt = horseSport.getText().toString().trim().length() > 0 ? Integer.parseInt(horseSport.getText().toString().trim()) : 0;

                    subtotalEditText.setText(String.valueOf(sum + repairsInt + labourandTaxesInt));

                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
        cartCarriage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                // The same rule applies to the cart-or-carriage field. Whitespace-only text passes
                // this length check but fails to parse, so the catch leaves the subtotal as it
                // was.
                if (editable.length() > 0) {
                    int sum = 0;
                    int repairsInt = maleUnderThree.getText().toString().trim().length() > 0 ? Integer.parseInt(maleUnderThree.getText().toString().trim()) : 0;

                    int labourandTaxesInt = horseSport.getText().toString().trim().length() > 0 ? Integer.parseInt(horseSport.getText().toString().trim()) : 0;

                    int spentInt = Integer.parseInt(cartCarriage.getText().toString().trim());
                    sum = sum + spentInt;
                    sum = sum + repairsInt;
                    sum = sum + labourandTaxesInt;

                    subtotalEditText.setText(String.valueOf(sum));

                } else {
                    int sum = 0;
                    int repairsInt = maleUnderThree.getText().toString().trim().length() > 0 ? Integer.parseInt(maleUnderThree.getText().toString().trim()) : 0;

                    int labourandTaxesInt = horseSport.getText().toString().trim().length() > 0 ? Integer.parseInt(horseSport.getText().toString().trim()) : 0;


                    subtotalEditText.setText(String.valueOf(sum + repairsInt + labourandTaxesInt));

                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
        horseSport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                // Here the names shift roles: repairsInt holds cart or carriage, labourandTaxesInt
                // holds under three, and spentInt is the edited sport count. The sum still covers
                // all three.
                if (editable.length() > 0) {
                    int sum = 0;
                    int repairsInt = cartCarriage.getText().toString().trim().length() > 0 ? Integer.parseInt(cartCarriage.getText().toString().trim()) : 0;

                    int labourandTaxesInt = maleUnderThree.getText().toString().trim().length() > 0 ? Integer.parseInt(maleUnderThree.getText().toString().trim()) : 0;

                    int spentInt = Integer.parseInt(horseSport.getText().toString().trim());
                    sum = sum + spentInt;
                    sum = sum + repairsInt;
                    sum = sum + labourandTaxesInt;

                    subtotalEditText.setText(String.valueOf(sum));
                } else {
                    // Sport was cleared, so the subtotal is cart or carriage plus under three; "4"
                    // and "2" give "6".
                    int sum = 0;

                    int repairsInt = cartCarriage.getText().toString().trim().length() > 0 ? Integer.parseInt(cartCarriage.getText().toString().trim()) : 0;

                    int labourandTaxesInt = maleUnderThree.getText().toString().trim().length() > 0 ? Integer.parseInt(maleUnderThree.getText().toString().trim()) : 0;

                    subtotalEditText.setText(String.valueOf(sum + repairsInt + labourandTaxesInt));

                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
    }

}
