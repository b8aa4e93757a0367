package obtenix.app.com.livecencius;
import android.support.v4.a.j;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Screen whose six numeric fields feed one running total shown in districtInput. TextWatcher
 * callbacks run on the UI thread, so these reads and writes never interleave.
 */
public class CensusEntryForm extends j {

    private EditText forAgricultureOnlyEdit, firstInput, ageInput, agricultureAndBreedingEdit, addressInput,
            fifthInput, districtInput;

    String femaleField1=null;

    // recalculates the total of the six count fields whenever one of them changes and
    // supplies it to the district field.
    public void bindWatchers() {
        // All seven EditText fields must be assigned before this runs, or addTextChangedListener
        // throws NullPointerException. Each call adds another watcher to every field rather than
        // replacing one, so calling it twice makes each edit compute and set the total twice.
        forAgricultureOnlyEdit.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work. The other two callbacks are required by
            // TextWatcher and left empty, because the edited text is complete only in
            // afterTextChanged.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This branch counts the edited field and the else branch leaves it out, which
                // gives the same total as reading an empty field as 0. The test uses the untrimmed
                // length, so text of only spaces still enters this branch. That text trims to
                // nothing, and the unguarded parseInt below then throws NumberFormatException out
                // of the callback.
                if (editable.length() > 0) {// eg not ''

                    int age = 0;
                    // Every other field is trimmed and length-checked first, so a blank or
                    // space-only field counts as 0 instead of reaching parseInt. Text that is not
                    // an optionally signed decimal number, or a value outside int range, still
                    // makes parseInt throw.
                    int ageEtLength = ageInput.getText().toString().trim().length();
                    if (ageEtLength > 0) age = Integer.parseInt(ageInput.getText().toString().trim());

                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = addressInput.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(addressInput.getText().toString().trim());


                    int misc = 0;
                    int miscLength = fifthInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(fifthInput.getText().toString().trim());


                    int first = 0;
                    int firstLength = firstInput.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(firstInput.getText().toString().trim());


                    // No length guard here, because the branch test has already shown this field
                    // is non-empty.
                    int agriculture = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    // The total is rebuilt from the current text of all six fields on every edit,
                    // not adjusted by the change, so edits made in any order end with the same
                    // sum. Example: the other five hold 3, 0, 4, 2 and 1, and this field holds 5,
                    // giving 15. The addition is plain int and wraps past Integer.MAX_VALUE.
                    int edit = first + agriculture+age+fitr+misc+other;
                    // districtInput gets no watcher here, so this write does not trigger any of
                    // these callbacks again.
                    districtInput.setText(String.valueOf(edit));


                } else {

                    int first = 0;
                    int firstLength = firstInput.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(firstInput.getText().toString().trim());


                    int age = 0;
                    int ageEtLength = ageInput.getText().toString().trim().length();
                    if (ageEtLength > 0) age = Integer.parseInt(ageInput.getText().toString().trim());


                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = addressInput.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(addressInput.getText().toString().trim());


                    int misc = 0;
                    int miscLength = fifthInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(fifthInput.getText().toString().trim());


                    // Example: first 3, age 4, other 2, fitr 0 and misc 1, with this field
                    // cleared, gives 10.
                    int edit = first + age + other + fitr + misc;
                    districtInput.setText(String.valueOf(edit));
                }
            }
        });

        // Same rule with firstInput as the edited field. All six watchers sum the same six fields,
        // so whichever one fires, districtInput ends with one consistent total.
        firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {// eg not ''

                    int age = 0;
                    int ageEtLength = ageInput.getText().toString().trim().length();
                    if (ageEtLength > 0) age = Integer.parseInt(ageInput.getText().toString().trim());

                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = addressInput.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(addressInput.getText().toString().trim());


                    int misc = 0;
                    int miscLength = fifthInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(fifthInput.getText().toString().trim());


                    // Local names vary between watchers and do not match the field they read. The
                    // field named on each line decides what the value is.
                    int female = 0;
                    int femaleLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    // Unguarded for the same reason as in the first watcher. Space-only text
                    // throws here in the same way.
                    int male = Integer.parseInt(firstInput.getText().toString().trim());


                    int edit = male + female+age+fitr+misc+other;
                    districtInput.setText(String.valueOf(edit));


                } else {

                    int female = 0;
                    int femaleLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int age = 0;
                    int ageEtLength = ageInput.getText().toString().trim().length();
                    if (ageEtLength > 0) age = Integer.parseInt(ageInput.getText().toString().trim());


                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = addressInput.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(addressInput.getText().toString().trim());


                    int misc = 0;
                    int miscLength = fifthInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(fifthInput.getText().toString().trim());


                    int edit = female + age + other + fitr + misc;
                    districtInput.setText(String.valueOf(edit));
                }
            }
        });
        // Same rule with ageInput as the edited field. Here the local first reads
        // forAgricultureOnlyEdit and female reads firstInput.
        ageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {// eg not ''

                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = firstInput.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(firstInput.getText().toString().trim());


                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = addressInput.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(addressInput.getText().toString().trim());


                    int misc = 0;
                    int miscLength = fifthInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(fifthInput.getText().toString().trim());


                    // ageInput is parsed without a guard because the branch test has shown it is
                    // non-empty.
                    int age = Integer.parseInt(ageInput.getText().toString().trim());


                    int edit = female + first + other + fitr + misc + age;
                    districtInput.setText(String.valueOf(edit));


                } else {


                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = firstInput.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(firstInput.getText().toString().trim());


                    int other = 0;
                    int otherLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = addressInput.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(addressInput.getText().toString().trim());


                    int misc = 0;
                    int miscLength = fifthInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(fifthInput.getText().toString().trim());


                    int edit = first + female + other + fitr + misc;
                    districtInput.setText(String.valueOf(edit));
                }
            }
        });
        // Same rule with agricultureAndBreedingEdit as the edited field. Here female reads
        // ageInput and other reads firstInput.
        agricultureAndBreedingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {// eg not ''

                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = ageInput.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(ageInput.getText().toString().trim());


                    int other = 0;
                    int otherLength = firstInput.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(firstInput.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = addressInput.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(addressInput.getText().toString().trim());


                    int misc = 0;
                    int miscLength = fifthInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(fifthInput.getText().toString().trim());


                    // b is the value of the edited field itself. It is parsed only after the
                    // branch test shows that field is non-empty.
                    int b = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int edit = first + female + other + fitr + misc + b;
                    districtInput.setText(String.valueOf(edit));


                } else {

                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = ageInput.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(ageInput.getText().toString().trim());


                    int other = 0;
                    int otherLength = firstInput.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(firstInput.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = addressInput.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(addressInput.getText().toString().trim());


                    int misc = 0;
                    int miscLength = fifthInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(fifthInput.getText().toString().trim());


                    int edit = first + female + other + fitr + misc;
                    districtInput.setText(String.valueOf(edit));
                }
            }
        });
        // Same rule with addressInput as the edited field. Here fitr reads
        // agricultureAndBreedingEdit, so the six fields summed are still the same.
        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {// eg not ''

                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = ageInput.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(ageInput.getText().toString().trim());


                    int other = 0;
                    int otherLength = firstInput.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(firstInput.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = fifthInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(fifthInput.getText().toString().trim());


                    // address is the value of the edited field, added only when this branch shows
                    // it is non-empty.
                    int address = Integer.parseInt(addressInput.getText().toString().trim());


                    int edit = first + female + other + fitr + misc + address;
                    districtInput.setText(String.valueOf(edit));


                } else {


                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = ageInput.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(ageInput.getText().toString().trim());


                    int other = 0;
                    int otherLength = firstInput.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(firstInput.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = fifthInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(fifthInput.getText().toString().trim());


                    int edit = first + female + other + fitr + misc;
                    districtInput.setText(String.valueOf(edit));
                }
            }
        });
        // Same rule with fifthInput as the edited field. Here misc reads addressInput and fitr
        // reads agricultureAndBreedingEdit, so the sum still covers the same six fields.
        fifthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {// eg not ''

                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = ageInput.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(ageInput.getText().toString().trim());


                    int other = 0;
                    int otherLength = firstInput.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(firstInput.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = addressInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(addressInput.getText().toString().trim());


                    // losts is the value of the edited field, added only in this branch.
                    int losts = Integer.parseInt(fifthInput.getText().toString().trim());


                    int edit = first + female + other + fitr + misc + losts;
                    districtInput.setText(String.valueOf(edit));


                } else {


                    int first = 0;
                    int firstLength = forAgricultureOnlyEdit.getText().toString().trim().length();
                    if (firstLength > 0) first = Integer.parseInt(forAgricultureOnlyEdit.getText().toString().trim());


                    int female = 0;
                    int femaleLength = ageInput.getText().toString().trim().length();
                    if (femaleLength > 0) female = Integer.parseInt(ageInput.getText().toString().trim());


                    int other = 0;
                    int otherLength = firstInput.getText().toString().trim().length();
                    if (otherLength > 0) other = Integer.parseInt(firstInput.getText().toString().trim());


                    int fitr = 0;
                    int fitrLength = agricultureAndBreedingEdit.getText().toString().trim().length();
                    if (fitrLength > 0) fitr = Integer.parseInt(agricultureAndBreedingEdit.getText().toString().trim());


                    int misc = 0;
                    int miscLength = addressInput.getText().toString().trim().length();
                    if (miscLength > 0) misc = Integer.parseInt(addressInput.getText().toString().trim());


                    // Clearing fifthInput leaves the sum of the other five. Example: 3, 4, 0, 2
                    // and 1 give 10.
                    int edit = first + female + other + fitr + misc;
                    districtInput.setText(String.valueOf(edit));
                }
            }
        });

    }
}
