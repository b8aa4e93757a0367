package obtenix.app.com.livecencius;

import android.widget.EditText;

/**
 * Empties the count fields of the livestock and poultry screens, one method per field group. The
 * screens call them after a save ("New Entry") and whenever another species is picked, so a group
 * never carries counts over to the next entry.
 */
public class EntryForm {

    public void clearMaleFields(EditText... fields) { clear(fields); }
    public void clearFemaleFields(EditText... fields) { clear(fields); }
    public void clearMaleInputs(EditText... fields) { clear(fields); }
    public void clearFemaleInputs(EditText... fields) { clear(fields); }
    public void clearFields(EditText... fields) { clear(fields); }
    public void resetFields(EditText... fields) { clear(fields); }
    public void resetMaleFields(EditText... fields) { clear(fields); }
    public void resetFemaleFields(EditText... fields) { clear(fields); }
    public void resetMuleFields(EditText... fields) { clear(fields); }
    public void prepareBuffaloMaleFields(EditText... fields) { clear(fields); }
    public void prepareBuffaloFemaleFields(EditText... fields) { clear(fields); }
    public void prepareMaleFields(EditText... fields) { clear(fields); }
    public void prepareAgeFields(EditText... fields) { clear(fields); }
    public void prepareMaleInputFields(EditText... fields) { clear(fields); }
    public void prepareDewormFields(EditText... fields) { clear(fields); }
    public void prepareHorseMaleFields(EditText... fields) { clear(fields); }
    public void prepareCastrationFields(EditText... fields) { clear(fields); }
    public void prepareBreedingFields(EditText... fields) { clear(fields); }
    public void prepareFemaleDonkeyFields(EditText... fields) { clear(fields); }
    public void prepareStockFields(EditText... fields) { clear(fields); }
    public void prepareDeathFields(EditText... fields) { clear(fields); }
    public void prepareBirthFields(EditText... fields) { clear(fields); }
    public void prepareFemalePonyFields(EditText... fields) { clear(fields); }
    public void prepareGainFields(EditText... fields) { clear(fields); }

    private void clear(EditText[] fields) {
        for (EditText field : fields) {
            field.setText(null);
        }
    }
}
